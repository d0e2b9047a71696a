/*
 * Checks that every parent evidence record a record points to has a type that its evidence type
 * version declares as a mandatory or optional parent. Each unmatched parent adds one
 * ERR_UNKNOWN_RELATIONSHIP error to the transaction's informational manager; nothing is thrown for
 * it, so all parents are checked. The two validate methods differ only in where the parents come
 * from: the service-layer parent details, or ValidationUtil.getParentRecordsForValidation for TEF
 * data.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.struct.EvidenceKey;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.definition.impl.OptionalParent;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.INFRASTRUCTURALVALIDATION;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.transaction.TransactionInfo;

import java.util.Set;

/**
 * Checks the specified parent records are valid relationships. This needs to be
 * run on both create/modify and update paths. This validation is run regardless
 * of the fact the validation is enabled.
 */
public class UnknownRelationshipValidator
  implements ServiceLayerInfrastructuralValidator, TEFInfrastructuralValidator {
    
  /**
   * The service-layer path reads parents from the parent details and looks up each one by its type
   * code.
   */
  @Override
  public void validate(GenericSLDataDetails slEvidenceData)
    throws AppException, InformationalException {

    EvidenceTypeVersionDef etVersionDef = slEvidenceData.getData()
      .getEvidenceTypeVersionDefinition();

    // Each type code maps to one parent key, so at most one parent per evidence type is checked
    // here.
    Set<String> parentEvidenceTypes = slEvidenceData.getParDtls()
      .getParentEvidenceTypeCodes();

    for (String parentEvidenceType : parentEvidenceTypes) {
      EvidenceKey parentEvidenceKey = slEvidenceData.getParDtls()
        .getParent(parentEvidenceType);

      boolean isFound = false;
      // The mandatory parents are searched first; the optional list is only scanned when no
      // mandatory type matches. For example, a parent type listed only as optional fails the first
      // loop and is found in the second, so no error is raised.
      for (MandatoryParent mandatoryParent : etVersionDef
        .listMandatoryParents()) {
        if (parentEvidenceKey.evType.equals(
          mandatoryParent.getEvidenceTypeCode().getCode())) {
          isFound = true;
          break;
        }
      }

      if (!isFound) {
        for (OptionalParent optionalParent : etVersionDef
          .listOptionalParents()) {
          if (parentEvidenceKey.evType
            .equals(optionalParent.getEvidenceTypeCode().getCode())) {
            isFound = true;
            break;
          }
        }
      }
      // Reached only when neither list has the type, so one error is reported per such parent.
      if (!isFound) {
        reportUnknownRelationshipError(parentEvidenceKey.evType);
      }
    }
  }

  /**
   * Reports informational message specifying that the relationship is unknown.
   *
   * @param relatedEvidenceType The evidence type of the inappropriate parent
   * @throws InformationalException Informational Exception.
   */
  private void reportUnknownRelationshipError(String relatedEvidenceType)
    throws InformationalException {

    // The message argument is the code table's user-locale description of the evidence type, not
    // the raw code.
    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();
    final AppException appException = new AppException(
      INFRASTRUCTURALVALIDATION.ERR_UNKNOWN_RELATIONSHIP);
    appException.arg(CASEEVIDENCEEntry.get(relatedEvidenceType)
      .toUserLocaleString());
    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);
  }

  /** {@inheritDoc} */
  @Override
  public void validate(DynamicEvidenceDataDetails evidenceData)
    throws AppException, InformationalException {
    // For the TEF path, the parent records come from ValidationUtil rather than from service-layer
    // structures.
    EIEvidenceKeyList parentEvidenceKeyList = ValidationUtil
      .getParentRecordsForValidation(evidenceData);

    EvidenceTypeVersionDef etVersionDef = evidenceData
      .getEvidenceTypeVersionDefinition();

    // Same match order as the service-layer path: mandatory first, then optional.
    for (int i = 0; i < parentEvidenceKeyList.dtls.size(); i++) {
      boolean isFound = false;
      for (MandatoryParent mandatoryParent : etVersionDef
        .listMandatoryParents()) {
        if (parentEvidenceKeyList.dtls.item(i).evidenceType
          .equals(mandatoryParent.getEvidenceTypeCode().getCode())) {
          isFound = true;
          break;
        }
      }

      if (!isFound) {
        for (OptionalParent optionalParent : etVersionDef
          .listOptionalParents()) {
          if (parentEvidenceKeyList.dtls.item(i).evidenceType
            .equals(optionalParent.getEvidenceTypeCode().getCode())) {
            isFound = true;
            break;
          }
        }
      }
      if (!isFound) {
        reportUnknownRelationshipError(
          parentEvidenceKeyList.dtls.item(i).evidenceType);
      }
    }
  }

}

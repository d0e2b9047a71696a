package norvora.dynamicevidence.validation.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.INFRASTRUCTURALVALIDATION;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.transaction.TransactionInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Rejects evidence linked to more than one distinct parent record of the same evidence type.
 * Several parent records of one type are allowed only when they are versions in the same
 * succession or correction set.
 */
public class DuplicateRelationshipValidator
  implements TEFInfrastructuralValidator {

  @Override
  public void validate(DynamicEvidenceDataDetails evidenceData)
    throws AppException, InformationalException {
    EIEvidenceKeyList parentEvidenceKeyList = ValidationUtil
      .getParentRecordsForValidation(evidenceData);

    Map<String, EvidenceSuccessionAndCorrectionSetIDDetails> evidenceTypeMap =
      new HashMap<>();
    // Loop through all of the parent records - if the EvidenceType is already
    // in the Map then we are doing duplicate evaluation resolution checks,
    // i.e. we need to be sure that we are evaluating multiple versions of the
    // same parent record (either succession or correction set). If we find
    // multiple distinct parent records we throw
    // INFRASTRUCTURALVALIDATION.ERR_DUPLICATE_RELATIONSHIP.
    for (int i = 0; i < parentEvidenceKeyList.dtls.size(); i++) {

      // Only the first parent seen for each type is stored. Every later parent of that type is
      // compared against that first one, not against each other.
      if (evidenceTypeMap.keySet()
        .contains(
          ((EIEvidenceKey) parentEvidenceKeyList.dtls.item(i)).evidenceType)) {
        EvidenceSuccessionAndCorrectionSetIDDetails foundParent =
          evidenceTypeMap.get(
            ((EIEvidenceKey) parentEvidenceKeyList.dtls.item(i)).evidenceType);
        EvidenceSuccessionAndCorrectionSetIDDetails foundDuplicateParent =
          new EvidenceSuccessionAndCorrectionSetIDDetails(
            ((EIEvidenceKey) parentEvidenceKeyList.dtls.item(i)).evidenceID,
            ((EIEvidenceKey) parentEvidenceKeyList.dtls.item(i)).evidenceType);
        // The easiest check is of the IDs against each other, we could do as
        // much
        // checks as possible against these other otherwise we will break out
        // the
        // the succession and correction set IDs specifically. Another extreme
        // check would be comparing all of the values if the IDs are equal - this
        // could possibly be part of validation logic
        if (foundParent.getEvidenceID() == foundDuplicateParent
          .getEvidenceID()) {
          reportDuplicateRelationshipError(
            ((EIEvidenceKey) parentEvidenceKeyList.dtls.item(i)).evidenceType);
        } else if (!foundParent.isSameSuccsessionOrCorrectionSet(
          foundDuplicateParent)) {
          // Each non-matching extra parent raises its own error, so a type with three unrelated
          // parents gets two errors.
          reportDuplicateRelationshipError(
            ((EIEvidenceKey) parentEvidenceKeyList.dtls.item(i)).evidenceType);
        }
      } else {
        evidenceTypeMap.put(
          ((EIEvidenceKey) parentEvidenceKeyList.dtls.item(i)).evidenceType,
          new EvidenceSuccessionAndCorrectionSetIDDetails(
            ((EIEvidenceKey) parentEvidenceKeyList.dtls.item(i)).evidenceID,
            ((EIEvidenceKey) parentEvidenceKeyList.dtls.item(i)).evidenceType));
      }
    }

  }

  /**
   * Throws INFRASTRUCTURALVALIDATION.ERR_DUPLICATE_RELATIONSHIP error
   *
   * @param evidenceTypeCode - the CaseEvidence type code that we want the
   *        display value of - used here to construct the error
   * @throws InformationalException - if there is informational message added to
   *         informational manager.
   */
  private void reportDuplicateRelationshipError(String evidenceTypeCode)
    throws InformationalException {
    InformationalManager informationalManager =
      TransactionInfo.getInformationalManager();
    AppException appException =
      new AppException(INFRASTRUCTURALVALIDATION.ERR_DUPLICATE_RELATIONSHIP);
    appException.arg(
      CASEEVIDENCEEntry.get(evidenceTypeCode).toUserLocaleString());
    // The error is queued on the informational manager rather than thrown here, so validation goes
    // on and all duplicate types get reported. The empty field name leaves the error unbound to a
    // field.
    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);
  }

}

/*
 * Checks that an evidence record has a parent of every evidence type that its type version
 * definition lists as a mandatory parent. Both overloads turn their source of parent records into
 * an array of ActualParent pairs of evidence type code and ID. They hand that array, with the
 * mandatory list, to validateMandatoryParents, which adds one missing-parent error per unsatisfied
 * entry to the transaction's informational manager. The evidence-details overload asks
 * ValidationUtil for parent records; the service-layer overload reads the parent details carried
 * in GenericSLDataDetails.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.struct.EvidenceKey;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.INFRASTRUCTURALVALIDATION;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.transaction.TransactionInfo;

import java.util.List;
import java.util.Set;

/**
 * Validates for Mandatory Parents for an Evidence type
 * 
 */
public class MandatoryParentsValidator
  implements
    ServiceLayerInfrastructuralValidator,
    TEFInfrastructuralValidator {

  @Override
  public void validate(final DynamicEvidenceDataDetails tefEvidenceData)
    throws AppException,
      InformationalException {

    final List<MandatoryParent> mandatoryParentList = tefEvidenceData
      .getEvidenceTypeVersionDefinition().listMandatoryParents();

    // A null or empty mandatory list skips the parent lookup entirely.
    if (mandatoryParentList != null) {
      if (!mandatoryParentList.isEmpty()) {

        // Get the list of parents for the evidence
        final EIEvidenceKeyList eiEviKeyList = ValidationUtil
          .getParentRecordsForValidation(tefEvidenceData);

        final ActualParent[] actualParents = new ActualParent[eiEviKeyList.dtls
          .size()];

        // Each key list entry is cast to EIEvidenceKey to copy out its evidence type and ID.
        for (int parentCount = 0; parentCount < eiEviKeyList.dtls
          .size(); parentCount++) {

          actualParents[parentCount] = new ActualParent(
            ((EIEvidenceKey) eiEviKeyList.dtls.item(parentCount)).evidenceType,
            ((EIEvidenceKey) eiEviKeyList.dtls.item(parentCount)).evidenceID);

        }
        validateMandatoryParents(mandatoryParentList, actualParents);
      }
    }
  }

  @Override
  public void validate(final GenericSLDataDetails evidenceData)
    throws AppException,
      InformationalException {

    final List<MandatoryParent> mandatoryParentList = evidenceData.getData()
      .getEvidenceTypeVersionDefinition().listMandatoryParents();

    if (mandatoryParentList != null) {

      if (!mandatoryParentList.isEmpty()) {

        final Set<String> parentEvidenceTypes = evidenceData.getParDtls()
          .getParentEvidenceTypeCodes();

        // The set has no index, so parentCount tracks the array slot while iterating; the array is
        // sized from the same set, so every slot is filled.
        int parentCount = 0;

        final ActualParent[] actualParents = new ActualParent[parentEvidenceTypes
          .size()];

        for (final String parentEvidenceType : parentEvidenceTypes) {

          final EvidenceKey evidenceKey = evidenceData.getParDtls()
            .getParent(parentEvidenceType);

          actualParents[parentCount] = new ActualParent(evidenceKey.evType,
            evidenceKey.evidenceID);

          parentCount++;
        }
        validateMandatoryParents(mandatoryParentList, actualParents);
      }
    }
  }

  private void validateMandatoryParents(
    final List<MandatoryParent> mandatoryParentList,
    final ActualParent[] actualParents) throws InformationalException {

    // Only the first actual parent with a matching type code is examined. An ID of 0 there is
    // reported the same way as no match at all; for example, a mandatory type whose matching
    // parent has ID 0 gives exactly one error.
    for (final MandatoryParent mandatoryParent : mandatoryParentList) {

      boolean isParentFound = false;

      for (final ActualParent actualParent : actualParents) {

        if (mandatoryParent.getEvidenceTypeCode().getCode()
          .equals(actualParent.parentEvidenceTypeCode)) {
          if (actualParent.parentID == 0) {
            reportMissingMandatoryParentError(mandatoryParent);
          }
          isParentFound = true;
          break;
        }
      }

      if (!isParentFound) {
        reportMissingMandatoryParentError(mandatoryParent);
      }
    }
  }

  private void reportMissingMandatoryParentError(
    final MandatoryParent mandatoryParent) throws InformationalException {

    final InformationalManager infoMgr = TransactionInfo
      .getInformationalManager();

    final AppException ae = new AppException(
      INFRASTRUCTURALVALIDATION.ERR_MISSING_MANDATORY_PARENT);
    // The message argument is the mandatory parent's evidence type, shown in the user's locale.
    ae.arg(mandatoryParent.getEvidenceTypeCode().toUserLocaleString());
    infoMgr.addInformationalMsg(ae, "",
      InformationalElement.InformationalType.kError);

  }

  /**
   * Holds one actual parent's evidence type code and ID for matching; it carries no behaviour of
   * its own.
   */
  private class ActualParent {

    ActualParent(final String parentEvidenceTypeCode, final long parentID) {

      this.parentEvidenceTypeCode = parentEvidenceTypeCode;
      this.parentID = parentID;
    }

    String parentEvidenceTypeCode;

    long parentID;
  }
}

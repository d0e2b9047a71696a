/*
 * Checks that each parent evidence record a record relates to actually exists in the dynamic
 * evidence datastore. Every RecordNotFoundException from the read becomes an
 * ERR_INVALID_RELATIONSHIP error on the transaction's informational manager, naming the parent's
 * evidence type, and the loop continues, so one error is added per missing parent. The two
 * validate methods differ only in their source of parents: ValidationUtil for TEF data, or the
 * service-layer parent details.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastore;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastoreFactory;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.INFRASTRUCTURALVALIDATION;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.transaction.TransactionInfo;

import java.util.Set;

/**
 * Checks the specified parent relationship records are valid.
 * This needs to be run on both create/modify and update paths.
 * This validation is run regardless of the fact the validation is enabled.
 *
 */
public class ValidRelationshipRecordsValidator
  implements TEFInfrastructuralValidator, ServiceLayerInfrastructuralValidator {

  /**
   * Validate that the actual evidence records for the relationships have been found.
   */
  @Override
  public void validate(DynamicEvidenceDataDetails evidenceData)
    throws AppException, InformationalException {

    // The same parent list helper is used by the unknown relationship check, so both validators
    // see the same parents.
    EIEvidenceKeyList parentEvidenceKeyList =
      ValidationUtil.getParentRecordsForValidation(evidenceData);

    for(int i = 0; i < parentEvidenceKeyList.dtls.size(); i++) {
      validateRelationshipRecord(
        parentEvidenceKeyList.dtls.item(i).evidenceID,
        parentEvidenceKeyList.dtls.item(i).evidenceType);
    }
  }

  /** {@inheritDoc} */
  @Override
  public void validate(GenericSLDataDetails slEvidenceData)
    throws AppException, InformationalException {

    Set<String> parentEvidenceTypes = slEvidenceData.getParDtls()
      .getParentEvidenceTypeCodes();
    for (String parentEvidenceType : parentEvidenceTypes) {
      // Each parent key supplies the record ID to read and the type code used in the error text.
      validateRelationshipRecord(slEvidenceData.getParDtls()
        .getParent(parentEvidenceType).evidenceID, slEvidenceData.getParDtls()
          .getParent(parentEvidenceType).evType);
    }
  }

  /**
   * The evidence type is used only to build the error message; the existence check uses the record
   * ID alone.
   */
  private void validateRelationshipRecord(long recordId,
    String evidenceType) throws InformationalException {

    DynamicEvidenceDatastore dataStore =
      DynamicEvidenceDatastoreFactory.newDatastoreInstance();

    try {
      // The record returned is discarded; only whether the read succeeds matters.
      dataStore.readEvidence(recordId);
    } catch (RecordNotFoundException e) {

      // The error is recorded rather than thrown, so the loop can report further missing parents.
      final InformationalManager informationalManager = TransactionInfo.getInformationalManager();
      final AppException appException = new AppException(
        INFRASTRUCTURALVALIDATION.ERR_INVALID_RELATIONSHIP);
      appException.arg(CASEEVIDENCEEntry.get(evidenceType).toUserLocaleString());
      informationalManager.addInformationalMsg(appException, "",
        InformationalElement.InformationalType.kError);
    }
  }

}

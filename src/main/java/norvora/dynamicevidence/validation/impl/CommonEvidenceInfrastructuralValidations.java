package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastore;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastoreFactory;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.INFRASTRUCTURALVALIDATION;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.RecordNotFoundException;

/**
 * Contains common logic associated with Evidence Infrastructural Validations
 */
public class CommonEvidenceInfrastructuralValidations {

  /**
   * If the physical SQL operation fails because there is no evidence record
   * with the specified database identifier, crash with an Unexpected Error. The
   * specified error message includes the database identifier concerned.
   */
  public void valaidateIsEvidenceRecordInDatastore(
    DynamicEvidenceDataDetails evidenceData) {
    // if evidence ID is not provided or is equal to 0, throw an exception
    // saying the evidence record is not in the datastore
    if (evidenceData.getID() == null || evidenceData.getID() == 0) {
        // The null or zero ID is sent as text, so the message shows "null" or "0". No datastore
        // read happens in this case.
        AppRuntimeException newException = new AppRuntimeException(
                INFRASTRUCTURALVALIDATION.ERR_EVIDENCE_RECORD_NOT_IN_DATASTORE);
        newException.getAppException().arg(""+evidenceData.getID());
        throw newException;
    }
    DynamicEvidenceDatastore dataStore =
      DynamicEvidenceDatastoreFactory.newDatastoreInstance();

    try {
      // The read is done only to detect RecordNotFoundException; its result is discarded.
      dataStore.readEvidence(evidenceData.getID());
    } catch (RecordNotFoundException e) {

      AppRuntimeException newException = new AppRuntimeException(
        INFRASTRUCTURALVALIDATION.ERR_EVIDENCE_RECORD_NOT_IN_DATASTORE);

      // Here the ID itself is passed as the argument, not its string form.
      newException.getAppException().arg(evidenceData.getID());

      throw newException;
    }
  }

}

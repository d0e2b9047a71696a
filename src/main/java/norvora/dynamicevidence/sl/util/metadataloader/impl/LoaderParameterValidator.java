/*
 * Checks that the loader details carry a non-blank location, evidence type and effective date. For
 * each missing value it logs a message and adds one error informational to the transaction's
 * manager. All three checks run before failOperation, so every missing parameter is recorded in
 * one pass.
 */
package norvora.dynamicevidence.sl.util.metadataloader.impl;

import norvora.dynamicevidence.message.DYNAMICEVIDENCEMETADATALOADER;
import norvora.dynamicevidence.sl.util.metadataloader.struct.MetadataLoaderDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.transaction.TransactionInfo;

public class LoaderParameterValidator {

  private InformationalManager informationalManager = null;

  /**
   * Bound to the transaction current at construction.
   */
  public LoaderParameterValidator() {
    informationalManager = TransactionInfo.getInformationalManager();
  }

  /**
   * This method performs the validation of downloader/uploader parameters
   *
   * @param details
   *        The downloader/uploader details
   * @throws InformationalException
   */
  public void validate(MetadataLoaderDetails details)
    throws InformationalException {

    checkMandatoryParameters(details);

    informationalManager.failOperation();
  }

  /**
   * This method validates and checks for mandatory parameters.
   *
   * @param details
   *        The downloader/uploader details
   * @throws InformationalException
   */
  private void checkMandatoryParameters(MetadataLoaderDetails details)
    throws InformationalException {

    // check location
    if (details.location == null || details.location.trim().length() == 0) {
      // The value is trimmed first, so text made only of spaces counts as missing, the same as
      // null or empty.
      MetadataLoaderUtil.logInfo(
        DYNAMICEVIDENCEMETADATALOADER.ERR_MISSING_MANDATORY_LOCATION_NAME);
      AppException appException = new AppException(
        DYNAMICEVIDENCEMETADATALOADER.ERR_MISSING_MANDATORY_LOCATION_NAME);
      informationalManager.addInformationalMsg(appException, "",
        InformationalElement.InformationalType.kError);
    }
    // check evidence type
    if (details.evidenceType == null
      || details.evidenceType.trim().length() == 0) {
      MetadataLoaderUtil.logInfo(
        DYNAMICEVIDENCEMETADATALOADER.ERR_MISSING_MANDATORY_EVIDENCE_TYPE_NAME);
      informationalManager.addInformationalMsg(new AppException(
        DYNAMICEVIDENCEMETADATALOADER.ERR_MISSING_MANDATORY_EVIDENCE_TYPE_NAME),
        "", InformationalElement.InformationalType.kError);
    }
    // check effective date
    if (details.effectiveDate == null
      || details.effectiveDate.trim().length() == 0) {
      // Only presence is checked; the date text is not parsed here, so a malformed date passes
      // this validator.
      MetadataLoaderUtil.logInfo(
        DYNAMICEVIDENCEMETADATALOADER.ERR_MISSING_MANDATORY_EFFECTIVE_DATE_NAME);
      informationalManager.addInformationalMsg(new AppException(
        DYNAMICEVIDENCEMETADATALOADER.ERR_MISSING_MANDATORY_EFFECTIVE_DATE_NAME),
        "", InformationalElement.InformationalType.kError);
    }

  }
}

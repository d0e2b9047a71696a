package norvora.dynamicevidence.message.impl;

import norvora.dynamicevidence.message.EESDEEVIDENCEMAINTANENCE;
import norvora.util.exception.AppException;

/**
 * Creates the exceptions for the messages of the catalogue EESDEEVIDENCEMAINTANENCE.
 */
public final class EESDEEVIDENCEMAINTANENCEExceptionCreator {

  /**
   * Creates the exception for the message ERR_EVIDENCE_EFFECTIVE_FROM_UNSPECIFIED:
   * The effective from date of the evidence must be entered.
   *
   * @return the exception.
   */
  public static AppException ERR_EVIDENCE_EFFECTIVE_FROM_UNSPECIFIED() {

    return new AppException(
      EESDEEVIDENCEMAINTANENCE.ERR_EVIDENCE_EFFECTIVE_FROM_UNSPECIFIED);
  }

  /**
   * Creates the exception for the message ERR_EVIDENCE_TYPE_NOT_FOUND:
   * The evidence type '%1s' could not be found.
   *
   * @param evidenceTypeCode the evidence type code.
   * @return the exception.
   */
  public static AppException ERR_EVIDENCE_TYPE_NOT_FOUND(
    final String evidenceTypeCode) {

    return new AppException(EESDEEVIDENCEMAINTANENCE.ERR_EVIDENCE_TYPE_NOT_FOUND)
      .arg(evidenceTypeCode);
  }

  /**
   * Creates the exception for the message ERR_EVIDENCE_TYPE_VERSION_EFFECTIVE_AT_NOT_FOUND:
   * No version of the evidence type '%1s' is effective on %2s.
   *
   * @param evidenceTypeCode the evidence type code.
   * @param date the date.
   * @return the exception.
   */
  public static AppException ERR_EVIDENCE_TYPE_VERSION_EFFECTIVE_AT_NOT_FOUND(
    final String evidenceTypeCode, final String date) {

    return new AppException(EESDEEVIDENCEMAINTANENCE.ERR_EVIDENCE_TYPE_VERSION_EFFECTIVE_AT_NOT_FOUND)
      .arg(evidenceTypeCode)
      .arg(date);
  }

  private EESDEEVIDENCEMAINTANENCEExceptionCreator() {
  }
}

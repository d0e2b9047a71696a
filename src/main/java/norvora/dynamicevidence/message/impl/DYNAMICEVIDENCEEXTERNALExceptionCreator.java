package norvora.dynamicevidence.message.impl;

import norvora.dynamicevidence.message.DYNAMICEVIDENCEEXTERNAL;
import norvora.util.exception.AppException;

/**
 * Creates the exceptions for the messages of the catalogue DYNAMICEVIDENCEEXTERNAL.
 */
public final class DYNAMICEVIDENCEEXTERNALExceptionCreator {

  /**
   * Creates the exception for the message ERR_EVIDENCE_DATA_INVALID:
   * The value '%1s' is not valid for the attribute '%2s'.
   *
   * @param value the value.
   * @param attributeName the name of the attribute.
   * @return the exception.
   */
  public static AppException ERR_EVIDENCE_DATA_INVALID(
    final String value, final String attributeName) {

    return new AppException(DYNAMICEVIDENCEEXTERNAL.ERR_EVIDENCE_DATA_INVALID)
      .arg(value)
      .arg(attributeName);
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

    return new AppException(DYNAMICEVIDENCEEXTERNAL.ERR_EVIDENCE_TYPE_NOT_FOUND)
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

    return new AppException(DYNAMICEVIDENCEEXTERNAL.ERR_EVIDENCE_TYPE_VERSION_EFFECTIVE_AT_NOT_FOUND)
      .arg(evidenceTypeCode)
      .arg(date);
  }

  /**
   * Creates the exception for the message ERR_RECEIVED_DATE_MUST_BE_ENTERED:
   * The received date of the evidence of type '%1s' must be entered.
   *
   * @param evidenceTypeCode the evidence type code.
   * @return the exception.
   */
  public static AppException ERR_RECEIVED_DATE_MUST_BE_ENTERED(
    final String evidenceTypeCode) {

    return new AppException(DYNAMICEVIDENCEEXTERNAL.ERR_RECEIVED_DATE_MUST_BE_ENTERED)
      .arg(evidenceTypeCode);
  }

  private DYNAMICEVIDENCEEXTERNALExceptionCreator() {
  }
}

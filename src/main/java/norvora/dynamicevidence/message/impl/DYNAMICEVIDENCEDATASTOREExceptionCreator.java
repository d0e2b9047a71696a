package norvora.dynamicevidence.message.impl;

import norvora.dynamicevidence.message.DYNAMICEVIDENCEDATASTORE;
import norvora.util.exception.AppException;

/**
 * Creates the exceptions for the messages of the catalogue DYNAMICEVIDENCEDATASTORE.
 */
public final class DYNAMICEVIDENCEDATASTOREExceptionCreator {

  /**
   * Creates the exception for the message ERR_ATTRIBUTE_NAME_TOO_LONG:
   * The attribute name '%1s' must not be longer than %2s characters.
   *
   * @param name the name of the attribute.
   * @param maxLength the maximum length of the name.
   * @return the exception.
   */
  public static AppException ERR_ATTRIBUTE_NAME_TOO_LONG(
    final String name, final int maxLength) {

    return new AppException(DYNAMICEVIDENCEDATASTORE.ERR_ATTRIBUTE_NAME_TOO_LONG)
      .arg(name)
      .arg(maxLength);
  }

  /**
   * Creates the exception for the message ERR_ATTRIBUTE_VALUE_TOO_LONG:
   * The value of the attribute '%1s' must not be longer than %2s characters.
   *
   * @param name the name of the attribute.
   * @param maxLength the maximum length of the value.
   * @return the exception.
   */
  public static AppException ERR_ATTRIBUTE_VALUE_TOO_LONG(
    final String name, final int maxLength) {

    return new AppException(DYNAMICEVIDENCEDATASTORE.ERR_ATTRIBUTE_VALUE_TOO_LONG)
      .arg(name)
      .arg(maxLength);
  }

  /**
   * Creates the exception for the message ERR_MANDATORY_ATTRIBUTE_NAME:
   * The attribute name must be entered.
   *
   * @return the exception.
   */
  public static AppException ERR_MANDATORY_ATTRIBUTE_NAME() {

    return new AppException(
      DYNAMICEVIDENCEDATASTORE.ERR_MANDATORY_ATTRIBUTE_NAME);
  }

  /**
   * Creates the exception for the message ERR_MANDATORY_EVIDENCE_DATA:
   * The evidence the attribute belongs to must be entered.
   *
   * @return the exception.
   */
  public static AppException ERR_MANDATORY_EVIDENCE_DATA() {

    return new AppException(
      DYNAMICEVIDENCEDATASTORE.ERR_MANDATORY_EVIDENCE_DATA);
  }

  /**
   * Creates the exception for the message ERR_MANDATORY_EVIDENCE_TYPE_VERSION_DEFINITION:
   * The evidence type version of the evidence must be entered.
   *
   * @return the exception.
   */
  public static AppException ERR_MANDATORY_EVIDENCE_TYPE_VERSION_DEFINITION() {

    return new AppException(
      DYNAMICEVIDENCEDATASTORE.ERR_MANDATORY_EVIDENCE_TYPE_VERSION_DEFINITION);
  }

  private DYNAMICEVIDENCEDATASTOREExceptionCreator() {
  }
}

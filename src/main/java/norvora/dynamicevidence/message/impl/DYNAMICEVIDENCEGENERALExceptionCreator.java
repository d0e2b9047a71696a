package norvora.dynamicevidence.message.impl;

import norvora.dynamicevidence.message.DYNAMICEVIDENCEGENERAL;
import norvora.util.exception.AppException;

/**
 * Creates the exceptions for the messages of the catalogue DYNAMICEVIDENCEGENERAL.
 */
public final class DYNAMICEVIDENCEGENERALExceptionCreator {

  /**
   * Creates the exception for the message ERR_EV_OPERATION_PERMISSION_DENIED:
   * You do not have the permission to perform this operation on the
   * evidence.
   *
   * @return the exception.
   */
  public static AppException ERR_EV_OPERATION_PERMISSION_DENIED() {

    return new AppException(
      DYNAMICEVIDENCEGENERAL.ERR_EV_OPERATION_PERMISSION_DENIED);
  }

  /**
   * Creates the exception for the message ERR_RECEIVED_DATE_MUST_BE_ENTERED:
   * The received date must be entered.
   *
   * @return the exception.
   */
  public static AppException ERR_RECEIVED_DATE_MUST_BE_ENTERED() {

    return new AppException(
      DYNAMICEVIDENCEGENERAL.ERR_RECEIVED_DATE_MUST_BE_ENTERED);
  }

  private DYNAMICEVIDENCEGENERALExceptionCreator() {
  }
}

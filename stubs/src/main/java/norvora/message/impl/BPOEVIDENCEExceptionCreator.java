/*
 * Stand-in for the platform's class norvora.message.impl.BPOEVIDENCEExceptionCreator.
 */
package norvora.message.impl;

import norvora.message.BPOEVIDENCE;
import norvora.util.exception.AppException;

/**
 * Creates the errors of the message catalogue BPOEVIDENCE.
 */
public final class BPOEVIDENCEExceptionCreator {

  private BPOEVIDENCEExceptionCreator() {
  }

  /**
   * Creates the error that evidence of a type has no business end date to
   * set.
   *
   * @param arg1 the evidence type.
   * @return the error.
   */
  public static AppException ERR_ENT_EVIDENCE_ERROR_ENDDATE_FV_ERRORMSG_NOT_SET(
    final Object arg1) {

    return new AppException(
      BPOEVIDENCE.ERR_ENT_EVIDENCE_ERROR_ENDDATE_FV_ERRORMSG_NOT_SET).arg(arg1);
  }

  /**
   * Creates the error that evidence of a type has no business start date to
   * set.
   *
   * @param arg1 the evidence type.
   * @return the error.
   */
  public static AppException ERR_ENT_EVIDENCE_ERROR_STARTDATE_FV_ERRORMSG_NOT_SET(
    final Object arg1) {

    return new AppException(
      BPOEVIDENCE.ERR_ENT_EVIDENCE_ERROR_STARTDATE_FV_ERRORMSG_NOT_SET)
        .arg(arg1);
  }
}

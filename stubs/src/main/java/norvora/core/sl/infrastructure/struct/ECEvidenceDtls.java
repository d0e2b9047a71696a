/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ECEvidenceDtls.
 */
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.Date;

/**
 * Details of the ECEvidenceDtls.
 */
public final class ECEvidenceDtls extends
  norvora.util.type.struct.Struct<ECEvidenceDtls> {

  /**
   * The evidence descriptor ID.
   */
  public long evidenceDescriptorID = 0;

  /**
   * The evidence ID.
   */
  public long evidenceID = 0;

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The participant ID.
   */
  public long participantID = 0;

  /**
   * The status code.
   */
  public String statusCode = "";

  /**
   * The received date.
   */
  public Date receivedDate = Date.kZeroDate;

  /**
   * The effective from.
   */
  public Date effectiveFrom = Date.kZeroDate;

  /**
   * The summary.
   */
  public String summary = "";

  private static final long serialVersionUID = -546344087L;

}

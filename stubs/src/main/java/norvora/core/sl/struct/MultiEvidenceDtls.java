/*
 * Stand-in for the platform's class norvora.core.sl.struct.MultiEvidenceDtls.
 */
package norvora.core.sl.struct;

import norvora.util.type.Date;

/**
 * Details of the MultiEvidenceDtls.
 */
public final class MultiEvidenceDtls extends
  norvora.util.type.struct.Struct<MultiEvidenceDtls> {

  /**
   * The end date.
   */
  public Date endDate = Date.kZeroDate;

  /**
   * The evidence descriptor ID.
   */
  public long evidenceDescriptorID = 0;

  /**
   * The participant details.
   */
  public String participantDetails = "";

  /**
   * The participant ID.
   */
  public long participantID = 0;

  /**
   * The period.
   */
  public String period = "";

  /**
   * The start date.
   */
  public Date startDate = Date.kZeroDate;

  /**
   * The summary.
   */
  public String summary = "";

  /**
   * The version no.
   */
  public int versionNo = 0;

  private static final long serialVersionUID = -1179366101L;

}

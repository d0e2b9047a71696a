/*
 * Stand-in for the platform's class norvora.core.struct.EmploymentReadMultiDtls.
 */
package norvora.core.struct;

import norvora.util.type.Date;

/**
 * Details of the EmploymentReadMultiDtls.
 */
public final class EmploymentReadMultiDtls extends
  norvora.util.type.struct.Struct<EmploymentReadMultiDtls> {

  /**
   * The employer name.
   */
  public String employerName = "";

  /**
   * The employment ID.
   */
  public long employmentID = 0;

  /**
   * The from date.
   */
  public Date fromDate = Date.kZeroDate;

  /**
   * The occupation type.
   */
  public String occupationType = "";

  /**
   * The to date.
   */
  public Date toDate = Date.kZeroDate;

  private static final long serialVersionUID = -1197777446L;

}

/*
 * Stand-in for the platform's class norvora.core.struct.EmploymentDtls.
 */
package norvora.core.struct;

import norvora.util.type.Date;

/**
 * Details of the EmploymentDtls.
 */
public final class EmploymentDtls extends
  norvora.util.type.struct.Struct<EmploymentDtls> {

  /**
   * The employment ID.
   */
  public long employmentID = 0;

  /**
   * The concern role ID.
   */
  public long concernRoleID = 0;

  /**
   * The employer concern role ID.
   */
  public long employerConcernRoleID = 0;

  /**
   * The from date.
   */
  public Date fromDate = Date.kZeroDate;

  /**
   * The to date.
   */
  public Date toDate = Date.kZeroDate;

  /**
   * The occupation type.
   */
  public String occupationType = "";

  private static final long serialVersionUID = 1652633465L;

}

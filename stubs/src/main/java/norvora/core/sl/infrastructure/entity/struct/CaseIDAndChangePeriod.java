/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.CaseIDAndChangePeriod.
 */
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.DateTime;

/**
 * Details of the CaseIDAndChangePeriod.
 */
public final class CaseIDAndChangePeriod extends
  norvora.util.type.struct.Struct<CaseIDAndChangePeriod> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The end date time.
   */
  public DateTime endDateTime = DateTime.kZeroDateTime;

  /**
   * The start date time.
   */
  public DateTime startDateTime = DateTime.kZeroDateTime;

  private static final long serialVersionUID = -1532779229L;

}

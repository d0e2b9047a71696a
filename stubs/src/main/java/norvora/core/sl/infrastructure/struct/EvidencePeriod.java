/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.EvidencePeriod.
 */
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.Date;

/**
 * Details of the EvidencePeriod.
 */
public final class EvidencePeriod extends
  norvora.util.type.struct.Struct<EvidencePeriod> {

  /**
   * The end date.
   */
  public Date endDate = Date.kZeroDate;

  /**
   * The start date.
   */
  public Date startDate = Date.kZeroDate;

  private static final long serialVersionUID = -1907571438L;

}

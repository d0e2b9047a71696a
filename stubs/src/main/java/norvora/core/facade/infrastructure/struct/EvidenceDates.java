/*
 * Stand-in for the platform's class norvora.core.facade.infrastructure.struct.EvidenceDates.
 */
package norvora.core.facade.infrastructure.struct;

import norvora.util.type.Date;

/**
 * Details of the EvidenceDates.
 */
public final class EvidenceDates extends
  norvora.util.type.struct.Struct<EvidenceDates> {

  /**
   * The effective from.
   */
  public Date effectiveFrom = Date.kZeroDate;

  /**
   * The received date.
   */
  public Date receivedDate = Date.kZeroDate;

  private static final long serialVersionUID = -1061470808L;

}

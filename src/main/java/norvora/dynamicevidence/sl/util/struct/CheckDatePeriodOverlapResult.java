package norvora.dynamicevidence.sl.util.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The result of the check date period overlap service.
 */
public final class CheckDatePeriodOverlapResult
  extends Struct<CheckDatePeriodOverlapResult> {

  /** The date period overlap indicator. */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean datePeriodOverlapInd = false;

  /**
   * The indicator defaults to false, so an unset result reads as no overlap.
   */
  private static final long serialVersionUID = -1970960280L;

}

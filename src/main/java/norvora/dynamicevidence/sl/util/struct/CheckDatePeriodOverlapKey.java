package norvora.dynamicevidence.sl.util.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * The key to the check date period overlap service.
 */
public final class CheckDatePeriodOverlapKey
  extends Struct<CheckDatePeriodOverlapKey> {

  /** The start date one. */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date startDateA = Date.kZeroDate;

  /** The start date two. */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date startDateB = Date.kZeroDate;

  /** The end date one. */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date endDateA = Date.kZeroDate;

  /** The end date two. */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date endDateB = Date.kZeroDate;

  /**
   * Every date that is not set stays at Date.kZeroDate, because all four fields are optional. Keep
   * this ID stable so existing serialized keys can still be read.
   */
  private static final long serialVersionUID = -1730148694L;

}

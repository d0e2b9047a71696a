/*
 * Wraps one date in a struct, starting as the zero date rather than null.
 */
package norvora.dynamicevidence.sl.util.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * A structure for holding a date.
 */
public final class ValidateDate extends Struct<ValidateDate> {

  /** The date. */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date date = Date.kZeroDate;

  /**
   * Fixed serialization version; changing it breaks reading instances serialized with the old
   * value.
   */
  private static final long serialVersionUID = -247027001L;

}

package norvora.dynamicevidence.sl.util.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * the result of a validate date call.
 */
public final class ValidatedDate extends Struct<ValidatedDate> {

  /**
   * Indicates if a date is valid or not.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean valid = false;

  /**
   * valid defaults to false, so a result that is never set reads as an invalid date.
   */
  private static final long serialVersionUID = -1970960280L;

}

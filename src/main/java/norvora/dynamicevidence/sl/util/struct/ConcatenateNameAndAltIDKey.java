package norvora.dynamicevidence.sl.util.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The key to the concatenate name and alternate ID service.
 */
public final class ConcatenateNameAndAltIDKey
  extends Struct<ConcatenateNameAndAltIDKey> {

  /** The name */
  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String name = "";

  /** The alternate ID */
  @DomainDefinitionAnnotation(main = "ALTERNATE_ID", mandatory = false, base = "ALTERNATE_ID")
  public String alternateID = "";

  /**
   * Both fields are optional and default to empty, so a name may arrive without an alternate ID,
   * or the reverse.
   */
  private static final long serialVersionUID = -552084634L;

}

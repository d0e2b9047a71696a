package norvora.dynamicevidence.sl.util.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The result of concatenating name and alternate ID.
 */
public final class ConcatenateNameAndAltIDDetails
  extends Struct<ConcatenateNameAndAltIDDetails> {

  /**
   * The name and alternate ID concatenated together into a string
   */
  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String nameAndAlternateID = "";

  /**
   * The combined value uses the same FULL_NAME domain as the input name, so that domain's
   * constraints apply to it.
   */
  private static final long serialVersionUID = -1726826593L;

}

package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Facade struct to define the user locale details.
 * 
 * 
 */
public final class ReadUserLocaleDetails
  extends norvora.util.type.struct.Struct<ReadUserLocaleDetails> {

  /**
   * Keep this fixed so instances serialized earlier still deserialize.
   */
  private static final long serialVersionUID = -1726826593L;


  /**
   * User locale
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_LOCALE", mandatory = false, base = "DYNAMIC_EVIDENCE_LOCALE")
  public String userLocale = "";

  /**
   * Constructs a new empty instance of
   * {@linkplain ReadUserLocaleDetails} class.
   */
  public ReadUserLocaleDetails() {
    // On a new instance, userLocale is an empty string, never null.
    super();
  }
}

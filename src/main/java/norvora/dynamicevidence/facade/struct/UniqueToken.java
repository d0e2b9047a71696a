package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * UniqueToken of the ui javascript file.
 * 
 * 
 */
public final class UniqueToken
  extends norvora.util.type.struct.Struct<UniqueToken> {

  /**
   * Keep this fixed. Changing it stops instances serialized earlier from deserializing.
   */
  private static final long serialVersionUID = -552084634L;


  /**
   * Unique token for the ui javascript file.
   */
  @DomainDefinitionAnnotation(main = "DYN_EVD_UI_TOKEN", mandatory = false, base = "DYN_EVD_UI_TOKEN")
  public String token = "";

  /**
   * Locale
   */
  @DomainDefinitionAnnotation(main = "DYN_EVD_UI_LOCALE", mandatory = false, base = "DYN_EVD_UI_LOCALE")
  public String locale = "";

  /**
   * Constructs a new empty instance of {@linkplain UniqueToken} class.
   */
  public UniqueToken() {
    // The token and the locale both start as empty strings, not null.
    super();
  }
}

package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Token and evidence descriptor details.
 * 
 * 
 */
public final class TokenAndEvDtls
  extends norvora.util.type.struct.Struct<TokenAndEvDtls> {

  /**
   * Keep this fixed so instances serialized under this value still deserialize.
   */
  private static final long serialVersionUID = -781234454L;


  /**
   * Unique token for the ui javascript file.
   */
  @DomainDefinitionAnnotation(main = "DYN_EVD_UI_TOKEN", mandatory = false, base = "DYN_EVD_UI_TOKEN")
  public String token = "";

  /**
   * Effective from date as a string
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_DATA_DATE", mandatory = false, base = "DYNAMIC_EVIDENCE_DATA_DATE")
  public String effectiveDate = "";

  /**
   * Evidence type as a string
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_TYPE_CODE_AS_STRING", mandatory = false, base = "DYNAMIC_EVIDENCE_TYPE_CODE_AS_STRING")
  public String evidenceType = "";

  /**
   * Case ID
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_DATA", mandatory = false, base = "DYNAMIC_EVIDENCE_DATA")
  public String caseID = "";

  /**
   * locale
   */
  @DomainDefinitionAnnotation(main = "DYN_EVD_UI_LOCALE", mandatory = false, base = "DYN_EVD_UI_LOCALE")
  public String locale = "";

  /**
   * Constructs a new empty instance of {@linkplain TokenAndEvDtls} class.
   */
  public TokenAndEvDtls() {
    // All five fields are strings that start empty rather than null. This includes the date and
    // the case ID, which are carried here as text.
    super();
  }
}

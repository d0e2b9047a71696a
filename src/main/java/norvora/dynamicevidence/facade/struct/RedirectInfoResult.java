/*
 * Returns redirect information as a single string that defaults to empty rather than null.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * RedirectInfoResult result structure.
 * 
 * 
 */
public final class RedirectInfoResult
  extends norvora.util.type.struct.Struct<RedirectInfoResult> {

  private static final long serialVersionUID = -1726826593L;


  /**
   * Field initializers still run after super() even though the field is declared below.
   */
  public RedirectInfoResult() {
    super();
  }

  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_REDIRECT_INFO", mandatory = false, base = "DYNAMIC_EVIDENCE_REDIRECT_INFO")
  public String info = "";

}

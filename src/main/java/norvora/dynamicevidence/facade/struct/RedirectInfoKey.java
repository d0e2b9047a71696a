/*
 * Pairs a received date with an evidence type name string; both default to non-null empty values,
 * Date.kZeroDate and an empty string, and neither is marked mandatory.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;

/**
 * RedirectInfoKey Key structure.
 * 
 * 
 */
public final class RedirectInfoKey
  extends norvora.util.type.struct.Struct<RedirectInfoKey> {

  private static final long serialVersionUID = -1525612382L;


  /**
   * The constructor is declared before the fields, but their initializers still run after super()
   * regardless of source order.
   */
  public RedirectInfoKey() {
    super();
  }

  /**
   * Received date
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_DATE", mandatory = false, base = "DYNAMIC_EVIDENCE_DATE")
  public Date receivedDate = Date.kZeroDate;

  /**
   * Code of the evidence type
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_TYPE_NAME", mandatory = false, base = "DYNAMIC_EVIDENCE_TYPE_NAME")
  public String eType = "";

}

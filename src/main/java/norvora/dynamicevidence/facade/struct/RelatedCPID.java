/*
 * Wraps one related ID as a long that defaults to zero.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * RelatedCPID structure.
 * 
 * 
 */
public final class RelatedCPID
  extends norvora.util.type.struct.Struct<RelatedCPID> {

  private static final long serialVersionUID = 999795048L;


  public RelatedCPID() {
    super();
  }

  /**
   * The main domain is specific to this field, but its base is INTERNAL_ID, the base the key
   * structs use for their IDs.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_RELCP_ID", mandatory = false, base = "INTERNAL_ID")
  public long relCpId = 0;

}

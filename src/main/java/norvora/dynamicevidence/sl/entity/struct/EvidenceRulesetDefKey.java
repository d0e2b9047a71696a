package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of an evidence ruleset Definitions key.
 */
public final class EvidenceRulesetDefKey extends
  norvora.util.type.struct.Struct<EvidenceRulesetDefKey> {

  /**
   * Key refers to the evidence ruleset definition.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceRuleSetDefID = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = 999795048L;

}

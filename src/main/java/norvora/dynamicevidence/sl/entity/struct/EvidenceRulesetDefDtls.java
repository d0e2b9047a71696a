package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of an evidence type version rules.
 */
public final class EvidenceRulesetDefDtls extends
  norvora.util.type.struct.Struct<EvidenceRulesetDefDtls> {

  /**
   * Key refers to the EditAction for running the Ruleset definitions.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long ruleSetEditActionID = 0;

  /**
   * Key refers to the EditAction for running the data mapping ruleset.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long dataRuleSetEditActionID = 0;

  /**
   * The custom indicator
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_INDICATOR", mandatory = false, base = "DYNAMIC_EVIDENCE_INDICATOR")
  public boolean customInd = false;

  /**
   * Key refers to the evidence ruleset definition.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceRuleSetDefID = 0;

  /**
   * Key refers to the evidence type definition.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeDefID = 0;

  /**
   * Key refers to the data mapping ruleset definitions.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long dataRuleSetID = 0;

  /**
   * Ruleset ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long ruleSetID = 0;

  /**
   * Propagator Configuration ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long propagatorConfigID = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = 1516367125L;

}

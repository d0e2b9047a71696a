package norvora.dynamicevidence.cer.generator.impl;

import norvora.cerruleset.generator.ruleitem.impl.RuleAttribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.persistence.GuiceWrapper;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Base for generated rule sets. The DOM document is built once, in the constructor, and the same
 * instance is returned afterwards.
 */
abstract class GeneratedProcessingRuleSet {

  private final EvidenceTypeVersionDef evidenceTypeVersionDef;

  private final Document ruleSetDOMDocument;

  private final String ruleSetName;

  /**
   * Constructor.
   *
   * @param etv
   *          EvidenceTypeVersionDef
   * @param ruleSetName
   *          the name of the generated rule set
   */
  public GeneratedProcessingRuleSet(final EvidenceTypeVersionDef etv,
    final String ruleSetName) {
    // Subclass @Inject fields are filled here too, before the subclass constructor body runs.
    // Subclass generation code depends on that.
    GuiceWrapper.getInjector().injectMembers(this);
    // Both fields are assigned before generation because subclasses call
    // getEvidenceTypeLogicalName and getRuleSetName while generating.
    this.evidenceTypeVersionDef = etv;
    this.ruleSetName = ruleSetName;
    // Runs before any subclass constructor body, so an implementation can rely only on these
    // fields and injected members.
    ruleSetDOMDocument = createGeneratedProcessingRuleSet();
  }

  /**
   * Utility for obtaining generated rule set.
   *
   * @return generated rule set
   */
  public Document getRuleSetXML() {
    return ruleSetDOMDocument;
  }

  /**
   * Returns the ruleset attributes to add.
   *
   * @return the ruleset attributes to add.
   */
  protected abstract List<RuleAttribute> getAttributes();

  /**
   * Called once, from the constructor; it must not depend on state set by subclass constructors.
   */
  protected abstract Document createGeneratedProcessingRuleSet();

  /**
   * @return the evidence type logical name.
   */
  public String getEvidenceTypeLogicalName() {
    return evidenceTypeVersionDef.getEvidenceTypeDef().getLogicalName();
  }

  /**
   * @return the rule set name.
   */
  public String getRuleSetName() {
    return ruleSetName;
  }

}

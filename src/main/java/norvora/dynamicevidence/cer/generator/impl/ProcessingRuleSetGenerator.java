package norvora.dynamicevidence.cer.generator.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.util.impl.RuleSetHelper;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * This abstract class provides the template of generating processing ruleset.
 *
 *
 */

public abstract class ProcessingRuleSetGenerator {

  /**
   * Each generator instance creates its own helper rather than receiving one by injection.
   */
  private final RuleSetHelper ruleSetHelper = new RuleSetHelper();

  /**
   * Generates ruleset
   * 
   * @param evidenceTypeVersionDef the evidence type version to generate
   *          ruleset.
   * @throws AppException if error occurs
   * @throws InformationalException if informational occurs
   */
  public abstract void generateRuleSet(
    final EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException, InformationalException;

  /**
   * Creates RulesCategoryLink for a given evidence type version def
   *
   * @param rulesCategoryID
   * @param editActionID
   *
   * @throws AppException if error occurs
   * @throws InformationalException if informational occurs
   */
  protected void createRulesCategoryLink(final long rulesCategoryID,
    final long editActionID)
    throws AppException, InformationalException {

    this.ruleSetHelper.createRulesCategoryLink(rulesCategoryID, editActionID);

  }

  protected boolean isRulesetAlreadyAssociatedWithOtherET(
    final EvidenceTypeDef evidenceTypeDef,
    final EvidenceTypeDef associatedEvidenceTypeDef) {
    // Returns true only when the ruleset already belongs to a different evidence type. A null
    // associated definition means no association exists.
    return null != associatedEvidenceTypeDef
      && associatedEvidenceTypeDef.getID() != evidenceTypeDef.getID();
  }

  protected long saveRuleSet(
    final DynamicEvidenceRuleSet dynamicEvidenceRuleSet,
    final long ruleSetEditActionID)
    throws AppException, InformationalException {

    return this.ruleSetHelper.saveRuleSet(dynamicEvidenceRuleSet,
      ruleSetEditActionID);
  }

  /**
   * Checks if the ruleSetName is specified and if the rule set already exists.
   *
   * If the ruleset is not specified it returns false. If it is specified and
   * exists, this method returns false. If it is specified but does not exist,
   * the method returns the result of comparing the rule set name against the
   * rule set of the given edit action.
   *
   * @param ruleSetName the name of the rule set
   * @param ruleSetEditActionID The edit action Id for the ruleset
   * @return <code>true</code> or <code>false</code>
   */
  protected boolean shouldGenerateRuleSet(final String ruleSetName,
    final long ruleSetEditActionID) {
    // A null name and an empty name are both treated as not specified.
    final boolean ruleSetSpecified = ruleSetName != null
      && ruleSetName.length() != 0;

    // An existing rule set is never regenerated. Only a specified name with no stored rule set
    // reaches compareRuleSetNames; every other case returns false.
    if (ruleSetSpecified && !ruleSetHelper.ruleSetExists(ruleSetName)) {
      return this.ruleSetHelper.compareRuleSetNames(ruleSetName,
        ruleSetEditActionID);

    }
    return false;
  }
}

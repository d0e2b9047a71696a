package norvora.dynamicevidence.cer.generator.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.SummaryInformation;
import norvora.dynamicevidence.message.METADATAVALIDATION;
import norvora.dynamicevidence.summary.impl.SummaryCERRulesetExpression;
import norvora.dynamicevidence.summary.impl.SummaryExpression;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Class extends {@link ProcessingRuleSetGenerator} initiates the generation of
 * summary rule set based on current evidenceTypeVersionDef parameter.
 *
 */
public class SummaryRuleSetGenerator extends ProcessingRuleSetGenerator {

  /**
   * Generates a rule set only when summary information exists and its expression names a CER rule
   * set. Null summary information or any other expression kind does nothing.
   */
  @Override
  public void generateRuleSet(final EvidenceTypeVersionDef evidenceTypeVersionDef)
      throws AppException, InformationalException {

    final SummaryInformation summaryInformation =
      evidenceTypeVersionDef.getSummaryInformation();

    if (summaryInformation != null) {

      final SummaryExpression summaryExpression =
        summaryInformation.getSummaryExpression();

      if (isSummaryCERRuleset(summaryExpression)) {
        final SummaryCERRulesetExpression expression =
          (SummaryCERRulesetExpression) summaryExpression;

        final String ruleSetName = expression.getRuleSetName();
        // The association check runs before deciding whether to generate. A rule set used by
        // another active evidence type is reported through ValidationUtil.
        validateSummaryRuleSetAssociation(ruleSetName,
          evidenceTypeVersionDef.getEvidenceTypeDef());

        // The previously stored edit action ID is passed so the superclass can decide whether
        // generation is needed.
        if (shouldGenerateRuleSet(ruleSetName,
          evidenceTypeVersionDef.getSummaryRuleSetEditActionID())) {

          generateSummaryRuleSet(evidenceTypeVersionDef, ruleSetName);
        }

      }

    }
  }

  /**
   * Method to generates the summary rule set and persists the metadata in the
   * database. This generated rule set is then linked to a rules category.
   *
   * @param evidenceTypeVersionDef
   *          Details of the current ET version
   * @throws AppException
   *           on generic application exception
   * @throws InformationalException
   *           on informational exception
   */
  private void generateSummaryRuleSet(
    final EvidenceTypeVersionDef evidenceTypeVersionDef,
    final String ruleSetName) throws AppException, InformationalException {

    final GeneratedSummaryRuleSet ruleSet =
      new GeneratedSummaryRuleSet(evidenceTypeVersionDef, ruleSetName);
    final DynamicEvidenceRuleSet dynamicEvidenceRuleSet =
      new DynamicEvidenceRuleSet(ruleSet.getRuleSetXML());

    // The returned edit action ID identifies the saved rule set. It is used both for the category
    // link and for the version.
    final long editActionID = saveRuleSet(dynamicEvidenceRuleSet, 0L);

    createRulesCategoryLink(
      DynamicEvidenceRuleSetConstants.kSummaryRulesCategory,
      editActionID);
    // Stored on the version so that later runs pass it to shouldGenerateRuleSet.
    evidenceTypeVersionDef.setSummaryRuleSetEditActionID(editActionID);
  }

  /**
   * Checks if the the given ET version's summary information is of the type
   * {@link SummaryCERRulesetExpression}
   *
   * @param summaryExpression
   *          summary information
   * @return true if ET version summary information is of type
   *         {@link SummaryCERRulesetExpression}, else returns false.
   */
  private boolean isSummaryCERRuleset(
    final SummaryExpression summaryExpression) {
    // instanceof is false for null, so a missing expression skips generation.
    return summaryExpression instanceof SummaryCERRulesetExpression;
  }

  /**
   * Checks if the given ruleset name is already associated with some other ET.
   *
   * @param ruleSetName
   *          ruleset name to be validated.
   * @param evidenceTypeDef
   *          current ET.
   */
  private void validateSummaryRuleSetAssociation(final String ruleSetName,
    final EvidenceTypeDef evidenceTypeDef) {

    // Finds the active evidence type that already uses this summary rule set name, if any.
    final EvidenceTypeDef associatedEvidenceTypeDef =
      EvidenceRelationshipCache.instance()
        .getActiveEvidenceTypeDefBySummaryRuleSetName(ruleSetName);

    if (isRulesetAlreadyAssociatedWithOtherET(evidenceTypeDef,
      associatedEvidenceTypeDef)) {
      // The error names both the rule set and the other evidence type's logical name.
      ValidationUtil.addInformationalError(
        METADATAVALIDATION.ERR_PROCESSINGRULESET_SUMMARYRULESETNAME_NOT_ET,
        ruleSetName, associatedEvidenceTypeDef.getLogicalName());
    }
  }
}

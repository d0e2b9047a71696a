package norvora.dynamicevidence.definition.impl.validation.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.message.METADATAVALIDATION;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.message.CatEntry;

/**
 * Validates that the name of the processing rule set generated for an
 * evidence type version is not taken by the calculated attribute, validation
 * or summary rule set of the version itself or of an active evidence type.
 */
public class RulesetNameValidatorImpl implements RulesetNameValidator {

  /**
   * {@inheritDoc}
   */
  @Override
  public void validate(final String ruleSetName,
    final EvidenceTypeVersionDef evidenceTypeVersionDef) {

    final EvidenceTypeDef evidenceTypeDef =
      evidenceTypeVersionDef.getEvidenceTypeDef();
    final EvidenceRelationshipCache cache =
      EvidenceRelationshipCache.instance();

    checkRuleSetName(ruleSetName, evidenceTypeDef,
      evidenceTypeVersionDef.getRuleSetNameForCalculatedAttributes(),
      cache.getActiveEvidenceTypeDefByCalculatedRuleSetName(ruleSetName),
      METADATAVALIDATION.ERR_PROCESSINGRULESET_CALCULATEDATTRIBUTERULESETNAME_NOT_ET);

    checkRuleSetName(ruleSetName, evidenceTypeDef,
      evidenceTypeVersionDef.getValidationRulesetName(),
      cache.getActiveEvidenceTypeDefByValidationRuleSetName(ruleSetName),
      METADATAVALIDATION.ERR_PROCESSINGRULESET_VALIDATIONRULESETNAME_NOT_ET);

    checkRuleSetName(ruleSetName, evidenceTypeDef,
      evidenceTypeVersionDef.getSummaryInformationRulesetName(),
      cache.getActiveEvidenceTypeDefBySummaryRuleSetName(ruleSetName),
      METADATAVALIDATION.ERR_PROCESSINGRULESET_SUMMARYRULESETNAME_NOT_ET);
  }

  /**
   * Adds an informational error if the processing rule set name is the name
   * of a rule set of the version, or of a rule set an active evidence type
   * uses.
   *
   * @param ruleSetName The name of the processing rule set.
   * @param evidenceTypeDef The evidence type of the version.
   * @param versionRuleSetName The name of the version's rule set of the kind
   * checked, or null.
   * @param activeEvidenceTypeDef The active evidence type using a rule set of
   * that name for the kind checked, or null.
   * @param errorMessage The error to add.
   */
  private void checkRuleSetName(final String ruleSetName,
    final EvidenceTypeDef evidenceTypeDef, final String versionRuleSetName,
    final EvidenceTypeDef activeEvidenceTypeDef,
    final CatEntry errorMessage) {

    if (ruleSetName.equals(versionRuleSetName)) {
      ValidationUtil.addInformationalError(errorMessage, ruleSetName,
        evidenceTypeDef.getLogicalName());
    } else if (activeEvidenceTypeDef != null) {
      ValidationUtil.addInformationalError(errorMessage, ruleSetName,
        activeEvidenceTypeDef.getLogicalName());
    }
  }
}

/*
 * Builds a validation rule set only for an evidence type version whose validator is a
 * CerValidator; any other validator leaves the version untouched. It first checks whether the
 * named rule set is active for a different evidence type, reporting that through ValidationUtil.
 * It then asks shouldGenerateRuleSet, given the name and the version's stored edit action ID. When
 * generation goes ahead, it builds the XML, saves it, links the saved rule set to the validation
 * rules category, and stores the new edit action ID on the version.
 */
package norvora.dynamicevidence.cer.generator.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.message.METADATAVALIDATION;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.dynamicevidence.validation.impl.CerValidator;
import norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Class extends {@link ProcessingRuleSetGenerator} initiates the generation of
 * validation rule set based on current evidenceTypeVersionDef parameter.
 *
 */
public class ValidationRuleSetGenerator extends ProcessingRuleSetGenerator {

  @Override
  public void generateRuleSet(final EvidenceTypeVersionDef evidenceTypeVersionDef)
      throws AppException, InformationalException {

    final DynamicEvidenceValidator validator =
      evidenceTypeVersionDef.getValidations().getValidator();
    // A null validator fails the instanceof test as well, so it also skips generation.
    if (validator instanceof CerValidator) {
      final CerValidator cerValidator = (CerValidator) validator;
      final String ruleSetName = cerValidator.getRuleSetName();
      validateValidationRuleSetAssociation(ruleSetName,
        evidenceTypeVersionDef.getEvidenceTypeDef());

      // The stored ID feeds shouldGenerateRuleSet, then is replaced by the ID that saveRuleSet
      // returns when a new rule set is saved.
      long editActionID = evidenceTypeVersionDef.getValidationRuleSetEditActionID();

      if (shouldGenerateRuleSet(ruleSetName, editActionID)) {

        final GeneratedValidationRuleSet ruleSet =
          new GeneratedValidationRuleSet(evidenceTypeVersionDef, ruleSetName);
        final DynamicEvidenceRuleSet dynamicEvidenceRuleSet =
          new DynamicEvidenceRuleSet(ruleSet.getRuleSetXML());

        editActionID = saveRuleSet(dynamicEvidenceRuleSet, 0L);

        // The category link uses the edit action ID of the rule set just saved, so it must come
        // after saveRuleSet.
        createRulesCategoryLink(
          DynamicEvidenceRuleSetConstants.kValidationRulesCategory,
          editActionID);

        // The version ends up carrying the edit action ID of the rule set it now uses.
        evidenceTypeVersionDef.setValidationRuleSetEditActionID(editActionID);
      }

    }

  }

  /**
   * Checks if the given ruleset name is already associated with some other ET.
   *
   * @param ruleSetName
   *          ruleset name to be validated.
   * @param evidenceTypeDef
   *          current ET.
   */
  private void validateValidationRuleSetAssociation(final String ruleSetName,
    final EvidenceTypeDef evidenceTypeDef) {

    // Finds the active evidence type, if any, that EvidenceRelationshipCache associates with this
    // validation rule set name.
    final EvidenceTypeDef associatedEvidenceTypeDef =
      EvidenceRelationshipCache.instance()
        .getActiveEvidenceTypeDefByValidationRuleSetName(ruleSetName);

    if (isRulesetAlreadyAssociatedWithOtherET(evidenceTypeDef,
      associatedEvidenceTypeDef)) {
      // The message arguments are the rule set name and the logical name of the evidence type it
      // is already associated with.
      ValidationUtil.addInformationalError(
        METADATAVALIDATION.ERR_PROCESSINGRULESET_VALIDATIONRULESETNAME_NOT_ET,
        ruleSetName, associatedEvidenceTypeDef.getLogicalName());
    }
  }

}

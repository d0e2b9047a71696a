/*
 * Builds and saves the calculated-attributes rule set for an evidence type version, reusing
 * helpers inherited from ProcessingRuleSetGenerator. It first checks whether another evidence type
 * already uses the rule set name and records an informational error if so. It then asks whether
 * generation is needed for the name and the current edit action ID. Only then does it build the
 * rule set XML, save it, link it to the calculated-attributes category and store the new edit
 * action ID on the version.
 */
package norvora.dynamicevidence.cer.generator.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.message.METADATAVALIDATION;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public class CalculatedAttributeRuleSetGenerator
  extends ProcessingRuleSetGenerator {

  @Override
  public void generateRuleSet(EvidenceTypeVersionDef evidenceTypeVersionDef) throws AppException,
    InformationalException {

    String ruleSetName = evidenceTypeVersionDef.getRuleSetNameForCalculatedAttributes();
    long editActionID = evidenceTypeVersionDef.getCalculatedAttributesEditActionID();

    // This check records an informational error rather than throwing, so control continues to the
    // generation step here.
    validateCalculatedRuleSetAssociation(ruleSetName,
        evidenceTypeVersionDef.getEvidenceTypeDef());
    
    boolean shouldGenerateRuleSet = shouldGenerateRuleSet(ruleSetName, editActionID);

    // Skip saving when the rule set already exists and nothing has changed
    if (shouldGenerateRuleSet) {
      GeneratedCalculatedAttributesRuleSet ruleSet =
        new GeneratedCalculatedAttributesRuleSet(evidenceTypeVersionDef,
          ruleSetName);

      DynamicEvidenceRuleSet dynamicEvidenceRuleSet =
        new DynamicEvidenceRuleSet(ruleSet.getRuleSetXML());

      // The ID returned by the save is used both for the category link and for the version, so
      // those two steps must follow the save.
      long ruleSetEditActionID = saveRuleSet(dynamicEvidenceRuleSet, 0);
      createRulesCategoryLink(
        DynamicEvidenceRuleSetConstants.kCalculatedAttributesRulesCategory,
        ruleSetEditActionID);
      evidenceTypeVersionDef.setCalculatedAttributesRuleSetEditActionID(ruleSetEditActionID);
    }

  }
  
  private void validateCalculatedRuleSetAssociation(String ruleSetName,
      EvidenceTypeDef evidenceTypeDef) {
  
    EvidenceTypeDef associatedEvidenceTypeDef =
        EvidenceRelationshipCache.instance().getActiveEvidenceTypeDefByCalculatedRuleSetName(ruleSetName);
    
    // associatedEvidenceTypeDef is dereferenced only when the inherited check reports that the
    // name belongs to a different evidence type.
    if (isRulesetAlreadyAssociatedWithOtherET(evidenceTypeDef, associatedEvidenceTypeDef)) {
      
      ValidationUtil.addInformationalError(METADATAVALIDATION.ERR_PROCESSINGRULESET_CALCULATEDATTRIBUTERULESETNAME_NOT_ET,
          ruleSetName, associatedEvidenceTypeDef.getLogicalName());
      
    }
  }
  
  
}

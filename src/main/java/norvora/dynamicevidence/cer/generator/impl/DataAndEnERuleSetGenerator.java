/*
 * Generates the processing and E&E data rule sets for an evidence type version and saves each
 * against the edit action ID held in the evidence type's EvidenceRulesetDef. When either save
 * returns a different ID, both new IDs are written back to that def. If the type had no IDs and no
 * active versions, category links are created for both saved edit actions, but only when neither
 * rule set can be found by its derived name. The constructor injects members through GuiceWrapper,
 * so instances made with new have their DAO, generator and manager set.
 */
package norvora.dynamicevidence.cer.generator.impl;

import com.google.inject.Inject;

import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.RuleSetManager;
import norvora.dynamicevidence.definition.impl.EvidenceRulesetDef;
import norvora.dynamicevidence.definition.impl.EvidenceRulesetDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.util.impl.RuleSetHelper;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import java.util.Set;

/**
 * Responsible for processing and data rule set generation.
 * 
 * 
 */
public class DataAndEnERuleSetGenerator implements RuleSetGeneratorConstant {
  
  @Inject
  private DynamicEvidenceRuleSetGenerator dynamicEvidenceRuleSetGenerator;
  
  @Inject
  private EvidenceRulesetDefDAO evidenceRuleSetDAO;
  
  /**
   * Created directly rather than injected; it performs the saves and the category linking.
   */
  private final RuleSetHelper ruleSetHelper = new RuleSetHelper();
  
  @Inject
  private RuleSetManager ruleSetManager;
  
  public DataAndEnERuleSetGenerator() {
    GuiceWrapper.getInjector().injectMembers(this);
  }
  
  /**
   * Generate evidence Ruleset(s)
   * 
   * 
   */
  
  public void generateEvidenceRuleSets(
    EvidenceTypeVersionDef evidenceTypeVersion)
    throws AppException, InformationalException {
      
    EvidenceTypeDef evidenceType = evidenceTypeVersion.getEvidenceTypeDef();
    
    // The def is used without a null check, so every evidence type reaching this method needs an
    // EvidenceRulesetDef.
    EvidenceRulesetDef evidenceRulesetDef =
      getEvidenceRuleSetDef(evidenceType);
      
    DynamicEvidenceRuleSet dynamicEvidenceRuleSet =
      dynamicEvidenceRuleSetGenerator.generateRuleSet(evidenceTypeVersion);
      
    long processingRuleSetEditActionID =
      evidenceRulesetDef.getProcessingRuleSetEditActionID();
      
    // The previous edit action ID is passed in, and the returned ID is compared with it below to
    // decide whether the def must change.
    long ruleSetSnapshotID =
      ruleSetHelper.saveRuleSet(dynamicEvidenceRuleSet,
        processingRuleSetEditActionID);
        
    DynamicEvidenceRuleSet generatedEnEDataRuleSet =
      dynamicEvidenceRuleSetGenerator
        .generateEnEDataRuleSet(evidenceTypeVersion);
        
    long dataRuleSetEditActionID =
      evidenceRulesetDef.getDataRuleSetEditActionID();
      
    long dataRuleSetSnapshotID =
      ruleSetHelper.saveRuleSet(generatedEnEDataRuleSet,
        dataRuleSetEditActionID);
        
    // Example: a processing ID of 12 that comes back as 12 and a data ID of 7 that comes back as 9
    // cause a modify with 12 and 9; if both match, the def is left untouched.
    if (processingRuleSetEditActionID != ruleSetSnapshotID
      || dataRuleSetEditActionID != dataRuleSetSnapshotID) {
      modifyEvidenceRulesetDef(evidenceRulesetDef, ruleSetSnapshotID,
        dataRuleSetSnapshotID);
    }
    
    Set<EvidenceTypeVersionDef> activeEvidenceTypeVersions =
      evidenceType.getActiveEvidenceTypeVersions();
      
    // associate RuleSet category to edit actions
    if (processingRuleSetEditActionID == 0 && dataRuleSetEditActionID == 0
      && activeEvidenceTypeVersions.size() == 0) {
      associateCategoriesToEditActions(evidenceRulesetDef, evidenceType);
    }
  }
  
  /**
   * Generate rule set category for each edit action ID.
   *
   * 
   */
  private void associateCategoriesToEditActions(
    EvidenceRulesetDef rulesetDef, EvidenceTypeDef evidenceType)
    throws AppException, InformationalException {
    // Generate rules category link by evidence type & its edit action ID's.
    if (hasNoDataOrProcessingRuleSet(evidenceType)) {
      ruleSetHelper.createRulesCategoryLink(
        DynamicEvidenceRuleSetConstants.kDataRulesCategory,
        rulesetDef.getDataRuleSetEditActionID());
      ruleSetHelper.createRulesCategoryLink(
        DynamicEvidenceRuleSetConstants.kProcessingRulesCategory,
        rulesetDef.getProcessingRuleSetEditActionID());
    }
  }
  
  /**
   * Checks that neither the data nor the processing rule set of the
   * evidence type exists yet.
   *
   * 
   */
  private boolean hasNoDataOrProcessingRuleSet(EvidenceTypeDef evidenceType) {
    // True only when no rule set with either name is found.
    RuleSet dataRuleset =
      ruleSetManager.readRuleSet(evidenceType.getLogicalName()
        + "DataRuleSet");
    RuleSet processRuleSet =
      ruleSetManager.readRuleSet(evidenceType.getLogicalName()
        + "RuleSet");
    // Names come from the logical name, so "Income" is looked up as "IncomeDataRuleSet" and
    // "IncomeRuleSet"; finding either one skips all category linking.
    return dataRuleset == null && processRuleSet == null;
  }
  
  /**
   * Get EvidenceRulesetDef.
   *
   * 
   */
  private EvidenceRulesetDef getEvidenceRuleSetDef(
    EvidenceTypeDef evidenceTypeDef) {
    // Looks up the def for the evidence type through the injected DAO.
    return evidenceRuleSetDAO.searchBy(evidenceTypeDef);
  }
  
  /**
   * Modify EvidenceRulesetDef entity.
   *
   * 
   */
  private void modifyEvidenceRulesetDef(
    EvidenceRulesetDef evidenceRulesetDef, long ruleSetSnapshotID,
    long dataRuleSetSnapshotID) throws InformationalException {
    // Both setters must run before modify, which persists the two IDs together.
    evidenceRulesetDef.setDataRuleSetEditActionID(dataRuleSetSnapshotID);
    evidenceRulesetDef.setProcessingRuleSetEditActionID(ruleSetSnapshotID);
    evidenceRulesetDef.modify();
  }
}

/*
 * Decides whether objects of a rule class are held in memory or in the database. The constructor
 * has Guice inject the RuleSetManager and then reads four rule sets by name. chooseDataStorage
 * then looks up base classes in those sets on every call and tests whether the given class is
 * assignable to any of them. Dynamic evidence, validation, summary, calculated-attribute, concern
 * role, case participant role and address classes go in memory, and all others go to the database.
 */
package norvora.dynamicevidence.cer.impl;

import com.google.inject.Inject;

import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.RuleSetManager;
import norvora.creole.storage.hybrid.DataStorageChooser;
import norvora.creole.storage.hybrid.DataStorageType;
import norvora.util.persistence.GuiceWrapper;

/**
 * A RuleClass DataStorage chooser for Dynamic Evidence.
 *
 */
public class DynamicEvidenceDataStorageChooser implements DataStorageChooser {

  @Inject
  private RuleSetManager ruleSetManager;

  /**
   * These four rule sets are set once in the constructor and are read by the class lookup helpers
   * below.
   */
  private RuleSet dynamicEvidenceRuleSet;

  private RuleSet evidenceSummaryRuleSet;

  private RuleSet calculatedAttributesRuleSet;

  private RuleSet validationRuleSet;

  public DynamicEvidenceDataStorageChooser() {

    // Injection must come first, because each load step calls readRuleSet on ruleSetManager, which
    // is null until injection fills it.
    GuiceWrapper.getInjector().injectMembers(this);
    loadInfrastructureRuleSets();
  }

  @Override
  public DataStorageType chooseDataStorage(RuleClass ruleClass) {
    // The checks short-circuit, so once one family matches, the later lookups are skipped and the
    // result is IN_MEMORY.
    if (isGeneratedProcessingRuleClass(ruleClass)
      || isHandcraftedProcessingRuleClass(ruleClass)
      || isInfrastructureProcessingRuleClass(ruleClass)) {

      return DataStorageType.IN_MEMORY;
    } else {
      // A class derived from none of the looked-up base classes, such as a rule class from an
      // unrelated rule set, is stored in the database.
      return DataStorageType.DATABASE;
    }

  }

  private void loadInfrastructureRuleSets() {

    loadCalculatedAttributesRuleSet();
    loadDynamicEvidenceRuleSet();
    loadSummaryRuleSet();
    loadValidationRuleSet();
  }

  private void loadSummaryRuleSet() {

    this.evidenceSummaryRuleSet = ruleSetManager
      .readRuleSet("EvidenceSummaryRuleSet");
  }

  private void loadCalculatedAttributesRuleSet() {

    this.calculatedAttributesRuleSet = ruleSetManager
      .readRuleSet("EvidenceCalculatedAttributesRuleSet");
  }

  private void loadDynamicEvidenceRuleSet() {

    this.dynamicEvidenceRuleSet = ruleSetManager
      .readRuleSet("DynamicEvidenceRuleSet");
  }

  private void loadValidationRuleSet() {
    this.validationRuleSet = ruleSetManager.readRuleSet("EvidenceValidationRuleSet");
  }


  private boolean isInfrastructureProcessingRuleClass(RuleClass ruleClass) {
    // All three base classes come from the dynamic evidence rule set, not from a separate
    // infrastructure set.
    return concernRole().isAssignableFrom(ruleClass) || cpr().isAssignableFrom(ruleClass) || address().isAssignableFrom(ruleClass);
  }
  
  private boolean isHandcraftedProcessingRuleClass(RuleClass ruleClass) {

    // All three checks are computed before they are combined, so every lookup runs even when the
    // first one matches.
    boolean isValidationClass = isValidationClass(ruleClass);
    boolean isSummaryClass = isSummaryRuleClass(ruleClass);
    boolean isCalculatedAttributeRuleClass =
        isCalculatedAttributesClass(ruleClass);
    return isValidationClass || isSummaryClass || isCalculatedAttributeRuleClass;
  }

  private boolean isCalculatedAttributesClass(RuleClass ruleClass) {

    boolean isCalculatedAttributeResult =
      calculatedAttributesBaseClass().isAssignableFrom(ruleClass);

    return isCalculatedAttributeResult;
  }

  private boolean isSummaryRuleClass(RuleClass ruleClass) {

    boolean isSummaryClass =
      evidenceSummaryBaseClass().isAssignableFrom(ruleClass);

    return isSummaryClass;
  }

  private boolean isValidationClass(RuleClass ruleClass) {
    // A class counts as validation if it derives from any of three classes in the validation rule
    // set. All three lookups run because the results are held in variables.
    final boolean validationResult = validationResultBaseClass().isAssignableFrom(ruleClass);
    final boolean validation = validationRuleClass().isAssignableFrom(ruleClass);
    final boolean validationMode = validationModeRuleClass().isAssignableFrom(ruleClass);

    final boolean isValidationClass = validationResult || validationMode || validation;

    return isValidationClass;
  }

  private boolean isGeneratedProcessingRuleClass(RuleClass ruleClass) {

    return dynamicEvidenceBaseRuleClass().isAssignableFrom(ruleClass);
  }

  /**
   * Rule classes are found by name on each call rather than cached, so every chooseDataStorage
   * call repeats these lookups.
   */
  private RuleClass validationModeRuleClass() {
    return validationRuleSet.findClass("ValidationMode");
  }

  private RuleClass validationRuleClass() {
    return validationRuleSet.findClass("Validation");
  }

  private RuleClass validationResultBaseClass() {
    return validationRuleSet.findClass("AbstractEvidenceValidationResult");
  }

  private RuleClass dynamicEvidenceBaseRuleClass() {
    return dynamicEvidenceRuleSet.findClass("DynamicEvidence");
  }

  private RuleClass address() {
    return dynamicEvidenceRuleSet.findClass("Address");
  }

  private RuleClass cpr() {
    return dynamicEvidenceRuleSet.findClass("CaseParticipantRole");
  }

  private RuleClass concernRole() {
    return dynamicEvidenceRuleSet.findClass("ConcernRole");
  }

  private RuleClass evidenceSummaryBaseClass() {
    return evidenceSummaryRuleSet.findClass("AbstractEvidenceSummary");
  }

  private RuleClass calculatedAttributesBaseClass() {
    return calculatedAttributesRuleSet
      .findClass("AbstractEvidenceCalculatedAttributes");
  }
}

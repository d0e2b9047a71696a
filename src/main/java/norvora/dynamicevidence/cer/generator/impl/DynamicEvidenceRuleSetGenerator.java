package norvora.dynamicevidence.cer.generator.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.cerruleset.generator.ruleitem.impl.RuleClass;
import norvora.cerruleset.generator.ruleitem.impl.RuleSet;
import norvora.cerruleset.generator.ruleitem.util.impl.RuleSetGenerator;
import norvora.creole.storage.database.RuleSetManager;
import norvora.dynamicevidence.definition.impl.AggregatedEvidenceTypeVersionDefImpl;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.validation.impl.RulesetNameValidator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Set;

/**
 * Responsible to generate a RuleSet from an Evidence Type
 */
@Singleton
public class DynamicEvidenceRuleSetGenerator
  implements RuleSetGeneratorConstant {

  /**
   * Field-injected by Guice, so it is null if the class is built without an injector.
   */
  @Inject
  private RuleSetManager ruleSetManager;

  @Inject
  private RulesetNameValidator rulesetNameValidator;

  /**
   * This Set will be injected by Guice. It contains all the Generators and it
   * is upto the each Generator if they want to, or not want to to reference,
   * and generate the RuleItems for this RuleSet.
   *
   */
  private final Set<DynamicEvidenceRuleFragmentGenerator> ruleFragmentGenerators;

  /**
   *
   * Constructor for RuleSet Generator.
   *
   * Responsible to inject all the Generators from all relevant modules to use
   * them to generate DynamicEvidence RuleSet.
   *
   */
  @Inject
  public DynamicEvidenceRuleSetGenerator(
    final Set<DynamicEvidenceRuleFragmentGenerator> ruleFragmentGenerators) {
    // The Set interface fixes no iteration order, so a generator must not depend on another one
    // having run first.
    this.ruleFragmentGenerators = ruleFragmentGenerators;
  }

  /**
   * @return the set of rule fragment generators
   */
  public Set<DynamicEvidenceRuleFragmentGenerator> getRuleFragmentGenerators() {
    return ruleFragmentGenerators;
  }

  /**
   * Generates a RuleSet for a Evidence type {@link EvidenceTypeVersionDef}
   *
   * @param evidenceTypeVersionDef
   *          Evidence Type for which RuleSet will be generated.
   *
   * @return {@link DynamicEvidenceRuleSet} RuleSet generated for the provide
   *         Evidence
   * @throws InformationalException
   * @throws AppException
   */
  public DynamicEvidenceRuleSet generateRuleSet(
    final EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException, InformationalException {

    // Generators receive an aggregated definition built from the evidence type, not the version
    // passed in. The version itself is used only for the duplicate check and the names. The
    // duplicate check runs before any rule item is built.
    final EvidenceTypeVersionDef aggregatedEvidenceTypeVersionDef = new AggregatedEvidenceTypeVersionDefImpl(
      evidenceTypeVersionDef.getEvidenceTypeDef());

    // Validate that the ruleset name is not duplicated
    checkForDuplicateRuleSet(evidenceTypeVersionDef);

    // Create the base ruleClass for all Evidence Type
    final RuleClass processingRuleClass = createProcessingRuleClass(
      aggregatedEvidenceTypeVersionDef);

    // Add the rule attributes to ruleclass from all the generators.
    for (final DynamicEvidenceRuleFragmentGenerator ruleFragmentGenerator : ruleFragmentGenerators) {
      // Every generator appends to the same rule class, so the attribute names they add share one
      // namespace.
      ruleFragmentGenerator.generateFragment(processingRuleClass,
        aggregatedEvidenceTypeVersionDef);
    }

    // Crate the RuleSet wrapper
    final RuleSet processingRuleSet = new RuleSet(processingRuleClass,
      getProcessingRulesetName(
        evidenceTypeVersionDef.getEvidenceTypeDef()));

    // Builds the RuleSet for the Evidence
    final RuleSetGenerator ruleSetGenerator = new RuleSetGenerator(
      processingRuleSet);

    // Return the RuleSet
    return new DynamicEvidenceRuleSet(ruleSetGenerator.getRuleSetDocument());
  }

  /**
   *
   * Generates a Data RuleSet for a Evidence {@link EvidenceTypeVersionDef}
   *
   * @param evidenceTypeVersionDef
   *          Evidence Type for which RuleSet will be generated.
   *
   * @return {@link DynamicEvidenceRuleSet} RuleSet generated for the provide
   *         Evidence
   * @throws InformationalException
   * @throws AppException
   */
  public DynamicEvidenceRuleSet generateEnEDataRuleSet(
    final EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException, InformationalException {

    // Unlike generateRuleSet, this runs no duplicate-name check on the data rule set name.
    final EvidenceTypeVersionDef aggregatedEvidenceTypeVersionDef = new AggregatedEvidenceTypeVersionDefImpl(
      evidenceTypeVersionDef.getEvidenceTypeDef());

    // Create the base ruleClass for all Evidence Types
    final RuleClass dataRuleClass = createDataRuleClass(
      aggregatedEvidenceTypeVersionDef);

    // Add the rule attributes to ruleclass from all the generators.
    for (final DynamicEvidenceRuleFragmentGenerator ruleFragmentGenerator : ruleFragmentGenerators) {
      ruleFragmentGenerator.generateFragmentForDataRuleSet(dataRuleClass,
        aggregatedEvidenceTypeVersionDef);
    }

    // Crate the RuleSet wrapper
    final RuleSet dataRuleSet = new RuleSet(dataRuleClass,
      getDataRulesetName(evidenceTypeVersionDef.getEvidenceTypeDef()));

    // Builds the RuleSet for the Evidence
    final RuleSetGenerator ruleSetGenerator = new RuleSetGenerator(
      dataRuleSet);

    // Return the RuleSet
    return new DynamicEvidenceRuleSet(ruleSetGenerator.getRuleSetDocument());
  }

  public static String getProcessingRulesetName(
    final EvidenceTypeDef evidenceTypeDef) {
    // For a logical name of Income, this gives IncomeRuleSet and getDataRulesetName gives
    // IncomeDataRuleSet. Both rule classes are named Income; only the rule set names differ.
    return evidenceTypeDef.getLogicalName() + ("RuleSet");
  }

  public static String getDataRulesetName(
    final EvidenceTypeDef evidenceTypeDef) {
    return evidenceTypeDef.getLogicalName() + ("DataRuleSet");
  }

  /**
   * Validate that the ruleset name is not a duplicate
   *
   * @param evidenceTypeVersionDef
   *          - the evidence type version definition
   */
  private void checkForDuplicateRuleSet(
    final EvidenceTypeVersionDef evidenceTypeVersionDef) {

    final String ruleSetName = getProcessingRulesetName(
      evidenceTypeVersionDef.getEvidenceTypeDef());

    // Only the processing rule set name is validated.
    rulesetNameValidator.validate(ruleSetName, evidenceTypeVersionDef);
  }

  /**
   * Create the base ruleClass for the given Evidence Type. The base ruleClass
   * will be used by all RuleAttributes
   */
  private RuleClass createProcessingRuleClass(
    final EvidenceTypeVersionDef evidenceTypeVersionDef) {

    final String evidenceDefLogicalName = evidenceTypeVersionDef
      .getEvidenceTypeDef().getLogicalName();
    // The processing class extends DynamicEvidence, read from DynamicEvidenceRuleSet on every
    // call. That rule set must already be stored.
    final RuleClass ruleClass = new RuleClass(
      evidenceDefLogicalName, getDynamicEvidenceBaseRuleClass());
    return ruleClass;
  }

  /**
   * Create the RuleClass for the given Evidence Type. The base ruleClass will
   * be used by all data RuleItems
   */
  private RuleClass createDataRuleClass(
    final EvidenceTypeVersionDef evidenceTypeVersionDef) {

    final EvidenceTypeDef evidenceTypeDef = evidenceTypeVersionDef
      .getEvidenceTypeDef();

    // The data class extends ActiveSuccessionSet from PropagatorRuleSet, which matches the
    // ACTIVESUCCESSIONSET type written into the propagator configuration.
    final RuleClass ruleClass = new RuleClass(
      evidenceTypeDef.getLogicalName(), getDynamicEvidenceActiveSuccessionSetClass());
    return ruleClass;
  }

  private norvora.creole.ruleitem.RuleClass getDynamicEvidenceBaseRuleClass() {
    // These class names are written as literals rather than constants, so renaming a stored rule
    // set or class requires changing them here as well.
    return ruleSetManager.readRuleSet("DynamicEvidenceRuleSet")
      .findClass("DynamicEvidence");
  }

  private norvora.creole.ruleitem.RuleClass getDynamicEvidenceActiveSuccessionSetClass() {
    return ruleSetManager.readRuleSet("PropagatorRuleSet")
      .findClass("ActiveSuccessionSet");
  }

}

/*
 * Builds a generated rule set document with two rule classes: CalculatedAttributes, based on
 * DefaultCalculatedAttributes, and CalculateOnCreateAttributes, based on
 * DefaultCalculateOnCreateAttributes, both taken from the stored
 * EvidenceCalculatedAttributesRuleSet. Each class gets one evidence attribute typed as the
 * evidence type's own rule class. The base constructor calls createGeneratedProcessingRuleSet
 * before this class's constructor body runs, so ruleSetManager must already be set by then. The
 * base's injectMembers(this) works on the runtime class and sets it. An explicit initializer on
 * that field would run after the base constructor and clear it.
 */
package norvora.dynamicevidence.cer.generator.impl;

import com.google.inject.Inject;

import norvora.cerruleset.generator.ruleitem.impl.Derivation;
import norvora.cerruleset.generator.ruleitem.impl.Expression_Specified;
import norvora.cerruleset.generator.ruleitem.impl.RuleAttribute;
import norvora.cerruleset.generator.ruleitem.impl.RuleClassType;
import norvora.cerruleset.generator.ruleitem.impl.Type;
import norvora.cerruleset.generator.ruleitem.impl.TypeRuleItem;
import norvora.cerruleset.generator.ruleitem.util.impl.RuleSetGenerator;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.RuleSetManager;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.persistence.GuiceWrapper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

class GeneratedCalculatedAttributesRuleSet
  extends GeneratedProcessingRuleSet {

  @Inject
  private RuleSetManager ruleSetManager;

  /**
   * Constructor.
   *
   * @param etv
   *          EvidenceTypeVersionDef
   * @param ruleSetName
   *          the name of the generated rule set
   */
  public GeneratedCalculatedAttributesRuleSet(
    final EvidenceTypeVersionDef etv, final String ruleSetName) {
    super(etv, ruleSetName);
    // This repeats the injection the base constructor already did; the rule set document exists by
    // this point.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Despite its name, this returns the base RuleClass itself, not a name, and each call reads the
   * stored rule set again.
   */
  private RuleClass getProcessingBaseClassName() {
    return getCalculatedAttributesBaseRuleClass();
  }

  private RuleClass getCalculateOnCreateBaseClassName() {
    return getCalculateOnCreateBaseRuleClass();
  }

  private String getProcessingClassName() {
    return "CalculatedAttributes";
  }

  private String getCalculateOnCreateClassName() {
    return "CalculateOnCreateAttributes";
  }

  /**
   * Reads the stored EvidenceCalculatedAttributesRuleSet on every call, and findClass supplies the
   * base class for CalculatedAttributes.
   */
  private RuleClass getCalculatedAttributesBaseRuleClass() {
    RuleSet ruleSet = ruleSetManager
      .readRuleSet("EvidenceCalculatedAttributesRuleSet");
    return ruleSet.findClass("DefaultCalculatedAttributes");
  }

  private RuleClass getCalculateOnCreateBaseRuleClass() {
    RuleSet ruleSet = ruleSetManager
      .readRuleSet("EvidenceCalculatedAttributesRuleSet");
    return ruleSet.findClass("DefaultCalculateOnCreateAttributes");
  }

  @Override
  protected Document createGeneratedProcessingRuleSet() {

    List<norvora.cerruleset.generator.ruleitem.impl.RuleClass> ruleClasses = new ArrayList<norvora.cerruleset.generator.ruleitem.impl.RuleClass>();

    norvora.cerruleset.generator.ruleitem.impl.RuleClass ruleClass =
      new norvora.cerruleset.generator.ruleitem.impl.RuleClass(
        getProcessingClassName(), getProcessingBaseClassName());

    // The evidence attribute's type names the rule class matching the logical name inside the rule
    // set named logical name plus RuleSet; Income gives class Income in IncomeRuleSet.
    Type ruleClassType = new TypeRuleItem(
      new RuleClassType((getEvidenceTypeLogicalName()),
        (getEvidenceTypeLogicalName() + "RuleSet")));

    Derivation derivation = new Derivation(new Expression_Specified());

    RuleAttribute evidenceAttribute = new RuleAttribute("evidence",
      ruleClassType, derivation);

    ruleClass.addAttribute(evidenceAttribute);

    ruleClasses.add(ruleClass);

    // root rule class for the calculate on create entity type
    norvora.cerruleset.generator.ruleitem.impl.RuleClass createOnCalculateRuleClass = new norvora.cerruleset.generator.ruleitem.impl.RuleClass(
      getCalculateOnCreateClassName(), getCalculateOnCreateBaseClassName());

    // This is the same evidence attribute as above, built from new objects so that the two classes
    // hold separate rule item instances.
    Type typeForCreateOnCalculate = new TypeRuleItem(
      new RuleClassType((getEvidenceTypeLogicalName()),
        (getEvidenceTypeLogicalName() + "RuleSet")));

    Derivation derivationForCreateOnCalculate =
      new Derivation(new Expression_Specified());

    RuleAttribute evidenceAttributeForCreateOnCalculate =
      new RuleAttribute("evidence", typeForCreateOnCalculate,
        derivationForCreateOnCalculate);

    createOnCalculateRuleClass
      .addAttribute(evidenceAttributeForCreateOnCalculate);

    ruleClasses.add(createOnCalculateRuleClass);

    // The rule set holds both classes in list order, under the name given to the constructor.
    norvora.cerruleset.generator.ruleitem.impl.RuleSet ruleSet =
      new norvora.cerruleset.generator.ruleitem.impl.RuleSet(ruleClasses,
        getRuleSetName());

    RuleSetGenerator ruleSetGenerator = new RuleSetGenerator(ruleSet);

    return ruleSetGenerator.getRuleSetDocument();
  }

  /**
   * Returns null rather than an empty list; this class's own build never calls it, so only other
   * callers would see the null.
   */
  @Override
  protected List<RuleAttribute> getAttributes() {
    // no additional attributes for this rule set
    return null;
  }
}

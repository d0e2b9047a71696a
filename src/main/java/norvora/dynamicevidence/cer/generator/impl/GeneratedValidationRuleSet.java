/*
 * Builds the rule set document for a validation result rule class tied to one evidence type
 * version. createGeneratedProcessingRuleSet creates a class named "ValidationResult" whose base is
 * "DefaultEvidenceValidationResult", read from the stored "EvidenceValidationRuleSet". It adds an
 * "evidence" attribute typed to the evidence type's own rule class, then the six validation-list
 * attributes from getAttributes. It wraps that class in a rule set named by getRuleSetName and
 * serializes it through RuleSetGenerator. The base-class lookup depends on ruleSetManager, which
 * is only set once the constructor has finished.
 */
package norvora.dynamicevidence.cer.generator.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.cerruleset.generator.ruleitem.impl.Derivation;
import norvora.cerruleset.generator.ruleitem.impl.Expression_Specified;
import norvora.cerruleset.generator.ruleitem.impl.JavaType;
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

/**
 * Class for generating the validation ruleset.
 *
 */
@Singleton
public class GeneratedValidationRuleSet extends
  GeneratedProcessingRuleSet {

  /**
   * Set by the injectMembers call in the constructor, because instances are created with new
   * rather than by Guice; the field is null until that call returns.
   */
  @Inject
  private RuleSetManager ruleSetManager;

  /**
   * Constructor
   *
   * @param etv The etv.
   * @param ruleSetName The ruleset name.
   */
  public GeneratedValidationRuleSet(final EvidenceTypeVersionDef etv,
    final String ruleSetName) {
    super(etv, ruleSetName);
    // Member injection runs only after super returns, so ruleSetManager is still null while the
    // superclass constructor executes.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Gets the processing base class
   */
  private RuleClass getProcessingBaseClassName() {

    // Each call reads "EvidenceValidationRuleSet" from storage again through
    // getValidationBaseRuleClass; nothing is cached.
    return getValidationBaseRuleClass();
  }

  /**
   * Gets the processing class name
   */
  private String getProcessingClassName() {

    return "ValidationResult";
  }

  /**
   * Gets the validation base rule class name
   *
   * @return the validation base class name
   */
  private RuleClass getValidationBaseRuleClass() {

    final RuleSet ruleSet =
      ruleSetManager.readRuleSet("EvidenceValidationRuleSet");

    // The class found here becomes the superclass of the generated ValidationResult class.
    return ruleSet.findClass("DefaultEvidenceValidationResult");
  }

  /**
   * Gets the attributes for the processing rule set
   */
  @Override
  protected List<RuleAttribute> getAttributes() {

    // The attributes are added to the generated class in this order, after the evidence attribute.
    final List<RuleAttribute> attributes = new ArrayList<>();

    attributes
      .add(createAttribute("standardValidations"));
    attributes
      .add(createAttribute("detailsValidations"));
    attributes
      .add(createAttribute("preCreateValidations"));
    attributes.add(
      createAttribute("preModifyValidations"));
    attributes
      .add(createAttribute("postCreateValidations"));
    attributes
      .add(createAttribute("postModifyValidations"));

    return attributes;
  }

  /**
   * Produces an attribute of type List of Validation from EvidenceValidationRuleSet with a
   * specified derivation, so the generated rule set itself computes no value for it.
   */
  private RuleAttribute createAttribute(final String attributeName) {

    // A fresh type and derivation are built on every call, so no rule items are shared between the
    // six attributes.
    final Type ruleClassType = new RuleClassType("Validation",
      "EvidenceValidationRuleSet");
    final Type javaType = new TypeRuleItem(
      new JavaType(List.class, ruleClassType));
    final Derivation derivation =
      new Derivation(new Expression_Specified());
    final RuleAttribute ruleAttribute =
      new RuleAttribute(attributeName, javaType, derivation);
    return ruleAttribute;
  }

  /**
   * creates the processing rule set document
   */
  @Override
  protected Document createGeneratedProcessingRuleSet() {

    // Fully qualified because the generator's RuleClass and RuleSet share simple names with the
    // imported norvora.creole.ruleitem types.
    final norvora.cerruleset.generator.ruleitem.impl.RuleClass ruleClass =
      new norvora.cerruleset.generator.ruleitem.impl.RuleClass(
        getProcessingClassName(), getProcessingBaseClassName());

    // For a logical name of "Income", this yields a type for rule class Income in rule set
    // "IncomeRuleSet".
    final Type ruleClassType = new TypeRuleItem(new RuleClassType(
      getEvidenceTypeLogicalName(), getEvidenceTypeLogicalName() + "RuleSet"));

    final Derivation derivation = new Derivation(new Expression_Specified());
    final RuleAttribute evidenceAttribute =
      new RuleAttribute("evidence", ruleClassType, derivation);

    ruleClass.addAttribute(evidenceAttribute);

    // Uses the overridable getAttributes, so a subclass that overrides it changes which validation
    // lists follow the evidence attribute.
    final List<RuleAttribute> ruleAttributes = getAttributes();
    for (final RuleAttribute ruleAttribute : ruleAttributes) {

      ruleClass.addAttribute(ruleAttribute);
    }

    final norvora.cerruleset.generator.ruleitem.impl.RuleSet ruleSet =
      new norvora.cerruleset.generator.ruleitem.impl.RuleSet(ruleClass,
        getRuleSetName());

    final RuleSetGenerator ruleSetGenerator = new RuleSetGenerator(ruleSet);
    // Only returns the serialized document; nothing is stored here.
    return ruleSetGenerator.getRuleSetDocument();
  }

}

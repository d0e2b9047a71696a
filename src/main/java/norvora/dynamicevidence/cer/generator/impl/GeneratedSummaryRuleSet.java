/*
 * Builds a generated rule set with one rule class, SummaryInformation, based on
 * DefaultEvidenceSummary from the stored EvidenceSummaryRuleSet. The class first gets an evidence
 * attribute typed as the evidence type's own rule class, then the six summary attributes from
 * getAttributes in list order. The base constructor builds the document before this constructor
 * body runs. ruleSetManager therefore depends on the base class having injected the runtime type.
 */
package norvora.dynamicevidence.cer.generator.impl;

import com.google.inject.Inject;

import norvora.cerruleset.generator.ruleitem.impl.Derivation;
import norvora.cerruleset.generator.ruleitem.impl.Expression_Boolean;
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
import norvora.creole.value.Message;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Date;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

class GeneratedSummaryRuleSet extends GeneratedProcessingRuleSet {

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
  GeneratedSummaryRuleSet(final EvidenceTypeVersionDef etv,
    final String ruleSetName) {
    super(etv, ruleSetName);
    GuiceWrapper.getInjector().injectMembers(this);
  }

  private RuleClass getProcessingBaseClassName() {
    return getCalculatedAttributesBaseRuleClass();
  }

  private String getProcessingClassName() {
    return "SummaryInformation";
  }

  /**
   * Reads the stored EvidenceSummaryRuleSet again on each call and returns its
   * DefaultEvidenceSummary class, which becomes the base of SummaryInformation.
   */
  private RuleClass getCalculatedAttributesBaseRuleClass() {
    RuleSet ruleSet = ruleSetManager
      .readRuleSet("EvidenceSummaryRuleSet");
    return ruleSet.findClass("DefaultEvidenceSummary");
  }

  @Override
  protected List<RuleAttribute> getAttributes() {

    // The order here is the order the attributes are added to the rule class, and the two
    // availability flags are the only ones given a boolean derivation.
    List<RuleAttribute> attributes = new ArrayList<>();
    attributes.add(createAttribute("startDate", false, Date.class));
    attributes.add(createAttribute("endDate", false, Date.class));
    attributes.add(createAttribute("isStartDateAvailable", true, Boolean.class));
    attributes.add(createAttribute("isEndDateAvailable", true, Boolean.class));
    attributes.add(createAttribute("participantDetails", false, String.class));
    attributes.add(createAttribute("summary", false, Message.class));

    return attributes;
  }

  /**
   * The isBoolean flag alone picks the derivation, whatever clazz is. isStartDateAvailable with
   * true gets a Boolean Java type and an Expression_Boolean derivation, while startDate with false
   * gets Expression_Specified.
   */
  private RuleAttribute  createAttribute(String attributeName, boolean isBoolean,  Class<?> clazz) {
    Type javaType = new TypeRuleItem(new JavaType(clazz));
    Derivation derivation;
    if (!isBoolean) {
      derivation = new Derivation(new Expression_Specified());
    } else {
      derivation = new Derivation(new Expression_Boolean());
    }
    return new RuleAttribute(attributeName, javaType, derivation);
  }

  @Override
  protected Document createGeneratedProcessingRuleSet() {
    norvora.cerruleset.generator.ruleitem.impl.RuleClass ruleClass =
      new norvora.cerruleset.generator.ruleitem.impl.RuleClass(
        getProcessingClassName(), getProcessingBaseClassName());

    // The type names the rule class called by the logical name inside the rule set named logical
    // name plus RuleSet, for example Income in IncomeRuleSet.
    Type ruleClassType = new TypeRuleItem(
      new RuleClassType((getEvidenceTypeLogicalName()),
        (getEvidenceTypeLogicalName() + "RuleSet")));

    Derivation derivation = new Derivation(new Expression_Specified());

    RuleAttribute evidenceAttribute = new RuleAttribute("evidence",
      ruleClassType, derivation);

    ruleClass.addAttribute(evidenceAttribute);

    // getAttributes builds a new list on each call, and every entry is added after the evidence
    // attribute.
    List<RuleAttribute> ruleAttributes = getAttributes();
    for (RuleAttribute attribute : ruleAttributes) {
      ruleClass.addAttribute(attribute);
    }

    norvora.cerruleset.generator.ruleitem.impl.RuleSet ruleSet =
      new norvora.cerruleset.generator.ruleitem.impl.RuleSet(ruleClass,
        getRuleSetName());

    RuleSetGenerator ruleSetGenerator = new RuleSetGenerator(ruleSet);

    return ruleSetGenerator.getRuleSetDocument();

  }

}

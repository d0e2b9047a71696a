/*
 * For each address attribute of an evidence type version, adds two rule attributes to the given
 * rule class. The first holds the address ID as a Number whose value is specified rather than
 * derived. The second, named "related_" plus the same name, is derived by creating an address
 * calculator from the DynamicEvidenceRuleSet with that ID and referencing its address record. When
 * the attribute is volatile, both are typed as Timelines and the timeline calculator is used
 * instead. The processing and data entry points do identical work, and the Address rule class type
 * is read from the ParticipantEntitiesRuleSet through the injected rule set manager.
 */
package norvora.dynamicevidence.cer.generator.impl;

import com.google.inject.Inject;

import norvora.cerruleset.generator.ruleitem.impl.Annotation;
import norvora.cerruleset.generator.ruleitem.impl.Derivation;
import norvora.cerruleset.generator.ruleitem.impl.Expression_Create;
import norvora.cerruleset.generator.ruleitem.impl.Expression_Label;
import norvora.cerruleset.generator.ruleitem.impl.Expression_Reference;
import norvora.cerruleset.generator.ruleitem.impl.Expression_Specified;
import norvora.cerruleset.generator.ruleitem.impl.JavaType;
import norvora.cerruleset.generator.ruleitem.impl.RuleAttribute;
import norvora.cerruleset.generator.ruleitem.impl.RuleClass;
import norvora.cerruleset.generator.ruleitem.impl.RuleClassType;
import norvora.cerruleset.generator.ruleitem.impl.Type;
import norvora.cerruleset.generator.ruleitem.impl.TypeRuleItem;
import norvora.creole.storage.database.RuleSetManager;
import norvora.creole.value.Timeline;
import norvora.dynamicevidence.definition.impl.AddressAttributeImpl;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.List;

/**
 * Responsible for creating rule attribute and rule items.
 * 
 * 
 */
public class AddressPatternRulesGenerator
  implements DynamicEvidenceRuleFragmentGenerator, RuleSetGeneratorConstant {
  
  /**
   * Used only by getAddressRuleClass; this class has no constructor that performs injection, so
   * the field must be injected before either generate method runs.
   */
  @Inject
  private RuleSetManager ruleSetManager;
  
  /**
   * generate Address Pattern for related address evidence attibute
   *
   * 
   */
  @Override
  public void generateFragment(RuleClass processingRuleClass,
    EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException, InformationalException {
      
    // Each element is later cast to AddressAttributeImpl, so every address attribute must be of
    // that type or the loop fails with a ClassCastException.
    List<Attribute> addressAttributes =
      evidenceTypeVersionDef.getAddressAttributes();
      
    for (Attribute addressAttribute : addressAttributes) {
      String name = addressAttribute.getName();
      String description = addressAttribute.getDescription();
      boolean isVolatile =
        ((AddressAttributeImpl) addressAttribute).isVolatile();
      // The ID attribute is added before the related object attribute because the object
      // attribute's derivation refers to it by name; for an attribute "homeAddress" the class
      // gains "homeAddress" and then "related_homeAddress".
      RuleAttribute addressIDAttribute =
        createJavaTypeRuleAttribute(name, Number.class, isVolatile,
          description);
      processingRuleClass.addAttribute(addressIDAttribute);
      // The volatile flag is passed as the timelined argument, so the related attribute is a
      // Timeline exactly when the ID attribute is.
      RuleAttribute addressObjectAttribute =
        createAddressObjectAttribute("related_" + name, name, isVolatile,
          description);
      processingRuleClass.addAttribute(addressObjectAttribute);
    }
  }
  
  /**
   * generate Address Pattern for related address evidence attribute for
   * ProcessingDataRuleSet
   *
   * 
   */
  @Override
  public void generateFragmentForDataRuleSet(RuleClass dataRuleClass,
    EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException, InformationalException {
      
    // Mirrors generateFragment line for line but targets the data rule class, so any change to one
    // loop needs the same change in the other to keep both rule sets consistent.
    List<Attribute> addressAttributes =
      evidenceTypeVersionDef.getAddressAttributes();
      
    for (Attribute addressAttribute : addressAttributes) {
      String name = addressAttribute.getName();
      String description = addressAttribute.getDescription();
      boolean isVolatile =
        ((AddressAttributeImpl) addressAttribute).isVolatile();
      RuleAttribute addressIDAttribute =
        createJavaTypeRuleAttribute(name, Number.class, isVolatile,
          description);
      dataRuleClass.addAttribute(addressIDAttribute);
      RuleAttribute addressObjectAttribute =
        createAddressObjectAttribute("related_" + name, name, isVolatile,
          description);
      dataRuleClass.addAttribute(addressObjectAttribute);
    }
  }
  
  /**
   * Create Address object attribute.
   *
   * 
   */
  private RuleAttribute createAddressObjectAttribute(
    String addressObjectAttributeName, String addressIDAttributeName,
    boolean timelined, String description) {
    // Volatile case: the type is a Timeline of the Address rule class, and the value comes from
    // addressRecordTimeline on an AddressTimelineCalculator created from the ID attribute.
    if (timelined) {
      Annotation annotation =
        createAnnotation(description, addressObjectAttributeName);
      Type type =
        new TypeRuleItem(new JavaType(Timeline.class, new RuleClassType(
          getAddressRuleClass())));
      Derivation derivation =
        new Derivation(new Expression_Reference("addressRecordTimeline",
          new Expression_Create(new Expression_Reference(
            addressIDAttributeName), "AddressTimelineCalculator",
            "DynamicEvidenceRuleSet")));
      return new RuleAttribute(addressObjectAttributeName, annotation, type,
        derivation);
    } else {
      Annotation annotation =
        createAnnotation(description, addressObjectAttributeName);
      // Non-volatile case: a plain Address rule class type, read from addressRecord on an
      // AddressCalculator created from the ID attribute.
      Type type = new TypeRuleItem(new RuleClassType(getAddressRuleClass()));
      Derivation derivation =
        new Derivation(new Expression_Reference("addressRecord",
          new Expression_Create(new Expression_Reference(
            addressIDAttributeName), "AddressCalculator",
            "DynamicEvidenceRuleSet")));
      return new RuleAttribute(addressObjectAttributeName, annotation, type,
        derivation);
    }
  }
  
  /**
   * Get address rule class type.
   *
   * 
   */
  private norvora.creole.ruleitem.RuleClass getAddressRuleClass() {
    // The rule set is read again on every call, once per generated object attribute.
    return ruleSetManager.readRuleSet("ParticipantEntitiesRuleSet")
      .findClass("Address");
  }
  
  /**
   * Create rule attribute with Java type rule item.
   *
   * 
   */
  private RuleAttribute createJavaTypeRuleAttribute(final String attributeName,
    final Class<?> javaClassType, final boolean timelined,
    String description) {
    Annotation annotation = createAnnotation(description, attributeName);
    // Expression_Specified marks the ID as a value supplied to the rule class rather than
    // calculated inside it.
    Derivation derivation = new Derivation(new Expression_Specified());
    Type type;
    if (timelined) {
      type =
        new TypeRuleItem(new JavaType(Timeline.class, new JavaType(
          javaClassType)));
    } else {
      type = new TypeRuleItem(new JavaType(javaClassType));
    }
    return new RuleAttribute(attributeName, annotation, type, derivation);
  }
  
  /**
   * Create annotation rule item.
   *
   * 
   */
  private Annotation createAnnotation(String description,
    String addressObjectAttributeName) {
    // A null or empty description yields an annotation without a label, so attributes lacking a
    // description still get an annotation.
    if (description != null && !description.isEmpty()) {
      return new Annotation(new Expression_Label(description,
        addressObjectAttributeName));
    } else {
      return new Annotation();
    }
  }
}

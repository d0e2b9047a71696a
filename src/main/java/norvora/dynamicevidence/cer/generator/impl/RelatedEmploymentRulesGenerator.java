/*
 * When an evidence type version defines a related employment attribute, this code adds two
 * attributes to a rule class. The first is a Number ID attribute with an Expression_Specified
 * derivation. The second is a "related_"-prefixed attribute typed as the Employment class from
 * ParticipantEntitiesRuleSet, derived by creating an EmploymentCalculator from the ID and reading
 * its employmentRecord. The processing and data rule class paths produce identical attributes, and
 * no volatility or Timeline type is involved. At most one pair is added per version.
 */
package norvora.dynamicevidence.cer.generator.impl;

import com.google.inject.Inject;

import norvora.cerruleset.generator.ruleitem.impl.Annotation;
import norvora.cerruleset.generator.ruleitem.impl.Derivation;
import norvora.cerruleset.generator.ruleitem.impl.Expression;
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
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.RelatedEmploymentAttribute;

/**
 * Generates the RuleAttribute for the Related Employment that is part of
 * the processing and data rule classes.
 *
 */
public class RelatedEmploymentRulesGenerator
  implements DynamicEvidenceRuleFragmentGenerator, RuleSetGeneratorConstant {

  // Gives access to rule sets.
  @Inject
  private RuleSetManager ruleSetManager;

  /**
   * A version without a related employment attribute (null) adds nothing to the processing rule
   * class.
   */
  @Override
  public void
    generateFragment(final RuleClass processingRuleClass,
      final EvidenceTypeVersionDef evidenceTypeVersionDef) {

    final RelatedEmploymentAttribute employmentAttribute =
      evidenceTypeVersionDef.getRelatedEmploymentAttribute();

    if (employmentAttribute != null) {

      final String employmentAttributeName = employmentAttribute.getName();
      final String description = employmentAttribute.getDescription();

      final RuleAttribute employmentIDAttributeName =
        createJavaTypeRuleAttribute(employmentAttributeName, Number.class,
          description);

      // The ID attribute is added first; the object attribute's derivation refers to it by name.
      processingRuleClass.addAttribute(employmentIDAttributeName);

      // An employment attribute named "employerID" yields the object attribute
      // "related_employerID".
      final String employmentObjectAttributeName =
        RELATED_OBJECT_PREFIX + employmentAttributeName;

      final RuleAttribute empObjectRuleAttribute =
        createEmploymentRuleObjectTypeRuleAttribute(
          employmentObjectAttributeName, employmentAttributeName, description);

      processingRuleClass.addAttribute(empObjectRuleAttribute);

    }

  }

  /**
   * This does the same work as generateFragment but targets the data rule class. The employment
   * attributes are not timelined on either class.
   */
  @Override
  public void generateFragmentForDataRuleSet(final RuleClass dataRuleClass,
    final EvidenceTypeVersionDef evidenceTypeVersionDef) {

    final RelatedEmploymentAttribute employmentAttribute =
      evidenceTypeVersionDef.getRelatedEmploymentAttribute();

    if (employmentAttribute != null) {

      final String employmentAttributeName = employmentAttribute.getName();
      final String description = employmentAttribute.getDescription();

      final RuleAttribute employmentIDAttributeName =
        createJavaTypeRuleAttribute(employmentAttributeName, Number.class,
          description);

      dataRuleClass.addAttribute(employmentIDAttributeName);

      final String employmentObjectAttributeName =
        RELATED_OBJECT_PREFIX + employmentAttributeName;

      final RuleAttribute empObjectRuleAttribute =
        createEmploymentRuleObjectTypeRuleAttribute(
          employmentObjectAttributeName, employmentAttributeName, description);

      dataRuleClass.addAttribute(empObjectRuleAttribute);

    }

  }

  /**
   * The annotation is keyed by the ID attribute's name, not the object attribute's name, so both
   * attributes of the pair share the same label key.
   */
  private RuleAttribute createEmploymentRuleObjectTypeRuleAttribute(
    final String employmentObjectAttributeName,
    final String employmentIDAttributeName, final String description) {

    final Annotation annotation =
      createAnnotation(description, employmentIDAttributeName);

    final Type type =
      new TypeRuleItem(new RuleClassType(getEmploymentRuleClass()));

    final Derivation derivation =
      new Derivation(createRelatedEmploymentObjectDerivation(
        employmentIDAttributeName));

    return new RuleAttribute(employmentObjectAttributeName, annotation, type,
      derivation);

  }

  /**
   * Creates an EmploymentCalculator from DynamicEvidenceRuleSet, initialised with a reference to
   * the ID attribute, and reads its employmentRecord attribute as the derived Employment value.
   */
  private Expression createRelatedEmploymentObjectDerivation(
    final String employmentIDAttributeName) {

    return new Expression_Reference(EMPLOYMENT_RECORD,
      new Expression_Create(new Expression_Reference(employmentIDAttributeName),
        EMPLOYMENT_CALCULATOR, DYNAMIC_EVIDENCE_RULE_SET));

  }

  /**
   * Finds the Employment class in ParticipantEntitiesRuleSet through the injected manager. That
   * class must exist there for the object attribute's type to resolve.
   */
  private norvora.creole.ruleitem.RuleClass getEmploymentRuleClass() {

    return ruleSetManager.readRuleSet(PARTICIPANT_ENTITIES_RULE_SET).findClass(
      EMPLOYMENT);

  }

  /**
   * Always builds a plain JavaType of javaClazz with a specified derivation; unlike the case
   * participant generator, this method has no Timeline branch.
   */
  private RuleAttribute
    createJavaTypeRuleAttribute(final String employmentAttributeName,
      final Class<?> javaClazz, final String description) {

    final Annotation annotation =
      createAnnotation(description, employmentAttributeName);

    final Type type = new TypeRuleItem(new JavaType(javaClazz));

    final Derivation derivation = new Derivation(new Expression_Specified());

    return new RuleAttribute(employmentAttributeName, annotation, type,
      derivation);

  }

  /**
   * Produces a labelled annotation only for a non-null description that is not equal to
   * EMPTY_STRING; any other description gives a bare Annotation.
   */
  private Annotation createAnnotation(final String description,
    final String cprIDAttributeName) {

    if (description != null && !EMPTY_STRING.equals(description)) {
      return new Annotation(new Expression_Label(description,
        cprIDAttributeName));
    } else {
      return new Annotation();
    }

  }
}

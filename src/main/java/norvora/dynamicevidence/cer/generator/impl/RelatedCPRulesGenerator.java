/*
 * For each related case participant attribute defined on an evidence type version, this code adds
 * two attributes to a rule class. The first is a Number ID attribute with an Expression_Specified
 * derivation. The second is a "related_"-prefixed object attribute, derived by creating a case
 * participant role calculator from DynamicEvidenceRuleSet with the ID and reading its record. The
 * data rule class path honours each definition's volatility and switches both attributes to
 * Timeline types and the timeline calculator; the processing path always builds them
 * non-timelined. The object attribute's type is the CaseParticipantRole class, read through the
 * injected RuleSetManager from CaseEntitiesRuleSet, so that rule set must be readable during
 * generation.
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
import norvora.creole.value.Timeline;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;

import java.util.List;

/**
 * Generates the RuleAttribute for the Related Case participants that are part of
 * the processing and data rule classes.
 *
 */
public class RelatedCPRulesGenerator
  implements DynamicEvidenceRuleFragmentGenerator, RuleSetGeneratorConstant {

  // Gives access to rule sets.
  @Inject
  private RuleSetManager ruleSetManager;

  /**
   * Adds the ID attribute and then the object attribute for every related case participant
   * definition, in list order. An empty list leaves the rule class unchanged.
   */
  @Override
  public void
    generateFragment(final RuleClass processingRuleClass,
      final EvidenceTypeVersionDef evidenceTypeVersionDef) {

    final List<RelatedCaseParticipantAttribute> listRelatedCaseParticipantAttributes =
      evidenceTypeVersionDef.listRelatedCaseParticipantAttributes();

    for (final RelatedCaseParticipantAttribute caseParticipantAttribute : listRelatedCaseParticipantAttributes) {

      boolean isVolatile = caseParticipantAttribute.isVolatile();
      // On the processing rule class the attributes are never timelined.
      isVolatile = false;
      // The definition's name is used verbatim as the ID attribute name, as the label key, and as
      // the attribute that the object derivation references. Changing it changes all three
      // together.
      final String cprIDAttributeName = caseParticipantAttribute.getName();
      final String description = caseParticipantAttribute.getDescription();

      final RuleAttribute cprIDAttribute =
        createJavaTypeRuleAttribute(cprIDAttributeName, Number.class,
          isVolatile, description);

      // The ID attribute goes in before the object attribute, whose derivation refers to it by
      // this same name.
      processingRuleClass.addAttribute(cprIDAttribute);

      // For a definition named "applicantID", the object attribute becomes "related_applicantID".
      final String cprObjectAttributeName =
        RELATED_OBJECT_PREFIX + cprIDAttributeName;

      final RuleAttribute cprObjectRuleAttribute =
        createCPRRuleObjectTypeRuleAttribute(cprObjectAttributeName,
          cprIDAttributeName, isVolatile, description);

      processingRuleClass.addAttribute(cprObjectRuleAttribute);

    }
  }

  /**
   * Builds the same pair as generateFragment. The difference is that the definition's volatility
   * is passed through, so a volatile definition yields Timeline<Number> for the ID and a timeline
   * of CaseParticipantRole objects for the related attribute.
   */
  @Override
  public void generateFragmentForDataRuleSet(final RuleClass dataRuleClass,
    final EvidenceTypeVersionDef evidenceTypeVersionDef) {

    final List<RelatedCaseParticipantAttribute> listRelatedCaseParticipantAttributes =
      evidenceTypeVersionDef.listRelatedCaseParticipantAttributes();

    for (final RelatedCaseParticipantAttribute caseParticipantAttribute : listRelatedCaseParticipantAttributes) {

      final String cprIDAttributeName = caseParticipantAttribute.getName();

      final boolean isVolatile = caseParticipantAttribute.isVolatile();
      final String description = caseParticipantAttribute.getDescription();

      final RuleAttribute cprIDAttribute =
        createJavaTypeRuleAttribute(cprIDAttributeName, Number.class,
          isVolatile, description);

      dataRuleClass.addAttribute(cprIDAttribute);

      final String cprObjectAttributeName =
        RELATED_OBJECT_PREFIX + cprIDAttributeName;

      final RuleAttribute cprObjectRuleAttribute =
        createCPRRuleObjectTypeRuleAttribute(cprObjectAttributeName,
          cprIDAttributeName, isVolatile, description);

      dataRuleClass.addAttribute(cprObjectRuleAttribute);

    }

  }

  /**
   * Chooses type and derivation together from isVolatile, keeping them consistent: the Timeline
   * type always pairs with the timeline calculator and its record timeline, and the plain type
   * with the plain calculator and its record.
   */
  private RuleAttribute
    createCPRRuleObjectTypeRuleAttribute(final String cprObjectAttributeName,
      final String cprIDAttributeName, final boolean isVolatile,
      final String description) {

    final Annotation annotation =
      createAnnotation(description, cprIDAttributeName);

    // When volatile, the case participant role rule class is wrapped in a Timeline JavaType.
    if (isVolatile) {

      final Type type =
        new TypeRuleItem(new JavaType(Timeline.class,
          new RuleClassType(getCaseParticipantRoleRuleClass())));

      final Derivation derivation =
        new Derivation(createTimeLinedRelatedCPObjectDerivation(
          cprIDAttributeName));

      return new RuleAttribute(cprObjectAttributeName, annotation, type,
        derivation);

    } else {

      final Type type =
        new TypeRuleItem(new RuleClassType(getCaseParticipantRoleRuleClass()));

      final Derivation derivation =
        new Derivation(createRelatedCPObjectDerivation(cprIDAttributeName));

      return new RuleAttribute(cprObjectAttributeName, annotation, type,
        derivation);

    }

  }

  /**
   * Creates a CaseParticipantRoleCalculator from DynamicEvidenceRuleSet, initialised with a
   * reference to the ID attribute, then reads its caseParticipantRoleRecord attribute as the
   * derived value.
   */
  private Expression createRelatedCPObjectDerivation(
    final String cprIDAttributeName) {

    return new Expression_Reference(CASE_PARTICIPANT_ROLE_RECORD,
      new Expression_Create(new Expression_Reference(cprIDAttributeName),
        CASE_PARTICIPANT_ROLE_CALCULATOR, DYNAMIC_EVIDENCE_RULE_SET));
  }

  /**
   * Reads CaseEntitiesRuleSet through the injected manager and finds the CaseParticipantRole
   * class. It is called once for each object attribute built, so the lookup repeats for every
   * related definition.
   */
  private norvora.creole.ruleitem.RuleClass getCaseParticipantRoleRuleClass() {

    return ruleSetManager.readRuleSet(CASE_ENTITIES_RULE_SET).findClass(
      CASE_PARTICIPANT_ROLE);

  }

  /**
   * This is the timeline counterpart of createRelatedCPObjectDerivation. It creates a
   * CaseParticipantRoleTimelineCalculator from the same ID reference and reads its
   * caseParticipantRecordTimeline attribute.
   */
  private Expression createTimeLinedRelatedCPObjectDerivation(
    final String attributeName) {

    return new Expression_Reference(CASE_PARTICIPANT_RECORD_TIMELINE,
      new Expression_Create(new Expression_Reference(attributeName),
        CASE_PARTICIPANT_ROLE_TIMELINE_CALCULATOR, DYNAMIC_EVIDENCE_RULE_SET));

  }

  /**
   * The ID attribute always has an Expression_Specified derivation. Only its type varies:
   * javaClazz itself, or Timeline of javaClazz when isVolatile is true.
   */
  private RuleAttribute
    createJavaTypeRuleAttribute(final String cprIDAttributeName,
      final Class<?> javaClazz, final boolean isVolatile,
      final String description) {

    final Annotation annotation =
      createAnnotation(description, cprIDAttributeName);

    final Derivation derivation = new Derivation(new Expression_Specified());

    if (isVolatile) {
      final Type type =
        new TypeRuleItem(new JavaType(Timeline.class,
          new JavaType(javaClazz)));

      return new RuleAttribute(cprIDAttributeName, annotation, type,
        derivation);
    }

    final Type type = new TypeRuleItem(new JavaType(javaClazz));

    return new RuleAttribute(cprIDAttributeName, annotation, type, derivation);

  }

  /**
   * Returns a label annotation built from the description and keyed by the ID attribute name only
   * when the description is non-null and differs from EMPTY_STRING; otherwise it returns a bare
   * Annotation. Both attributes of a pair get the same label key.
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

package norvora.dynamicevidence.cer.generator.impl;

import com.google.inject.Inject;

import norvora.cerruleset.generator.ruleitem.impl.Annotation;
import norvora.cerruleset.generator.ruleitem.impl.Derivation;
import norvora.cerruleset.generator.ruleitem.impl.Expression;
import norvora.cerruleset.generator.ruleitem.impl.Expression_Arguments;
import norvora.cerruleset.generator.ruleitem.impl.Expression_Call;
import norvora.cerruleset.generator.ruleitem.impl.Expression_Label;
import norvora.cerruleset.generator.ruleitem.impl.Expression_RelatedSuccessionSet;
import norvora.cerruleset.generator.ruleitem.impl.Expression_Specified;
import norvora.cerruleset.generator.ruleitem.impl.Expression_String;
import norvora.cerruleset.generator.ruleitem.impl.Expression_This;
import norvora.cerruleset.generator.ruleitem.impl.JavaType;
import norvora.cerruleset.generator.ruleitem.impl.RuleAttribute;
import norvora.cerruleset.generator.ruleitem.impl.RuleClass;
import norvora.cerruleset.generator.ruleitem.impl.RuleClassType;
import norvora.cerruleset.generator.ruleitem.impl.Type;
import norvora.cerruleset.generator.ruleitem.impl.TypeRuleItem;
import norvora.dynamicevidence.cer.impl.DynamicEvidenceStatics;
import norvora.dynamicevidence.definition.impl.Child;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.definition.impl.OptionalParent;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds parent and child relationships to a generated rule set.
 * 
 *
 */
public class ParentChildRulesGenerator implements
  DynamicEvidenceRuleFragmentGenerator, RuleSetGeneratorConstant {

  private final EvidenceTypeDefDAO evidenceTypeDefDAO;

  /**
   * Creates an instance of this class.
   * 
   * @param evidenceTypeDefDAO a {@link EvidenceTypeDefDAO} instance
   */
  @Inject
  public ParentChildRulesGenerator(
    final EvidenceTypeDefDAO evidenceTypeDefDAO) {
    this.evidenceTypeDefDAO = evidenceTypeDefDAO;
  }

  /**
   * Attributes are added in a fixed order: children first, then mandatory parents, then optional
   * parents. Empty lists simply add nothing.
   */
  @Override
  public void generateFragment(final RuleClass processRuleClass,
    final EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException, InformationalException {

    final List<Child> children = evidenceTypeVersionDef.listChildren();

    for (final Child child : children) {
      addChild(child, processRuleClass);
    }

    final List<MandatoryParent> mandatoryParents =
      evidenceTypeVersionDef.listMandatoryParents();

    for (final MandatoryParent mandatoryParent : mandatoryParents) {
      addMandatoryParent(mandatoryParent, processRuleClass);
    }

    for (final OptionalParent optionalParent : evidenceTypeVersionDef
      .listOptionalParents()) {
      addOptionalParent(optionalParent, processRuleClass);
    }
  }

  /**
   * This covers the same three groups as generateFragment. Here the types point at DataRuleSet
   * rule sets, and values are specified with an annotation instead of being derived by a call.
   */
  @Override
  public void generateFragmentForDataRuleSet(final RuleClass dataRuleClass,
    final EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException, InformationalException {

    final List<Child> children = evidenceTypeVersionDef.listChildren();
    for (final Child child : children) {
      addChildForDataClass(child, dataRuleClass);
    }

    final List<MandatoryParent> mandatoryParents =
      evidenceTypeVersionDef.listMandatoryParents();
    for (final MandatoryParent mandatoryParent : mandatoryParents) {
      addMandatoryParentForDataRuleClass(mandatoryParent, dataRuleClass);
    }
    for (final OptionalParent optionalParent : evidenceTypeVersionDef
      .listOptionalParents()) {
      addOptionalParentForDataRuleClass(optionalParent, dataRuleClass);
    }
  }

  /**
   * creates a parent attribute on the rule class
   *
   * @param parent the parent object to map to the attribute
   * @param processRuleClass the rule class to attach the attribute to
   */
  private void addMandatoryParent(final MandatoryParent parent,
    final RuleClass processRuleClass) {

    final String attributeName = parent.getName();
    // The parent class name comes from the active evidence type definition for the parent's type
    // code. It therefore follows whichever definition is active when generation runs.
    final String parentRuleClassName =
      this.evidenceTypeDefDAO
        .readActiveEvidenceTypeDefByTypeCode(
          parent.getEvidenceTypeCode().getCode())
        .getLogicalName();

    // The active definition is read again through the string form of the code. Its logical name is
    // passed to getParent as the second argument.
    final String logicalName =
      getEvidenceTypeDef(parent.getEvidenceTypeCodeAsString()).getLogicalName();

    final Type type =
      new TypeRuleItem(
        new RuleClassType(parentRuleClassName, parentRuleClassName + "RuleSet"));

    // At run time the value is DynamicEvidenceStatics.getParent(this, logicalName), typed as the
    // parent's rule class.
    final Derivation derivation = createCallExpressionDerivation(type,
      logicalName, "getParent");

    final RuleAttribute parentRuleAttribute =
      new RuleAttribute(attributeName, type, derivation);

    processRuleClass.addAttribute(parentRuleAttribute);
  }

  /**
   * creates a Optional parent attribute on the rule class
   *
   * @param parent the parent object to map to the attribute
   * @param processRuleClass the rule class to attach the attribute to
   */
  private void addOptionalParent(final OptionalParent parent,
    final RuleClass processRuleClass) {

    final String attributeName = parent.getName();

    // Optional parents are generated exactly like mandatory ones in the processing class. Only the
    // data rule set side records the relation through annotations.
    final String parentRuleClassName =
      this.evidenceTypeDefDAO
        .readActiveEvidenceTypeDefByTypeCode(
          parent.getEvidenceTypeCode().getCode())
        .getLogicalName();


    final String logicalName =
      getEvidenceTypeDef(parent.getEvidenceTypeCodeAsString()).getLogicalName();

    final Type type =
      new TypeRuleItem(
        new RuleClassType(parentRuleClassName, parentRuleClassName + "RuleSet"));

    final Derivation derivation = createCallExpressionDerivation(type,
      logicalName, "getParent");

    final RuleAttribute ruleAttribute =
      new RuleAttribute(attributeName, type, derivation);

    processRuleClass.addAttribute(ruleAttribute);

  }

  /**
   * Create the derivation based on the call expression.
   *
   * @param type the type
   * @param logicalName the logical name
   * @param staticMethodName the static method name to use for the call
   *          expression
   *
   * @return the derivation to use
   */
  private Derivation createCallExpressionDerivation(final Type type,
    final String logicalName, final String staticMethodName) {

    // Argument order is fixed: the current rule object first, then the logical name. For example,
    // this gives getChildList(this, "Income").
    final List<Expression> expressionArguments = new ArrayList<>();
    expressionArguments.add(new Expression_This());
    expressionArguments.add(new Expression_String(logicalName));

    // The attribute's type is also given as the declared return type of the static call.
    final Expression_Call expression_Call =
    new Expression_Call(type, DynamicEvidenceStatics.class,
            staticMethodName, new Expression_Arguments(expressionArguments));

    return new Derivation(expression_Call);
  }

  /**
   * Gets the EvidenceTypeDef
   * 
   * @param evidenceTypeCodeAsString the evidence type code
   * @return the EvidenceTypeDef
   */
  private EvidenceTypeDef getEvidenceTypeDef(
    final String evidenceTypeCodeAsString) {

    return this.evidenceTypeDefDAO
      .readActiveEvidenceTypeDefByTypeCode(evidenceTypeCodeAsString);

  }

  /**
   * creates a child attribute on the rule class
   *
   * @param child the child to base the attribute on
   * @param processRuleClass the processing rule class to attach the attribute
   *          to
   */
  private void addChild(final Child child, final RuleClass processRuleClass) {

    // Child attributes are named with a prefix. For example, child Income gives related_Income, a
    // List of Income from IncomeRuleSet.
    final String attributeName = "related_" + child.getLogicalName();
    final Type type = new TypeRuleItem(
      new JavaType(List.class,
        new RuleClassType(child.getLogicalName(),
          child.getLogicalName() + "RuleSet")));


    final Derivation derivation = createCallExpressionDerivation(type,
      child.getLogicalName(), "getChildList");

    final RuleAttribute childRuleAttribute = new RuleAttribute(attributeName,
      type, derivation);
    processRuleClass.addAttribute(childRuleAttribute);
  }

  /**
   * creates a child attribute on the rule class
   *
   * @param child the child to base the attribute on
   * @param dataRuleClass the processing rule class to attach the attribute to
   */
  private void addChildForDataClass(final Child child,
    final RuleClass dataRuleClass) {

    // The name matches the processing-class attribute, related_Income, but the element type comes
    // from IncomeDataRuleSet.
    final String attributeName = "related_" + child.getLogicalName();

    final String associatedRuleClassName = child.getLogicalName();
    final Type type = new TypeRuleItem(
      new JavaType(List.class,
        new RuleClassType(associatedRuleClassName,
          associatedRuleClassName + "DataRuleSet")));

    // The value is specified, not computed. The RelatedSuccessionSet "child" annotation is what
    // records the relation for the data class.
    final Derivation derivation = new Derivation(new Expression_Specified());

    final List<Expression> annotationExpressions = new ArrayList<>();
    annotationExpressions.add(new Expression_RelatedSuccessionSet("child"));
    final Annotation annotation = new Annotation(annotationExpressions);

    final RuleAttribute ruleAttribute = new RuleAttribute(attributeName,
      annotation, type, derivation);
    dataRuleClass.addAttribute(ruleAttribute);
  }

  /**
   * creates a parent attribute on the data rule class
   *
   * @param parent the parent to base the attribute on
   * @param dataRuleClass the data rule class to attach the attribute to
   */
  private void addMandatoryParentForDataRuleClass(
    final MandatoryParent parent, final RuleClass dataRuleClass) {

    final String attributeName = parent.getName();
    final String description = parent.getDescription();
    final String parentRuleClassName =
      this.evidenceTypeDefDAO
        .readActiveEvidenceTypeDefByTypeCode(
          parent.getEvidenceTypeCode().getCode())
        .getLogicalName();

    // A parent annotation carries both the "parent" succession-set marker and a label built from
    // the description and attribute name. Child attributes get no label.
    final List<Expression> annotationsExpressions =
      new ArrayList<>();
    annotationsExpressions
      .add(new Expression_RelatedSuccessionSet("parent"));
    annotationsExpressions.add(new Expression_Label(description,
      attributeName));
    final Annotation annotation = new Annotation(annotationsExpressions);
    // For example, parent logical name Person gives class Person in rule set PersonDataRuleSet.
    final Type type = new TypeRuleItem(
      new RuleClassType(parentRuleClassName, parentRuleClassName + "DataRuleSet"));

    final Derivation derivation = new Derivation(new Expression_Specified());

    final RuleAttribute ruleAttribute = new RuleAttribute(attributeName,
      annotation, type, derivation);

    dataRuleClass.addAttribute(ruleAttribute);
  }

  /**
   * creates an optional parent attribute on the data rule class
   * 
   * @param parent the parent to base the attribute on
   * @param dataRuleClass the data rule class to attach the attribute to
   */
  private void addOptionalParentForDataRuleClass(
    final OptionalParent parent, final RuleClass dataRuleClass) {

    final String attributeName = parent.getName();
    final String description = parent.getDescription();
    final String parentRuleClassName =
      this.evidenceTypeDefDAO
        .readActiveEvidenceTypeDefByTypeCode(
          parent.getEvidenceTypeCode().getCode())
        .getLogicalName();

    final List<Expression> annotationExpressions =
      new ArrayList<>();
    annotationExpressions
      .add(new Expression_RelatedSuccessionSet("parent"));
    annotationExpressions.add(new Expression_Label(description,
      attributeName));
    final Annotation annotation = new Annotation(annotationExpressions);

    final Derivation derivation = new Derivation(new Expression_Specified());

    final Type type = new TypeRuleItem(
      new RuleClassType(parentRuleClassName, parentRuleClassName + "DataRuleSet"));

    final RuleAttribute ruleAttribute = new RuleAttribute(attributeName,
      annotation, type, derivation);

    dataRuleClass.addAttribute(ruleAttribute);
  }
}

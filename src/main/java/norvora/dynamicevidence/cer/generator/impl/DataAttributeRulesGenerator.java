/*
 * Turns each data attribute of an evidence type version into a rule attribute, in two forms.
 * generateFragment adds the attributes with their plain types to the processing rule class.
 * generateFragmentForDataRuleSet adds them to the data rule class and wraps volatile ones in a
 * Timeline; it also adds a succession-set annotation and a derived description attribute. Both
 * paths use createTypeForDataAttribute, which picks a codetable type for code attributes and
 * otherwise looks up a Java class in the DataType enum's map. Both also use createAnnotation,
 * which labels an attribute only when it has a non-empty description.
 */
package norvora.dynamicevidence.cer.generator.impl;

import norvora.cerruleset.generator.ruleitem.impl.Annotation;
import norvora.cerruleset.generator.ruleitem.impl.CodetableEntryType;
import norvora.cerruleset.generator.ruleitem.impl.Derivation;
import norvora.cerruleset.generator.ruleitem.impl.Expression_Label;
import norvora.cerruleset.generator.ruleitem.impl.Expression_Reference;
import norvora.cerruleset.generator.ruleitem.impl.Expression_ResourceMessage;
import norvora.cerruleset.generator.ruleitem.impl.Expression_Specified;
import norvora.cerruleset.generator.ruleitem.impl.Expression_SuccessionSet;
import norvora.cerruleset.generator.ruleitem.impl.JavaType;
import norvora.cerruleset.generator.ruleitem.impl.RuleAttribute;
import norvora.cerruleset.generator.ruleitem.impl.RuleClass;
import norvora.cerruleset.generator.ruleitem.impl.Type;
import norvora.cerruleset.generator.ruleitem.impl.TypeRuleItem;
import norvora.creole.value.Message;
import norvora.creole.value.Timeline;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class generates Rule Class and Attributes for the Data Attributes.
 */
public class DataAttributeRulesGenerator
  implements DynamicEvidenceRuleFragmentGenerator, RuleSetGeneratorConstant {

  /**
   * Passing false to createTypeForDataAttribute keeps volatile attributes at their plain type,
   * because only the data rule set wraps them in a Timeline. Attributes are added in the order
   * getDataAttributes returns them.
   */
  @Override
  public void generateFragment(final RuleClass processRuleClass,
    final EvidenceTypeVersionDef evidenceTypeVersionDef) {

    final List<DataAttribute> dataAttributes = evidenceTypeVersionDef.
      getDataAttributes();

    // Add attributes for all Data Attributes
    for (final DataAttribute dataAttribute : dataAttributes) {

      final Type type = createTypeForDataAttribute(dataAttribute, false);

      final Annotation annotation = createAnnotation(dataAttribute);

      final Derivation derivation = new Derivation(
        new Expression_Specified());

      final RuleAttribute ruleAttribute = new RuleAttribute(
        dataAttribute.getName(), annotation, type, derivation);

      processRuleClass.addAttribute(ruleAttribute);
    }
  }

  @Override
  public void generateFragmentForDataRuleSet(final RuleClass dataRuleClass,
    final EvidenceTypeVersionDef evidenceTypeVersionDef) {

    final List<DataAttribute> dataAttributes = evidenceTypeVersionDef.
      getDataAttributes();

    // Set the start and end date attributes if they are not the same attribute.
    String businessStartDate = null;

    // Each date name stays null when the definition has no such attribute, and that alone
    // suppresses the succession-set annotation below.
    if (evidenceTypeVersionDef.getBusinessStartDateAttributeGen()
      != null) {
      businessStartDate = evidenceTypeVersionDef.
        getBusinessStartDateAttributeGen().getName();
    }

    String businessEndDate = null;

    if (evidenceTypeVersionDef.getBusinessEndDateAttributeGen() != null) {
      businessEndDate = evidenceTypeVersionDef.
        getBusinessEndDateAttributeGen().getName();
    }

    // Annotation for SuccessionSet.at, and SuccessionSet.until
    if (businessStartDate != null && businessEndDate != null && !businessStartDate.
      equals(businessEndDate)) {
      // The annotation is added only when both names exist and differ, and it goes in before any
      // data attribute. For example, start "fromDate" and end "toDate" yield one annotation
      // holding both names, while a single attribute serving as both start and end, or a missing
      // end, adds none.
      final Annotation ruleAnnotations = new Annotation(
        new Expression_SuccessionSet(businessStartDate, businessEndDate));
      dataRuleClass.addAttribute(ruleAnnotations);
    }

    // Add attributes for all Data Attributes
    for (final DataAttribute dataAttribute : dataAttributes) {

      final Annotation annotation = createAnnotation(dataAttribute);

      // Passing true here lets volatile attributes become Timelines in the data rule class.
      final Type type = createTypeForDataAttribute(dataAttribute, true);

      final Derivation derivation = new Derivation(
        new Expression_Specified());

      final RuleAttribute dataRuleAttribute = new RuleAttribute(
        dataAttribute.getName(), annotation, type, derivation);

      dataRuleClass.addAttribute(dataRuleAttribute);
    }

    // Add a description attribute
    final RuleAttribute descriptionAttribute = createDescriptionElement();
    // The fixed "description" attribute is appended after every data attribute.
    dataRuleClass.addAttribute(descriptionAttribute);
  }

  /**
   * Create the type for the data attribute *
   */
  private Type createTypeForDataAttribute(final DataAttribute dataAttribute,
    final boolean dataRules) {

    // Records that the code branch has already built the Timeline type, so the volatile check
    // after the branch leaves it alone.
    boolean isCodeTable = false;
    Type type;

    // Traced cases: a volatile DE_CODE attribute in the data rule set becomes a Timeline of a
    // codetable entry. A DE_CODE attribute that is not volatile, or any DE_CODE attribute in the
    // processing rule class, becomes a bare codetable entry. A volatile DE_DATE attribute in the
    // data rule set first gets Date here and is then replaced by a Timeline of Date below.
    if (dataAttribute.getDomainType().getDataType().equals(
      DE_DATATYPEEntry.DE_CODE)) {
      if (dataRules && dataAttribute.isVolatile()) {
        type = new TypeRuleItem(
          new JavaType(Timeline.class, new CodetableEntryType(
            dataAttribute.getDomainType().getCodeTableOptions().getCodetableName())));
        isCodeTable = true;
      } else {
        type = new TypeRuleItem(
          new CodetableEntryType(
            dataAttribute.getDomainType().getCodeTableOptions().getCodetableName()));
      }

    } else {
      // Only the seven datatypes put into DataType's map have a class; any other datatype gets
      // null from the map lookup.
      type = new TypeRuleItem(
        new JavaType(getClassForAttribute(dataAttribute)));
    }

    // For a volatile non-code attribute in the data rule set, the type built above is discarded
    // and rebuilt as a Timeline of the same class.
    if (dataRules && dataAttribute.isVolatile() && !isCodeTable) {
      type = new TypeRuleItem(
        new JavaType(Timeline.class,
          new JavaType(getClassForAttribute(dataAttribute))));
    }
    return type;
  }

  /**
   * Return the Class for the DE Datatype used on the attribute
   */
  private Class<?> getClassForAttribute(final DataAttribute dataAttribute) {
    final DE_DATATYPEEntry type = dataAttribute.getDomainType().getDataType();
    // DE_INTEGER, DE_MONEY and DE_REAL all map to Number, so they produce the same rule type.
    return DataType.getInstance().getDataTypes().get(type);
  }

  /**
   * Create the description attribute for the data rule class
   */
  private RuleAttribute createDescriptionElement() {
    final Type type = new TypeRuleItem(new JavaType(Message.class));
    // The description is a Message built from a resource key and bundle name. Its argument is a
    // reference to the successionID attribute, which the rule class is expected to offer.
    final Expression_ResourceMessage resourceMessage = new Expression_ResourceMessage(
      "DynamicEvidenceSuccessionSet.description",
      "norvora.dynamicevidence.cer.rules.InfrastructureRules",
      new Expression_Reference("successionID"));
    final Derivation derivation = new Derivation(resourceMessage);
    return new RuleAttribute("description", type, derivation);
  }

  /**
   * Return the Annotation for the dataAttribute.
   */
  private Annotation createAnnotation(final DataAttribute dataAttribute) {
    // A null description and an empty one both give an unlabelled Annotation; otherwise the label
    // pairs the description with the attribute name.
    if (dataAttribute.getDescription() != null && !"".equals(dataAttribute.
      getDescription())) {
      return new Annotation(
        new Expression_Label(dataAttribute.getDescription(),
          dataAttribute.getName()));
    } else {
      return new Annotation();
    }
  }

  /**
   * This Enum maps the DE datatypes to Creole Java types
   */
  private static enum DataType {

    /**
     * The single constant serves as a holder: its constructor fills the map once, when the enum is
     * initialised.
     */
    DATATYPE;

    /**
     * getDataTypes returns this map as it is, so every caller shares the same instance.
     */
    Map<DE_DATATYPEEntry, Class<?>> dataTypeClassMap = new HashMap<>();

    DataType() {
      dataTypeClassMap.put(DE_DATATYPEEntry.DE_BOOL, Boolean.class);
      dataTypeClassMap.put(DE_DATATYPEEntry.DE_DATE, Date.class);
      dataTypeClassMap.put(DE_DATATYPEEntry.DE_INTEGER, Number.class);
      dataTypeClassMap.put(DE_DATATYPEEntry.DE_MONEY, Number.class);
      dataTypeClassMap.put(DE_DATATYPEEntry.DE_REAL, Number.class);
      dataTypeClassMap.put(DE_DATATYPEEntry.DE_STRING, String.class);
      dataTypeClassMap.put(DE_DATATYPEEntry.DE_TIME, DateTime.class);
    }

    public Map<DE_DATATYPEEntry, Class<?>> getDataTypes() {
      return dataTypeClassMap;
    }

    public static DataType getInstance() {
      return DATATYPE;
    }

  }
}

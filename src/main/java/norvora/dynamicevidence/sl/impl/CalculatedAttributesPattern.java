/*
 * Fills in calculated attribute values on dynamic evidence data, from either a Java hook class
 * loaded by name or a rule set run in a rule session. On create, only blank attributes that have
 * an on-create calculator are filled, from a rule object whose class extends an abstract on-create
 * base class; modify does nothing. On read, and in populateCalculatedAttributes, the evidence type
 * version picks the hook or the rule set. The rule set path opens a session with recalculations
 * prohibited and wraps the evidence as a rule object. It then creates the first concrete subclass
 * of the abstract calculated attributes class, binds its "evidence" attribute, and copies each
 * matching attribute value into the evidence details. A failure on one attribute is logged and
 * that attribute is skipped, while a hook failure becomes an AppRuntimeException.
 */
package norvora.dynamicevidence.sl.impl;

import com.google.inject.Inject;

import norvora.core.sl.struct.CaseIDKey;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.creole.calculator.CalculationException;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.RecalculationsProhibited;
import norvora.creole.execution.session.Session;
import norvora.creole.execution.session.Session_Factory;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.RuleSetManager;
import norvora.creole.value.XmlMessage;
import norvora.dynamicevidence.cer.impl.DynamicEvidenceRuleObjectFactory;
import norvora.dynamicevidence.cer.impl.DynamicEvidenceRuleObjectStorage;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.CalculatedAttribute;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.impl.CalculatedAttributesHook;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.logging.impl.DynamicEvidenceLogger;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEGENERAL;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.type.impl.DynamicEvidenceTypeConverter;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Money;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Evidence service for handling the calculated attribute patterns.
 *
 * Calculated attributes can be provided either by a rule set or by a java hook.
 */
public class CalculatedAttributesPattern extends EvidenceServiceInterface {

  private static final String kEvidenceRuleObject = "evidence";

  /**
   * Filled by the injectMembers call in the constructor, because instances are built with new; it
   * reads both the configured rule sets and the shared base rule set.
   */
  @Inject
  private RuleSetManager ruleSetManager;

  /**
   * Constructs a new instance of {@link CalculatedAttributesPattern}.
   *
   * @param evTypeVersion
   *          The evidence type version with attributes
   */
  public CalculatedAttributesPattern(EvidenceTypeVersionDef evTypeVersion) {
    super(evTypeVersion);
    // ruleSetManager stays null until this call, so nothing run by the superclass constructor can
    // use it.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  protected long applyCreatePattern(final GenericSLDataDetails genericDtls)
    throws AppException, InformationalException {

      // Changes genericDtls in place; the caller sees the filled values on the same object.
      calculateAndSetBlankAttributes(genericDtls);

      // The result is always 0; the only effect of this pattern is the in-place change made above.
      return 0;
  }

  @Override
  protected void applyModifyPattern(final GenericSLDataDetails genericDtls,
    final ReturnEvidenceDetails retDtls)
    throws AppException, InformationalException {

    // no pre-modify functionality for the calculated attribute pattern

  }


  @Override
  protected ReadEvidenceDetails applyReadPattern(
    final EvidenceCaseKey key,
    final ReadEvidenceDetails currDtls) throws AppException, InformationalException {

    final ReadEvidenceDetails readEvidenceDetails = currDtls;
    // Both locals are aliases, not copies: the caller's key and details are changed in place, and
    // the same details object is returned.
    final EvidenceCaseKey evdCaseKey = key;
    // The key is rebuilt from the read record, so the hook gets this record's ID, type code and
    // case ID whatever the caller put in key.
    evdCaseKey.evidenceKey.evidenceID = readEvidenceDetails.dtls.getID();
    evdCaseKey.evidenceKey.evType =
      evTypeVersion.getEvidenceTypeDef().getEvidenceTypeCode();
    // A fresh CaseIDKey replaces any existing one before the case ID is set.
    evdCaseKey.caseIDKey = new CaseIDKey();
    evdCaseKey.caseIDKey.caseID = readEvidenceDetails.descriptor.caseID;

    // Only one source runs per call: the hook when the type version asks for it, otherwise the
    // rule set.
    if (evTypeVersion.useHookForCalculatedAttributes()) {
      invokeHook(readEvidenceDetails, evdCaseKey,
        evTypeVersion.getJavaHookClassNameForCalculatedAttributes());
    } else {
      invokeCER(readEvidenceDetails, evTypeVersion.getCalculatedAttributes());
    }

    return readEvidenceDetails;
  }

  /**
   * Invokes either the Calculated Attributes HOOK or rule set to return the
   * calculated attributes.
   *
   * @param genericDtls
   *          The evidence data
   *
   * @throws AppException
   * @throws InformationalException
   */
  public DynamicEvidenceDataDetails populateCalculatedAttributes(final GenericSLDataDetails genericDtls)
    throws AppException, InformationalException {
    // The returned object is the one genericDtls.getData() holds before the call; the rule set
    // path writes its values into it.
    final DynamicEvidenceDataDetails calculatedAttributeDetails = genericDtls.getData();
    if (evTypeVersion.useHookForCalculatedAttributes()) {

      invokeHook(genericDtls,
        evTypeVersion.getJavaHookClassNameForCalculatedAttributes());

    } else {
      invokeCER(genericDtls, evTypeVersion.getCalculatedAttributes());
    }
    return calculatedAttributeDetails;

  }

  /**
   * Loads the hook class by name on every call and runs a new instance on the key and details. A
   * missing class, a class that is not a CalculatedAttributesHook, a missing no-arg constructor or
   * an exception from the hook is wrapped in AppRuntimeException with the cause kept.
   */
  private void invokeHook(final ReadEvidenceDetails readEvidenceDetails,
    final EvidenceCaseKey evdCaseKey, final String hookClassName) {

    try {
      Class<? extends CalculatedAttributesHook> hookImplementationClass = null;
      // asSubclass throws ClassCastException when the named class does not extend
      // CalculatedAttributesHook; the catch below wraps it.
      hookImplementationClass = Class.forName(hookClassName).asSubclass(
        CalculatedAttributesHook.class);

      // newInstance needs an accessible no-arg constructor; each call gets a new hook, so no hook
      // state carries over between calls.
      final CalculatedAttributesHook hookImplementation =
        hookImplementationClass.newInstance();
      hookImplementation.populateWithCalculatedAttributes(evdCaseKey,
        readEvidenceDetails.dtls);

    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }

  }

  /**
   * Same loading steps as the read variant, but the hook gets the whole genericDtls, and only the
   * message text of a failure is passed on, not the original exception.
   */
  private void invokeHook(final GenericSLDataDetails genericDtls,
    final String hookClassName) {

    try {
      Class<? extends CalculatedAttributesHook> hookImplementationClass = null;
      hookImplementationClass = Class.forName(hookClassName).asSubclass(
        CalculatedAttributesHook.class);

      final CalculatedAttributesHook hookImplementation =
        hookImplementationClass.newInstance();
      hookImplementation.populateWithCalculatedAttributes(genericDtls);

    } catch (final Exception e) {
      throw new AppRuntimeException(new Exception(e.getMessage()));
    }

  }

  /**
   * Builds the rule object from the stored evidence ID; a null result means no rule set name is
   * set or no concrete subclass exists, and then dtls is left as it was.
   */
  private void invokeCER(final ReadEvidenceDetails readEvidenceDetails,
    final List<CalculatedAttribute> calculatedAttributes) throws AppException {
    final RuleObject ruleObject = getCalculateAttributesRuleObject(readEvidenceDetails);

    if (ruleObject == null) {
      // no calculated attributes rule set or rule class is available
      return;
    }

    final DynamicEvidenceDataDetails dtls = readEvidenceDetails.dtls;
    populateCalculatedAttributes(calculatedAttributes, ruleObject, dtls);
  }

  /**
   * Copies one value per calculated attribute whose name is also an attribute of the rule class;
   * other names are skipped without a log. Reading the value runs the rule calculation, and
   * setAttribute converts it into the same-named attribute of dtls. A ClassCastException is logged
   * as an error and a CalculationException as a warning, and the loop then goes on to the next
   * attribute. An empty list changes nothing.
   */
  private void populateCalculatedAttributes(
    final List<CalculatedAttribute> calculatedAttributes,
    final RuleObject ruleObject, final DynamicEvidenceDataDetails dtls)
    throws AppException {
    for (final CalculatedAttribute calculatedAttribute : calculatedAttributes) {

      final String name = calculatedAttribute.getName();

      // The rule class is the same object on every pass.
      RuleClass ruleClass = ruleObject.getRuleClass();

      if (ruleClass.getAttribute(name) != null) {

        Object value = null;
        try {
          // getValue throws CalculationException when the rules cannot produce a value for this
          // attribute.
          value = ruleObject.getAttributeValue(name).getValue();

          DynamicEvidenceTypeConverter.setAttribute(dtls.getAttribute(name),
            value);

        } catch (final ClassCastException e) {
          DynamicEvidenceLogger.error(new LocalisableString(
            DYNAMICEVIDENCEGENERAL.ERR_CALCULATED_RULESET_ATTR_VALUE_MAPPING)
              .arg(name).arg(value.toString()).arg(ruleClass.name()));
        } catch (final CalculationException e) {
          // the value of the attribute could not be calculated
          DynamicEvidenceLogger.warn(new LocalisableString(
            DYNAMICEVIDENCEGENERAL.WARN_CALCULATED_RULESET_ATTR_VALUE_EMPTY)
              .arg(name).arg(ruleClass.name()));
        }
      }
    }
  }

  /**
   * Unlike the read variant, the rule object is built from the in-memory data in genericDtls
   * rather than from a stored ID.
   */
  private void invokeCER(final GenericSLDataDetails genericDtls,
    final List<CalculatedAttribute> calculatedAttributes)
    throws AppException, InformationalException {
    final RuleObject ruleObject = getCalculateAttributesRuleObject(genericDtls);

    if (ruleObject == null) {
      // no calculated attributes rule set or rule class is available
      return;
    }

    final DynamicEvidenceDataDetails details = genericDtls.getData();
    populateCalculatedAttributes(calculatedAttributes, ruleObject, details);
  }

  private RuleObject getCalculateAttributesRuleObject(
    final GenericSLDataDetails genericDtls) throws AppException, InformationalException {
    // Each call opens its own session with recalculations prohibited, so rule objects are never
    // shared between calls.
    final Session session = Session_Factory.getFactory().newInstance(
      new RecalculationsProhibited(), DynamicEvidenceRuleObjectStorage.newInstance());

    // The evidence rule object is built from the values in genericDtls as passed in.
    final RuleObject evidenceRuleObject = DynamicEvidenceRuleObjectFactory.newInstance(session, genericDtls);

    final EvidenceTypeVersionDef evidenceTypeVersion = genericDtls.getData()
      .getEvidenceTypeVersionDefinition();
    final RuleObject calculatedAttributesRuleObject = getCalculatedAttributesRuleObject(session,
        evidenceTypeVersion, evidenceRuleObject);

    return  calculatedAttributesRuleObject;
}

  private RuleObject getCalculateAttributesRuleObject(
    final ReadEvidenceDetails readEvidenceDetails) {
    final long evidenceId = readEvidenceDetails.dtls.getID();
    final Session session = Session_Factory.getFactory().newInstance(
      new RecalculationsProhibited(), DynamicEvidenceRuleObjectStorage.newInstance());

    // The evidence rule object is built from the evidence ID alone, so rules see the data the
    // factory loads for that ID.
    final RuleObject evidenceRuleObject =
      DynamicEvidenceRuleObjectFactory.newInstance(session, evidenceId);

    final EvidenceTypeVersionDef evidenceTypeVersion = readEvidenceDetails.dtls
      .getEvidenceTypeVersionDefinition();

    final RuleObject calculatedAttributesRuleObject =
      getCalculatedAttributesRuleObject(session,
        evidenceTypeVersion, evidenceRuleObject);

    if (calculatedAttributesRuleObject == null) {
      return null;
    }
    return calculatedAttributesRuleObject;
  }

/**
 * Get the calculated attributes rule object.
 *
 * @return null if no calculated attributes rule set name is configured or the
 *         calculated attributes rule class doesn't exist in the calculated
 *         attributes rule set.
 *
 */
  private RuleObject getCalculatedAttributesRuleObject(final Session session,
    final EvidenceTypeVersionDef evidenceTypeVersionDef,
    final RuleObject evidenceRuleObject) {

    final String ruleSetName =
      evidenceTypeVersionDef.getRuleSetNameForCalculatedAttributes();
    // A null or empty rule set name means the feature is not configured; null is returned and
    // callers leave the data unchanged.
    if ((null == ruleSetName) || (0 == ruleSetName.length())) {
      return null;
    }
    final RuleSet calcAttrRuleset =
      ruleSetManager.readRuleSet(ruleSetName);
    // A configured name that matches no rule set is treated as a setup error and stops processing
    // with the name in the message.
    if (calcAttrRuleset == null) {
      throw new AppRuntimeException(new Exception(
        "Invalid name given for calculated attributes Rule Set: "
          + ruleSetName));
    }

    final RuleClass abstractBaseClass = getAbstractCalculatedAttributesRuleClass();

    final Set<? extends RuleClass> classes = calcAttrRuleset.classes();
    RuleClass calcAttrRuleClass = null;

    // Picks the first concrete class that extends the abstract base; when there are several, which
    // one is picked depends on the iteration order of classes().
    for (final RuleClass ruleClass : classes) {

      if (!ruleClass.isAbstract()
        && abstractBaseClass.isAssignableFrom(ruleClass)) {

        calcAttrRuleClass = ruleClass; // will be the first such class
        // encountered.
        break;
      }
    }

    // Not found class.
    if (calcAttrRuleClass == null) {
      return null;
    }

    // The rule object lives in the given session, which also holds evidenceRuleObject.
    final RuleObject calculatedAttributesRuleObject = session.createRuleObject(calcAttrRuleClass);

    // The chosen class must have an "evidence" attribute; binding it to the evidence rule object
    // lets its rules read the evidence values.
    calculatedAttributesRuleObject.getAttributeValue("evidence").specifyValue(
      evidenceRuleObject);
    return calculatedAttributesRuleObject;
  }

  /**
   * The base class is found by fixed names in a fixed rule set on every call; a class that extends
   * it marks a rule set class as the provider of calculated attributes.
   */
  private RuleClass getAbstractCalculatedAttributesRuleClass() {
    final RuleSet ruleSet =
      ruleSetManager.readRuleSet("EvidenceCalculatedAttributesRuleSet");
    final RuleClass ruleClass =
      ruleSet.findClass("AbstractEvidenceCalculatedAttributes");

    return ruleClass;
  }

  /**
   * Builds the on-create rule object like getCalculatedAttributesRuleObject, but against the
   * AbstractCalculateOnCreateAttributes base and from the in-memory data in genericDtls. It is
   * only called when at least one attribute needs calculating.
   */
  private RuleObject getCalculatedAttributeOnCreateRuleObject(final GenericSLDataDetails genericDtls)
      throws AppException, InformationalException {
    final Session session = Session_Factory.getFactory()
      .newInstance(new RecalculationsProhibited(),
        DynamicEvidenceRuleObjectStorage.newInstance());

    final RuleObject evidenceRuleObject = DynamicEvidenceRuleObjectFactory
      .newInstance(session, genericDtls);

    final String ruleSetName =
      genericDtls.getData().getEvidenceTypeVersionDefinition()
        .getRuleSetNameForCalculatedAttributes();

    final RuleSet calcAttrRuleset = ruleSetManager.readRuleSet(ruleSetName);

    if (calcAttrRuleset == null) {
      throw new AppRuntimeException(new Exception(
        "Invalid name given for calculated attributes Rule Set: "
          + ruleSetName));
    }

    final RuleClass abstractBaseClass = getAbstractCalculateOnCreateRuleClass();

    final Set<? extends RuleClass> classes = calcAttrRuleset.classes();
    RuleClass calcOnCreateRuleClass = null;

    for (final RuleClass ruleClass : classes) {

      if (!ruleClass.isAbstract()
        && abstractBaseClass.isAssignableFrom(ruleClass)) {

        calcOnCreateRuleClass = ruleClass; // will be the first such class
        // encountered.
        break;
      }
    }

    final RuleObject calculateOnCreateRuleObject = session
      .createRuleObject(calcOnCreateRuleClass);

    calculateOnCreateRuleObject.getAttributeValue("evidence")
      .specifyValue(evidenceRuleObject);
    return calculateOnCreateRuleObject;

  }

  /**
   * Looked up by fixed names in the same shared rule set that holds the calculated attributes base
   * class.
   */
  private RuleClass getAbstractCalculateOnCreateRuleClass() {
    final RuleSet ruleSet =
      ruleSetManager.readRuleSet("EvidenceCalculatedAttributesRuleSet");
    final RuleClass ruleClass =
      ruleSet.findClass("AbstractCalculateOnCreateAttributes");
    return ruleClass;
  }

 /**
  * Calculates the attributes that have an on-create calculator and are blank,
  * and populates them with the calculated values.
  *
  * @param genericDtls
  * @throws AppException
  * @throws InformationalException
  */
  private void calculateAndSetBlankAttributes(final GenericSLDataDetails genericDtls)
    throws AppException, InformationalException {
    // Blank attributes are gathered first, so that the session and rule set are only built when
    // something needs calculating.
    final List<DataAttribute> attributesToCalculate = new ArrayList<>();
    final DynamicEvidenceDataDetails evidenceData = genericDtls.getEvidenceData();
    final EvidenceTypeVersionDef evidenceVersion = evidenceData.getEvidenceTypeVersionDefinition();
    final List<DataAttribute> dataAttributes = evidenceVersion.getDataAttributes();

    // verify whether the attributes are blank
    for (final DataAttribute dataAttribute : dataAttributes) {

      // Attributes without an on-create calculator are never changed, even when blank.
      if (dataAttribute.getOnCreateCalculator() != null) {
        // A value the user entered that is not blank is kept; the calculator only fills blanks.
        if (isAttributeBlank(dataAttribute, evidenceData.getAttribute(dataAttribute.getName()))) {
          attributesToCalculate.add(dataAttribute);
        }
      }

    }

    // populate the blank calculated attributes.
    if (attributesToCalculate.size() > 0 ) {
      // Runs only when the list is non-empty.
      final RuleObject ruleObject = getCalculatedAttributeOnCreateRuleObject(genericDtls);
      populateCalculateOnCreateAttributes(evidenceData, ruleObject, attributesToCalculate);
    }

  }

  /**
   * A null or empty stored string counts as blank for every data type. For integer, real, money
   * and boolean types the converted value is checked too, so 0, 0.0, a zero money amount or false
   * also count as blank. For example, an integer attribute stored as "0" converts to 0L and is
   * reported blank, so its calculator replaces the zero. Any other type with a non-empty string is
   * not blank.
   */
  private boolean isAttributeBlank(final DataAttribute attributeMetadata,
      final DynamicEvidenceDataAttributeDetails attributeData) {

    if ((attributeData.getValue() == null) || (attributeData.getValue().length() == 0)) {
      return true;
    }
    if (DE_DATATYPEEntry.DE_INTEGER.equals(attributeMetadata.getDomainType().getDataType())) {

      // The cast relies on the converter returning a Long for integer attributes.
      final Long value = (Long) DynamicEvidenceTypeConverter.convert(attributeData);

      if ((value == null) || (value == 0)) {
        return true;
      }

    } else if (DE_DATATYPEEntry.DE_REAL.equals(attributeMetadata.getDomainType().getDataType())) {
      final Double value = (Double) DynamicEvidenceTypeConverter.convert(attributeData);
      // Auto-unboxing compares numerically, so 0.0 counts as blank.
      if ((value == null) || (value == 0)) {
        return true;
      }
    } else if (DE_DATATYPEEntry.DE_MONEY.equals(attributeMetadata.getDomainType().getDataType())) {
      final Money value = (Money) DynamicEvidenceTypeConverter.convert(attributeData);
      if ((value == null) || (value.getValue() == 0)) {
        return true;
      }
    } else if (DE_DATATYPEEntry.DE_BOOL.equals(attributeMetadata.getDomainType().getDataType())) {
      final Boolean value = (Boolean) DynamicEvidenceTypeConverter.convert(attributeData);
      if ((value == null) || (value == Boolean.FALSE)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Populate CalculateOnCreateAttributes
   */
  private void populateCalculateOnCreateAttributes(final DynamicEvidenceDataDetails evidenceData, final RuleObject ruleObject,
      final List<DataAttribute> attributesToCalculate) throws AppException {


    // The rule class is read once and used for every attribute.
    final RuleClass ruleClass = ruleObject.getRuleClass();

    Object value = null;
    for (final DataAttribute dataAttribute : attributesToCalculate) {

      // The rule attribute is found by the calculator's name, not the data attribute's name: a
      // data attribute A with calculator B reads rule attribute B and writes A.
      final String calulatedAttributeName = dataAttribute.getOnCreateCalculator().getName();

      if (ruleClass.getAttribute(calulatedAttributeName) != null) {

        try {
          value = ruleObject.getAttributeValue(calulatedAttributeName).getValue();

          // An XmlMessage result is passed on as its string form.
          if (value instanceof XmlMessage) {
            value = value.toString();
          }
          DynamicEvidenceTypeConverter.setAttribute(evidenceData.getAttribute(dataAttribute.getName()),
            value);

        } catch (final ClassCastException e) {
          // A value that cannot be mapped to the attribute type is logged as an error, the
          // attribute keeps its blank value, and the loop continues.
          DynamicEvidenceLogger.error(new LocalisableString(
            DYNAMICEVIDENCEGENERAL.ERR_CALCULATED_RULESET_ATTR_VALUE_MAPPING).arg(value.toString())
              .arg(dataAttribute.getName())
              .arg(ruleClass.name()));
        } catch (CalculationException e) {
          // A value the rules cannot calculate is logged as a warning, and the attribute keeps its
          // blank value.
          DynamicEvidenceLogger.warn(new LocalisableString(
            DYNAMICEVIDENCEGENERAL.WARN_CALCULATED_RULESET_ATTR_VALUE_EMPTY)
              .arg(dataAttribute.getName())
              .arg(ruleClass.name()));
        }
      }
    }

  }


}

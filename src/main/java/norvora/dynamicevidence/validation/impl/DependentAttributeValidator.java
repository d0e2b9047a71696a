/*
 * A JAXB-bound rule definition for a dependency between two evidence attributes, built from XML by
 * unmarshal and run through the DynamicEvidenceValidator callbacks. validate acts only when the
 * mode applies or validates changes. validateDetails then requires non-null details and isEnabled,
 * and validateDependencyAttributes requires the source, target and dependency settings to resolve
 * before choosing a rule-specific validator by dependency name. That validator receives this
 * object and reads its mappings, literal flags, literal values and custom message back through the
 * getters. The pre and post create and modify hooks do nothing.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageInformationImpl;
import norvora.evidence.impl.EvidenceValidationMode;
import norvora.evidence.impl.Indicator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.XMLBinding;
import norvora.util.transaction.TransactionInfo;

import java.io.StringReader;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * XML names are declared on the getters, and JAXB pairs each annotated getter with the setter of
 * the same property name. For example, isLiteral pairs with setLiteral and getSourceLiteralValue
 * pairs with setSourceLiteralValue.
 */
@XmlRootElement(name = "DependentAttributeValidator")
public class DependentAttributeValidator implements DynamicEvidenceValidator {

  /**
   * Source and target hold attribute names, which are resolved through details.getAttribute on
   * every validation.
   */
  private String sourceMapping;

  private String targetMapping;

  /**
   * Holds the rule name, compared case-insensitively against MustEnter, MustNotEnter, AtLeastOne
   * and OnlyOne.
   */
  private String dependencyMapping;

  private boolean unidirectionalMapping;

  /**
   * Returned by containsSourceLiteral. Together with useTargetLiteral it decides which comparison
   * the rule validators apply.
   */
  private boolean useLiteral;

  private boolean useTargetLiteral;

  private String sourceLiteral;

  private String targetLiteral;

  /**
   * When non-null, the rule validators report this message instead of their catalog entries.
   */
  private ValidationMessageInformationImpl customMessage;

  public void setSourceMapping(String sourceMapping) {
    this.sourceMapping = sourceMapping;
  }

  public void setTargetMapping(String targetMapping) {
    this.targetMapping = targetMapping;
  }

  public void setDependencyToValidate(String dependencyMapping) {
    this.dependencyMapping = dependencyMapping;
  }

  public void setUnidirectionalMapping(boolean unidirectionalMapping) {
    this.unidirectionalMapping = unidirectionalMapping;
  }

  /**
   * Writes the same field as setUnidirectionalMapping. This is the setter that matches the
   * isUnidirectional property name.
   */
  public void setUnidirectional(boolean unidirectionalMapping) {
    this.unidirectionalMapping = unidirectionalMapping;
  }

  public void setLiteral(boolean useLiteral) {
    this.useLiteral = useLiteral;
  }

  @XmlAttribute(name = "useSourceLiteral")
  public boolean isLiteral() {
    return useLiteral;
  }

  public void setTargetLiteral(boolean useTargetLiteral) {
    this.useTargetLiteral = useTargetLiteral;
  }

  @XmlAttribute(name = "useTargetLiteral")
  public boolean getTargetLiteral() {
    return useTargetLiteral;
  }

  public void setSourceLiteralValue(String sourceLiteral) {
    this.sourceLiteral = sourceLiteral;
  }

  /**
   * Writes the same field as setSourceLiteralValue.
   */
  public void setSourceLiteral(String sourceLiteral) {
    this.sourceLiteral = sourceLiteral;
  }

  public void setTargetLiteralValue(String targetLiteral) {
    this.targetLiteral = targetLiteral;
  }

  @XmlAttribute(name = "source")
  public String getSourceMapping() {
    return sourceMapping;
  }

  @XmlAttribute(name = "target")
  public String getTargetMapping() {
    return targetMapping;
  }

  @XmlAttribute(name = "dependency")
  public String getDependencyToValidate() {
    return dependencyMapping;
  }

  @XmlAttribute(name = "unidirectional")
  public boolean isUnidirectional() {
    return unidirectionalMapping;
  }

  /**
   * Simply the negation of the unidirectional flag.
   */
  public boolean isBidirectional() {
    if (!isUnidirectional()) {
      return true;
    }
    return false;
  }

  public boolean containsSourceLiteral() {
    return useLiteral;
  }

  public boolean containsTargetLiteral() {
    return useTargetLiteral;
  }

  @XmlAttribute(name = "sourceLiteral")
  public String getSourceLiteralValue() {
    return sourceLiteral;
  }

  @XmlAttribute(name = "targetLiteral")
  public String getTargetLiteralValue() {
    return targetLiteral;
  }

  public boolean isCustomMessageDefined() {

    if (getCustomMessage() != null) {
      return true;
    }
    return false;
  }

  public void setCustomMessage(ValidationMessageInformationImpl customMessage) {
    this.customMessage = customMessage;
  }

  @XmlElement(name = "ValidationMessageInformation",
    type = ValidationMessageInformationImpl.class)
  public ValidationMessageInformationImpl getCustomMessage() {
    return customMessage;
  }

  /**
   * No-op hook. All checking happens through validate and validateDetails.
   */
  @Override
  public void postCreate(
    GenericSLDataDetails details,
    ReturnEvidenceDetails retDetails)
    throws AppException, InformationalException {
  }

  @Override
  public void postModify(
    GenericSLDataDetails details,
    ReturnEvidenceDetails retDetails)
    throws AppException, InformationalException {
  }

  @Override
  public void preCreate(
    GenericSLDataDetails details)
    throws AppException, InformationalException {
  }

  @Override
  public void preModify(
    GenericSLDataDetails details)
    throws AppException, InformationalException {
  }

  @Override
  public void validate(ValidateMode mode,
    ValidationDetails evidenceDetails)
    throws AppException, InformationalException {

    // Other modes skip validation entirely, even when details are present.
    if (mode.applyChanges || mode.validateChanges) {
      validateDetails(evidenceDetails.getDtls());
    }
  }

  @Override
  public void validateDetails(DynamicEvidenceDataDetails details)
    throws AppException, InformationalException {

    if (details != null) {
      if (isEnabled()) {
        validateDependencyAttributes(details);
      }
    }
  }

  private void validateDependencyAttributes(DynamicEvidenceDataDetails details)
    throws AppException, InformationalException {

    // Only validate if source, target and dependency are specified.
    if (containsValidData(details)) {

      String dependencies = getDependencyToValidate();

      // The names are distinct, so at most one branch matches. A value outside the four names,
      // such as a typo, silently runs no rule. Here dependencies is non-null because
      // containsValidData checked it.
      if (dependencies.equalsIgnoreCase("MustEnter")) {
        DependencyMustEnterValidator validator =
          new DependencyMustEnterValidator();
        // Passing this lets the rule validator read this object's configuration without copying
        // it.
        validator.validate(details, this);
      }

      if (dependencies.equalsIgnoreCase("MustNotEnter")) {
        DependencyMustNotEnterValidator validator =
          new DependencyMustNotEnterValidator();
        validator.validate(details, this);
      }

      if (dependencies.equalsIgnoreCase("AtLeastOne")) {
        DependencyAtleaseOneValidator validator =
          new DependencyAtleaseOneValidator();
        validator.validate(details, this);
      }

      if (dependencies.equalsIgnoreCase("OnlyOne")) {
        DependencyOnlyOneValidator validator =
          new DependencyOnlyOneValidator();
        validator.validate(details, this);
      }
    }
  }

  private boolean containsValidData(DynamicEvidenceDataDetails details) {

    if (details == null) {
      return false;
    }

    // The short-circuit order means getAttribute is only called once both mappings are known to be
    // non-null. Both resolved attributes must also have a name for validation to proceed.
    if (getSourceMapping() != null && getTargetMapping() != null
      && getDependencyToValidate() != null
      && details.getAttribute(getSourceMapping()).getName() != null
      && details.getAttribute(getTargetMapping()).getName() != null) {

      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean isEnabled() {

    // Without a suppressValidations object in facade scope, these defaults leave validation
    // enabled.
    boolean allValidationsEnabled = true;
    boolean dependencyValidationsEnabled = false;

    Object validationObject =
      TransactionInfo.getFacadeScopeObject("suppressValidations");

    if (validationObject != null) {

      EvidenceValidationMode evidenceValidationModeObj =
        (EvidenceValidationMode) validationObject;

      Indicator validationDisabledInd =
        evidenceValidationModeObj.areValidationsDisabled();

      // A missing indicator counts as disabled. For example, a null indicator with dependency
      // validations off gives false from the final OR.
      allValidationsEnabled =
        (validationDisabledInd != null && !validationDisabledInd.indicator);

      dependencyValidationsEnabled =
        evidenceValidationModeObj.dependencyValidationsEnabled();
    }

    // Dependency validations can still run when all other validations are suppressed, provided the
    // mode object enables them.
    return allValidationsEnabled || dependencyValidationsEnabled;
  }

  /**
   * Parses the XML text into a new instance. The cast relies on the document's root element being
   * DependentAttributeValidator.
   */
  public static DependentAttributeValidator unmarshal(String xml)
    throws AppException {
    return (DependentAttributeValidator) XMLBinding.unmarshal(
      new StringReader(xml),
      new Class[] {DependentAttributeValidator.class});
  }

}

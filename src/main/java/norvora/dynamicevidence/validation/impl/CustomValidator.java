/*
 * Bound from a CustomJavaValidation XML element whose className attribute names a
 * DynamicEvidenceValidator implementation. Each of the six lifecycle and validation calls first
 * checks isEnabled. When enabled, it loads that class by reflection, creates a fresh instance and
 * forwards the call with the same arguments. Because every call gets a new instance, a hook cannot
 * keep state between, say, preCreate and postCreate. isEnabled reads the suppressValidations
 * setting but uses the custom-validation switch.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.evidence.impl.EvidenceValidationMode;
import norvora.evidence.impl.Indicator;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "CustomJavaValidation")
public class CustomValidator implements
  DynamicEvidenceValidator
{

  /**
   * Fully qualified class name from the className attribute; it is resolved again on every
   * forwarded call.
   */
  String hookClassName;

  /**
   * @see norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator#postCreate(norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails,
   * norvora.core.sl.struct.ReturnEvidenceDetails)
   */
  @Override
  public void postCreate(final GenericSLDataDetails details,
    final ReturnEvidenceDetails retDetails)
    throws AppException, InformationalException
  {
    // When disabled nothing runs; when enabled the hook's own postCreate does all the work, and
    // the same pattern holds for each method below.
    if (this.isEnabled()) {
      getHook().postCreate(details, retDetails);
    }
  }

  /**
   * @see norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator#postModify(norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails,
   * norvora.core.sl.struct.ReturnEvidenceDetails)
   */
  @Override
  public void postModify(final GenericSLDataDetails details,
    final ReturnEvidenceDetails retDetails)
    throws AppException, InformationalException
  {
    if (this.isEnabled()) {
      getHook().postModify(details, retDetails);
    }
  }

  /**
   * @see norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator#preCreate(norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails)
   */
  @Override
  public void preCreate(final GenericSLDataDetails details)
    throws AppException, InformationalException
  {
    if (this.isEnabled()) {
      getHook().preCreate(details);
    }
  }

  /**
   * @see norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator#preModify(norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails)
   */
  @Override
  public void preModify(final GenericSLDataDetails details)
    throws AppException, InformationalException
  {
    if (this.isEnabled()) {
      getHook().preModify(details);
    }
  }

  /**
   * @see norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator#validate(norvora.core.sl.infrastructure.struct.ValidateMode,
   * norvora.dynamicevidence.validation.impl.ValidationDetails)
   */
  @Override
  public void validate(final ValidateMode mode,
    final ValidationDetails details)
    throws AppException, InformationalException
  {
    if (this.isEnabled()) {
      getHook().validate(mode, details);
    }
  }

  /**
   * @see norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator#validateDetails(norvora.dynamicevidence.impl.DynamicEvidenceDataDetails)
   */
  @Override
  public void validateDetails(final DynamicEvidenceDataDetails details)
    throws AppException, InformationalException
  {
    if (this.isEnabled()) {
      getHook().validateDetails(details);
    }
  }

  /**
   * Setter for className property.
   * 
   * @param hookClassName
   */
  public void setHookClassName(final String hookClassName)
  {
    this.hookClassName = hookClassName;
  }

  @XmlAttribute(name = "className")
  public String getHookClassName()
  {
    return this.hookClassName;
  }

  /**
   * Create instance of the custom hook.
   * 
   * @return
   */
  private DynamicEvidenceValidator getHook()
  {
    // Class.forName loads the named class, and asSubclass rejects one that is not a
    // DynamicEvidenceValidator with a ClassCastException; newInstance then needs an accessible
    // no-argument constructor.
    DynamicEvidenceValidator pattern = null;
    try {
      Class<? extends DynamicEvidenceValidator> hookImplementationClass = Class
        .forName(hookClassName)
        .asSubclass(DynamicEvidenceValidator.class);
      pattern = hookImplementationClass.newInstance();
    } catch (ClassNotFoundException e) {
      // Checked reflection failures are rethrown unchecked as AppRuntimeException wrapping the
      // cause, so an unloadable hook fails the calling operation rather than being skipped.
      throw new AppRuntimeException(e);
    } catch (InstantiationException e) {
      throw new AppRuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
    return pattern;
  }

  @Override
  public boolean isEnabled() {
    // When no suppressValidations object is set, all validations count as enabled and this returns
    // true.
    Object validationObject = TransactionInfo
      .getFacadeScopeObject("suppressValidations");
    boolean allValidationsEnabled = true;
    boolean customValidationsEnabled = false;

    if (null != validationObject) {
      final EvidenceValidationMode evidenceValidationModeObj = (EvidenceValidationMode) validationObject;
      final Indicator validationDisabledInd = evidenceValidationModeObj
        .areValidationsDisabled();
      // All validations are off when the disabled indicator is missing or set
      allValidationsEnabled = ((validationDisabledInd != null)
        && (validationDisabledInd.indicator == false));
      // Custom validations may still be switched on on their own
      customValidationsEnabled = evidenceValidationModeObj
        .customValidationsEnabled();
    }
    // Custom validations run when either all validations are on or the custom switch is set; e.g.
    // a disabled indicator of true with customValidationsEnabled true still returns true.
    return allValidationsEnabled || customValidationsEnabled;
  }
}

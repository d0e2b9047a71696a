package norvora.dynamicevidence.validation.impl;

import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Defines the validation behaviour required for any validator for an evidence
 * type.
 *
 */
public interface DynamicEvidenceValidator {

  /**
   * Validation that should occur before an evidence record is created.
   *
   * @param evidenceData The data to be pre-processed
   */
  public void preCreate(GenericSLDataDetails evidenceData)
      throws AppException, InformationalException;

  /**
   * Validation that should occur before an evidence record is modified
   *
   * @param evidenceData The data to be pre-processed
   */
  public void preModify(GenericSLDataDetails evidenceData)
      throws AppException, InformationalException;

  /**
   * Post-processes a created evidence record.
   *
   * @param evidenceData The evidence data to be post-processed.
   * @param returnDetails The details to be returned by the evidence creation
   *          task.
   */
  public void postCreate(GenericSLDataDetails evidenceData,
      ReturnEvidenceDetails returnDetails)
      throws AppException, InformationalException;

  /**
   * Post-processes a modified evidence record.
   *
   * @param evidenceData The evidence data to be post-processed.
   * @param returnDetails The details to be returned by the evidence creation
   *          task.
   */
  public void postModify(GenericSLDataDetails evidenceData,
      ReturnEvidenceDetails returnDetails)
      throws AppException, InformationalException;

  /**
   * Performs custom suite validation for the evidence.
   *
   * @param mode The mode in which the TEF code was invoked.
   * @param evidenceDetails The details for the evidence record to be
   *          validated
   */
  public void validate(ValidateMode mode, ValidationDetails evidenceDetails)
      throws AppException, InformationalException;

  /**
   * Validates the custom attributes of an evidence type.
   *
   * @param evidenceDetails The details of the evidence to be validated
   */
  public void validateDetails(DynamicEvidenceDataDetails evidenceDetails)
      throws AppException, InformationalException;

  /**
   * Returns true if validation was performed at the entity layer for the
   * evidence type, false otherwise.
   *
   * @return false if this evidence type does not have a custom validator, true
   *         otherwise.
   */
  public boolean isEnabled();
}

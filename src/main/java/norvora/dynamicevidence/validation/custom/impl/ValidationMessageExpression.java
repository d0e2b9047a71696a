package norvora.dynamicevidence.validation.custom.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.validation.impl.ValidationDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Turns evidence into a display message and its parameters. The three overloads take the evidence
 * data alone, the evidence data with validation details, or the input of a read operation with
 * validation details. An implementation has to support all three, because callers may choose any
 * of them.
 */
public interface ValidationMessageExpression {

  /**
   * This method evaluates message based on
   * {@code DynamicEvidenceDataDetails} structure
   *
   *
   * @param dynamicEvidenceDataDetails
   *          A structure that represents an instance of a dynamic evidence.
   * @return message and its parameters
   * @throws AppException
   * @throws InformationalException
   */
  public ValidationMessageResult evaluate(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails)
    throws AppException, InformationalException;

  /**
   * This method evaluates message based on the {@code ValidationDetails} and
   * {@code DynamicEvidenceDataDetails} structure
   *
   * @param validationDetails
   * @param dynamicEvidenceDataDetails
   *          A structure that represents an instance of a dynamic evidence.
   * @return message and its parameters
   * @throws AppException
   * @throws InformationalException
   */
  public ValidationMessageResult evaluate(
    ValidationDetails validationDetails,
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails)
    throws AppException, InformationalException;

  /**
   * This method evaluates message based on the {@code ValidationDetails} and
   * {@code ReadEvidenceDetails} structure
   *
   * @param validationDetails
   * @param readEvidenceDetails
   *          The input details for 'read' operation.
   * @return message and its parameters
   * @throws AppException
   * @throws InformationalException
   */
  public ValidationMessageResult evaluate(
    ValidationDetails validationDetails,
    ReadEvidenceDetails readEvidenceDetails) throws AppException,
    InformationalException;
}

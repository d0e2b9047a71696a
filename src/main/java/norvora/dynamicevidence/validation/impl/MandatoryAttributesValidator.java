/*
 * Reports each mandatory attribute that has no usable value by adding a
 * missing-mandatory-attribute error to the current transaction's informational manager. The
 * evidence-details overload looks only at each attribute's raw value. The service-layer overload
 * dispatches on attribute category, checking related case participants, addresses and start or end
 * month and year against the companion details carried in GenericSLDataDetails. All paths end in
 * createMissingMandatoryAttributeError, with the attribute's field label from the evidence type
 * version definition as the message argument.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.definition.impl.AttributeCategory;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.INFRASTRUCTURALVALIDATION;
import norvora.dynamicevidence.sl.impl.CpDetailsAdaptor;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.StringHelper;

/**
 * Validate that all mandatory attributes in the attribute register are present
 *
 */
public class MandatoryAttributesValidator
  implements
    ServiceLayerInfrastructuralValidator,
    TEFInfrastructuralValidator {

  @Override
  public void validate(final DynamicEvidenceDataDetails tefEvidenceData)
    throws AppException, InformationalException {

    for (final DynamicEvidenceDataAttributeDetails value : tefEvidenceData
      .getAttributes()) {
      // Null and empty values count as missing alike; the label is resolved only when an error is
      // about to be raised.
      if (value.getMetadata().isMandatory()
        && (value.getValue() == null || StringHelper
          .isEmpty(value.getValue()))) {
        final String attrName = GeneralUtility.getFieldLabel(
          tefEvidenceData.getEvidenceTypeVersionDefinition(),
          value.getMetadata());
        createMissingMandatoryAttributeError(attrName);
      }
    }
  }

  @Override
  public void validate(final GenericSLDataDetails evidenceData)
    throws AppException, InformationalException {

    for (final DynamicEvidenceDataAttributeDetails value : evidenceData
      .getData().getAttributes()) {

      if (value.getMetadata().isMandatory()) {

        // The label computed here feeds the data and date branches; the related-participant and
        // address helpers resolve their own.
        final String attrName = GeneralUtility.getFieldLabel(
          evidenceData.getData().getEvidenceTypeVersionDefinition(),
          value.getMetadata());
        // A mandatory attribute whose category matches none of the branches below raises no error.
        if (value.getMetadata().getAttributeCategory()
          .equals(AttributeCategory.DATA_ATTRIBUTE)) {
          if (value.getValue() == null
            || StringHelper.isEmpty(value.getValue())) {
            createMissingMandatoryAttributeError(attrName);
          }
        } else if (value.getMetadata().getAttributeCategory()
          .equals(AttributeCategory.RELATED_CP_ATTRIBUTE)) {
          validateRelatedCPAttribute(evidenceData, value);
        } else if (value.getMetadata().getAttributeCategory()
          .equals(AttributeCategory.ADDRESS_ATTRIBUTE)) {
          validateAddressAttribute(evidenceData, value);

        } else if (value.getMetadata().getAttributeCategory()
          .equals(AttributeCategory.STARTDATE_ATTRIBUTE)) {
          // A date attribute counts as present only when both its month and year strings are
          // non-empty; for example, a start month set with an empty start year is reported.
          validateStartAndEndDateAttribute(evidenceData.getDateDetails()
            .getStartMonth(), evidenceData.getDateDetails().getStartYear(),
            attrName);

        } else if (value.getMetadata().getAttributeCategory()
          .equals(AttributeCategory.ENDDATE_ATTRIBUTE)) {
          validateStartAndEndDateAttribute(evidenceData.getDateDetails()
            .getEndMonth(), evidenceData.getDateDetails().getEndYear(),
            attrName);
        }

      }

    }

  }

  private void validateStartAndEndDateAttribute(final String month,
    final String year, final String attrName)
    throws InformationalException {

    if (month == null || StringHelper.isEmpty(month) || year == null
      || StringHelper.isEmpty(year)) {
      createMissingMandatoryAttributeError(attrName);
    }
  }

  private void validateRelatedCPAttribute(
    final GenericSLDataDetails evidenceData,
    final DynamicEvidenceDataAttributeDetails value)
    throws InformationalException {

    final String attrName = GeneralUtility.getFieldLabel(
      evidenceData.getData().getEvidenceTypeVersionDefinition(),
      value.getMetadata());
    // The related participant is looked up by attribute name, and a missing map entry is reported
    // at once.
    final Object relatedCPDtls = evidenceData.getRelCpDtls().getRelCpMap()
      .get(value.getName());

    if (relatedCPDtls == null) {
      createMissingMandatoryAttributeError(attrName);
    } else {

      final CpDetailsAdaptor relatedCaseParticipant = new CpDetailsAdaptor(
        relatedCPDtls);

      // A present entry still fails when its case participant role ID is 0 and it has no
      // participant name, for example role ID 0 with an empty name; a non-zero role ID or a
      // non-empty name is enough to pass.
      if (relatedCaseParticipant.getCaseParticipantRoleID() == 0
        && (relatedCaseParticipant.getParticipantName() == null || StringHelper
          .isEmpty(relatedCaseParticipant.getParticipantName()))) {
        createMissingMandatoryAttributeError(attrName);
      }
    }
  }

  private void validateAddressAttribute(
    final GenericSLDataDetails evidenceData,
    final DynamicEvidenceDataAttributeDetails value)
    throws InformationalException {

    // The address text is fetched by attribute name from the address details, and null or empty
    // text counts as missing.
    final String address = evidenceData.getAddressDetails().getAddressDetails(
      value.getName());

    if (address == null || StringHelper.isEmpty(address)) {
      final String attrName = GeneralUtility.getFieldLabel(
        evidenceData.getData().getEvidenceTypeVersionDefinition(),
        value.getMetadata());

      createMissingMandatoryAttributeError(attrName);
    }
  }

  private void createMissingMandatoryAttributeError(final String attrName)
    throws InformationalException {

    // Each call adds one error-type message against the empty field name; this method does not
    // call failOperation itself.
    final InformationalManager infoMgr = TransactionInfo
      .getInformationalManager();

    final AppException ae = new AppException(
      INFRASTRUCTURALVALIDATION.ERR_MISSING_MANDATORY_ATTRIBUTE);

    ae.arg(attrName);
    infoMgr.addInformationalMsg(ae, "",
      InformationalElement.InformationalType.kError);
  }
}

package norvora.dynamicevidence.validation.impl;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.SuccessionIDAndStatus;
import norvora.core.sl.infrastructure.impl.ValidationManager;
import norvora.core.sl.infrastructure.impl.ValidationManagerFactory;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceTypeKey;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.INFRASTRUCTURALVALIDATION;
import norvora.dynamicevidence.sl.impl.EvidenceGenericSLFactory;
import norvora.dynamicevidence.sl.impl.EvidenceServiceInterface;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.evidence.impl.EvidenceValidationMode;
import norvora.evidence.impl.Indicator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import java.util.ArrayList;
import java.util.List;

/**
 * This validator checks that non-volatile attributes of Dynamic Evidence do
 * not differ between the active records of a succession.
 *
 */
public class NonVolatileAttributeValidator {

  /**
   * validations to be performed when changes to Dynamic Evidence are applied.
   *
   * @param evidenceData
   *          Dynamic Evidence details
   * @throws AppException
   *           Application Exception
   * @throws InformationalException
   *           Informational Exception
   */

  public void validateOnApplyChanges(DynamicEvidenceDataDetails evidenceData)
    throws AppException, InformationalException {
    // Only the configuration switch is checked here, so the facade-scope suppression used by
    // isEnabled does not apply on apply-changes.
    if (isValidationConfigEnabled()) {
      final EvidenceTypeVersionDef etv = evidenceData
        .getEvidenceTypeVersionDefinition();

      final EvidenceDescriptor descriptorObj = EvidenceDescriptorFactory
        .newInstance();

      final RelatedIDAndEvidenceTypeKey relatedIdAndTypeKey = new RelatedIDAndEvidenceTypeKey();

      relatedIdAndTypeKey.evidenceType = etv.getEvidenceTypeDef()
        .getEvidenceTypeCode();
      relatedIdAndTypeKey.relatedID = evidenceData.getID();

      // The descriptor is looked up by the evidence ID and its type code; its succession ID
      // selects the records to compare against.
      final EvidenceDescriptorDtls evidenceDescriptorDtls = descriptorObj
        .readByRelatedIDAndType(relatedIdAndTypeKey);

      final SuccessionIDAndStatus successionIDAndStatus = new SuccessionIDAndStatus();

      // Only ACTIVE records of the succession are fetched; records in any other status never take
      // part in the comparison.
      successionIDAndStatus.statusCode = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
      successionIDAndStatus.successionID = evidenceDescriptorDtls.successionID;

      final EvidenceDescriptorDtlsList successionEvidenceDescriptorDtlsList = descriptorObj
        .searchActiveBySuccessionID(successionIDAndStatus);

      // A succession with zero or one active record has nothing to compare, so no errors can be
      // raised.
      if (successionEvidenceDescriptorDtlsList.dtls.size() > 1) {
        // check non-volatile attributes against each active record in the succession
        for (EvidenceDescriptorDtls succEvidenceDescriptor : successionEvidenceDescriptorDtlsList.dtls) {
          // Errors are queued rather than thrown, so every record and every attribute is checked.
          // The same attribute can be reported once per differing record.
          checkNonVolatileAttrs(evidenceData, succEvidenceDescriptor);
        }

      }
    }

  }

  /**
   * validations to be performed on modify of Dynamic Evidence.
   *
   * @param evidenceData
   *          Dynamic Evidence details
   * @throws AppException
   *           Application Exception
   * @throws InformationalException
   *           Informational Exception
   */

  public void validateOnModify(DynamicEvidenceDataDetails evidenceData)
    throws AppException, InformationalException {
    // Unlike apply-changes, this path also honours the facade-scope validation mode, through
    // isEnabled.
    if (isEnabled()) {
      final EvidenceTypeVersionDef etv = evidenceData
        .getEvidenceTypeVersionDefinition();

      final EvidenceDescriptor descriptorObj = EvidenceDescriptorFactory
        .newInstance();

      final RelatedIDAndEvidenceTypeKey relatedIdAndTypeKey = new RelatedIDAndEvidenceTypeKey();

      relatedIdAndTypeKey.evidenceType = etv.getEvidenceTypeDef()
        .getEvidenceTypeCode();
      relatedIdAndTypeKey.relatedID = evidenceData.getID();

      final EvidenceDescriptorDtls evidenceDescriptorDtls = descriptorObj
        .readByRelatedIDAndType(relatedIdAndTypeKey);

      final SuccessionIDAndStatus successionIDAndStatus = new SuccessionIDAndStatus();

      successionIDAndStatus.statusCode = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
      successionIDAndStatus.successionID = evidenceDescriptorDtls.successionID;

      final EvidenceDescriptorDtlsList successionEvidenceDescriptorDtlsList = descriptorObj
        .searchActiveBySuccessionID(successionIDAndStatus);

      // The comparison runs only when the descriptor's effective date matches none of the active
      // records in the succession, or has no effective date.
      final boolean effectiveDateChanged = hasEffectiveDateChanged(
        evidenceDescriptorDtls, successionEvidenceDescriptorDtlsList);
      if (effectiveDateChanged) {
        for (EvidenceDescriptorDtls succEvidenceDescriptor : successionEvidenceDescriptorDtlsList.dtls) {
          checkNonVolatileAttrs(evidenceData, succEvidenceDescriptor);
        }

      }
    }
  }

  /**
   * Compares the non-volatile attributes of the given evidence with those of
   * a record in its succession and reports an error for each difference.
   *
   * @param evidenceData
   *          Dynamic Evidence details
   * @param succEvidenceDescriptor
   *          descriptor of the record in the succession
   */
  private void checkNonVolatileAttrs(DynamicEvidenceDataDetails evidenceData,
    EvidenceDescriptorDtls succEvidenceDescriptor)
    throws AppException, InformationalException {
    // The other record is read through the evidence service for its own type, with its case, ID
    // and type taken from its descriptor.
    final EvidenceCaseKey key = new EvidenceCaseKey();
    final EvidenceTypeVersionDef etv = evidenceData
      .getEvidenceTypeVersionDefinition();
    final List<Attribute> attrs = getAttributes(etv);
    key.evidenceKey.evidenceID = succEvidenceDescriptor.relatedID;
    key.evidenceKey.evType = succEvidenceDescriptor.evidenceType;
    key.caseIDKey.caseID = succEvidenceDescriptor.caseID;
    final EvidenceTypeKey eType = new EvidenceTypeKey();
    eType.evidenceType = key.evidenceKey.evType;
    EvidenceServiceInterface evidenceServiceInterface = EvidenceGenericSLFactory
      .instance(eType);
    final ReadEvidenceDetails readEvidenceDetails = evidenceServiceInterface
      .readEvidence(key);

    for (Attribute attr : attrs) {
      // Volatile attributes may differ between records of a succession and are skipped.
      if (!attr.isVolatile()) {
        final DynamicEvidenceDataAttributeDetails dataAttr = readEvidenceDetails.dtls
          .getAttribute(attr.getName());
        final String currentEvidenceValue = evidenceData
          .getAttribute(attr.getName()).getValue();
        String succEvidenceValue = null;
        if (dataAttr != null) {
          succEvidenceValue = dataAttr.getValue();
        }
        // A value that is absent on the other record is never reported. Equality is exact,
        // case-sensitive string comparison.
        if (succEvidenceValue != null
          && !succEvidenceValue.equals(currentEvidenceValue)) {
          final String label = GeneralUtility
            .getFieldLabel(evidenceData.getEvidenceTypeVersionDefinition(),
              dataAttr.getMetadata());

          // The error is queued on the transaction's informational manager; raising it as an
          // exception is left to whoever collects those messages.
          createNonVolatileChangedAttributeError(label);

        }
      }
    }
  }

  /**
   * Adds an error stating that the non-volatile attribute has been changed.
   *
   * @param label
   *          label of the changed attribute
   */
  private void createNonVolatileChangedAttributeError(String label)
    throws InformationalException {

    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();

    final AppException appException = new AppException(
      INFRASTRUCTURALVALIDATION.ERR_NONVOLATILE_ATTRIBUTE_CHANGED);

    appException.arg(label);
    // The empty string is passed as the field reference, so the message is not tied to a screen
    // field.
    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);
  }

  /**
   * Gets the data, related case participant and address attributes of an
   * evidence type version.
   *
   * @param evidenceTypeVersionDef
   *          evidence type version definition
   * @return list of attributes
   */
  private List<Attribute> getAttributes(
    EvidenceTypeVersionDef evidenceTypeVersionDef) {
    // Order is data, then related case participant, then address attributes. Duplicates across the
    // three lists are not removed.
    final List<Attribute> attrs = new ArrayList<Attribute>();
    attrs.addAll(evidenceTypeVersionDef.getDataAttributes());
    attrs.addAll(evidenceTypeVersionDef.listRelatedCaseParticipantAttributes());
    attrs.addAll(evidenceTypeVersionDef.getAddressAttributes());
    return attrs;
  }

  /**
   * Determined, if effective date changed or not.
   *
   * @param currentDtls
   *          evidence details
   * @param succList
   *          evidence details list
   * @return false if any record in the list has the same effective date,
   *         true otherwise
   */
  private boolean hasEffectiveDateChanged(EvidenceDescriptorDtls currentDtls,
    EvidenceDescriptorDtlsList succList) {
    // With a null current date, or an empty list, the result stays true. If the list holds records
    // effective from days A and B, a current date of B gives false and C gives true.
    boolean dateChanged = true;
    Date currEffectiveDate = currentDtls.effectiveFrom;
    if (currEffectiveDate != null) {
      for (EvidenceDescriptorDtls succDtls : succList.dtls) {
        // Records without an effective date never match, so they never block the check.
        if (succDtls.effectiveFrom != null) {
          if (currEffectiveDate.equals(succDtls.effectiveFrom)) {
            dateChanged = false;
          }
        }
      }
    }
    return dateChanged;
  }

  /**
   * determines whether the non-volatile validation is to be carried out.
   *
   */
  public boolean isEnabled() {
    if (isValidationConfigEnabled()) {
      final Object validationObject = TransactionInfo
        .getFacadeScopeObject("suppressValidations");
      // With no validation mode in facade scope, all validations count as enabled.
      boolean allValidationsEnabled = true;
      boolean nonVolatileValidationsEnabled = false;
      if (validationObject != null) {
        final EvidenceValidationMode evidenceValidationModeObj = (EvidenceValidationMode) validationObject;
        final Indicator validationDisabledInd = evidenceValidationModeObj
          .areValidationsDisabled();
        // A mode whose disabled indicator is null is treated as disabling all validations. Only
        // the non-volatile flag can then enable this check.
        allValidationsEnabled = validationDisabledInd != null
          && !validationDisabledInd.indicator;
        nonVolatileValidationsEnabled = evidenceValidationModeObj
          .nonVolatileValidationsEnabled();
      }

      return allValidationsEnabled || nonVolatileValidationsEnabled;
    }
    return false;
  }

  /**
   * method to check Non volatile validation is enabled
   *
   */
  private boolean isValidationConfigEnabled() {
    final ValidationManager validationManager = ValidationManagerFactory
      .getManager();

    // The switch is keyed on the same message entry that the error uses, so enabling that message
    // also enables this validation.
    return validationManager.enabled(
      INFRASTRUCTURALVALIDATION.ERR_NONVOLATILE_ATTRIBUTE_CHANGED, "a", 0);
  }
}

/*
 * Runs the validators configured on one evidence type version at the points around evidence
 * create, modify and full validation. preValidate first runs the service-layer infrastructural
 * checks and then each validator's preCreate or preModify hook. postValidate calls each
 * validator's postCreate or postModify hook. validate builds a ValidationDetails from the stored
 * descriptor and evidence, runs the infrastructural TEF checks unless they are suppressed, and
 * then runs each validator. Every method reads the same version definition, which is supplied once
 * through the constructor.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.core.sl.struct.EvidenceDescriptorDetails;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastoreFactory;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.evidence.impl.EvidenceValidationMode;
import norvora.evidence.impl.Indicator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;

import java.util.List;

public class DynamicEvidenceValidation {

  /**
   * The version definition whose getAllValidations list drives every method here; it is set only
   * by the constructor.
   */
  EvidenceTypeVersionDef evTypeVersion;

  public DynamicEvidenceValidation(EvidenceTypeVersionDef evTypeVersion) {

    this.evTypeVersion = evTypeVersion;
  }

  public void preValidate(GenericSLDataDetails details, OperationType opType)
    throws AppException, InformationalException {

    InfrastructuralValidation infrastructuralValidation = new InfrastructuralValidation();

    // These infrastructural checks run before any configured validator, so if they throw, no
    // validator's pre hook is called.
    infrastructuralValidation.validateInServiceLayer(details, opType);

    List<DynamicEvidenceValidator> validations = evTypeVersion.getAllValidations();

    for (DynamicEvidenceValidator validation : validations) {

      // Any opType other than kCreate or kModify passes through the loop without calling a hook.
      if (opType.equals(OperationType.kCreate)) {

        validation.preCreate(details);

      } else if (opType.equals(OperationType.kModify)) {

        validation.preModify(details);
      }
    }
  }

  /**
   * Unlike preValidate, no infrastructural check runs here; only the validators' post hooks are
   * called.
   */
  public void postValidate(GenericSLDataDetails details,
    ReturnEvidenceDetails retDetails, OperationType opType)
    throws AppException, InformationalException {

    List<DynamicEvidenceValidator> validations = evTypeVersion.getAllValidations();

    for (DynamicEvidenceValidator validation : validations) {

      if (opType.equals(OperationType.kCreate)) {

        validation.postCreate(details, retDetails);

      } else if (opType.equals(OperationType.kModify)) {

        validation.postModify(details, retDetails);
      }
    }
  }

  public void validate(EIEvidenceKey evKey, EIEvidenceKeyList evKeyList,
    ValidateMode mode) throws AppException, InformationalException {

    ValidationDetails evidenceDetails = new ValidationDetails();

    RelatedIDAndEvidenceTypeKey relatedIDAndEvidenceTypeKey = new RelatedIDAndEvidenceTypeKey();

    // The descriptor is found by using the evidence ID as the related ID, together with the
    // evidence type.
    relatedIDAndEvidenceTypeKey.relatedID = evKey.evidenceID;
    relatedIDAndEvidenceTypeKey.evidenceType = evKey.evidenceType;

    EvidenceDescriptor evidenceDescriptorObj = EvidenceDescriptorFactory
      .newInstance();

    EvidenceDescriptorDtls evidenceDescriptorDtls = evidenceDescriptorObj
      .readByRelatedIDAndType(relatedIDAndEvidenceTypeKey);

    // The evidence data is re-read from the datastore by ID rather than taken from the caller, so
    // validators see the stored state.
    evidenceDetails.setDtls(DynamicEvidenceDatastoreFactory
      .newDatastoreInstance().readEvidence(evKey.evidenceID));

    EvidenceDescriptorDetails evidenceDescriptorDetails = new EvidenceDescriptorDetails();

    evidenceDescriptorDetails.assign(evidenceDescriptorDtls);

    evidenceDetails.setDescriptor(evidenceDescriptorDetails);

    evidenceDetails.setCaseKey(evidenceDescriptorDtls.caseID);

    // infrastructural validation runs only when validations are not suppressed
    if (isValidationEnabled()) {
      InfrastructuralValidation infrastructuralValidation = new InfrastructuralValidation();
      infrastructuralValidation.validateInTEF(evidenceDetails, mode);
    }

    List<DynamicEvidenceValidator> validations = evTypeVersion.getAllValidations();

    evTypeVersion.getValidations().getPatternValidators();

    for (DynamicEvidenceValidator validation : validations) {

      // Validators run even when the infrastructural checks are suppressed, so any suppression has
      // to be handled inside each validator.
      validation.validate(mode, evidenceDetails);
    }
  }

  /**
   * Passes the raw data to every validator's validateDetails, without checking whether validation
   * is enabled.
   */
  public void validateDetails(DynamicEvidenceDataDetails details)
    throws AppException, InformationalException {

    List<DynamicEvidenceValidator> validations = evTypeVersion.getAllValidations();

    for (DynamicEvidenceValidator validation : validations) {

      validation.validateDetails(details);
    }
  }

  /**
   * Validation is enabled when the transaction holds no suppressValidations object. When one is
   * present, validation is enabled only if its indicator exists and is false. For example, a null
   * indicator yields false, and an indicator of true yields false.
   */
  private boolean isValidationEnabled() {

    Object validationObject = TransactionInfo
      .getFacadeScopeObject("suppressValidations");
    boolean isValidationsEnabled = true;
    if (validationObject != null) {

      EvidenceValidationMode evidenceValidationModeObj = (EvidenceValidationMode) validationObject;
      Indicator validationDisabledInd = evidenceValidationModeObj
        .areValidationsDisabled();

      isValidationsEnabled = validationDisabledInd != null
        && !validationDisabledInd.indicator;
    }

    return isValidationsEnabled;
  }
}

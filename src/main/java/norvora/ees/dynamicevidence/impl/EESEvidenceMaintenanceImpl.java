package norvora.ees.dynamicevidence.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Singleton;

import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceDescriptorDetails;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetailsFactory;
import norvora.dynamicevidence.message.impl.DYNAMICEVIDENCEGENERALExceptionCreator;
import norvora.dynamicevidence.message.impl.EESDEEVIDENCEMAINTANENCEExceptionCreator;
import norvora.dynamicevidence.security.impl.EvidenceSecurityUtility;
import norvora.dynamicevidence.sl.impl.EvidenceGenericSLFactory;
import norvora.dynamicevidence.sl.impl.EvidenceServiceInterface;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.ees.dynamicevidence.parser.impl.EESEvidenceParser;
import norvora.ees.dynamicevidence.serializer.impl.EESEvidenceSerializer;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A single shared instance, so it must hold no per-call state beyond the injected collaborators.
 */
@Singleton
class EESEvidenceMaintenanceImpl implements EESEvidenceMaintanence {

  @Inject
  private EESEvidenceSerializer eesEvidenceSerializer;

  @Inject
  private EESEvidenceParser eesEvidenceParser;

  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  @Inject
  private Provider<EESEvidenceDataImpl> eesEvidenceDataProvider;

  @Override
  public EESEvidenceData readEvidence(final EvidenceCaseKey evidenceCaseKey,
    final Document ownerDocument) throws AppException, InformationalException {

    // A new holder per call, because this singleton is shared.
    final EESEvidenceDataImpl eesEvidenceData = eesEvidenceDataProvider.get();

    // Initially get access to the Evidence service layer to enable data
    // reading
    final EvidenceServiceInterface evidenceServiceInterface =
      getEvidenceServiceInterface(evidenceCaseKey.evidenceKey.evidenceID,
        "DynEvd.read"); //$NON-NLS-1$

    final ReadEvidenceDetails readEvidenceDetails =
      evidenceServiceInterface.readEvidence(evidenceCaseKey);

    // Elements are created through ownerDocument, so the caller can append them to that document
    // without importing.
    final Element evidenceData = eesEvidenceSerializer
      .serializeEvidenceData(readEvidenceDetails.dtls, ownerDocument);

    eesEvidenceData.setEvidenceDetails(readEvidenceDetails);
    eesEvidenceData.setEvidenceData(evidenceData);

    return eesEvidenceData;
  }

  @Override
  public ReturnEvidenceDetails createEvidence(
    final EvidenceDescriptorDetails evidenceDescriptorDetails,
    final Element evidenceElement) throws AppException, InformationalException {

    // Date checks and the version lookup run before any authorisation or data work.
    final EvidenceTypeVersionDef evidenceTypeVersionDef =
      getEvidenceTypeVersionDef(evidenceDescriptorDetails);

    // Initially get access to the Evidence Service layer in order to
    // enable data creation
    final EvidenceServiceInterface evidenceServiceInterface =
      getEvidenceServiceInterface(evidenceTypeVersionDef, "DynEvd.create"); //$NON-NLS-1$

    // Creating instance of Generic SL Data Details, which will be used in
    // order to transport the Evidence Data to Generic Service Layer
    final GenericSLDataDetails genericDtls = new GenericSLDataDetails();

    genericDtls.setCaseIdKey(evidenceDescriptorDetails.caseID);
    genericDtls.setDescriptor(evidenceDescriptorDetails);
    // Data is typed by the resolved version, so the parser fills attributes defined for that
    // version.
    genericDtls.setData(
      DynamicEvidenceDataDetailsFactory.newInstance(evidenceTypeVersionDef));

    eesEvidenceParser.parseEvidenceData(genericDtls.getData(), evidenceElement);

    // The descriptor, case ID and parsed data all go to the service layer in a single create call.
    return evidenceServiceInterface.createEvidence(genericDtls);
  }

  /**
   * Validates date and returns evidence type version for that date
   * @param evidenceDescriptorDetails
   * @return EvidenceTypeVersionDef
   * @throws AppException when date is invalid
   */
  private EvidenceTypeVersionDef getEvidenceTypeVersionDef(
    final EvidenceDescriptorDetails evidenceDescriptorDetails)
    throws AppException {

    // Null effectiveFrom is rejected. A zero date is accepted and means the current date.
    if (evidenceDescriptorDetails.effectiveFrom == null) {
      throw EESDEEVIDENCEMAINTANENCEExceptionCreator
        .ERR_EVIDENCE_EFFECTIVE_FROM_UNSPECIFIED();
    }

    // Both null and zero received dates are rejected.
    if (evidenceDescriptorDetails.receivedDate == null
      || evidenceDescriptorDetails.receivedDate.isZero()) {

      throw DYNAMICEVIDENCEGENERALExceptionCreator
        .ERR_RECEIVED_DATE_MUST_BE_ENTERED();
    }

    final EvidenceTypeDef evidenceTypeDef =
      evidenceTypeDefDAO.readActiveEvidenceTypeDefByTypeCode(
        evidenceDescriptorDetails.evidenceType);

    if (evidenceTypeDef == null) {
      throw EESDEEVIDENCEMAINTANENCEExceptionCreator
        .ERR_EVIDENCE_TYPE_NOT_FOUND(evidenceDescriptorDetails.evidenceType);
    }

    // For example, a zero effectiveFrom resolves the version effective today, while any other date
    // resolves the version effective on that date.
    final EvidenceTypeVersionDef evidenceTypeVersionDef =
      Date.kZeroDate.equals(evidenceDescriptorDetails.effectiveFrom)
        ? evidenceTypeDef
          .getEvidenceTypeVersionEffectiveAtDate(Date.getCurrentDate())
        : evidenceTypeDef.getEvidenceTypeVersionEffectiveAtDate(
          evidenceDescriptorDetails.effectiveFrom);

    // No version is effective at the requested date.
    if (evidenceTypeVersionDef == null) {
      throw EESDEEVIDENCEMAINTANENCEExceptionCreator
        .ERR_EVIDENCE_TYPE_VERSION_EFFECTIVE_AT_NOT_FOUND(
          evidenceDescriptorDetails.evidenceType,
          evidenceDescriptorDetails.effectiveFrom.toString());
    }

    return evidenceTypeVersionDef;
  }

  /**
   * Returns valid evidence service interface for evidence type.
   *
   * @param evidenceTypeVersionDef the evidence type definition
   * @param evidenceCrudOperation the evidence CRUD operation to authorise
   * @return the evidence service interface
   * @throws AppException the application exception
   * @throws InformationalException the informational exception
   */
  private EvidenceServiceInterface getEvidenceServiceInterface(
    final EvidenceTypeVersionDef evidenceTypeVersionDef,
    final String evidenceCrudOperation)
    throws AppException, InformationalException {

    // Retrieve the EvidenceServiceInterface
    final EvidenceServiceInterface evidenceServiceInterface =
      EvidenceGenericSLFactory.getSLInterface(evidenceTypeVersionDef);

    // Authorisation is checked against the resolved type version before the interface is returned.
    validateEvidenceServiceInterfaceAuthorized(evidenceServiceInterface,
      evidenceCrudOperation);

    return evidenceServiceInterface;
  }

  /**
   * Returns valid evidence service interface for evidence in an existing
   * evidence case.
   *
   * @param evidenceID the evidence ID
   * @param evidenceCrudOperation the evidence CRUD operation to authorise
   * @return the evidence service interface
   * @throws AppException the application exception
   * @throws InformationalException the informational exception
   */
  private EvidenceServiceInterface getEvidenceServiceInterface(
    final long evidenceID, final String evidenceCrudOperation)
    throws AppException, InformationalException {

    // Retrieve the EvidenceServiceInterface
    final EvidenceServiceInterface evidenceServiceInterface =
      EvidenceGenericSLFactory.instance(Long.valueOf(evidenceID));

    validateEvidenceServiceInterfaceAuthorized(evidenceServiceInterface,
      "DynEvd.read");

    return evidenceServiceInterface;
  }

  /**
   * Validates against the security descriptor for the caller.
   *
   * @param evidenceServiceInterface the evidence service intervace to grant
   *        access against
   * @param evidenceCrudOperation the CRUD operation to authorize
   * @throws AppException the application exception
   * @throws InformationalException the informational exception
   */
  private void validateEvidenceServiceInterfaceAuthorized(
    final EvidenceServiceInterface evidenceServiceInterface,
    final String evidenceCrudOperation)
    throws AppException, InformationalException {

    // An unauthorised operation throws, so callers never receive an interface they may not use.
    if (!EvidenceSecurityUtility.isAuthorized(evidenceCrudOperation, true,
      evidenceServiceInterface.getEvidenceTypeVersion())) {
      throw DYNAMICEVIDENCEGENERALExceptionCreator
        .ERR_EV_OPERATION_PERMISSION_DENIED();
    }
  }
}

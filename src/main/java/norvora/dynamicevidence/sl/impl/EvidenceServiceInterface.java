package norvora.dynamicevidence.sl.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.codetable.EVIDENCECHANGEREASON;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorInsertDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.impl.EIEvidenceInsertDtls;
import norvora.core.sl.infrastructure.impl.EIEvidenceModifyDtls;
import norvora.core.sl.infrastructure.impl.EIEvidenceReadDtls;
import norvora.core.sl.infrastructure.impl.EvidenceControllerInterface;
import norvora.core.sl.infrastructure.impl.EvidenceSettingsHelper;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.core.struct.CaseHeaderKey;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastoreFactory;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetailsFactory;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.util.impl.EvidenceTransactionalCache;
import norvora.dynamicevidence.validation.impl.DynamicEvidenceValidation;
import norvora.dynamicevidence.validation.impl.OperationType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.struct.Struct;

/**
 * Top level service interface class that is extended by Dynamic Evidence business
 * objects. These objects have specific responsibilities and handle the progression 
 * of the Evidence SL Operations. 
 * 
 * Requires a derived type of {@link EvidenceTypeVersionDef} which holds the generated
 * Evidence definitions. 
 *
 */
abstract public class EvidenceServiceInterface {

  @Inject
  private  Provider<EvidenceTransactionalCache> evidenceTransactionalCache;
  
  @Inject
  private EvidenceSettingsHelper evidenceSettingsHelper;

  /**
   * Evidence Type Version def
   */
  protected EvidenceTypeVersionDef evTypeVersion;
  
  /**
   * bypassSLValidations determine whether needed to bypass the {@link DynamicEvidenceValidation}
   */
  private boolean bypassSLValidations;
  
  /**
   * Chain successor
   */
  private EvidenceServiceInterface next;

  ReturnEvidenceDetails result;

  /**
   * Instances are built with new rather than by Guice, so the injected fields stay null until
   * injectMembers runs. Nothing may use the settings helper or the cache before this call.
   */
  public EvidenceServiceInterface(EvidenceTypeVersionDef evTypeVersionDef) {
    this.evTypeVersion = evTypeVersionDef;
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Remember to pre-init ReturnEvidenceDetails before sending in here
   * 
   * Iterates down the create pattern chain. 
   * 
   * @param dtls
   * @param retDtls
   * @throws AppException
   * @throws InformationalException
   */
  public long applyAllCreatePatterns(
    GenericSLDataDetails dtls, ReturnEvidenceDetails retDtls)
  throws AppException, InformationalException {

    // A zero participant ID means "none found". The last pattern down the chain that returns a
    // non-zero ID wins. For example, if the chain returns 5, 0 and 9, the result is 9; if it
    // returns 5, 0 and 0, the result is 5. retDtls is only passed down the chain here and is never
    // written.
    long pId = 0;
    // apply the first pattern and cascade until last pattern in the chain
    pId = applyCreatePattern(dtls);
    if (next != null) {
      long participantID = next.applyAllCreatePatterns(dtls, retDtls);
      if (participantID != 0)
        pId = participantID;
    }

    return pId;
  }

  /**
   * Remember to preInit the ReadEvidenceDetails structure before sending in here
   * 
   * Applies all read patterns down the chain
   * 
   * @return Read Evidence details - data and descriptor
   * @throws AppException
   * @throws InformationalException
   */
  public ReadEvidenceDetails applyAllReadPatterns(
    EvidenceCaseKey key, ReadEvidenceDetails currDtls)
  throws AppException, InformationalException {

    // The value returned by applyReadPattern is discarded, so read patterns must fill currDtls in
    // place for their changes to reach the caller.
    applyReadPattern(key, currDtls);

    if (next != null)
      next.applyAllReadPatterns(key, currDtls);

    return currDtls;
  }

  /**
   * Apply all modify patterns
   * 
   * @param dtls              evidence data details for modification
   * @param currModifyResult  pre inited ReturnEvidenceDetails object
   * 
   * @throws AppException
   * @throws InformationalException
   */
  public void applyAllModifyPatterns(
    GenericSLDataDetails dtls, ReturnEvidenceDetails currModifyResult)
  throws AppException, InformationalException {

    applyModifyPattern(dtls, currModifyResult);

    if (next != null)
      next.applyAllModifyPatterns(dtls, currModifyResult);
  }

  abstract protected long applyCreatePattern(GenericSLDataDetails dtls)
  throws AppException, InformationalException;

  abstract protected ReadEvidenceDetails applyReadPattern(
    EvidenceCaseKey key, ReadEvidenceDetails currDtls)
  throws AppException, InformationalException;

  abstract protected void applyModifyPattern(
    GenericSLDataDetails dtls, ReturnEvidenceDetails currModifyResult)
  throws AppException, InformationalException;

  protected EvidenceServiceInterface next() {
    return next;
  }

  /**
   * Each link has one successor. Calling this again replaces the rest of the chain, and a chain
   * that loops back on itself recurses until the stack overflows.
   */
  protected void addNext(EvidenceServiceInterface next) {
    this.next = next;
  }
  
  protected void setEvTypeVer(EvidenceTypeVersionDef evTypeVerDef) {
    this.evTypeVersion = evTypeVerDef;
  }

  /**
   * Create Evidence
   * 
   * @param genericDtls
   *          Evidence data details to save / create
   * 
   * @throws InformationalException
   * @throws AppException
   */
  public ReturnEvidenceDetails createEvidence(GenericSLDataDetails genericDtls)
  throws AppException, InformationalException {

    ReturnEvidenceDetails currCreateResult = new ReturnEvidenceDetails();

    DynamicEvidenceValidation validation = new DynamicEvidenceValidation(evTypeVersion);
    // If call outs for submission are enabled then don't need to call against the validation framework.
    boolean callOutsEnabled = evidenceSettingsHelper.getEvidenceCallOutsFlag();
    // Validation runs only when call-outs are off and bypassSLValidations is false (its default).
    // Both checks read the same callOutsEnabled value, so pre- and post-validation are either both
    // run or both skipped.
    if (!callOutsEnabled && !bypassSLValidations)
      validation.preValidate(genericDtls, OperationType.kCreate);

    // The create patterns run before the controller insert, because the participant ID they return
    // is fed into ecCreate.
    long pId = applyAllCreatePatterns(genericDtls, currCreateResult);
    ecCreate(genericDtls, pId, currCreateResult);

    // Post-validation comes after ecCreate so it sees the evidence key and warnings that the
    // insert filled into currCreateResult.
    if (!callOutsEnabled && !bypassSLValidations)
      validation.postValidate(genericDtls, currCreateResult,
        OperationType.kCreate);

    return currCreateResult;

  }

  /**
   * Read Evidence Wrapper
   * 
   * Builds pre-initialised ReadEvidenceDetails POJO that is required as base object 
   * for read pattern objects chain. 
   * 
   * @param key
   * @throws AppException
   * @throws InformationalException
   */
  public ReadEvidenceDetails readEvidence(EvidenceCaseKey key)
  throws AppException, InformationalException {
    ReadEvidenceDetails readEvidenceDetails = setUpReadEvidenceDetails(key);

    // starts off the pattern read else returns data from defaults pattern
    ReadEvidenceDetails result = applyAllReadPatterns(key, readEvidenceDetails);

    return result;
  }

  /**
   * Read Evidence Wrapper
   * 
   * Builds pre-initialised ReadEvidenceDetails POJO that is required as base object for read pattern objects chain.
   * 
   * This version of readEvidence will bypass the evidence cache and data will be directly read from database. 
   * 
   * @param key
   * @throws AppException
   * @throws InformationalException
   */
  public ReadEvidenceDetails datastoreReadEvidence(EvidenceCaseKey key)
  throws AppException, InformationalException {
    // Only dtls is filled here. The descriptor keeps its default values unless a read pattern sets
    // it.
    ReadEvidenceDetails readEvidenceDetails = new ReadEvidenceDetails();

    //This call will enforce the evidence to be read from database directly. 
    readEvidenceDetails.dtls = DynamicEvidenceDatastoreFactory.newDatastoreInstance()
      .readEvidence(key.evidenceKey.evidenceID);

    ReadEvidenceDetails result = applyAllReadPatterns(key, readEvidenceDetails);
    return result;
  }

  /**
   * Modify evidence
   * 
   * @param genericDtls
   *          evidence data details for modification
   * @throws AppException
   * @throws InformationalException
   */
  public ReturnEvidenceDetails modifyEvidence(GenericSLDataDetails genericDtls)
  throws AppException, InformationalException {
    ( (EvidenceTransactionalCache) evidenceTransactionalCache.get())
      .invalidationCache();
    boolean callOutsEnabled = evidenceSettingsHelper.getEvidenceCallOutsFlag();
    ReturnEvidenceDetails currModifyResult = new ReturnEvidenceDetails();

    DynamicEvidenceValidation validation = new DynamicEvidenceValidation(evTypeVersion);
    if (!callOutsEnabled && !bypassSLValidations)
      validation.preValidate(genericDtls, OperationType.kModify);

    // The modify patterns run before the controller update and share currModifyResult, which
    // ecModify then fills with the key and warnings.
    applyAllModifyPatterns(genericDtls, currModifyResult);
    ecModify(genericDtls, currModifyResult);

    if (!callOutsEnabled && !bypassSLValidations)
      validation.postValidate(genericDtls, currModifyResult,
        OperationType.kModify);
    return currModifyResult;
  }

  protected ReadEvidenceDetails setUpReadEvidenceDetails(EvidenceCaseKey key)
  throws AppException, InformationalException {
    EvidenceControllerInterface evidenceControllerObj = (EvidenceControllerInterface) EvidenceControllerFactory
      .newInstance();
    EIEvidenceKey eiEvidenceKey = new EIEvidenceKey();
    eiEvidenceKey.evidenceID = key.evidenceKey.evidenceID;
    eiEvidenceKey.evidenceType = evTypeVersion.getEvidenceTypeDef()
      .getEvidenceTypeCode();

    EIEvidenceReadDtls eiEvidenceReadDtls = evidenceControllerObj
      .readEvidence(eiEvidenceKey);

    EvidenceDescriptor evidenceDescriptorObj = EvidenceDescriptorFactory
      .newInstance();
    EvidenceDescriptorKey evidenceDescriptorKey = new EvidenceDescriptorKey();
    evidenceDescriptorKey.evidenceDescriptorID = eiEvidenceReadDtls.descriptor.evidenceDescriptorID;
    EvidenceDescriptorDtls evidenceDescriptorDtls = evidenceDescriptorObj
      .read(evidenceDescriptorKey);

    ReadEvidenceDetails readEvidenceDetails = new ReadEvidenceDetails();
    // The descriptor row is copied in first, then three fields are overwritten with the
    // controller's values. Reversing this order would lose the controller's approval status and
    // update stamp.
    readEvidenceDetails.descriptor.assign((Struct) evidenceDescriptorDtls);
    readEvidenceDetails.descriptor.approvalRequestStatus = eiEvidenceReadDtls.descriptor.approvalRequestStatus;
    readEvidenceDetails.descriptor.updatedBy = eiEvidenceReadDtls.descriptor.updatedBy;
    readEvidenceDetails.descriptor.updatedDateTime = eiEvidenceReadDtls.descriptor.updatedDateTime;
    // The controller's evidence object must be a DynamicEvidenceDataDetails, otherwise this cast
    // throws.
    readEvidenceDetails.dtls = (DynamicEvidenceDataDetails) eiEvidenceReadDtls.evidenceObject;

    return readEvidenceDetails;
  }

  /**
   * Integration with Norvora Evidence Controller
   * 
   * @param genericDtls
   * @param currModifyResult
   * @throws AppException
   * @throws InformationalException
   */
  private ReturnEvidenceDetails ecModify(
    GenericSLDataDetails genericDtls, ReturnEvidenceDetails currModifyResult)
  throws AppException, InformationalException {

    // We will do the Evidence Controller Modify Here
    EvidenceControllerInterface evidenceControllerObj = (EvidenceControllerInterface) EvidenceControllerFactory
      .newInstance();
    EIEvidenceKey eiEvidenceKey = new EIEvidenceKey();
    // The evidence ID is taken from the data object, so genericDtls must carry the ID of an
    // existing record.
    eiEvidenceKey.evidenceID = genericDtls.getData().getID();
    eiEvidenceKey.evidenceType = evTypeVersion.getEvidenceTypeDef()
      .getEvidenceTypeCode();

    EIEvidenceModifyDtls eiEvidenceModifyDtls = new EIEvidenceModifyDtls();
    eiEvidenceModifyDtls.descriptor.receivedDate = genericDtls
      .getDescriptor().receivedDate;
    eiEvidenceModifyDtls.descriptor.versionNo = genericDtls
      .getDescriptor().versionNo;
    eiEvidenceModifyDtls.descriptor.effectiveFrom = genericDtls
      .getDescriptor().effectiveFrom;
    eiEvidenceModifyDtls.descriptor.changeReceivedDate = genericDtls
      .getDescriptor().changeReceivedDate;
    eiEvidenceModifyDtls.descriptor.changeReason = genericDtls
      .getDescriptor().changeReason;
    eiEvidenceModifyDtls.evidenceObject = genericDtls.getData();

    evidenceControllerObj.modifyEvidence(eiEvidenceKey, eiEvidenceModifyDtls);

    currModifyResult.evidenceKey.evidenceID = eiEvidenceKey.evidenceID;
    currModifyResult.evidenceKey.evType = eiEvidenceKey.evidenceType;
    // Warnings are read from the same controller instance that did the modify.
    currModifyResult.warnings = evidenceControllerObj.getWarnings();

    return currModifyResult;
  }

  /**
   * Integration with Norvora Evidence Controller
   * 
   * @param genericDtls
   * @param participantRoleID
   * @param retDtls
   * @throws InformationalException
   * @throws AppException
   */
  private void ecCreate(
    GenericSLDataDetails genericDtls,
    long participantRoleID,
    ReturnEvidenceDetails retDtls)
  throws InformationalException, AppException {
    long pId = participantRoleID;
    // This writes to the caller's descriptor, so genericDtls comes back with changeReason set to
    // INITIAL.
    genericDtls.getDescriptor().changeReason = EVIDENCECHANGEREASON.INITIAL;
    // When no create pattern supplied a participant, the case's primary participant
    // (concernRoleID) is used instead, so the descriptor always gets a participant.
    if (participantRoleID == 0) {
      CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
      caseHeaderKey.caseID = genericDtls.getCaseIdKey().caseID;
      pId = CaseHeaderFactory.newInstance()
        .readCaseParticipantDetails(caseHeaderKey).concernRoleID;
    }

    // Evidence types that declare any mandatory or optional parent are inserted through
    // ParentChildPattern, which receives the prepared descriptor. Types with no parents go
    // straight to the controller.
    if (evTypeVersion.listMandatoryParents().size() > 0
      || evTypeVersion.listOptionalParents().size() > 0) {
      EvidenceDescriptorInsertDtls evidenceDescriptorInsertDtls = new EvidenceDescriptorInsertDtls();
      evidenceDescriptorInsertDtls.participantID = pId;
      evidenceDescriptorInsertDtls.caseID = genericDtls.getCaseIdKey().caseID;
      evidenceDescriptorInsertDtls.evidenceType = evTypeVersion
        .getEvidenceTypeDef().getEvidenceTypeCode();
      evidenceDescriptorInsertDtls.receivedDate = genericDtls
        .getDescriptor().receivedDate;
      evidenceDescriptorInsertDtls.effectiveFrom = genericDtls
        .getDescriptor().effectiveFrom;
      evidenceDescriptorInsertDtls.changeReason = EVIDENCECHANGEREASON.INITIAL;

      // The result is copied into retDtls rather than replacing it, so the caller's object
      // reference stays valid.
      retDtls.assign((Struct)
        new ParentChildPattern(evTypeVersion).ecInsert(genericDtls,
          evidenceDescriptorInsertDtls));
    } else {
      retDtls.assign((Struct) ecInsert(genericDtls, pId));
    }
  }

  /**
   * Integration with Norvora Evidence Controller for Insert. 
   * 
   * @param genericDtls
   * @param pId
   * @throws AppException
   * @throws InformationalException
   */
  private ReturnEvidenceDetails ecInsert(
    GenericSLDataDetails genericDtls, long pId)
  throws AppException, InformationalException {
    ReturnEvidenceDetails currCreateResult = new ReturnEvidenceDetails();
    EvidenceControllerInterface evidenceControllerObj = (EvidenceControllerInterface) EvidenceControllerFactory
      .newInstance();
    EvidenceDescriptorInsertDtls evidenceDescriptorInsertDtls = new EvidenceDescriptorInsertDtls();
    evidenceDescriptorInsertDtls.participantID = pId;
    evidenceDescriptorInsertDtls.caseID = genericDtls
      .getCaseIdKey().caseID;
    evidenceDescriptorInsertDtls.evidenceType = evTypeVersion
      .getEvidenceTypeDef().getEvidenceTypeCode();
    evidenceDescriptorInsertDtls.receivedDate = genericDtls
      .getDescriptor().receivedDate;
    evidenceDescriptorInsertDtls.effectiveFrom = genericDtls
      .getDescriptor().effectiveFrom;
    evidenceDescriptorInsertDtls.changeReason = EVIDENCECHANGEREASON.INITIAL;

    EIEvidenceInsertDtls eiEvidenceInsertDtls = new EIEvidenceInsertDtls();
    eiEvidenceInsertDtls = new EIEvidenceInsertDtls();
    eiEvidenceInsertDtls.descriptor.assign((Struct) evidenceDescriptorInsertDtls);
    eiEvidenceInsertDtls.evidenceObject = genericDtls.getData();

    EIEvidenceKey eiEvidenceKey = evidenceControllerObj
      .insertEvidence(eiEvidenceInsertDtls);

    currCreateResult.evidenceKey.evidenceID = eiEvidenceKey.evidenceID;
    currCreateResult.evidenceKey.evType = eiEvidenceKey.evidenceType;
    // Warnings must come from the controller instance that performed the insert.
    currCreateResult.warnings = evidenceControllerObj.getWarnings();

    return currCreateResult;
  }

  /**
   * Creates a new evidence data details object for the underlying Evidence type version
   */
  public DynamicEvidenceDataDetails getDynamicEvidenceDataDetails() {
    // A fresh data object is returned on each call, tied to the current evidence type version.
    return DynamicEvidenceDataDetailsFactory.newInstance(evTypeVersion);
  }

  /**
   * Get Evidence Type Version Definition
   */
  public EvidenceTypeVersionDef getEvidenceTypeVersion() {
    return evTypeVersion;
  }

  /**
   * Set bypassSLValidations flag 
   * @param bypassSLValidations
   */
  public void setBypassSLValidations(boolean bypassSLValidations) {
    // When true, createEvidence and modifyEvidence skip both pre- and post-validation.
    this.bypassSLValidations = bypassSLValidations;
  }
}

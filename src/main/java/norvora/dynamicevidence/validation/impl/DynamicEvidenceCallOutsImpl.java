package norvora.dynamicevidence.validation.impl;

import com.google.inject.Inject;

import norvora.core.fact.AddressDataFactory;
import norvora.core.fact.AddressFactory;
import norvora.core.intf.AddressData;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorInsertDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorModifyDtls;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.impl.EIEvidenceReadDtls;
import norvora.core.sl.infrastructure.impl.EvidenceControllerInterface;
import norvora.core.sl.infrastructure.impl.StandardEvidenceCallOuts;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.struct.CaseParticipantDetails;
import norvora.core.sl.struct.EvidenceDescriptorDetails;
import norvora.core.sl.struct.EvidenceKey;
import norvora.core.sl.struct.EvidenceTypeKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.core.struct.AddressDtls;
import norvora.core.struct.AddressKey;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.definition.impl.OptionalParent;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEGENERAL;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Date;

/**
 * The call-out class for default data attribute validators.
 * 
 */
public class DynamicEvidenceCallOutsImpl implements
  StandardEvidenceCallOuts {

  /**
   * Filled by the injector in the constructor, not by the code that creates this object.
   */
  @Inject
  private EvidenceTypeDefDAO etDefDAO;

  @Inject
  private EvidenceTypeVersionDefDAO etVerDefDAO;

  /**
   * Default constructor.
   */
  public DynamicEvidenceCallOutsImpl() {

    // Instances are created directly rather than by Guice, so the injected fields stay null
    // without this call.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * This method is called before an evidence details is inserted into the
   * system.
   * 
   * @param descriptor
   *          The descriptor details of the evidence being inserted.
   *          <p>
   *          You can modify values of descriptor here and the data access
   *          layer will use them to perform the operation.
   *          </p>
   * @param parentKeyList
   *          The list of parent evidence keys.
   * @param evidenceObject
   *          The EvidenceDataDetails object being created.
   *          <p>
   *          You can modify values of evidenceObject here and the data access
   *          layer will use them to perform the operation.
   *          </p>
   * 
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  @Override
  public void preCreate(EvidenceDescriptorInsertDtls descriptor,
    EIEvidenceKeyList parentKeyList, Object evidenceObject)
    throws AppException, InformationalException {
    
    EvidenceTypeKey etKey = new EvidenceTypeKey();
    etKey.evidenceType = descriptor.evidenceType;
    
    // The evidence object must be a DynamicEvidenceDataDetails, otherwise this cast fails. Its own
    // type version selects which validators run.
    EvidenceTypeVersionDef evTypeVersion = ((DynamicEvidenceDataDetails) evidenceObject)
      .getEvidenceTypeVersionDefinition();
    
    DynamicEvidenceValidation validation = new DynamicEvidenceValidation(
      evTypeVersion);
    
    GenericSLDataDetails details = new GenericSLDataDetails();
    details.setData((DynamicEvidenceDataDetails) evidenceObject);
    
    // On create, the case ID comes from the descriptor being inserted, because nothing is stored
    // yet to read it from.
    details.setCaseIdKey(descriptor.caseID);
    setRelCps(details);
    // Parent keys are supplied only on create, so only this path records parent details. Modify
    // validation runs without them.
    setParentChildDetails(details, parentKeyList);
    setAddressDetails(details);
    
    EvidenceDescriptorDetails evDescriptor = new EvidenceDescriptorDetails();
    evDescriptor.assign(descriptor);
    
    // Runs after the details are fully populated, because the validators read the related
    // participants, parents and addresses from them.
    validation.preValidate(details, OperationType.kCreate);
    
  }

  /**
   * This method is called after an evidence is created within the system.
   * 
   * @param evidenceObject
   *          The EvidenceDataDetails object that has been created.
   *          <p>
   *          You should not modify these details as the change will not be
   *          stored by the system.
   *          <p>
   * 
   * @param returnEvidenceDetails
   *          The evidence that has been created.
   *          <p>
   *          You should not modify these details as the change will not be
   *          stored by the system.
   *          <p>
   * 
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  @Override
  public void postCreate(Object evidenceObject,
    ReturnEvidenceDetails returnEvidenceDetails) throws AppException,
    InformationalException {
    
    EvidenceTypeKey etKey = new EvidenceTypeKey();
    etKey.evidenceType = returnEvidenceDetails.evidenceKey.evType;
    
    EIEvidenceKey eiKey = new EIEvidenceKey();
    eiKey.evidenceID = returnEvidenceDetails.evidenceKey.evidenceID;
    eiKey.evidenceType = returnEvidenceDetails.evidenceKey.evType;
    
    EvidenceControllerInterface evidenceControllerObj = (EvidenceControllerInterface) EvidenceControllerFactory
      .newInstance();
    // Reads the stored evidence using the returned key, to recover the case ID that the return
    // details do not carry.
    EIEvidenceReadDtls descriptor = evidenceControllerObj
      .readEvidence(eiKey);
    
    EvidenceTypeVersionDef evTypeVersion = ((DynamicEvidenceDataDetails) evidenceObject)
      .getEvidenceTypeVersionDefinition();
    
    DynamicEvidenceValidation validation = new DynamicEvidenceValidation(
      evTypeVersion);
    
    GenericSLDataDetails details = new GenericSLDataDetails();
    details.setData((DynamicEvidenceDataDetails) evidenceObject);
    
    details.setCaseIdKey(descriptor.descriptor.caseID);
    setRelCps(details);
    setAddressDetails(details);
    
    validation.postValidate(details, returnEvidenceDetails,
      OperationType.kCreate);
    
  }

  /**
   * This method is called before an evidence details is modified within the
   * system.
   * 
   * @param key
   *          The key of the evidence being modified.
   * @param mDescriptor
   *          The descriptor details of the evidence being modified.
   * @param evidenceObject
   *          The EvidenceDataDetails object being modified.
   *          <p>
   *          You can modify values of evidenceObject here and the data access
   *          layer will use them to perform the operation.
   *          <p>
   * @param parentKey
   *          The parent evidence key.
   * 
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  @Override
  public void preModify(EIEvidenceKey key,
    EvidenceDescriptorModifyDtls mDescriptor, Object evidenceObject,
    EIEvidenceKey parentKey) throws AppException, InformationalException {
    
    EvidenceTypeKey etKey = new EvidenceTypeKey();
    
    etKey.evidenceType = key.evidenceType;
    
    EvidenceTypeVersionDef evTypeVersion = ((DynamicEvidenceDataDetails) evidenceObject)
      .getEvidenceTypeVersionDefinition();
    
    EIEvidenceKey eiKey = new EIEvidenceKey();
    // The evidence ID is taken from the evidence object, not from the key argument. Only the type
    // comes from the key.
    eiKey.evidenceID = ((DynamicEvidenceDataDetails) evidenceObject)
      .getID();
    eiKey.evidenceType = key.evidenceType;
    
    EvidenceControllerInterface evidenceControllerObj = (EvidenceControllerInterface) EvidenceControllerFactory
      .newInstance();
    // The case ID is read from the stored descriptor, because the modify details passed in do not
    // include it.
    EIEvidenceReadDtls readDescriptor = evidenceControllerObj
      .readEvidence(eiKey);
    
    DynamicEvidenceValidation validation = new DynamicEvidenceValidation(
      evTypeVersion);
    
    GenericSLDataDetails details = new GenericSLDataDetails();
    details.setData((DynamicEvidenceDataDetails) evidenceObject);
    
    details.setCaseIdKey(readDescriptor.descriptor.caseID);
    setRelCps(details);
    setAddressDetails(details);
    
    validation.preValidate(details, OperationType.kModify);
    
  }

  /**
   * This method is called after an evidence is modified within the system.
   * 
   * @param key
   *          The evidence key that has been modified.
   *          <p>
   *          You should not modify these details as the change will not be
   *          stored by the system.
   *          <p>
   * 
   * @param evidenceObject
   *          The EvidenceDataDetails object that has been modified.
   *          <p>
   *          You should not modify these details as the change will not be
   *          stored by the system.
   *          <p>
   * 
   * @param returnEvidenceDetails
   *          The evidence that has been modified.
   *          <p>
   *          You should not modify these details as the change will not be
   *          stored by the system.
   *          <p>
   * 
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  @Override
  public void postModify(EIEvidenceKey key, Object evidenceObject,
    ReturnEvidenceDetails returnEvidenceDetails) throws AppException,
    InformationalException {
    
    EvidenceTypeKey etKey = new EvidenceTypeKey();
    etKey.evidenceType = returnEvidenceDetails.evidenceKey.evType;
    
    EIEvidenceKey eiKey = new EIEvidenceKey();
    eiKey.evidenceID = returnEvidenceDetails.evidenceKey.evidenceID;
    eiKey.evidenceType = returnEvidenceDetails.evidenceKey.evType;
    
    EvidenceControllerInterface evidenceControllerObj = (EvidenceControllerInterface) EvidenceControllerFactory
      .newInstance();
    EIEvidenceReadDtls readDescriptor = evidenceControllerObj
      .readEvidence(eiKey);
    
    EvidenceTypeVersionDef evTypeVersion = ((DynamicEvidenceDataDetails) evidenceObject)
      .getEvidenceTypeVersionDefinition();
    
    DynamicEvidenceValidation validation = new DynamicEvidenceValidation(
      evTypeVersion);
    
    GenericSLDataDetails details = new GenericSLDataDetails();
    details.setData((DynamicEvidenceDataDetails) evidenceObject);
    
    details.setCaseIdKey(readDescriptor.descriptor.caseID);
    setRelCps(details);
    setAddressDetails(details);
    
    validation.postValidate(details, returnEvidenceDetails,
      OperationType.kModify);
    
  }

  /**
   * Fails with ERR_EV_EFFECTIVE_DATE_INVALID, passing the date as an argument, when no version of
   * the type is active on that date.
   */
  private EvidenceTypeVersionDef getETV(EvidenceTypeKey eType,
    Date effectiveDate) throws AppException {

    EvidenceTypeVersionDef evTypeVersion = etVerDefDAO
      .getActiveEvidenceTypeVersionAtDate(eType.evidenceType, effectiveDate);

    if (evTypeVersion == null) {

      AppException appException = new AppException(
        DYNAMICEVIDENCEGENERAL.ERR_EV_EFFECTIVE_DATE_INVALID);
      appException.arg(effectiveDate.toString());
      throw appException;
    }

    return evTypeVersion;
  }

  /**
   * Each related case participant attribute holds a case participant role ID as a string. Empty or
   * null values are skipped.
   */
  private void setRelCps(GenericSLDataDetails details) {

    DynamicEvidenceDataDetails evidenceDetails = details.getData();
    EvidenceTypeVersionDef etv = evidenceDetails
      .getEvidenceTypeVersionDefinition();
    for (RelatedCaseParticipantAttribute relCpAttr : etv
      .listRelatedCaseParticipantAttributes()) {

      String relCpStr = (String) evidenceDetails
        .getAttribute(relCpAttr.getName()).getValue();
      if (relCpStr != null && !"".equals(relCpStr)) {
        // Throws NumberFormatException if the attribute value is not a decimal long.
        Long relCpVal = Long.parseLong(relCpStr);
        CaseParticipantDetails cpd = new CaseParticipantDetails();
        cpd.caseParticipantRoleID = relCpVal;
        details.addRelCp(relCpAttr.getName(), cpd);
      }
    }
  }

  /**
   * Each address attribute holds an address ID as a string. Empty or null values add nothing.
   */
  private void setAddressDetails(GenericSLDataDetails details)
    throws AppException, InformationalException {

    DynamicEvidenceDataDetails evidenceDetails = details.getData();
    EvidenceTypeVersionDef etv = evidenceDetails
      .getEvidenceTypeVersionDefinition();
    for (Attribute addressAttr : etv.getAddressAttributes()) {

      String addressStr = (String) evidenceDetails
        .getAttribute(addressAttr.getName()).getValue();
      if (addressStr != null && !"".equals(addressStr)) {
        AddressKey addressKey = new AddressKey();
        addressKey.addressID = Long.valueOf(addressStr);

        // A nonzero ID reads the stored address. An ID of 0 means no stored address, so the
        // locale's blank address layout is used instead.
        if (addressKey.addressID != 0L) {
          AddressDtls addressDtls = AddressFactory.newInstance()
            .read(addressKey);

          details.getAddressDetails().addAddressDetails(
            addressAttr.getName(), addressDtls.addressData);
        } else {

          AddressData addressData = AddressDataFactory.newInstance();

          details.getAddressDetails().addAddressDetails(
            addressAttr.getName(),
            addressData.getAddressDataForLocale().addressData);
        }
      }
    }
  }

  private void setParentChildDetails(GenericSLDataDetails details,
    EIEvidenceKeyList parentKeyList) {

    DynamicEvidenceDataDetails evidenceDetails = details.getData();
    EvidenceTypeVersionDef etv = evidenceDetails
      .getEvidenceTypeVersionDefinition();
    // Mandatory parents are recorded first, then optional ones. A type listed as both is looked up
    // twice.
    for (MandatoryParent mandatoryParent : etv.listMandatoryParents()) {
      String evidenceKey = mandatoryParent.getEvidenceTypeCode().getCode();
      setParentKey(parentKeyList, evidenceKey, details);
    }
    for (OptionalParent optionalParent : etv.listOptionalParents()) {
      String evidenceKey = optionalParent.getEvidenceTypeCode().getCode();
      setParentKey(parentKeyList, evidenceKey, details);
    }
  }

  private void setParentKey(EIEvidenceKeyList parentKeyList,
    String evidenceKey, GenericSLDataDetails details) {

    // Every key whose type matches is passed to addParent under the same type code. Keys of other
    // types are ignored.
    for (EIEvidenceKey key : parentKeyList.dtls) {
      if (key.evidenceType.equals(evidenceKey)) {
        EvidenceKey newKey = new EvidenceKey();

        newKey.evidenceID = key.evidenceID;
        newKey.evType = key.evidenceType;
        details.addParent(evidenceKey, newKey);
      }
    }
  }
}

/*
 * Public facade that creates, modifies and reads dynamic evidence for external callers. Each
 * operation gets an evidence service from EvidenceGenericSLFactory. It checks that the caller is
 * authorized for a named security operation on the service's evidence type version, and throws a
 * permission-denied error if not. Create and modify build an evidence descriptor from the evidence
 * object and let DynamicEvidenceDataWrapperExt assemble the SL data for a chosen effective date.
 * They then pass that data to the service with SL validations bypassed. Read returns a populated
 * evidence object with the stored descriptor attached.
 */
package norvora.dynamicevidence.facade.external.impl;

import com.google.inject.Singleton;

import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceDescriptorDetails;
import norvora.core.sl.struct.EvidenceTypeKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.dynamicevidence.message.impl.DYNAMICEVIDENCEGENERALExceptionCreator;
import norvora.dynamicevidence.security.impl.EvidenceSecurityUtility;
import norvora.dynamicevidence.sl.impl.EvidenceGenericSLFactory;
import norvora.dynamicevidence.sl.impl.EvidenceServiceInterface;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

/**
 * Dynamic evidence third party facade class
 */
@Singleton
@AccessLevel(AccessLevelType.EXTERNAL)
public final class DynamicEvidenceMaintenanceExt
  implements DynamicEvidenceMaintenanceExtInf {

  /**
   * Static method to instantiate this class
   */
  @Deprecated
  public static DynamicEvidenceMaintenanceExt newInstance() {
    // Each call returns a new object, created outside any injector scope.
    return new DynamicEvidenceMaintenanceExt();
  }

  /**
   * Package-private, so code outside this package obtains instances through newInstance or
   * injection.
   */
  DynamicEvidenceMaintenanceExt() {
    // Default constructor
  }
  /*
   * Create Dynamic Evidence
   *
   * @see norvora.dynamicevidence.facade.external.impl.
   * DynamicEvidenceMaintenanceExtInf #createEvidence(norvora.dynamicevidence.
   * facade.external.impl.DynamicEvidenceObject)
   */
  @Override
  @Deprecated
  public ReturnEvidenceDetails createEvidence(
    DynamicEvidenceObject evidenceObject) throws AppException,
      InformationalException {
    // The cast selects the DynamicEvidenceObjectInf overload; without it the call would recurse
    // into this method.
    return createEvidence((DynamicEvidenceObjectInf) evidenceObject);
  }

  /*
   * Create Dynamic Evidence
   *
   * @see norvora.dynamicevidence.facade.external.impl.
   * DynamicEvidenceMaintenanceExtInf #createEvidence(norvora.dynamicevidence.
   * facade.external.impl.DynamicEvidenceObjectInf)
   */
  @Override
  public ReturnEvidenceDetails createEvidence(
    DynamicEvidenceObjectInf evidenceObject) throws AppException,
      InformationalException {

    // Create builds a fresh descriptor, filling only the case, evidence type and received date
    // from the evidence object.
    EvidenceDescriptorDetails descriptor = new EvidenceDescriptorDetails();
    descriptor.caseID = evidenceObject.getCaseID();
    descriptor.evidenceType = evidenceObject.getEvidenceTypeCode();
    descriptor.receivedDate = evidenceObject.getReceivedDate();
    // The service is looked up by evidence type at the received date and authorized for create
    // before any data is built.
    EvidenceServiceInterface evidenceServiceInterface = getEvidenceServiceInterface(
      evidenceObject, "DynEvd.create");
    evidenceServiceInterface.setBypassSLValidations(true);

    // The received date picks the metadata version. Passing null read details makes the wrapper
    // build empty data for that version before it copies in the object's values.
    DynamicEvidenceDataWrapperExt wrapper = new DynamicEvidenceDataWrapperExt(
      evidenceObject.getReceivedDate());
    GenericSLDataDetails genericDtls = wrapper.setDataAndParticipants(
      evidenceObject, descriptor, null);
    // The case key is set only here; the wrapper sets the descriptor but not the case key.
    genericDtls.setCaseIdKey(descriptor.caseID);
    genericDtls.setDescriptor(descriptor);

    ReturnEvidenceDetails result = evidenceServiceInterface.createEvidence(genericDtls);
    return result;
  }

  /**
   * Modify Dynamic Evidence
   *
   * @see norvora.dynamicevidence.facade.external.impl.
   * DynamicEvidenceMaintenanceExtInf #modifyEvidence(norvora.dynamicevidence.facade.external.impl.DynamicEvidenceObject)
   */
  @Override
  @Deprecated
  public ReturnEvidenceDetails modifyEvidence(
    DynamicEvidenceObject evidenceObject) throws AppException,
      InformationalException {
    return modifyEvidence((DynamicEvidenceObjectInf) evidenceObject);
  }

  /**
   *
   * Modify Dynamic Evidence
   *
   * @see norvora.dynamicevidence.facade.external.impl.
   * DynamicEvidenceMaintenanceExtInf#modifyEvidence(norvora.dynamicevidence.facade.external.impl.DynamicEvidenceObjectInf)
   */
  @Override
  public ReturnEvidenceDetails modifyEvidence(
    DynamicEvidenceObjectInf evidenceObject) throws AppException,
      InformationalException {

    // Modify starts from the descriptor the caller supplied and overwrites its case, type,
    // effective-from date and descriptor ID; the ID is replaced again after the read below.
    EvidenceDescriptorDetails descriptor = evidenceObject.getDescriptor();
    descriptor.caseID = evidenceObject.getCaseID();
    descriptor.evidenceType = evidenceObject.getEvidenceTypeCode();
    descriptor.effectiveFrom = evidenceObject.getEffectiveFromDate();
    descriptor.evidenceDescriptorID = evidenceObject.getEvidenceDescriptorID();

    // getEffectiveDate applies the same fallback rule for the wrapper and for the service lookup,
    // so both use the same date for the metadata version.
    DynamicEvidenceDataWrapperExt wrapper = new DynamicEvidenceDataWrapperExt(
      getEffectiveDate(descriptor));

    EvidenceTypeKey evidenceKey = new EvidenceTypeKey();
    evidenceKey.evidenceType = descriptor.evidenceType;
    EvidenceServiceInterface evidenceServiceInterface = EvidenceGenericSLFactory.instance(
      evidenceKey, getEffectiveDate(descriptor));
    evidenceServiceInterface.setBypassSLValidations(true);

    // The check uses the type version the service returns for the effective date, and fails before
    // anything is read.
    validateEvidenceServiceInterfaceAuthorized(evidenceServiceInterface,
      "DynEvd.modify");

    // The stored record is read using the descriptor's relatedID as the evidence ID; the stored
    // descriptor ID then replaces the one copied from the object.
    EvidenceCaseKey key = new EvidenceCaseKey();
    key.caseIDKey.caseID = evidenceObject.getCaseID();
    key.evidenceKey.evidenceID = evidenceObject.getDescriptor().relatedID;
    ReadEvidenceDetails readDetails = evidenceServiceInterface.readEvidence(key);
    descriptor.evidenceDescriptorID = readDetails.descriptor.evidenceDescriptorID;

    // Passing the read data keeps stored values for attributes the object leaves null. When the
    // effective date selects a different version, those values are moved into that version's data
    // by attribute name.
    GenericSLDataDetails genericDtls = wrapper.setDataAndParticipants(
      evidenceObject, descriptor, readDetails.dtls);
    genericDtls.setCaseIdKey(evidenceObject.getCaseID());
    // The data sent to modify carries the evidence ID used for the read and the version number of
    // the record just read.
    genericDtls.getData().setID(key.evidenceKey.evidenceID);
    genericDtls.getData().setVersionNo(readDetails.dtls.getVersionNo());

    ReturnEvidenceDetails result = evidenceServiceInterface.modifyEvidence(genericDtls);

    return result;
  }

  /**
   * Read Dynamic Evidence
   *
   * @see norvora.dynamicevidence.facade.external.impl.
   * DynamicEvidenceMaintenanceExtInf #readEvidence(norvora.core.sl.struct.EvidenceCaseKey)
   *
   */
  @Override
  public DynamicEvidenceObject readEvidence(EvidenceCaseKey key)
      throws AppException, InformationalException {

    // Read looks up the service by evidence ID alone, with no type or date, and then authorizes
    // the read operation.
    EvidenceServiceInterface evidenceServiceInterface = EvidenceGenericSLFactory.instance(
      Long.valueOf(key.evidenceKey.evidenceID));

    validateEvidenceServiceInterfaceAuthorized(evidenceServiceInterface,
      "DynEvd.read");

    ReadEvidenceDetails readEvidenceDetails = evidenceServiceInterface.readEvidence(key);

    // The wrapper date is the effective-from date of the stored record's type version, so the
    // returned object carries that date.
    DynamicEvidenceDataWrapperExt wrapper = new DynamicEvidenceDataWrapperExt(
      readEvidenceDetails.dtls.getEvidenceTypeVersionDefinition().getEffectiveFromDate());
    DynamicEvidenceObject result = wrapper.getData(readEvidenceDetails);
    // Attaching the stored descriptor lets a later modifyEvidence call take its relatedID and
    // other fields from the object.
    result.setDescriptor(readEvidenceDetails.descriptor);
    return result;
  }

  /**
   * This method returns the evidence service interface after checking the
   * user is authorized for the operation
   *
   * @param evidenceObject evidence object
   * @param evidenceCrudOperation security identifier of the operation
   * @return the evidence service interface
   * @throws AppException
   * @throws InformationalException
   */
  private EvidenceServiceInterface getEvidenceServiceInterface(
    DynamicEvidenceObjectInf evidenceObject, String evidenceCrudOperation)
      throws AppException, InformationalException {
    // The received date chooses the service's evidence type version for create.
    EvidenceTypeKey evidenceKey = new EvidenceTypeKey();
    evidenceKey.evidenceType = evidenceObject.getEvidenceTypeCode();
    EvidenceServiceInterface evidenceServiceInterface = EvidenceGenericSLFactory.instance(
      evidenceKey, evidenceObject.getReceivedDate());
    validateEvidenceServiceInterfaceAuthorized(evidenceServiceInterface,
      evidenceCrudOperation);
    return evidenceServiceInterface;
  }

  private void validateEvidenceServiceInterfaceAuthorized(
    EvidenceServiceInterface evidenceServiceInterface,
    String evidenceCrudOperation) throws AppException, InformationalException {
    // A false result raises the permission-denied error and stops the operation before any read or
    // write on the service.
    if (!EvidenceSecurityUtility.isAuthorized(evidenceCrudOperation, true,
      evidenceServiceInterface.getEvidenceTypeVersion())) {

      throw DYNAMICEVIDENCEGENERALExceptionCreator.ERR_EV_OPERATION_PERMISSION_DENIED();

    }
  }

  /**
   * Get dynamic evidence data type effective date
   *
   * @param descriptor evidence descriptor
   * @return the effective from date, else the received date, else the current date
   */
  Date getEffectiveDate(EvidenceDescriptorDetails descriptor) {
    // Zero dates count as unset. For example, a zero effective-from with a set received date
    // yields the received date, and null or zero for both yields today.
    Date effectiveDate = null;
    if (descriptor.effectiveFrom != null
      && !descriptor.effectiveFrom.equals(Date.kZeroDate)) {
      effectiveDate = descriptor.effectiveFrom;
    } else if (descriptor.receivedDate != null
      && !descriptor.receivedDate.equals(Date.kZeroDate)) {
      effectiveDate = descriptor.receivedDate;
    } else {
      effectiveDate = Date.getCurrentDate();
    }
    return effectiveDate;
  }

}

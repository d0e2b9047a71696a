package norvora.dynamicevidence.admin.impl;

import com.google.inject.ImplementedBy;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.StandardEvidenceTypeVersionDef;
import norvora.dynamicevidence.facade.struct.ModifyXMLMetadataDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;

/**
 * This class holds methods that perform the logic of setting XML metadata to
 * evidence type versions.
 */
@ImplementedBy(DynamicEvidenceTypeVersionAdminImpl.class)

public interface DynamicEvidenceTypeVersionAdmin {
  
  /**
   * Creates Evidence Type Version.
   * 
   * @param evidenceTypeDefID
   * @param effectiveFromDate
   * @param name
   * @throws InformationalException
   */

  public EvidenceTypeVersionDef createEvidenceTypeVersion(
    final Long evidenceTypeDefID,
    final Date effectiveFromDate,
    final String name)
    throws InformationalException;

  /**
   * Cancels existing evidence type version
   * 
   * @param evidenceTypeVersionID
   * @param evidenceTypeVersionVersion
   * @throws InformationalException
   * @throws AppException
   */
  public void cancelEvidenceTypeVersion(
    final Long evidenceTypeVersionID,
    int evidenceTypeVersionVersion)
    throws InformationalException, AppException;

  /**
   * Prepares the existing Evidence Type Version for Activation
   * 
   * @param evidenceTypeVersionID
   * @param evidenceTypeVersionVersion
   * @throws AppException
   * @throws InformationalException
   */
  public void prepareToActivateEvidenceTypeVersion(
    final Long evidenceTypeVersionID,
    int evidenceTypeVersionVersion)
    throws AppException, InformationalException;

  /**
   * Creates inEdit Evidence Type Version copy
   * 
   * @param activationInEditEvidenceTypeVersionID
   * @param effectiveFromDate
   * @throws InformationalException
   */
  public EvidenceTypeVersionDef createInEditEvidenceTypeVersionCopy(
    final Long activationInEditEvidenceTypeVersionID,
    final Date effectiveFromDate)
    throws InformationalException;

  /**
   * @param typeVersionID
   * @param effectiveFrom
   * @param typeversionVersion
   * @throws InformationalException
   */
  public void modifyEffectiveFromDate(Long typeVersionID, Date effectiveFrom,
    int typeversionVersion)
    throws InformationalException;

  /**
   * @param evidenceTypeVersionID
   * @param xmlMetadata
   * @param evidenceTypeVersionVersion
   * @throws InformationalException
   * @throws AppException
   */
  public ModifyXMLMetadataDetails
    modifyXMLMetadata(
      final Long evidenceTypeVersionID,
      final String xmlMetadata,
      final int evidenceTypeVersionVersion)
        throws InformationalException, AppException;

  /**
   * @param evidenceTypeVersionID
   */
  public ReadMetadataDetails
    readXMLMetadata(final Long evidenceTypeVersionID);

  /**
   * @deprecated Use the method
   * with the StandardEvidenceTypeVersionDef parameter instead.
   *
   */
  @Deprecated
  public Boolean isActivationFailed(
      EvidenceTypeVersionDef evidenceTypeVersionDef) throws AppException, InformationalException;
  
  /**
   * Returns the activation failure reasons of an evidence type version.
   * @param evidenceTypeVersionID
   */

  public ActivationFailureReasons viewActivationFailure(Long evidenceTypeVersionID)throws AppException, InformationalException;
  
  /**
   * @deprecated Use the method
   * with the StandardEvidenceTypeVersionDef parameter instead.
   *
   */
  @Deprecated
  public Boolean isCancellationFailed(EvidenceTypeVersionDef evidenceTypeVersionDef) throws AppException, InformationalException;

  /**
   * Returns the cancellation failure reasons of an evidence type version.
   * @param evidenceTypeVersionID
   */
  public CancellationFailureReasons viewCancellationFailure(Long evidenceTypeVersionID)throws AppException, InformationalException;
  
  /**
   * Non-deprecated replacement for the isActivationFailed overload taking EvidenceTypeVersionDef.
   * The compiler chooses between the overloads from the argument's declared type. Changing the
   * type of a caller's variable can silently switch which method is called.
   */
  public Boolean isActivationFailed(
      StandardEvidenceTypeVersionDef<Long> evidenceTypeVersionDef) throws AppException, InformationalException;
  
  /**
   * Non-deprecated replacement for the isCancellationFailed overload taking
   * EvidenceTypeVersionDef. The overload is chosen at compile time from the argument's declared
   * type, not its runtime class. Retyping a caller's variable can switch which method is called.
   */
  public Boolean isCancellationFailed(StandardEvidenceTypeVersionDef<Long> evidenceTypeVersionDef) throws AppException, InformationalException;
}

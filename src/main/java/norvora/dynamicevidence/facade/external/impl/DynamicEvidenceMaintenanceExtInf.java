package norvora.dynamicevidence.facade.external.impl;

import com.google.inject.ImplementedBy;

import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
* External Dynamic Evidence Maintenance third party facade interface.
*/
@ImplementedBy(DynamicEvidenceMaintenanceExt.class)
@AccessLevel(AccessLevelType.EXTERNAL)
public interface DynamicEvidenceMaintenanceExtInf {

  /**
   * Create an evidence.
   *
   * @param evidenceObject
   *          the evidence data
   * @return Returned evidence details
   * @throws InformationalException
   * @throws AppException
   */
  public ReturnEvidenceDetails createEvidence(
    DynamicEvidenceObjectInf evidenceObject) throws AppException,
      InformationalException;

  /**
   * Modify an evidence.
   *
   * @param evidenceObject
   *          the evidence data
   * @return Returned evidence details
   * @throws InformationalException
   * @throws AppException
   */
  public ReturnEvidenceDetails modifyEvidence(
    DynamicEvidenceObjectInf evidenceObject) throws AppException,
      InformationalException;

  /**
   * Read an evidence.
   *
   * @param key
   *          the case and evidence key
   * @return Returned evidence details
   * @throws InformationalException
   * @throws AppException
   */
  public DynamicEvidenceObject readEvidence(EvidenceCaseKey key)
      throws AppException, InformationalException;

  /**
   * Create an evidence.
   *
   * @deprecated use the variant accepting {@link DynamicEvidenceObjectInf}.
   * @param evidenceObject
   *          the evidence data
   * @return Returned evidence details
   * @throws InformationalException
   * @throws AppException
   */
  @Deprecated
  public ReturnEvidenceDetails createEvidence(
    DynamicEvidenceObject evidenceObject) throws AppException,
      InformationalException;

  /**
   * Modify an evidence.
   *
   * @deprecated use the variant accepting {@link DynamicEvidenceObjectInf}.
   * @param evidenceObject
   *          the evidence data
   * @return Returned evidence details
   * @throws InformationalException
   * @throws AppException
   */
  @Deprecated
  public ReturnEvidenceDetails modifyEvidence(
    DynamicEvidenceObject evidenceObject) throws AppException,
      InformationalException;

}

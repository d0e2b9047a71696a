package norvora.dynamicevidence.definition.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;
import norvora.util.type.Date;

import java.util.List;
import java.util.Set;

/**
 * Data access for evidence type versions.
 */
@ImplementedBy(norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAOImpl.class)
public interface EvidenceTypeVersionDefDAO
  extends StandardDAO<EvidenceTypeVersionDef> {

  /**
   * Gets the in edit versions of an evidence type.
   *
   * @param evidenceType The evidence type.
   * @return The in edit versions.
   */
  public Set<EvidenceTypeVersionDef> getInEditEvidenceTypeVersions(
    EvidenceTypeDef evidenceType);

  /**
   * Gets the in edit versions of all evidence types.
   *
   * @return The in edit versions.
   */
  public Set<EvidenceTypeVersionDef> getInEditEvidenceTypeVersions();

  /**
   * Gets the canceled versions of an evidence type.
   *
   * @param evidenceType The evidence type.
   * @return The canceled versions.
   */
  public Set<EvidenceTypeVersionDef> getCanceledEvidenceTypeVersions(
    EvidenceTypeDef evidenceType);

  /**
   * Gets the active versions of an evidence type.
   *
   * @param evidenceType The evidence type.
   * @return The active versions.
   */
  public Set<EvidenceTypeVersionDef> getActiveEvidenceTypeVersions(
    EvidenceTypeDef evidenceType);

  /**
   * Gets the versions of an evidence type that are not canceled.
   *
   * @param evidenceType The evidence type.
   * @return The versions that are not canceled.
   */
  public List<EvidenceTypeVersionDef> getNonCanceledEvidenceTypeVersions(
    EvidenceTypeDef evidenceType);

  /**
   * Indicates whether an evidence type has versions that are not canceled.
   *
   * @param evidenceType The evidence type.
   * @return true if it has versions that are not canceled.
   */
  public boolean hasNonCanceledEvidenceTypeVersions(
    EvidenceTypeDef evidenceType);

  /**
   * Gets the active version of an evidence type that applies at a date.
   *
   * @param evidenceType The evidence type.
   * @param date The date.
   * @return The version, or null if none applies.
   */
  public EvidenceTypeVersionDef getActiveEvidenceTypeVersionAtDate(
    EvidenceTypeDef evidenceType, Date date);

  /**
   * Gets the active version of the evidence type with a code that applies at a
   * date.
   *
   * @param evidenceTypeCode The evidence type code.
   * @param date The date.
   * @return The version, or null if none applies.
   */
  public EvidenceTypeVersionDef getActiveEvidenceTypeVersionAtDate(
    String evidenceTypeCode, Date date);

  /**
   * Indicates whether an evidence type has another active version effective at
   * a date.
   *
   * @param evidenceTypeDef The evidence type.
   * @param date The date.
   * @return true if there is one.
   */
  public boolean hasOverlappingActiveVersionsAtDate(
    EvidenceTypeDef evidenceTypeDef, Date date);

  /**
   * Indicates whether live evidence was recorded against a version.
   *
   * @param evidenceTypeVersion The version.
   * @return true if there is live evidence.
   */
  public boolean hasLiveEvidenceData(
    EvidenceTypeVersionDef evidenceTypeVersion);

  /**
   * Indicates whether live evidence of an evidence type exists from a date
   * onwards.
   *
   * @param evidenceTypeDef The evidence type.
   * @param date The date.
   * @return true if there is live evidence.
   */
  public boolean hasOverlappingLiveEvidenceDataAtDate(
    EvidenceTypeDef evidenceTypeDef, Date date);

  /**
   * Gets the version of an evidence type that is pending activation.
   *
   * @param evidenceTypeDef The evidence type.
   * @return The version, or null if there is none.
   */
  public EvidenceTypeVersionDef getPendingActivationVersion(
    EvidenceTypeDef evidenceTypeDef);

  /**
   * Gets the versions of all evidence types that are pending activation.
   *
   * @return The versions pending activation.
   */
  public Set<EvidenceTypeVersionDef> getPendingActivationEvidenceTypeVersions();

  /**
   * Reads all evidence type versions.
   *
   * @return All the versions.
   */
  public List<EvidenceTypeVersionDef> readAllEvidenceTypeVersions();

  /**
   * Gets a version if it exists.
   *
   * @param evidenceTypeVersionDefID The version ID.
   * @return The version, or null if there is no version with that ID.
   */
  public EvidenceTypeVersionDef getIfExist(Long evidenceTypeVersionDefID);

  /**
   * Indicates whether an evidence type has an in edit version.
   *
   * @param evidenceType The evidence type.
   * @return true if it has one.
   */
  public boolean hasInEditVersion(EvidenceTypeDef evidenceType);

  /**
   * Indicates whether an evidence type has a version pending activation.
   *
   * @param evidenceType The evidence type.
   * @return true if it has one.
   */
  public boolean hasPendingActivationVersion(EvidenceTypeDef evidenceType);
}

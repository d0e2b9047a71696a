package norvora.dynamicevidence.datastore.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

import java.util.List;

/**
 * Data Access Object for {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceDataAttribute}.
 *
 */
@ImplementedBy(DynamicEvidenceDataAttributeDAOImpl.class)
interface DynamicEvidenceDataAttributeDAO
  extends StandardDAO<DynamicEvidenceDataAttribute> {

  /**
   * Searches for attributes that belong to an instance of
   * {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceData}
   *
   * @param evidenceData The
   * {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceData}
   * instance that contains the attributes
   * @return The list of attributes that belong to evidenceData
   */
  public List<DynamicEvidenceDataAttribute> searchByEvidenceData(
    DynamicEvidenceData evidenceData);

  /**
   * Searches for an specific attribute of an instance of
   * {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceData}
   *
   * @param evidenceID The ID of
   * {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceData}
   * instance that contains the attribute
   * @param name The name of the attribute
   * @return The list of attributes that match the name and evidenceID
   */
  public List<DynamicEvidenceDataAttribute> searchByEvidenceIDAndAttribute(
    long evidenceID, String name);
}

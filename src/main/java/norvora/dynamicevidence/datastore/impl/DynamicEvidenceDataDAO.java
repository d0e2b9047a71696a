package norvora.dynamicevidence.datastore.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

/**
 * Data Access Object for {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceData}.
 *
 */
@ImplementedBy(DynamicEvidenceDataDAOImpl.class)
interface DynamicEvidenceDataDAO extends StandardDAO<DynamicEvidenceData> {

  /**
   * Locks a {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceData}
   * instance for update.
   *
   * @param id Id of the instance to lock.
   */
  public void lockForUpdate(Long id);
}

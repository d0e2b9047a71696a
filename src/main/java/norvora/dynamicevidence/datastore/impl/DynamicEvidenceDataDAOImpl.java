/*
 * Gives DynamicEvidenceData entities their data access through a shared adapter passed to the base
 * class. It also adds a way to lock a record's row before changing it.
 */
package norvora.dynamicevidence.datastore.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.sl.entity.impl.DynamicEvidenceDataAdapter;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataDtls;
import norvora.util.persistence.StandardDAOImpl;

/**
 * Implementation of
 * {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceDataDAO}.
 *
 *
 */
@Singleton
final class DynamicEvidenceDataDAOImpl extends
  StandardDAOImpl<DynamicEvidenceData, DynamicEvidenceDataDtls> implements
  DynamicEvidenceDataDAO {

  /** The adapter used to implement this class. */
  private final static DynamicEvidenceDataAdapter adapter =
    new DynamicEvidenceDataAdapter();

  /**
   * Constructor
   */
  public DynamicEvidenceDataDAOImpl() {
    super(adapter, DynamicEvidenceData.class);
  }

  /*
   * Documentation copied from {@@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceDataDAO}.
   */
  @Override
  public void lockForUpdate(Long id) {
    // Reads the row with the lock flag set and discards the result, because only the lock taken by
    // the read is wanted.
    adapter.read(id, true);
  }
}

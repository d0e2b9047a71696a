/*
 * Turns attribute rows fetched through one shared static adapter into DynamicEvidenceDataAttribute
 * entities that belong to a single evidence record. Both searches hand an evidence ID to the
 * adapter and wrap the returned rows with the inherited newList.
 */
package norvora.dynamicevidence.datastore.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.sl.entity.impl.DynamicEvidenceDataAttributeAdapter;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataAttributeDtls;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

/**
 * Implementation of
 * {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceDataAttributeDAO}.
 *
 */
@Singleton
final class DynamicEvidenceDataAttributeDAOImpl extends
  StandardDAOImpl<DynamicEvidenceDataAttribute, DynamicEvidenceDataAttributeDtls>
  implements DynamicEvidenceDataAttributeDAO {

  /** The adapter used to implement this class. */
  private final static DynamicEvidenceDataAttributeAdapter adapter =
    new DynamicEvidenceDataAttributeAdapter();

  /**
   * Constructor.
   */
  public DynamicEvidenceDataAttributeDAOImpl() {
    // Gives the base class the same static adapter that the searches below use, along with the
    // entity interface.
    super(adapter, DynamicEvidenceDataAttribute.class);
  }

  /*
   * Documentation copied from {@@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceDataAttributeDAO}.
   */
  @Override
  public List<DynamicEvidenceDataAttribute> searchByEvidenceData(
    DynamicEvidenceData evidenceData) {
    // The search uses the parent record's ID, cast to Long, so the evidence must already have an
    // ID, for example after insert.
    return newList(adapter.searchByEvidenceID((Long) evidenceData.getID()));
  }

  /*
   * Documentation copied from {@@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceDataAttributeDAO}.
   */
  @Override
  public List<DynamicEvidenceDataAttribute> searchByEvidenceIDAndAttribute(
    long evidenceID, String name) {
    // Matches on both evidence ID and attribute name, so only rows for that one record are
    // returned.
    return newList(adapter.searchByEvidenceIDAndAttribute(evidenceID, name));
  }

}

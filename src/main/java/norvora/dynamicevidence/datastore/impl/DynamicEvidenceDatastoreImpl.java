/*
 * Moves evidence between the details objects used by callers and the persisted data and attribute
 * rows. Each write first invalidates the transactional cache. readEvidence fills that cache, so
 * repeated reads skip the database until a write or resetCache invalidates it again. Insert writes
 * the root record and then batch-inserts its persistable attributes. Modify locks the record,
 * updates the root row under its version number, then changes differing attribute values and
 * inserts missing ones. Attributes are matched between details and rows by name.
 */
package norvora.dynamicevidence.datastore.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.core.fact.UniqueIDFactory;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetailsFactory;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEDATASTORE;
import norvora.dynamicevidence.sl.entity.fact.DynamicEvidenceDataAttributeFactory;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataAttrDtls;
import norvora.dynamicevidence.util.impl.EvidenceTransactionalCache;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 *
 *  Implementation of instances of
 *  {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastore}.
 *
 */
final class DynamicEvidenceDatastoreImpl implements
  DynamicEvidenceDatastore {

  /**
   * get() is called on every use rather than holding a single cache instance in the field.
   */
  @Inject
  private Provider<EvidenceTransactionalCache> evidenceTransactionalCache;

  /** @see DynamicEvidenceDataDAO */
  @Inject
  private DynamicEvidenceDataDAO evidenceDataDAO;

  /** @see DynamicEvidenceDataAttributeDAO */
  @Inject
  private DynamicEvidenceDataAttributeDAO attributeDAO;

  /**
   * The factory builds this class with new, so the injected fields are filled here through the
   * Guice injector.
   */
  DynamicEvidenceDatastoreImpl() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public Long insertEvidence(DynamicEvidenceDataDetails details)
    throws InformationalException, AppException {

    // Invalidated before writing, so readEvidence cannot hand back details cached before this
    // insert.
    evidenceTransactionalCache.get().invalidationCache();
    DynamicEvidenceData evidenceData = evidenceDataDAO.newInstance();
    evidenceData.setEvidenceTypeVersionDefinition(details.getEvidenceTypeVersionDefinition());
    // The root row goes in first because its ID is both returned to the caller and written into
    // every attribute row.
    evidenceData.insert();

    // Set the ID
    details.setID((Long) evidenceData.getID());

    List<DynamicEvidenceDataAttributeDetails> attributes =
      details.getAttributes();

    // Batch insert attributes
    norvora.dynamicevidence.sl.entity.intf.DynamicEvidenceDataAttribute deda =
      DynamicEvidenceDataAttributeFactory.newInstance();
    // The batch size counts all attributes, including non-persistable ones skipped below, so it is
    // an upper bound.
    deda.batchInsert$setBatchSize(attributes.size());

    // One struct is reused for every row, and each of its fields is overwritten on every pass
    // before batchInsert.
    DynamicEvidenceDataAttrDtls dedaDtls =
      new DynamicEvidenceDataAttrDtls();
    for (DynamicEvidenceDataAttributeDetails attribute : attributes) {
      if (attribute.getMetadata().isPersistable()) {
        dedaDtls.name = attribute.getName();
        dedaDtls.value = attribute.getValue();
        dedaDtls.evidenceID = (Long) evidenceData.getID();
        // Each attribute row gets its own key from the unique ID generator.
        dedaDtls.attributeID =
          UniqueIDFactory.newInstance().getNextID();
        deda.batchInsert(dedaDtls);
      }
    }
    // Runs once after the loop, even when no attribute was persistable.
    deda.batchInsert$execute();

    return (Long) evidenceData.getID();
  }

  @Override
  public void modifyEvidence(DynamicEvidenceDataDetails details)
    throws InformationalException {

    evidenceTransactionalCache.get().invalidationCache();
    // A missing ID, whether null or 0, throws a runtime exception rather than adding a validation
    // error.
    if ((details.getID() == null) || (details.getID() == 0)) {
      throw new AppRuntimeException(
        DYNAMICEVIDENCEDATASTORE.ERR_MANDATORY_EVIDENCE_DATA_IDENTIFIER);
    }

    // The version number is required because modify below uses it to detect concurrent changes to
    // the root record.
    if ((details.getVersionNo() == null)
      || (details.getVersionNo() == 0)) {
      throw new AppRuntimeException(DYNAMICEVIDENCEDATASTORE.ERR_NO_VERSION_NO);
    }

    // The row is locked before reading it, so the read and the modify that follows work on the
    // same state.
    evidenceDataDAO.lockForUpdate(details.getID());

    // Read the persisted evidence data
    DynamicEvidenceData persistedEvidenceData =
      evidenceDataDAO.get(details.getID());

    // Check if the passed details object has a new metadata version
    if (!persistedEvidenceData.getEvidenceTypeVersionDefinition().equals(
      details.getEvidenceTypeVersionDefinition())) {
      persistedEvidenceData.setEvidenceTypeVersionDefinition(details.getEvidenceTypeVersionDefinition());
      // Read new version of the instance
      persistedEvidenceData = evidenceDataDAO.get(details.getID());
    }

    // Persist any changes to the persistedEvidenceData
    // root record, i.e. change to version number.
    persistedEvidenceData.modify(details.getVersionNo());

    // Keying the persisted attributes by name lets each incoming attribute be matched with a
    // single lookup.
    SortedMap<String, DynamicEvidenceDataAttribute> persistedAttributes =
      getAttributesMap(persistedEvidenceData.getAttributes());

    // Process only the persitable attributes.
    List<DynamicEvidenceDataAttributeDetails> newAttributes =
      details.getAttributes();

    for (DynamicEvidenceDataAttributeDetails newAttribute : newAttributes) {
      // Non-persistable attributes are ignored here, just as in insertEvidence.
      if (newAttribute.getMetadata().isPersistable()) {
        DynamicEvidenceDataAttribute persistedAttribute =
          persistedAttributes.get(newAttribute.getName());

        // An existing row is updated only when the new value is non-null and differs from the
        // stored one. For example, stored "A" with new "B" is updated, while new "A" or null
        // leaves "A" as it is. A null value never clears or deletes a row.
        if ((newAttribute.getValue() != null) && (persistedAttribute != null)
          && !newAttribute.getValue().equals(persistedAttribute.getValue())) {
          persistedAttribute.setValue(newAttribute.getValue());
          persistedAttribute.modify();
        } else if ((persistedAttribute == null)
          && (newAttribute.getValue() != null)) {
          // There is no row yet for this name and the value is non-null, so a new row is created
          // and linked to this record. Persisted attributes that are absent from the details are
          // left untouched.
          DynamicEvidenceDataAttribute dataAttribute =
            attributeDAO.newInstance();
          dataAttribute.setName(newAttribute.getName());
          dataAttribute.setValue(newAttribute.getValue());
          dataAttribute.setEvidenceData(persistedEvidenceData);
          dataAttribute.insert();
        }
      }
    }
  }

  /**
   * Pivot a list of persisted attributes to a Map for easier lookup along the
   * code.
   *
   * @param attributes List of attributes as retrieved from the database.
   * @return Map of attributes to simplifies access in flows where they are
   *         required for further processing.
   */
  private SortedMap<String, DynamicEvidenceDataAttribute> getAttributesMap(
    List<DynamicEvidenceDataAttribute> attributes) {
    // If two attributes share a name, the one later in the list replaces the earlier one.
    SortedMap<String, DynamicEvidenceDataAttribute> attributesMap =
      new TreeMap<>();
    for (DynamicEvidenceDataAttribute attribute : attributes) {
      attributesMap.put(attribute.getName(), attribute);
    }
    return attributesMap;
  }

  @Override
  public DynamicEvidenceDataDetails readEvidence(Long id) {
    // On a cache hit the details are returned without any database access.
    DynamicEvidenceDataDetails evidenceData =
      evidenceTransactionalCache.get().getDynamicEvidenceData(id);

    // Return the data in the cache
    if (evidenceData != null) {
      return evidenceData;
    }

    // Read the data from the database
    DynamicEvidenceData persistedEvidenceData = evidenceDataDAO.get(id);
    // The details are built from the record's definition, and persisted values are then copied
    // into them by attribute name.
    evidenceData =
      DynamicEvidenceDataDetailsFactory
        .newInstance(
          persistedEvidenceData.getEvidenceTypeVersionDefinition());
    evidenceData.setID((Long) persistedEvidenceData.getID());
    evidenceData.setVersionNo(persistedEvidenceData.getVersionNo());

    List<DynamicEvidenceDataAttribute> persistedAttributes =
      persistedEvidenceData.getAttributes();

    for (DynamicEvidenceDataAttribute persistedAttribute : persistedAttributes) {
      DynamicEvidenceDataAttributeDetails attribute =
        evidenceData.getAttribute(persistedAttribute.getName());

      // Stored rows whose name getAttribute doesn't find are skipped without any error.
      if (attribute != null) {
        attribute.setID((Long) persistedAttribute.getID());
        attribute.setValue(persistedAttribute.getValue());

      }
    }

    // Put the data in the cache
    evidenceTransactionalCache.get().putDynamicEvidenceData(id,
      evidenceData);

    return evidenceData;
  }

  @Override
  public EvidenceTypeVersionDef getRelatedEvidenceTypeVersionDefinition(
    Long id) {

    // Reads the record directly, without consulting the transactional cache.
    DynamicEvidenceData evidenceData = evidenceDataDAO.get(id);

    return evidenceData.getEvidenceTypeVersionDefinition();
  }

  @Override
  public void resetCache() {
    // This is the same invalidation that each write performs before changing anything.
    evidenceTransactionalCache.get().invalidationCache();
  }

}

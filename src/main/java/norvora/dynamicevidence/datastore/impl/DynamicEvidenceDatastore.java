package norvora.dynamicevidence.datastore.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * This interface allows reading and writing instances of
 * {@link norvora.dynamicevidence.impl.DynamicEvidenceData} to a datastore.
 *
 * An instance of this class can be instantiated using the factory method
 * {@link DynamicEvidenceDatastoreFactory#newDatastoreInstance()}.
 *
 */
public interface DynamicEvidenceDatastore {

  /**
   * Inserts a {@link norvora.dynamicevidence.impl.DynamicEvidenceData} into a
   * datastore.
   *
   * @param dynamicImpl The instance to insert.
   * @return The record ID of the record created for the dynamicImpl.
   * @throws InformationalException If there are any business validation error.
   * @throws AppException If any programming errors occurred.
   */
  public Long insertEvidence(DynamicEvidenceDataDetails dynamicImpl)
    throws InformationalException, AppException;

  /**
   * Changes the state of a {@link norvora.dynamicevidence.impl.DynamicEvidenceData}'s
   * record in the datastore to match the one of the passed object's state.
   *
   * @param dynamicImpl The instance whose state should be saved to the
   * datastore.
   * @throws InformationalException If there are any business validation error.
   */
  public void modifyEvidence(DynamicEvidenceDataDetails dynamicImpl)
    throws InformationalException;

  /**
   * Retrieves the the state of a
   * {@link norvora.dynamicevidence.impl.DynamicEvidenceData} instance from the
   * datastore.
   *
   * @param id The ID of the record to retrieve.
   * @return The retrieved instance.
   */
  public DynamicEvidenceDataDetails readEvidence(Long id);

  /**
   * Retrieves the DynamicEvidenceTypeDef that was used to create a
   * {@link norvora.dynamicevidence.impl.DynamicEvidenceData} instance.
   *
   * @param id The ID of the record.
   * @return The retrieved DynamicEvidenceTypeDef.
   */
  public EvidenceTypeVersionDef getRelatedEvidenceTypeVersionDefinition(
    Long id);

  /**
   * Clears out any data in the temporary cache.
   */
  public void resetCache();

}

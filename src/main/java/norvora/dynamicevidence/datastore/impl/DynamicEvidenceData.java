package norvora.dynamicevidence.datastore.impl;

import com.google.inject.ImplementedBy;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.StandardEntity;

import java.util.List;

/**
 * Represents an entity managed by the
 * {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastore}.
 *
 */
@ImplementedBy(DynamicEvidenceDataImpl.class)
interface DynamicEvidenceData extends StandardEntity, Insertable,
  OptimisticLockModifiable {

  /**
   * Returns the list of {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceDataAttribute}
   * representing this evidence.
   *
   * @return The list of {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceDataAttribute}
   * representing this evidence.
   */
  public List<DynamicEvidenceDataAttribute> getAttributes();

  /**
   * Returns the {@link norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef}
   * from which this entity was created.
   *
   * @return The {@link norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef}
   * from which this entity was created.
   */
  public EvidenceTypeVersionDef getEvidenceTypeVersionDefinition();

  /**
   * Sets the {@link norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef}
   * from which this entity was created.
   *
   * @param metadataVersion The
   * {@link norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef}
   * from which this entity was created.
   */
  public void setEvidenceTypeVersionDefinition(
    EvidenceTypeVersionDef metadataVersion);

}

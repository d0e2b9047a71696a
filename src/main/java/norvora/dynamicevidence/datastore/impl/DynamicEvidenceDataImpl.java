/*
 * Represents an evidence record whose own row stores only the ID of its type version definition,
 * while its attributes live in separate rows. Neither getter caches anything. Each call to
 * getAttributes or getEvidenceTypeVersionDefinition queries the injected DAOs again, so it sees
 * what is persisted at that moment.
 */
package norvora.dynamicevidence.datastore.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.message.impl.DYNAMICEVIDENCEDATASTOREExceptionCreator;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataDtls;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableEntityImpl;

import java.util.List;

/**
 * Implementation of {@link DynamicEvidenceData}.
 *
 */
final class DynamicEvidenceDataImpl extends
  SingleTableEntityImpl<DynamicEvidenceDataDtls> implements
  DynamicEvidenceData {

  /** @see DynamicEvidenceDataAttributeDAO */
  @Inject
  private DynamicEvidenceDataAttributeDAO attributeDAO;

  /** @see EvidenceTypeVersionDefDAO */
  @Inject
  private EvidenceTypeVersionDefDAO etVersionDefDAO;

  /**
   * Constructor.
   */
  public DynamicEvidenceDataImpl() {

  }

  @Override
  public List<DynamicEvidenceDataAttribute> getAttributes() {
    // Attributes are found by this record's ID, so the list is only meaningful once the record has
    // an ID.
    return attributeDAO.searchByEvidenceData(this);
  }

  @Override
  public EvidenceTypeVersionDef getEvidenceTypeVersionDefinition() {
    // The definition is looked up by its stored ID on every call rather than kept as an object.
    return etVersionDefDAO.get(getDtls().evidenceTypeVersionDefID);
  }

  @Override
  public void setEvidenceTypeVersionDefinition(
    EvidenceTypeVersionDef metadataVersion) {
    // Only the definition's ID is stored. The object passed in is not kept, and reading it back
    // goes through the DAO.
    getDtls().evidenceTypeVersionDefID = (Long) metadataVersion.getID();
  }

  @Override
  public void mandatoryFieldValidation() {
    // Zero means no definition with an ID was ever set on this record.
    if (getDtls().evidenceTypeVersionDefID == 0) {
      ValidationHelper.addValidationError(
        DYNAMICEVIDENCEDATASTOREExceptionCreator.ERR_MANDATORY_EVIDENCE_TYPE_VERSION_DEFINITION());
    }
  }

  @Override
  public void crossEntityValidation() {
  }

  @Override
  public void crossFieldValidation() {
  }

  @Override
  public void setNewInstanceDefaults() {
  }

}

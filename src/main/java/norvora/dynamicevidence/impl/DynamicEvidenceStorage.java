package norvora.dynamicevidence.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.propagator.impl.EvidenceStorage;
import norvora.core.sl.infrastructure.propagator.impl.Propagatable;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastore;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastoreFactory;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * This class implements the EvidenceStorage interface and is used for
 * defining the standard evidence storage for Dynamic Evidence type.
 */
public class DynamicEvidenceStorage implements EvidenceStorage {

  /**
   * Identifies the type of the evidence storage.
   */
  public static final String KName = "DYNAMIC";

  /**
   * DAO reference
   */
  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  /**
   * Gets the Dynamic Evidence data structure given the evidence descriptor.
   */
  @Override
  public Propagatable getDataStructure(
    final EvidenceDescriptorDtls evidenceDescriptorDtls)
    throws AppException, InformationalException {

    // read the Dynamic Evidence details
    final DynamicEvidenceDatastore datastore = DynamicEvidenceDatastoreFactory
      .newDatastoreInstance();
    // The descriptor's relatedID is used as the dynamic evidence ID, and a new datastore is
    // created on each call.
    final DynamicEvidenceDataDetails evidenceDetails = datastore
      .readEvidence(evidenceDescriptorDtls.relatedID);
    // return the corresponding dynamic evidence data structure
    final DynamicEvidenceDataStructure dynamicEvidenceDataStructure =
      new DynamicEvidenceDataStructure(evidenceDetails);

    return dynamicEvidenceDataStructure;
  }

  /**
   * Gets the name of the Dynamic Evidence entity for the given type of
   * the evidence.
   */
  @Override
  public String getEvidenceEntityName(CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException {
    // Only the active type definition for the code is read, and its logical name is used as the
    // entity name.
    EvidenceTypeDef evidenceTypeDef =
      evidenceTypeDefDAO.readActiveEvidenceTypeDefByTypeCode(
        evidenceType.getCode());

    return evidenceTypeDef.getLogicalName();
  }

  @Override
  public Propagatable getPropagatable(
    final EvidenceDescriptorDtls evidenceDescriptorDtls)
    throws AppException, InformationalException {

    // Delegates, so both methods return the same kind of DynamicEvidenceDataStructure.
    return getDataStructure(evidenceDescriptorDtls);
  }
}

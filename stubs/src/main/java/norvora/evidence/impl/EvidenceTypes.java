/*
 * Stand-in for the platform's class norvora.evidence.impl.EvidenceTypes.
 */
package norvora.evidence.impl;

import norvora.core.sl.infrastructure.entity.struct.ICEvidenceSearchKey;
import norvora.evidencetypeslink.facade.struct.CaseAdminKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import org.w3c.dom.Document;

/**
 * Describes the evidence types and their attributes to the data mapping
 * editor.
 */
public interface EvidenceTypes {

  /**
   * Gets the evidence types for case type.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  Document getEvidenceTypesForCaseType(
    ICEvidenceSearchKey key)
    throws AppException, InformationalException;

  /**
   * Gets the data mapping editor metadata.
   *
   * @param evidenceTypeDef the evidence type def.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  Document getDataMappingEditorMetadata(
    EvidenceTypeDef evidenceTypeDef)
    throws AppException, InformationalException;

  /**
   * Gets the data mapping editor metadata by case type.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  Document getDataMappingEditorMetadataByCaseType(
    ICEvidenceSearchKey key)
    throws AppException, InformationalException;

  /**
   * Gets the data mapping editor metadata by case configuration.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  Document getDataMappingEditorMetadataByCaseConfiguration(
    CaseAdminKey key)
    throws AppException, InformationalException;
}

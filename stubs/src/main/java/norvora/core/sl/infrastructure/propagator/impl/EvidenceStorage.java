/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.propagator.impl.EvidenceStorage.
 */
package norvora.core.sl.infrastructure.propagator.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Gives the rule object propagator the data of the evidence records of
 * one storage kind.
 */
public interface EvidenceStorage {

  /**
   * Gives the fields of the record a descriptor describes.
   *
   * @param evidenceDescriptorDtls the descriptor of the record.
   * @return the fields or the name.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  Propagatable getDataStructure(
    EvidenceDescriptorDtls evidenceDescriptorDtls)
    throws AppException, InformationalException;

  /**
   * Gives the name the propagator knows an evidence type by.
   *
   * @param evidenceType the evidence type.
   * @return the fields or the name.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  String getEvidenceEntityName(
    CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException;

  /**
   * Gives the fields of the record a descriptor describes, to propagate.
   *
   * @param evidenceDescriptorDtls the descriptor of the record.
   * @return the fields or the name.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  Propagatable getPropagatable(
    EvidenceDescriptorDtls evidenceDescriptorDtls)
    throws AppException, InformationalException;
}

/*
 * Stand-in for the platform's class norvora.evidence.impl.EvidenceTypeRelationship.
 */
package norvora.evidence.impl;

import com.google.inject.ImplementedBy;
import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.struct.EvidenceTypeDtlsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The parent and child evidence types of an evidence type.
 */
@ImplementedBy(EvidenceTypeRelationshipImpl.class)
public interface EvidenceTypeRelationship {

  /**
   * Lists the child evidence types of an evidence type.
   *
   * @param evidenceType the evidence type.
   * @return the evidence types.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceTypeDtlsList getChildTypeList(
    CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException;

  /**
   * Lists the parent evidence types of an evidence type.
   *
   * @param evidenceType the evidence type.
   * @return the evidence types.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceTypeDtlsList getParentTypeList(
    CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException;
}

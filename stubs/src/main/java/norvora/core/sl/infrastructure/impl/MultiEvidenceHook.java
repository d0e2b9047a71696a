/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.MultiEvidenceHook.
 */
package norvora.core.sl.infrastructure.impl;

import java.util.List;

import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * A custom hook around one create or modify that covers several case
 * members of a multi case member evidence type. Bound by a custom module;
 * unbound, nothing runs.
 */
public interface MultiEvidenceHook {

  /**
   * Runs before the records for the case members are created.
   *
   * @param participants the case members the records are created for.
   * @throws AppException where the hook refuses the operation.
   * @throws InformationalException where the hook refuses the operation.
   */
  void preCreateMultiEvidence(List<CaseParticipantRoleKey> participants)
    throws AppException, InformationalException;

  /**
   * Runs after the records for the case members are created.
   *
   * @param participants the case members the records were created for.
   * @param result the created records and their warnings.
   * @throws AppException where the hook refuses the operation.
   * @throws InformationalException where the hook refuses the operation.
   */
  void postCreateMultiEvidence(List<CaseParticipantRoleKey> participants,
    ReturnEvidenceDetails result) throws AppException, InformationalException;

  /**
   * Runs before the records are modified.
   *
   * @param descriptors the descriptors of the records modified.
   * @throws AppException where the hook refuses the operation.
   * @throws InformationalException where the hook refuses the operation.
   */
  void preModifyMultiEvidence(List<EvidenceDescriptorKey> descriptors)
    throws AppException, InformationalException;

  /**
   * Runs after the records are modified.
   *
   * @param descriptors the descriptors of the records modified.
   * @param result the modified records and their warnings.
   * @throws AppException where the hook refuses the operation.
   * @throws InformationalException where the hook refuses the operation.
   */
  void postModifyMultiEvidence(List<EvidenceDescriptorKey> descriptors,
    ReturnEvidenceDetails result) throws AppException, InformationalException;
}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.EIEvidenceModifyDtls.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorModifyDtls;

/**
 * What the evidence controller needs to modify an evidence record: the
 * changed descriptor details and the changed record of the evidence type.
 */
public class EIEvidenceModifyDtls {

  /** The changed descriptor details; versionNo is the one last read. */
  public final EvidenceDescriptorModifyDtls descriptor =
    new EvidenceDescriptorModifyDtls();

  /** The changed record of the evidence type. */
  public Object evidenceObject;
}

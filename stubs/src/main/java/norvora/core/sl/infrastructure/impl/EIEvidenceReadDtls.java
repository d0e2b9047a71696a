/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.EIEvidenceReadDtls.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;

/**
 * An evidence record as the evidence controller reads it: its descriptor
 * and the record of the evidence type.
 */
public class EIEvidenceReadDtls {

  /** The descriptor of the record. */
  public final EvidenceDescriptorDtls descriptor = new EvidenceDescriptorDtls();

  /** The record of the evidence type. */
  public Object evidenceObject;
}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.EIEvidenceInsertDtls.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorInsertDtls;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;

/**
 * What the evidence controller needs to create an evidence record: its
 * descriptor, the record of the evidence type and, optionally, its parent.
 */
public class EIEvidenceInsertDtls {

  /** The descriptor of the new record. */
  public final EvidenceDescriptorInsertDtls descriptor =
    new EvidenceDescriptorInsertDtls();

  /** The record of the evidence type. */
  public Object evidenceObject;

  /** The parent record, where the record has one. */
  public final EIEvidenceKey parentKey = new EIEvidenceKey();
}

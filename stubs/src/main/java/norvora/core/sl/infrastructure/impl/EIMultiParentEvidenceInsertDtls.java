/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.EIMultiParentEvidenceInsertDtls.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorInsertDtls;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;

/**
 * What the evidence controller needs to create an evidence record that has
 * more than one parent.
 */
public class EIMultiParentEvidenceInsertDtls {

  /** The descriptor of the new record. */
  public final EvidenceDescriptorInsertDtls descriptor =
    new EvidenceDescriptorInsertDtls();

  /** The record of the evidence type. */
  public Object evidenceObject;

  /** The parent records. */
  public final EIEvidenceKeyList parentKeyList = new EIEvidenceKeyList();
}

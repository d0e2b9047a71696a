/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the EvidenceDescriptorKey.
 */
public final class EvidenceDescriptorKey extends
  norvora.util.type.struct.Struct<EvidenceDescriptorKey> {

  /**
   * The evidence descriptor ID.
   */
  public long evidenceDescriptorID = 0;

  private static final long serialVersionUID = 909175785L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.PDCEvidenceLinkAndEvidenceTypeKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the PDCEvidenceLinkAndEvidenceTypeKey.
 */
public final class PDCEvidenceLinkAndEvidenceTypeKey extends
  norvora.util.type.struct.Struct<PDCEvidenceLinkAndEvidenceTypeKey> {

  /**
   * The pdc evidence link ID.
   */
  public long pdcEvidenceLinkID = 0;

  private static final long serialVersionUID = 632238916L;

}

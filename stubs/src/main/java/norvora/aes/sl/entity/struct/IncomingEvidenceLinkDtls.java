/*
 * Stand-in for the platform's class norvora.aes.sl.entity.struct.IncomingEvidenceLinkDtls.
 */
package norvora.aes.sl.entity.struct;

/**
 * A link between an incoming evidence record and the evidence record it was taken into.
 */
public final class IncomingEvidenceLinkDtls
  extends norvora.util.type.struct.Struct<IncomingEvidenceLinkDtls> {

  private static final long serialVersionUID = 3983631480L;

  /**
   * The link's ID.
   */
  public long incomingEvidenceLinkID = 0;

  /**
   * The incoming evidence record.
   */
  public long incomingEvidenceDescriptorID = 0;

  /**
   * The evidence record it was taken into.
   */
  public long evidenceDescriptorID = 0;

  /**
   * What the link carries: the record itself, or its verifications.
   */
  public String linkType = "";
}

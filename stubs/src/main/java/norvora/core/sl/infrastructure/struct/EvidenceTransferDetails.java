/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.EvidenceTransferDetails.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the EvidenceTransferDetails.
 */
public final class EvidenceTransferDetails extends
  norvora.util.type.struct.Struct<EvidenceTransferDetails> {

  /**
   * The from evidence ID.
   */
  public long fromEvidenceID = 0;

  /**
   * The to evidence ID.
   */
  public long toEvidenceID = 0;

  private static final long serialVersionUID = 2102506660L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.struct.EvidenceKey.
 */
package norvora.core.sl.struct;

/**
 * Details of the EvidenceKey.
 */
public final class EvidenceKey extends
  norvora.util.type.struct.Struct<EvidenceKey> {

  /**
   * The ev type.
   */
  public String evType = "";

  /**
   * The evidence ID.
   */
  public long evidenceID = 0;

  private static final long serialVersionUID = 162119783L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.EvidenceKey.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the EvidenceKey.
 */
public final class EvidenceKey extends
  norvora.util.type.struct.Struct<EvidenceKey> {

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  private static final long serialVersionUID = -2098119767L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.struct.EvidenceTypeKey.
 */
package norvora.core.sl.struct;

/**
 * Details of the EvidenceTypeKey.
 */
public final class EvidenceTypeKey extends
  norvora.util.type.struct.Struct<EvidenceTypeKey> {

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  private static final long serialVersionUID = -1175108034L;

}

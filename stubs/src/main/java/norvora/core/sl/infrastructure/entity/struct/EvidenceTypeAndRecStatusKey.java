/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvidenceTypeAndRecStatusKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the EvidenceTypeAndRecStatusKey.
 */
public final class EvidenceTypeAndRecStatusKey extends
  norvora.util.type.struct.Struct<EvidenceTypeAndRecStatusKey> {

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The record status.
   */
  public String recordStatus = "";

  private static final long serialVersionUID = 1503275398L;

}

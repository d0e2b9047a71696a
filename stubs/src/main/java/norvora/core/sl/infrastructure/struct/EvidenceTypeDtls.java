/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.EvidenceTypeDtls.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the EvidenceTypeDtls.
 */
public final class EvidenceTypeDtls extends
  norvora.util.type.struct.Struct<EvidenceTypeDtls> {

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  private static final long serialVersionUID = 360636791L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvidenceTypeCaseIDStatusesKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the EvidenceTypeCaseIDStatusesKey.
 */
public final class EvidenceTypeCaseIDStatusesKey extends
  norvora.util.type.struct.Struct<EvidenceTypeCaseIDStatusesKey> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The status code1.
   */
  public String statusCode1 = "";

  private static final long serialVersionUID = 2102287299L;

}

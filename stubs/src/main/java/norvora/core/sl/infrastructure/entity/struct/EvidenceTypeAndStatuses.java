/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvidenceTypeAndStatuses.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the EvidenceTypeAndStatuses.
 */
public final class EvidenceTypeAndStatuses extends
  norvora.util.type.struct.Struct<EvidenceTypeAndStatuses> {

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The status code1.
   */
  public String statusCode1 = "";

  /**
   * The status code2.
   */
  public String statusCode2 = "";

  private static final long serialVersionUID = -1119479657L;

}

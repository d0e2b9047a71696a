/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvidenceTypeStatusesAndConcernRoleType.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the EvidenceTypeStatusesAndConcernRoleType.
 */
public final class EvidenceTypeStatusesAndConcernRoleType extends
  norvora.util.type.struct.Struct<EvidenceTypeStatusesAndConcernRoleType> {

  /**
   * The concern role type.
   */
  public String concernRoleType = "";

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

  private static final long serialVersionUID = -4086771L;

}

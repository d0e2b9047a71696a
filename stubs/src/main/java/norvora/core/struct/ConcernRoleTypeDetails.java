/*
 * Stand-in for the platform's class norvora.core.struct.ConcernRoleTypeDetails.
 */
package norvora.core.struct;

/**
 * Details of the ConcernRoleTypeDetails.
 */
public final class ConcernRoleTypeDetails extends
  norvora.util.type.struct.Struct<ConcernRoleTypeDetails> {

  /**
   * The concern role type.
   */
  public String concernRoleType = "";

  private static final long serialVersionUID = 450273397L;

}

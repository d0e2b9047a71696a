/*
 * Stand-in for the platform's class norvora.core.struct.ConcernRoleNameDetails.
 */
package norvora.core.struct;

/**
 * Details of the ConcernRoleNameDetails.
 */
public final class ConcernRoleNameDetails extends
  norvora.util.type.struct.Struct<ConcernRoleNameDetails> {

  /**
   * The concern role name.
   */
  public String concernRoleName = "";

  private static final long serialVersionUID = 1064916992L;

}

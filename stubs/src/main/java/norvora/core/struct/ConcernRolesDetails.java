/*
 * Stand-in for the platform's class norvora.core.struct.ConcernRolesDetails.
 */
package norvora.core.struct;

/**
 * Details of the ConcernRolesDetails.
 */
public final class ConcernRolesDetails extends
  norvora.util.type.struct.Struct<ConcernRolesDetails> {

  /**
   * The concern role ID.
   */
  public long concernRoleID = 0;

  /**
   * The concern role name.
   */
  public String concernRoleName = "";

  /**
   * The concern role type.
   */
  public String concernRoleType = "";

  private static final long serialVersionUID = 1136202773L;

}

/*
 * Stand-in for the platform's class norvora.core.struct.ReadConcernRoleDetails.
 */
package norvora.core.struct;

/**
 * Details of the ReadConcernRoleDetails.
 */
public final class ReadConcernRoleDetails extends
  norvora.util.type.struct.Struct<ReadConcernRoleDetails> {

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

  /**
   * The primary alternate ID.
   */
  public String primaryAlternateID = "";

  private static final long serialVersionUID = 362964736L;

}

/*
 * Stand-in for the platform's class norvora.core.struct.ConcernRoleDuplicateDtls.
 */
package norvora.core.struct;

/**
 * Details of the ConcernRoleDuplicateDtls.
 */
public final class ConcernRoleDuplicateDtls extends
  norvora.util.type.struct.Struct<ConcernRoleDuplicateDtls> {

  /**
   * The concern role duplicate ID.
   */
  public long concernRoleDuplicateID = 0;

  /**
   * The original concern role ID.
   */
  public long originalConcernRoleID = 0;

  /**
   * The duplicate concern role ID.
   */
  public long duplicateConcernRoleID = 0;

  private static final long serialVersionUID = -32582999L;

}

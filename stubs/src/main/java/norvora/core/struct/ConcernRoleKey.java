/*
 * Stand-in for the platform's class norvora.core.struct.ConcernRoleKey.
 */
package norvora.core.struct;

/**
 * Details of the ConcernRoleKey.
 */
public final class ConcernRoleKey extends
  norvora.util.type.struct.Struct<ConcernRoleKey> {

  /**
   * The concern role ID.
   */
  public long concernRoleID = 0;

  private static final long serialVersionUID = 1737539276L;

}

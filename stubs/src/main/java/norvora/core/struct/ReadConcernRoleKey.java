/*
 * Stand-in for the platform's class norvora.core.struct.ReadConcernRoleKey.
 */
package norvora.core.struct;

/**
 * Details of the ReadConcernRoleKey.
 */
public final class ReadConcernRoleKey extends
  norvora.util.type.struct.Struct<ReadConcernRoleKey> {

  /**
   * The concern role ID.
   */
  public long concernRoleID = 0;

  private static final long serialVersionUID = 757390160L;

}

/*
 * Stand-in for the platform's class norvora.core.struct.ConcernRoleAlternateIDKey.
 */
package norvora.core.struct;

/**
 * Details of the ConcernRoleAlternateIDKey.
 */
public final class ConcernRoleAlternateIDKey extends
  norvora.util.type.struct.Struct<ConcernRoleAlternateIDKey> {

  /**
   * The concern role alternate ID.
   */
  public long concernRoleAlternateID = 0;

  private static final long serialVersionUID = -1670008636L;

}

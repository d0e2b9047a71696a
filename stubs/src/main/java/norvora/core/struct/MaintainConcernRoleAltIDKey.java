/*
 * Stand-in for the platform's class norvora.core.struct.MaintainConcernRoleAltIDKey.
 */
package norvora.core.struct;

/**
 * Details of the MaintainConcernRoleAltIDKey.
 */
public final class MaintainConcernRoleAltIDKey extends
  norvora.util.type.struct.Struct<MaintainConcernRoleAltIDKey> {

  /**
   * The concern role ID.
   */
  public long concernRoleID = 0;

  private static final long serialVersionUID = -394924490L;

}

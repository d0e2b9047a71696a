/*
 * Stand-in for the platform's class norvora.core.struct.ProspectPersonKey.
 */
package norvora.core.struct;

/**
 * Details of the ProspectPersonKey.
 */
public final class ProspectPersonKey extends
  norvora.util.type.struct.Struct<ProspectPersonKey> {

  /**
   * The concern role ID.
   */
  public long concernRoleID = 0;

  private static final long serialVersionUID = -1353146169L;

}

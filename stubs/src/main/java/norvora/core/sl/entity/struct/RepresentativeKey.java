/*
 * Stand-in for the platform's class norvora.core.sl.entity.struct.RepresentativeKey.
 */
package norvora.core.sl.entity.struct;

/**
 * Details of the RepresentativeKey.
 */
public final class RepresentativeKey extends
  norvora.util.type.struct.Struct<RepresentativeKey> {

  /**
   * The concern role ID.
   */
  public long concernRoleID = 0;

  private static final long serialVersionUID = -1133476936L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.entity.struct.RepresentativeDtls.
 */
package norvora.core.sl.entity.struct;

/**
 * Details of the RepresentativeDtls.
 */
public final class RepresentativeDtls extends
  norvora.util.type.struct.Struct<RepresentativeDtls> {

  /**
   * The concern role ID.
   */
  public long concernRoleID = 0;

  /**
   * The representative name.
   */
  public String representativeName = "";

  /**
   * The alternate ID.
   */
  public String alternateID = "";

  private static final long serialVersionUID = -1405437133L;

}

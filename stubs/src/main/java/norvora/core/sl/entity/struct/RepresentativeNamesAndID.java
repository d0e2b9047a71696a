/*
 * Stand-in for the platform's class norvora.core.sl.entity.struct.RepresentativeNamesAndID.
 */
package norvora.core.sl.entity.struct;

/**
 * Details of the RepresentativeNamesAndID.
 */
public final class RepresentativeNamesAndID extends
  norvora.util.type.struct.Struct<RepresentativeNamesAndID> {

  /**
   * The concern role ID.
   */
  public long concernRoleID = 0;

  /**
   * The first name.
   */
  public String firstName = "";

  /**
   * The last name.
   */
  public String lastName = "";

  private static final long serialVersionUID = 236385126L;

}

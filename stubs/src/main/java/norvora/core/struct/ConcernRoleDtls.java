/*
 * Stand-in for the platform's class norvora.core.struct.ConcernRoleDtls.
 */
package norvora.core.struct;

import norvora.util.type.Date;

/**
 * Details of the ConcernRoleDtls.
 */
public final class ConcernRoleDtls extends
  norvora.util.type.struct.Struct<ConcernRoleDtls> {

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
   * The registration date.
   */
  public Date registrationDate = Date.kZeroDate;

  /**
   * The start date.
   */
  public Date startDate = Date.kZeroDate;

  /**
   * The primary address ID.
   */
  public long primaryAddressID = 0;

  private static final long serialVersionUID = -74846677L;

}

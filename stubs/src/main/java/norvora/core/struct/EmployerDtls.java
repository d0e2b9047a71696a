/*
 * Stand-in for the platform's class norvora.core.struct.EmployerDtls.
 */
package norvora.core.struct;

/**
 * Details of the EmployerDtls.
 */
public final class EmployerDtls extends
  norvora.util.type.struct.Struct<EmployerDtls> {

  /**
   * The concern role ID.
   */
  public long concernRoleID = 0;

  /**
   * The trading name.
   */
  public String tradingName = "";

  private static final long serialVersionUID = -703925228L;

}

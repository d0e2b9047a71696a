/*
 * Stand-in for the platform's class norvora.core.struct.AlternateIDRMDtls.
 */
package norvora.core.struct;

/**
 * Details of the AlternateIDRMDtls.
 */
public final class AlternateIDRMDtls extends
  norvora.util.type.struct.Struct<AlternateIDRMDtls> {

  /**
   * The concern role alternate ID.
   */
  public long concernRoleAlternateID = 0;

  /**
   * The alternate ID.
   */
  public String alternateID = "";

  /**
   * The type code.
   */
  public String typeCode = "";

  /**
   * The status code.
   */
  public String statusCode = "";

  /**
   * The primary ind.
   */
  public boolean primaryInd = false;

  private static final long serialVersionUID = 333228952L;

}

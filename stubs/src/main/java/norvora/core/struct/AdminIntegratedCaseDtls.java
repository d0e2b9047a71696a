/*
 * Stand-in for the platform's class norvora.core.struct.AdminIntegratedCaseDtls.
 */
package norvora.core.struct;

/**
 * Details of the AdminIntegratedCaseDtls.
 */
public final class AdminIntegratedCaseDtls extends
  norvora.util.type.struct.Struct<AdminIntegratedCaseDtls> {

  /**
   * The admin integrated case ID.
   */
  public long adminIntegratedCaseID = 0;

  /**
   * The integrated case type.
   */
  public String integratedCaseType = "";

  /**
   * The status code.
   */
  public String statusCode = "";

  private static final long serialVersionUID = -248546083L;

}

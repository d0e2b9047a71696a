/*
 * Stand-in for the platform's class norvora.piwrapper.caseconfiguration.struct.CaseConfigurationDtls.
 */
package norvora.piwrapper.caseconfiguration.struct;

/**
 * The configuration of a type of case.
 */
public final class CaseConfigurationDtls
  extends norvora.util.type.struct.Struct<CaseConfigurationDtls> {

  private static final long serialVersionUID = 1598460662L;

  /**
   * The configuration's ID.
   */
  public long caseConfigurationID = 0;

  /**
   * The type of case configured, of the code table CaseTypeCode.
   */
  public String caseType = "";
}

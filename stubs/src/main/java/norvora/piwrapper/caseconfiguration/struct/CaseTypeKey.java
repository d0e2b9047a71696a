/*
 * Stand-in for the platform's class norvora.piwrapper.caseconfiguration.struct.CaseTypeKey.
 */
package norvora.piwrapper.caseconfiguration.struct;

/**
 * The type of case a configuration configures.
 */
public final class CaseTypeKey
  extends norvora.util.type.struct.Struct<CaseTypeKey> {

  private static final long serialVersionUID = 3537333141L;

  /**
   * The type of case, of the code table CaseTypeCode.
   */
  public String caseType = "";
}

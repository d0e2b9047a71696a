/*
 * Stand-in for the platform's class norvora.evidencetypeslink.facade.struct.CaseAdminKey.
 */
package norvora.evidencetypeslink.facade.struct;

/**
 * The administration record of a kind of case: a case configuration.
 */
public final class CaseAdminKey
  extends norvora.util.type.struct.Struct<CaseAdminKey> {

  private static final long serialVersionUID = 2858988222L;

  /**
   * The ID of the case configuration.
   */
  public long caseConfigurationID = 0;

  /**
   * The type of case it configures, of the code table CaseTypeCode.
   */
  public String caseType = "";
}

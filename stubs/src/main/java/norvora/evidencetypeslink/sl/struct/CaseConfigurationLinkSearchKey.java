/*
 * Stand-in for the platform's class norvora.evidencetypeslink.sl.struct.CaseConfigurationLinkSearchKey.
 */
package norvora.evidencetypeslink.sl.struct;

/**
 * The key of the active evidence type links of a case configuration.
 */
public final class CaseConfigurationLinkSearchKey
  extends norvora.util.type.struct.Struct<CaseConfigurationLinkSearchKey> {

  private static final long serialVersionUID = 3187324101L;

  /**
   * The ID of the case configuration.
   */
  public long caseConfigurationID = 0;

  /**
   * The type of case it configures, of the code table CaseTypeCode.
   */
  public String caseType = "";

  /**
   * The status of the links, of the code table RecordStatus.
   */
  public String recordStatus = "";
}

/*
 * Stand-in for the platform's class norvora.piwrapper.caseconfiguration.struct.CaseConfigurationKey.
 */
package norvora.piwrapper.caseconfiguration.struct;

/**
 * The key of a case configuration.
 */
public final class CaseConfigurationKey
  extends norvora.util.type.struct.Struct<CaseConfigurationKey> {

  private static final long serialVersionUID = 2032668330L;

  /**
   * The configuration's ID.
   */
  public long caseConfigurationID = 0;
}

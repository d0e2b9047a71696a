/*
 * Stand-in for the platform's class norvora.core.struct.AdminIntegratedCaseKey.
 */
package norvora.core.struct;

/**
 * Details of the AdminIntegratedCaseKey.
 */
public final class AdminIntegratedCaseKey extends
  norvora.util.type.struct.Struct<AdminIntegratedCaseKey> {

  /**
   * The admin integrated case ID.
   */
  public long adminIntegratedCaseID = 0;

  private static final long serialVersionUID = -1045663934L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.creole.struct.CREOLERuleSetID.
 */
package norvora.core.sl.infrastructure.creole.struct;

/**
 * Details of the CREOLERuleSetID.
 */
public final class CREOLERuleSetID extends
  norvora.util.type.struct.Struct<CREOLERuleSetID> {

  /**
   * The creole rule set ID.
   */
  public long creoleRuleSetID = 0;

  private static final long serialVersionUID = -414678442L;

}

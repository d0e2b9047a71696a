/*
 * Stand-in for the platform's class norvora.creole.storage.database.RuleSetValidateVersion.
 */
package norvora.creole.storage.database;

/**
 * A rule set edit action to validate, with the snapshot of the published
 * rule set it was started from.
 */
public final class RuleSetValidateVersion extends
  norvora.util.type.struct.Struct<RuleSetValidateVersion> {

  /** The identifier of the edit action. */
  public long ruleSetEditActionID = 0;

  /**
   * The identifier of the snapshot the edit action was started from; 0 where
   * it was started from none.
   */
  public long ruleSetSnapShotID = 0;

  private static final long serialVersionUID = 6120735946251038847L;
}

/*
 * Stand-in for the platform's class norvora.creole.CREOLE_RULESET_ACTION_TYPE.
 */
package norvora.creole;

/**
 * The code table of the kinds of change a rule set edit action makes.
 */
public final class CREOLE_RULESET_ACTION_TYPE {

  /** The name of the code table. */
  public static final String TABLENAME = "CREOLERuleSetActionType";

  /** The edit action creates a new rule set. */
  public static final String CREATE = "CREATE";

  /** The edit action changes a published rule set. */
  public static final String MODIFY = "MODIFY";

  /** The edit action removes a published rule set. */
  public static final String REMOVE = "REMOVE";

  private CREOLE_RULESET_ACTION_TYPE() {
  }
}

/*
 * Stand-in for the platform's class norvora.creole.database.struct.CREOLERuleSetEditActionKey.
 */
package norvora.creole.database.struct;

/**
 * The key of a rule set edit action.
 */
public final class CREOLERuleSetEditActionKey extends
  norvora.util.type.struct.Struct<CREOLERuleSetEditActionKey> {

  /** The identifier of the edit action. */
  public long creoleRuleSetEditActionID = 0;

  private static final long serialVersionUID = 8710324419875541702L;
}

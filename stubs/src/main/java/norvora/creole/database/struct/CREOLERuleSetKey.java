/*
 * Stand-in for the platform's class norvora.creole.database.struct.CREOLERuleSetKey.
 */
package norvora.creole.database.struct;

/**
 * The key of a published rule set.
 */
public final class CREOLERuleSetKey extends
  norvora.util.type.struct.Struct<CREOLERuleSetKey> {

  /** The identifier of the rule set. */
  public long creoleRuleSetID = 0;

  private static final long serialVersionUID = 2214730948263012786L;
}

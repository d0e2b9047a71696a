/*
 * Stand-in for the platform's class norvora.creole.database.struct.RuleSetDetails.
 */
package norvora.creole.database.struct;

/**
 * The details of a new rule set: its name and description.
 */
public final class RuleSetDetails extends
  norvora.util.type.struct.Struct<RuleSetDetails> {

  /** The name of the rule set. */
  public String name = "";

  /** The identifier of the localizable description of the rule set. */
  public long descriptionID = 0;

  private static final long serialVersionUID = 2749105638284517930L;
}

/*
 * Stand-in for the platform's class norvora.creole.database.struct.CREOLERuleSetDtls.
 */
package norvora.creole.database.struct;

/**
 * A published rule set: its name and its XML definition.
 */
public final class CREOLERuleSetDtls extends
  norvora.util.type.struct.Struct<CREOLERuleSetDtls> {

  /** The identifier of the rule set. */
  public long creoleRuleSetID = 0;

  /** The name of the rule set, as its definition gives it. */
  public String name = "";

  /** The identifier of the localizable description of the rule set. */
  public long descriptionID = 0;

  /** The XML definition of the rule set. */
  public norvora.util.type.Blob ruleSetDefinition =
    new norvora.util.type.Blob(new byte[0]);

  private static final long serialVersionUID = 7391264812377650123L;
}

/*
 * Stand-in for the platform's class norvora.creole.database.struct.CREOLERuleSetSnapshotDtls.
 */
package norvora.creole.database.struct;

/**
 * A copy of a published rule set, taken when an edit of it was started.
 */
public final class CREOLERuleSetSnapshotDtls extends
  norvora.util.type.struct.Struct<CREOLERuleSetSnapshotDtls> {

  /** The identifier of the snapshot. */
  public long creoleRuleSetSnapshotID = 0;

  /** The identifier of the rule set copied. */
  public long creoleRuleSetID = 0;

  /** The XML definition the rule set had when it was copied. */
  public norvora.util.type.Blob ruleSetDefinition =
    new norvora.util.type.Blob(new byte[0]);

  private static final long serialVersionUID = 3065217659132047728L;
}

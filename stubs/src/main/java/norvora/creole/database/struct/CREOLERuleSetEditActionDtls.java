/*
 * Stand-in for the platform's class norvora.creole.database.struct.CREOLERuleSetEditActionDtls.
 */
package norvora.creole.database.struct;

/**
 * A change to a rule set, being edited until it is published: the rule set
 * it creates, changes or removes, and the definition it gives it.
 */
public final class CREOLERuleSetEditActionDtls extends
  norvora.util.type.struct.Struct<CREOLERuleSetEditActionDtls> {

  /** The identifier of the edit action. */
  public long creoleRuleSetEditActionID = 0;

  /**
   * The identifier of the published rule set the edit action changes or
   * removes; 0 where it creates a rule set.
   */
  public long creoleRuleSetID = 0;

  /**
   * The identifier of the snapshot of the published rule set taken when the
   * edit action was started; 0 where it was started from none.
   */
  public long creoleRuleSetSnapshotID = 0;

  /** The kind of change, from code table CREOLERuleSetActionType. */
  public String actionType = "";

  /** The user who started the edit action. */
  public String userName = "";

  /** When the edit action was started. */
  public norvora.util.type.DateTime actionDateTime =
    norvora.util.type.DateTime.kZeroDateTime;

  /** The identifier of the localizable description of the rule set. */
  public long descriptionID = 0;

  /** The XML definition the edit action gives the rule set. */
  public norvora.util.type.Blob ruleSetDefinition =
    new norvora.util.type.Blob(new byte[0]);

  /** Whether the edit action is part of a publication under way. */
  public boolean pendingPublicationInd = false;

  private static final long serialVersionUID = 4431771093846352209L;
}

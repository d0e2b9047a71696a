/*
 * Stand-in for the platform's class norvora.creole.database.struct.CREOLERuleSetSnapshotKey.
 */
package norvora.creole.database.struct;

/**
 * The key of a rule set snapshot.
 */
public final class CREOLERuleSetSnapshotKey extends
  norvora.util.type.struct.Struct<CREOLERuleSetSnapshotKey> {

  /** The identifier of the snapshot. */
  public long creoleRuleSetSnapshotID = 0;

  private static final long serialVersionUID = 5840125093017782361L;
}

/*
 * Stand-in for the platform's class norvora.creole.storage.database.RuleSetSnapshotStorage.
 */
package norvora.creole.storage.database;

import norvora.creole.database.struct.CREOLERuleSetSnapshotDtls;

/**
 * A snapshot of a published rule set, taken when an edit of it was started.
 */
public final class RuleSetSnapshotStorage {

  private final CREOLERuleSetSnapshotDtls dtls;

  /**
   * Wraps a stored snapshot.
   *
   * @param dtls the snapshot.
   */
  RuleSetSnapshotStorage(final CREOLERuleSetSnapshotDtls dtls) {
    this.dtls = dtls;
  }

  /**
   * @return the identifier of the snapshot.
   */
  public Long getID() {
    return dtls.creoleRuleSetSnapshotID;
  }

  /**
   * @return the snapshot as stored.
   */
  CREOLERuleSetSnapshotDtls getDtls() {
    return dtls;
  }
}

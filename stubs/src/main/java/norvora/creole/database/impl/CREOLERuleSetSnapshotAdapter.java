/*
 * Stand-in for the platform's class norvora.creole.database.impl.CREOLERuleSetSnapshotAdapter.
 */
package norvora.creole.database.impl;

import norvora.creole.database.struct.CREOLERuleSetSnapshotDtls;
import norvora.creole.database.struct.CREOLERuleSetSnapshotKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

/**
 * Reads and writes the snapshots of published rule sets, kept in table
 * CREOLERuleSetSnapshot.
 */
public final class CREOLERuleSetSnapshotAdapter {

  private static final String kEntity = "CREOLERuleSetSnapshot";

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      CREOLERuleSetSnapshotDtls.class, DataAccess.kNoArg2Class, "insert",
      kEntity, "insert", false, null, false, "creoleRuleSetSnapshotID", "",
      true));

  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CREOLERuleSetSnapshotDtls.class,
      CREOLERuleSetSnapshotKey.class, DataAccess.kNoArg2Class, "read",
      kEntity, "read", false, null, true));

  private static final DataAccess remove$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      CREOLERuleSetSnapshotKey.class, DataAccess.kNoArg2Class, "remove",
      kEntity, "remove", false, null, false));

  /**
   * Reads a snapshot.
   *
   * @param creoleRuleSetSnapshotID the identifier of the snapshot.
   * @return the snapshot.
   * @throws norvora.util.exception.RecordNotFoundException where there is
   * none.
   */
  public CREOLERuleSetSnapshotDtls read(final long creoleRuleSetSnapshotID) {

    final CREOLERuleSetSnapshotKey key = new CREOLERuleSetSnapshotKey();

    key.creoleRuleSetSnapshotID = creoleRuleSetSnapshotID;
    try {
      return (CREOLERuleSetSnapshotDtls) read$da.execute(null, key, false);
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Stores a snapshot.
   *
   * @param details the snapshot.
   * @throws AppException generic exception signature.
   * @throws InformationalException generic exception signature.
   */
  public void insert(final CREOLERuleSetSnapshotDtls details)
    throws AppException, InformationalException {

    insert$da.execute(null, details);
  }

  /**
   * Removes a snapshot.
   *
   * @param creoleRuleSetSnapshotID the identifier of the snapshot.
   * @throws AppException generic exception signature.
   * @throws InformationalException generic exception signature.
   */
  public void remove(final long creoleRuleSetSnapshotID) throws AppException,
    InformationalException {

    final CREOLERuleSetSnapshotKey key = new CREOLERuleSetSnapshotKey();

    key.creoleRuleSetSnapshotID = creoleRuleSetSnapshotID;
    remove$da.execute(null, key);
  }
}

/*
 * Stand-in for the platform's class norvora.creole.database.impl.CREOLERuleSetAdapter.
 */
package norvora.creole.database.impl;

import norvora.creole.database.struct.CREOLERuleSetDtls;
import norvora.creole.database.struct.CREOLERuleSetKey;
import norvora.creole.database.struct.CREOLERuleSetNameKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

/**
 * Reads and writes the published rule sets, kept in table CREOLERuleSet.
 */
public final class CREOLERuleSetAdapter {

  private static final String kEntity = "CREOLERuleSet";

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, CREOLERuleSetDtls.class,
      DataAccess.kNoArg2Class, "insert", kEntity, "insert", false, null,
      false, "creoleRuleSetID", "", true));

  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CREOLERuleSetDtls.class, CREOLERuleSetKey.class,
      DataAccess.kNoArg2Class, "read", kEntity, "read", false, null, true));

  private static final DataAccess readByName$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(CREOLERuleSetDtls.class,
      CREOLERuleSetNameKey.class, DataAccess.kNoArg2Class, "read", kEntity,
      "readByName", false, null, true));

  private static final DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, CREOLERuleSetKey.class,
      CREOLERuleSetDtls.class, "modify", kEntity, "modify", false, null,
      false, true));

  private static final DataAccess remove$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, CREOLERuleSetKey.class,
      DataAccess.kNoArg2Class, "remove", kEntity, "remove", false, null,
      false));

  /**
   * Reads a published rule set by its name.
   *
   * @param name the name of the rule set.
   * @return the rule set, or null where none of that name is published.
   */
  public CREOLERuleSetDtls readByName(final String name) {

    final CREOLERuleSetNameKey key = new CREOLERuleSetNameKey();

    key.name = name;
    try {
      return (CREOLERuleSetDtls) readByName$da.execute(
        new NotFoundIndicator(), key, false);
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Reads a published rule set.
   *
   * @param creoleRuleSetID the identifier of the rule set.
   * @return the rule set.
   * @throws norvora.util.exception.RecordNotFoundException where there is
   * none.
   */
  public CREOLERuleSetDtls read(final long creoleRuleSetID) {

    final CREOLERuleSetKey key = new CREOLERuleSetKey();

    key.creoleRuleSetID = creoleRuleSetID;
    try {
      return (CREOLERuleSetDtls) read$da.execute(null, key, false);
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Publishes a new rule set.
   *
   * @param details the rule set.
   * @throws AppException generic exception signature.
   * @throws InformationalException generic exception signature.
   */
  public void insert(final CREOLERuleSetDtls details) throws AppException,
    InformationalException {

    insert$da.execute(null, details);
  }

  /**
   * Replaces a published rule set.
   *
   * @param details the rule set's new state, with its identifier.
   * @throws AppException generic exception signature.
   * @throws InformationalException generic exception signature.
   */
  public void modify(final CREOLERuleSetDtls details) throws AppException,
    InformationalException {

    final CREOLERuleSetKey key = new CREOLERuleSetKey();

    key.creoleRuleSetID = details.creoleRuleSetID;
    modify$da.execute(null, key, details);
  }

  /**
   * Removes a published rule set.
   *
   * @param creoleRuleSetID the identifier of the rule set.
   * @throws AppException generic exception signature.
   * @throws InformationalException generic exception signature.
   */
  public void remove(final long creoleRuleSetID) throws AppException,
    InformationalException {

    final CREOLERuleSetKey key = new CREOLERuleSetKey();

    key.creoleRuleSetID = creoleRuleSetID;
    remove$da.execute(null, key);
  }
}

/*
 * Stand-in for the platform's class norvora.creole.database.impl.CREOLERuleSetEditAction.
 */
package norvora.creole.database.impl;

import norvora.creole.database.struct.CREOLERuleSetEditActionDtls;
import norvora.creole.database.struct.CREOLERuleSetEditActionDtlsList;
import norvora.creole.database.struct.CREOLERuleSetEditActionKey;
import norvora.creole.database.struct.CREOLERuleSetKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * The entity of rule set edit actions, kept in table CREOLERuleSetEditAction.
 */
public abstract class CREOLERuleSetEditAction implements
  norvora.creole.database.intf.CREOLERuleSetEditAction {

  private static final String kEntity = "CREOLERuleSetEditAction";

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      CREOLERuleSetEditActionDtls.class, DataAccess.kNoArg2Class, "insert",
      kEntity, "insert", false, null, false, "creoleRuleSetEditActionID", "",
      true));

  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CREOLERuleSetEditActionDtls.class,
      CREOLERuleSetEditActionKey.class, DataAccess.kNoArg2Class, "read",
      kEntity, "read", false, null, true));

  private static final DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      CREOLERuleSetEditActionKey.class, CREOLERuleSetEditActionDtls.class,
      "modify", kEntity, "modify", false, null, false, true));

  private static final DataAccess remove$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      CREOLERuleSetEditActionKey.class, DataAccess.kNoArg2Class, "remove",
      kEntity, "remove", false, null, false));

  private static final DataAccess searchByRuleSet$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(CREOLERuleSetEditActionDtls.class,
      CREOLERuleSetKey.class, DataAccess.kNoArg2Class, "readmulti", kEntity,
      "searchByRuleSet", false, "creoleRuleSetEditActionID",
      DataAccess.kNoWhereClause));

  private static final DataAccess readAll$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CREOLERuleSetEditActionDtls.class,
      DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nkreadmulti",
      kEntity, "readAll", false, "creoleRuleSetEditActionID",
      DataAccess.kNoWhereClause));

  /**
   * {@inheritDoc}
   */
  @Override
  public void insert(final CREOLERuleSetEditActionDtls details)
    throws AppException, InformationalException {

    insert$da.execute(null, details);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CREOLERuleSetEditActionDtls read(
    final CREOLERuleSetEditActionKey key) throws AppException,
    InformationalException {

    return (CREOLERuleSetEditActionDtls) read$da.execute(null, key, false);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CREOLERuleSetEditActionDtls read(
    final NotFoundIndicator nfIndicator, final CREOLERuleSetEditActionKey key)
    throws AppException, InformationalException {

    return (CREOLERuleSetEditActionDtls) read$da.execute(nfIndicator, key,
      false);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void modify(final CREOLERuleSetEditActionKey key,
    final CREOLERuleSetEditActionDtls details) throws AppException,
    InformationalException {

    modify$da.execute(null, key, details);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void remove(final CREOLERuleSetEditActionKey key)
    throws AppException, InformationalException {

    remove$da.execute(null, key);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CREOLERuleSetEditActionDtlsList searchByRuleSet(
    final CREOLERuleSetKey key) throws AppException, InformationalException {

    final CREOLERuleSetEditActionDtlsList result =
      new CREOLERuleSetEditActionDtlsList();

    searchByRuleSet$da.execute(null, key,
      new StandardReadmultiOperation<CREOLERuleSetEditActionDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CREOLERuleSetEditActionDtlsList readAll() throws AppException,
    InformationalException {

    final CREOLERuleSetEditActionDtlsList result =
      new CREOLERuleSetEditActionDtlsList();

    readAll$da.execute(null, null,
      new StandardReadmultiOperation<CREOLERuleSetEditActionDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }
}

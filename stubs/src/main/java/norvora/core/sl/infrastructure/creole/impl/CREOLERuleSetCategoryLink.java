/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.creole.impl.CREOLERuleSetCategoryLink.
 */
package norvora.core.sl.infrastructure.creole.impl;

import norvora.core.sl.infrastructure.creole.struct.CREOLERuleSetCategoryLinkDtls;
import norvora.core.sl.infrastructure.creole.struct.CREOLERuleSetCategoryLinkDtlsList;
import norvora.core.sl.infrastructure.creole.struct.CREOLERuleSetID;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.UniqueID;

/**
 * The CREOLERuleSetCategoryLink entity, kept in the in-memory store.
 */
public abstract class CREOLERuleSetCategoryLink implements
  norvora.core.sl.infrastructure.creole.intf.CREOLERuleSetCategoryLink {

  private static final String kEntityName = "CREOLERuleSetCategoryLink";

  private static final DataAccess kInsert = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      CREOLERuleSetCategoryLinkDtls.class, DataAccess.kNoArg2Class, "insert",
      kEntityName, "insert", false, null, false,
      "creoleRuleSetCategoryLinkID", "", false));

  private static final DataAccess kSearchByRuleSetID =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      CREOLERuleSetCategoryLinkDtls.class, CREOLERuleSetID.class,
      DataAccess.kNoArg2Class, "readmulti", kEntityName, "searchByRuleSetID",
      false, DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  @Override
  public void insert(final CREOLERuleSetCategoryLinkDtls details)
    throws AppException, InformationalException {

    if (details.creoleRuleSetCategoryLinkID == 0L) {
      details.creoleRuleSetCategoryLinkID = UniqueID.nextUniqueID();
    }
    kInsert.execute(null, details);
  }

  @Override
  public CREOLERuleSetCategoryLinkDtlsList searchByRuleSetID(
    final CREOLERuleSetID key) throws AppException, InformationalException {

    final CREOLERuleSetCategoryLinkDtlsList result =
      new CREOLERuleSetCategoryLinkDtlsList();

    kSearchByRuleSetID.execute(null, key, new StandardReadmultiOperation<>(
      Configuration.getReadMultiMax(), result.dtls, true), false);
    return result;
  }
}

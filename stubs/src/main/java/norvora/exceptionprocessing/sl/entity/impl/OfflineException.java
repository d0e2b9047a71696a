/*
 * Stand-in for the platform's class norvora.exceptionprocessing.sl.entity.impl.OfflineException.
 */
package norvora.exceptionprocessing.sl.entity.impl;

import norvora.exceptionprocessing.sl.entity.struct.OfflineExceptionDtls;
import norvora.exceptionprocessing.sl.entity.struct.OfflineExceptionDtlsList;
import norvora.exceptionprocessing.sl.entity.struct.OfflineExceptionKey;
import norvora.exceptionprocessing.sl.entity.struct.SearchByRelatedDetailsKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

/**
 * The entity OfflineException, kept in the store.
 */
public abstract class OfflineException implements
  norvora.exceptionprocessing.sl.entity.intf.OfflineException {

  private static final String kEntity = "OfflineException";

  private static final DataAccess kInsert = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      OfflineExceptionDtls.class, DataAccess.kNoArg2Class, "insert", kEntity,
      "insert", false, norvora.fact.AuditMappingsFactory.getHelperInstance(),
      true, "offlineExceptionID", "", false));

  private static final DataAccess kRead = DataAccessFactory.newInstance(
    new DatabaseMetaData(OfflineExceptionDtls.class,
      OfflineExceptionKey.class, DataAccess.kNoArg2Class, "read", kEntity,
      "read", false, null, false));

  private static final DataAccess kModify = DataAccessFactory.newInstance(
    new DatabaseMetaData(OfflineExceptionDtls.class,
      OfflineExceptionKey.class, OfflineExceptionDtls.class, "modify",
      kEntity, "modify", false,
      norvora.fact.AuditMappingsFactory.getHelperInstance(), true, false));

  private static final DataAccess kRemove = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, OfflineExceptionKey.class,
      DataAccess.kNoArg2Class, "remove", kEntity, "remove", false, null,
      false));

  private static final DataAccess kSearchByRelatedDetails =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      OfflineExceptionDtls.class, SearchByRelatedDetailsKey.class,
      DataAccess.kNoArg2Class, "readmulti", kEntity, "searchByRelatedDetails",
      false, DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  @Override
  public void insert(final OfflineExceptionDtls details)
    throws AppException, InformationalException {

    kInsert.execute(null, details);
  }

  @Override
  public OfflineExceptionDtls read(final OfflineExceptionKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    return (OfflineExceptionDtls) kRead.execute(null, key, forUpdate);
  }

  @Override
  public void modify(final OfflineExceptionKey key,
    final OfflineExceptionDtls details)
    throws AppException, InformationalException {

    kModify.execute(null, key, details);
  }

  @Override
  public void remove(final OfflineExceptionKey key)
    throws AppException, InformationalException {

    kRemove.execute(null, key);
  }

  @Override
  public OfflineExceptionDtlsList searchByRelatedDetails(
    final SearchByRelatedDetailsKey key)
    throws AppException, InformationalException {

    final OfflineExceptionDtlsList result = new OfflineExceptionDtlsList();

    kSearchByRelatedDetails.execute(null, key,
      new StandardReadmultiOperation<>(Configuration.getReadMultiMax(),
        result.dtls, false), false);
    return result;
  }
}

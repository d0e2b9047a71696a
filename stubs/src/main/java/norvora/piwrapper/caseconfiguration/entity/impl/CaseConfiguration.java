/*
 * Stand-in for the platform's class norvora.piwrapper.caseconfiguration.entity.impl.CaseConfiguration.
 */
package norvora.piwrapper.caseconfiguration.entity.impl;

import norvora.piwrapper.caseconfiguration.struct.CaseConfigurationDtls;
import norvora.piwrapper.caseconfiguration.struct.CaseConfigurationKey;
import norvora.piwrapper.caseconfiguration.struct.CaseTypeKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

/**
 * The entity CaseConfiguration, kept in the store.
 */
public abstract class CaseConfiguration implements
  norvora.piwrapper.caseconfiguration.entity.intf.CaseConfiguration {

  private static final DataAccess kInsert = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      CaseConfigurationDtls.class, DataAccess.kNoArg2Class, "insert",
      "CaseConfiguration", "insert", false,
      norvora.fact.AuditMappingsFactory.getHelperInstance(), false,
      "caseConfigurationID", "", false));

  private static final DataAccess kRead = DataAccessFactory.newInstance(
    new DatabaseMetaData(CaseConfigurationDtls.class,
      CaseConfigurationKey.class, DataAccess.kNoArg2Class, "read",
      "CaseConfiguration", "read", false, null, false));

  private static final DataAccess kReadByCaseType =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      CaseConfigurationDtls.class, CaseTypeKey.class, DataAccess.kNoArg2Class,
      "read", "CaseConfiguration", "readByCaseType", false, null, false));

  @Override
  public void insert(final CaseConfigurationDtls details)
    throws AppException, InformationalException {

    kInsert.execute(null, details);
  }

  @Override
  public CaseConfigurationDtls read(final CaseConfigurationKey key)
    throws AppException, InformationalException {

    return (CaseConfigurationDtls) kRead.execute(null, key, false);
  }

  @Override
  public CaseConfigurationDtls readByCaseType(
    final NotFoundIndicator notFoundIndicator, final CaseTypeKey key)
    throws AppException, InformationalException {

    return (CaseConfigurationDtls) kReadByCaseType.execute(notFoundIndicator,
      key, false);
  }
}

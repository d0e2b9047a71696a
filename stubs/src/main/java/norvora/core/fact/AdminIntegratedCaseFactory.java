/*
 * Stand-in for the platform's class norvora.core.fact.AdminIntegratedCaseFactory.
 */
package norvora.core.fact;

import norvora.core.struct.AdminIntegratedCaseDtls;
import norvora.core.struct.AdminIntegratedCaseKey;
import norvora.core.struct.IntegratedCaseTypeStruct;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.NotFoundIndicator;

/**
 * The administration integrated case entity (table AdminIntegratedCase).
 */
public final class AdminIntegratedCaseFactory implements
  norvora.core.intf.AdminIntegratedCase {

  private static final String kEntity = "AdminIntegratedCase";

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      AdminIntegratedCaseDtls.class, DataAccess.kNoArg2Class, "insert",
      kEntity, "insert", false, null, false, "adminIntegratedCaseID", "",
      false));

  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(AdminIntegratedCaseDtls.class,
      AdminIntegratedCaseKey.class, DataAccess.kNoArg2Class, "read", kEntity,
      "read", false, null, false));

  private static final DataAccess readAdminIntegratedCaseIDByType$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      AdminIntegratedCaseKey.class, IntegratedCaseTypeStruct.class,
      DataAccess.kNoArg2Class, "ns", kEntity,
      "readAdminIntegratedCaseIDByType", false,
      "SELECT AdminIntegratedCase.adminIntegratedCaseID"
        + " INTO :adminIntegratedCaseID FROM AdminIntegratedCase"
        + " WHERE AdminIntegratedCase.integratedCaseType"
        + " = :integratedCaseType"));

  private static final DataAccess readIntegratedCaseType$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      IntegratedCaseTypeStruct.class, AdminIntegratedCaseKey.class,
      DataAccess.kNoArg2Class, "ns", kEntity, "readIntegratedCaseType", false,
      "SELECT AdminIntegratedCase.integratedCaseType"
        + " INTO :integratedCaseType FROM AdminIntegratedCase"
        + " WHERE AdminIntegratedCase.adminIntegratedCaseID"
        + " = :adminIntegratedCaseID"));

  private AdminIntegratedCaseFactory() {
  }

  /**
   * @return the entity: the replacement set for the interface, or this class.
   */
  public static norvora.core.intf.AdminIntegratedCase newInstance() {

    norvora.core.intf.AdminIntegratedCase result =
      (norvora.core.intf.AdminIntegratedCase) ProcessFactory.getInstance(
        norvora.core.intf.AdminIntegratedCase.class);

    if (result == null) {
      result = (norvora.core.intf.AdminIntegratedCase) ProcessFactory
        .useInstance(new AdminIntegratedCaseFactory());
    }
    return result;
  }

  @Override
  public void insert(final AdminIntegratedCaseDtls details)
    throws AppException, InformationalException {
    insert$da.execute(null, details);
  }

  @Override
  public AdminIntegratedCaseDtls read(final AdminIntegratedCaseKey key)
    throws AppException, InformationalException {
    return (AdminIntegratedCaseDtls) read$da.execute(null, key, false);
  }

  @Override
  public AdminIntegratedCaseDtls read(
    final NotFoundIndicator notFoundIndicator,
    final AdminIntegratedCaseKey key) throws AppException,
    InformationalException {
    return (AdminIntegratedCaseDtls) read$da.execute(notFoundIndicator, key,
      false);
  }

  @Override
  public AdminIntegratedCaseKey readAdminIntegratedCaseIDByType(
    final IntegratedCaseTypeStruct key) throws AppException,
    InformationalException {
    return (AdminIntegratedCaseKey) readAdminIntegratedCaseIDByType$da
      .execute(null, key);
  }

  @Override
  public IntegratedCaseTypeStruct readIntegratedCaseType(
    final AdminIntegratedCaseKey key) throws AppException,
    InformationalException {
    return (IntegratedCaseTypeStruct) readIntegratedCaseType$da.execute(null,
      key);
  }
}

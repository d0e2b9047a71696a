/*
 * Stand-in for the platform's class norvora.core.fact.EmploymentFactory.
 */
package norvora.core.fact;

import norvora.core.struct.EmploymentDtls;
import norvora.core.struct.EmploymentKey;
import norvora.core.struct.EmploymentReadMultiDtls;
import norvora.core.struct.EmploymentReadMultiDtlsList;
import norvora.core.struct.EmploymentReadMultiKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;
import norvora.util.resources.Configuration;

/**
 * The employment entity (table Employment).
 */
public final class EmploymentFactory implements norvora.core.intf.Employment {

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, EmploymentDtls.class,
      DataAccess.kNoArg2Class, "insert", "Employment", "insert", false, null,
      false, "employmentID", "", false));

  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(EmploymentDtls.class, EmploymentKey.class,
      DataAccess.kNoArg2Class, "read", "Employment", "read", false, null,
      false));

  private static final DataAccess searchEmploymentsByConcernRole$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      EmploymentReadMultiDtls.class, EmploymentReadMultiKey.class,
      DataAccess.kNoArg2Class, "nsmulti", "Employment",
      "searchEmploymentsByConcernRole", false,
      "SELECT Employment.employmentID, ConcernRole.concernRoleName,"
        + " Employment.occupationType, Employment.fromDate,"
        + " Employment.toDate"
        + " INTO :employmentID, :employerName, :occupationType, :fromDate,"
        + " :toDate"
        + " FROM Employment, ConcernRole"
        + " WHERE Employment.concernRoleID = :concernRoleID"
        + " AND ConcernRole.concernRoleID = Employment.employerConcernRoleID"
        + " ORDER BY Employment.fromDate"));

  private EmploymentFactory() {
  }

  /**
   * @return the entity: the replacement set for the interface, or this class.
   */
  public static norvora.core.intf.Employment newInstance() {

    norvora.core.intf.Employment result = (norvora.core.intf.Employment)
      ProcessFactory.getInstance(norvora.core.intf.Employment.class);

    if (result == null) {
      result = (norvora.core.intf.Employment) ProcessFactory.useInstance(
        new EmploymentFactory());
    }
    return result;
  }

  @Override
  public void insert(final EmploymentDtls details) throws AppException,
    InformationalException {
    insert$da.execute(null, details);
  }

  @Override
  public EmploymentDtls read(final EmploymentKey key) throws AppException,
    InformationalException {
    return (EmploymentDtls) read$da.execute(null, key, false);
  }

  @Override
  public EmploymentReadMultiDtlsList searchEmploymentsByConcernRole(
    final EmploymentReadMultiKey key) throws AppException,
    InformationalException {

    final EmploymentReadMultiDtlsList result =
      new EmploymentReadMultiDtlsList();

    searchEmploymentsByConcernRole$da.execute(null, key,
      new StandardReadmultiOperation<EmploymentReadMultiDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }
}

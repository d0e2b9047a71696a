/*
 * Stand-in for the platform's class norvora.core.fact.ConcernRoleFactory.
 */
package norvora.core.fact;

import norvora.core.struct.ConcernRoleDtls;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.ConcernRoleTypeDetails;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;

/**
 * The concern role entity (table ConcernRole).
 */
public final class ConcernRoleFactory implements norvora.core.intf.ConcernRole {

  private static final String kEntity = "ConcernRole";

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, ConcernRoleDtls.class,
      DataAccess.kNoArg2Class, "insert", kEntity, "insert", false, null,
      true, "concernRoleID", "", false));

  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ConcernRoleDtls.class, ConcernRoleKey.class,
      DataAccess.kNoArg2Class, "read", kEntity, "read", false, null, false));

  private static final DataAccess readConcernRoleType$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      ConcernRoleTypeDetails.class, ConcernRoleKey.class,
      DataAccess.kNoArg2Class, "ns", kEntity, "readConcernRoleType", false,
      "SELECT ConcernRole.concernRoleType INTO :concernRoleType"
        + " FROM ConcernRole WHERE ConcernRole.concernRoleID = :concernRoleID"));

  private ConcernRoleFactory() {
  }

  /**
   * @return the entity: the replacement set for the interface, or this class.
   */
  public static norvora.core.intf.ConcernRole newInstance() {

    norvora.core.intf.ConcernRole result = (norvora.core.intf.ConcernRole)
      ProcessFactory.getInstance(norvora.core.intf.ConcernRole.class);

    if (result == null) {
      result = (norvora.core.intf.ConcernRole) ProcessFactory.useInstance(
        new ConcernRoleFactory());
    }
    return result;
  }

  @Override
  public void insert(final ConcernRoleDtls details) throws AppException,
    InformationalException {
    insert$da.execute(null, details);
  }

  @Override
  public ConcernRoleDtls read(final ConcernRoleKey key) throws AppException,
    InformationalException {
    return (ConcernRoleDtls) read$da.execute(null, key, false);
  }

  @Override
  public ConcernRoleTypeDetails readConcernRoleType(final ConcernRoleKey key)
    throws AppException, InformationalException {
    return (ConcernRoleTypeDetails) readConcernRoleType$da.execute(null, key);
  }
}

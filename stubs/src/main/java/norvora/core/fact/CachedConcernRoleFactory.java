/*
 * Stand-in for the platform's class norvora.core.fact.CachedConcernRoleFactory.
 */
package norvora.core.fact;

import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.ConcernRoleNameDetails;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;

/**
 * Reads of the concern role entity (table ConcernRole).
 */
public final class CachedConcernRoleFactory implements
  norvora.core.intf.CachedConcernRole {

  private static final DataAccess readConcernRoleName$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      ConcernRoleNameDetails.class, ConcernRoleKey.class,
      DataAccess.kNoArg2Class, "ns", "ConcernRole", "readConcernRoleName",
      false, "SELECT ConcernRole.concernRoleName INTO :concernRoleName"
        + " FROM ConcernRole WHERE ConcernRole.concernRoleID = :concernRoleID"));

  private CachedConcernRoleFactory() {
  }

  /**
   * @return the entity: the replacement set for the interface, or this class.
   */
  public static norvora.core.intf.CachedConcernRole newInstance() {

    norvora.core.intf.CachedConcernRole result =
      (norvora.core.intf.CachedConcernRole) ProcessFactory.getInstance(
        norvora.core.intf.CachedConcernRole.class);

    if (result == null) {
      result = (norvora.core.intf.CachedConcernRole) ProcessFactory
        .useInstance(new CachedConcernRoleFactory());
    }
    return result;
  }

  @Override
  public ConcernRoleNameDetails readConcernRoleName(final ConcernRoleKey key)
    throws AppException, InformationalException {
    return (ConcernRoleNameDetails) readConcernRoleName$da.execute(null, key);
  }
}

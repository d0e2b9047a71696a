/*
 * Stand-in for the platform's class norvora.core.fact.ConcernRoleAlternateIDFactory.
 */
package norvora.core.fact;

import norvora.core.struct.ConcernRoleAlternateIDDtls;
import norvora.core.struct.ConcernRoleAlternateIDKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;

/**
 * The concern role alternate ID entity (table ConcernRoleAlternateID).
 */
public final class ConcernRoleAlternateIDFactory implements
  norvora.core.intf.ConcernRoleAlternateID {

  private static final String kEntity = "ConcernRoleAlternateID";

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      ConcernRoleAlternateIDDtls.class, DataAccess.kNoArg2Class, "insert",
      kEntity, "insert", false, null, true, "concernRoleAlternateID", "",
      false));

  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ConcernRoleAlternateIDDtls.class,
      ConcernRoleAlternateIDKey.class, DataAccess.kNoArg2Class, "read",
      kEntity, "read", false, null, false));

  private static final DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ConcernRoleAlternateIDDtls.class,
      ConcernRoleAlternateIDKey.class, ConcernRoleAlternateIDDtls.class,
      "modify", kEntity, "modify", false, null, true, false));

  private ConcernRoleAlternateIDFactory() {
  }

  /**
   * @return the entity: the replacement set for the interface, or this class.
   */
  public static norvora.core.intf.ConcernRoleAlternateID newInstance() {

    norvora.core.intf.ConcernRoleAlternateID result =
      (norvora.core.intf.ConcernRoleAlternateID) ProcessFactory.getInstance(
        norvora.core.intf.ConcernRoleAlternateID.class);

    if (result == null) {
      result = (norvora.core.intf.ConcernRoleAlternateID) ProcessFactory
        .useInstance(new ConcernRoleAlternateIDFactory());
    }
    return result;
  }

  @Override
  public void insert(final ConcernRoleAlternateIDDtls details)
    throws AppException, InformationalException {
    insert$da.execute(null, details);
  }

  @Override
  public ConcernRoleAlternateIDDtls read(final ConcernRoleAlternateIDKey key)
    throws AppException, InformationalException {
    return (ConcernRoleAlternateIDDtls) read$da.execute(null, key, false);
  }

  @Override
  public void modify(final ConcernRoleAlternateIDKey key,
    final ConcernRoleAlternateIDDtls details) throws AppException,
    InformationalException {
    modify$da.execute(null, key, details);
  }
}

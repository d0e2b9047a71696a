/*
 * Stand-in for the platform's class norvora.core.sl.entity.fact.RepresentativeFactory.
 */
package norvora.core.sl.entity.fact;

import norvora.core.sl.entity.struct.RepresentativeDtls;
import norvora.core.sl.entity.struct.RepresentativeKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;

/**
 * The representative entity (table Representative).
 */
public final class RepresentativeFactory implements
  norvora.core.sl.entity.intf.Representative {

  private static final String kEntity = "Representative";

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, RepresentativeDtls.class,
      DataAccess.kNoArg2Class, "insert", kEntity, "insert", false, null,
      false, "concernRoleID", "", false));

  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(RepresentativeDtls.class, RepresentativeKey.class,
      DataAccess.kNoArg2Class, "read", kEntity, "read", false, null, false));

  private static final DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(RepresentativeDtls.class, RepresentativeKey.class,
      RepresentativeDtls.class, "modify", kEntity, "modify", false, null,
      false, false));

  private RepresentativeFactory() {
  }

  /**
   * @return the entity: the replacement set for the interface, or this class.
   */
  public static norvora.core.sl.entity.intf.Representative newInstance() {

    norvora.core.sl.entity.intf.Representative result =
      (norvora.core.sl.entity.intf.Representative) ProcessFactory
        .getInstance(norvora.core.sl.entity.intf.Representative.class);

    if (result == null) {
      result = (norvora.core.sl.entity.intf.Representative) ProcessFactory
        .useInstance(new RepresentativeFactory());
    }
    return result;
  }

  @Override
  public void insert(final RepresentativeDtls details) throws AppException,
    InformationalException {
    insert$da.execute(null, details);
  }

  @Override
  public RepresentativeDtls read(final RepresentativeKey key)
    throws AppException, InformationalException {
    return (RepresentativeDtls) read$da.execute(null, key, false);
  }

  @Override
  public void modify(final RepresentativeKey key,
    final RepresentativeDtls details) throws AppException,
    InformationalException {
    modify$da.execute(null, key, details);
  }
}

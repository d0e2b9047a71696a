/*
 * Stand-in for the platform's class norvora.core.fact.EmployerFactory.
 */
package norvora.core.fact;

import norvora.core.struct.EmployerDtls;
import norvora.core.struct.EmployerKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;

/**
 * The employer entity (table Employer).
 */
public final class EmployerFactory implements norvora.core.intf.Employer {

  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(EmployerDtls.class, EmployerKey.class,
      DataAccess.kNoArg2Class, "read", "Employer", "read", false, null,
      false));

  private EmployerFactory() {
  }

  /**
   * @return the entity: the replacement set for the interface, or this class.
   */
  public static norvora.core.intf.Employer newInstance() {

    norvora.core.intf.Employer result = (norvora.core.intf.Employer)
      ProcessFactory.getInstance(norvora.core.intf.Employer.class);

    if (result == null) {
      result = (norvora.core.intf.Employer) ProcessFactory.useInstance(
        new EmployerFactory());
    }
    return result;
  }

  @Override
  public EmployerDtls read(final EmployerKey key) throws AppException,
    InformationalException {
    return (EmployerDtls) read$da.execute(null, key, false);
  }
}

/*
 * Stand-in for the platform's class norvora.core.fact.ProspectPersonFactory.
 */
package norvora.core.fact;

import norvora.core.struct.ProspectPersonKey;
import norvora.core.struct.ReadProspectPersonDOBDetails;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;

/**
 * The prospect person entity (table ProspectPerson).
 */
public final class ProspectPersonFactory implements
  norvora.core.intf.ProspectPerson {

  private static final DataAccess readProspectPersonDOB$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      ReadProspectPersonDOBDetails.class, ProspectPersonKey.class,
      DataAccess.kNoArg2Class, "ns", "ProspectPerson",
      "readProspectPersonDOB", false,
      "SELECT ProspectPerson.dateOfBirth INTO :dateOfBirth"
        + " FROM ProspectPerson"
        + " WHERE ProspectPerson.concernRoleID = :concernRoleID"));

  private ProspectPersonFactory() {
  }

  /**
   * @return the entity: the replacement set for the interface, or this class.
   */
  public static norvora.core.intf.ProspectPerson newInstance() {

    norvora.core.intf.ProspectPerson result =
      (norvora.core.intf.ProspectPerson) ProcessFactory.getInstance(
        norvora.core.intf.ProspectPerson.class);

    if (result == null) {
      result = (norvora.core.intf.ProspectPerson) ProcessFactory.useInstance(
        new ProspectPersonFactory());
    }
    return result;
  }

  @Override
  public ReadProspectPersonDOBDetails readProspectPersonDOB(
    final ProspectPersonKey key) throws AppException, InformationalException {
    return (ReadProspectPersonDOBDetails) readProspectPersonDOB$da.execute(
      null, key);
  }
}

/*
 * Stand-in for the platform's class norvora.core.fact.MaintainConcernRoleAltIDFactory.
 */
package norvora.core.fact;

import norvora.core.struct.AlternateIDDetails;
import norvora.core.struct.AlternateIDRMDtls;
import norvora.core.struct.ConcernRoleAlternateIDDtls;
import norvora.core.struct.ConcernRoleAlternateIDKey;
import norvora.core.struct.MaintainConcernRoleAltIDKey;
import norvora.core.struct.ReadmultiByConcernRoleIDAltIDResult;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.ProcessFactory;
import norvora.util.resources.Configuration;

/**
 * Maintains the alternate IDs of a concern role, on the concern role
 * alternate ID entity.
 */
public final class MaintainConcernRoleAltIDFactory implements
  norvora.core.intf.MaintainConcernRoleAltID {

  private static final DataAccess searchByConcernRole$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      AlternateIDRMDtls.class, MaintainConcernRoleAltIDKey.class,
      DataAccess.kNoArg2Class, "nsmulti", "ConcernRoleAlternateID",
      "searchByConcernRole", false,
      "SELECT ConcernRoleAlternateID.concernRoleAlternateID,"
        + " ConcernRoleAlternateID.alternateID,"
        + " ConcernRoleAlternateID.typeCode,"
        + " ConcernRoleAlternateID.statusCode,"
        + " ConcernRoleAlternateID.primaryAlternateInd"
        + " INTO :concernRoleAlternateID, :alternateID, :typeCode,"
        + " :statusCode, :primaryInd"
        + " FROM ConcernRoleAlternateID"
        + " WHERE ConcernRoleAlternateID.concernRoleID = :concernRoleID"
        + " ORDER BY ConcernRoleAlternateID.concernRoleAlternateID"));

  private MaintainConcernRoleAltIDFactory() {
  }

  /**
   * @return the process: the replacement set for the interface, or this
   * class.
   */
  public static norvora.core.intf.MaintainConcernRoleAltID newInstance() {

    norvora.core.intf.MaintainConcernRoleAltID result =
      (norvora.core.intf.MaintainConcernRoleAltID) ProcessFactory
        .getInstance(norvora.core.intf.MaintainConcernRoleAltID.class);

    if (result == null) {
      result = (norvora.core.intf.MaintainConcernRoleAltID) ProcessFactory
        .useInstance(new MaintainConcernRoleAltIDFactory());
    }
    return result;
  }

  @Override
  public ReadmultiByConcernRoleIDAltIDResult readmultiByConcernRoleID(
    final MaintainConcernRoleAltIDKey key) throws AppException,
    InformationalException {

    final ReadmultiByConcernRoleIDAltIDResult result =
      new ReadmultiByConcernRoleIDAltIDResult();

    searchByConcernRole$da.execute(null, key,
      new StandardReadmultiOperation<AlternateIDRMDtls>(
        Configuration.getReadMultiMax(), result.details.dtls, false), false);
    return result;
  }

  @Override
  public void modifyAlternateID(final MaintainConcernRoleAltIDKey key,
    final AlternateIDDetails details) throws AppException,
    InformationalException {

    final norvora.core.intf.ConcernRoleAlternateID alternateIDObj =
      ConcernRoleAlternateIDFactory.newInstance();
    final ConcernRoleAlternateIDKey alternateIDKey =
      new ConcernRoleAlternateIDKey();

    alternateIDKey.concernRoleAlternateID = details.concernRoleAlternateID;
    final ConcernRoleAlternateIDDtls dtls = alternateIDObj.read(
      alternateIDKey);

    if (dtls.concernRoleID != key.concernRoleID) {
      throw new RecordNotFoundException();
    }
    dtls.assign(details);
    dtls.concernRoleID = key.concernRoleID;
    alternateIDObj.modify(alternateIDKey, dtls);
  }
}

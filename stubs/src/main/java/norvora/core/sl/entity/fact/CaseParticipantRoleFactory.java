/*
 * Stand-in for the platform's class norvora.core.sl.entity.fact.CaseParticipantRoleFactory.
 */
package norvora.core.sl.entity.fact;

import norvora.core.sl.entity.struct.CaseIDTypeCodeKey;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtlsList;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.CaseParticipantRole_eoCaseIDKey;
import norvora.core.sl.entity.struct.CaseParticipantRole_eoCaseIDStatusKey;
import norvora.core.sl.entity.struct.FullNameDetails;
import norvora.core.sl.entity.struct.ParticipantRoleIDAndNameDetails;
import norvora.core.sl.entity.struct.ReadByParticipantRoleTypeAndCaseDetails;
import norvora.core.sl.entity.struct.ReadByParticipantRoleTypeAndCaseKey;
import norvora.core.sl.struct.CaseParticipantRoleDetails;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * The case participant role entity (table CaseParticipantRole).
 */
public final class CaseParticipantRoleFactory implements
  norvora.core.sl.entity.intf.CaseParticipantRole {

  private static final String kEntity = "CaseParticipantRole";

  private static final String kNameOfParticipant =
    " FROM CaseParticipantRole, ConcernRole"
      + " WHERE CaseParticipantRole.caseParticipantRoleID"
      + " = :caseParticipantRoleID"
      + " AND ConcernRole.concernRoleID = CaseParticipantRole.participantRoleID";

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      CaseParticipantRoleDtls.class, DataAccess.kNoArg2Class, "insert",
      kEntity, "insert", false, null, false, "caseParticipantRoleID", "",
      false));

  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CaseParticipantRoleDtls.class,
      CaseParticipantRoleKey.class, DataAccess.kNoArg2Class, "read", kEntity,
      "read", false, null, false));

  private static final DataAccess readByCaseIDAndTypeCode$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      CaseParticipantRoleDtls.class, CaseIDTypeCodeKey.class,
      DataAccess.kNoArg2Class, "read", kEntity, "readByCaseIDAndTypeCode",
      false, null, false));

  private static final DataAccess readFullName$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(FullNameDetails.class,
      CaseParticipantRoleKey.class, DataAccess.kNoArg2Class, "ns", kEntity,
      "readFullName", false,
      "SELECT ConcernRole.concernRoleName INTO :fullName"
        + kNameOfParticipant));

  private static final DataAccess readByParticipantRoleTypeAndCase$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      ReadByParticipantRoleTypeAndCaseDetails.class,
      ReadByParticipantRoleTypeAndCaseKey.class, DataAccess.kNoArg2Class,
      "ns", kEntity,
      "readCaseParticipantRoleIDByParticipantRoleIDCaseIDTypeAndRecordStatus",
      false,
      "SELECT CaseParticipantRole.caseParticipantRoleID"
        + " INTO :caseParticipantRoleID FROM CaseParticipantRole"
        + " WHERE CaseParticipantRole.participantRoleID = :participantRoleID"
        + " AND CaseParticipantRole.caseID = :caseID"
        + " AND CaseParticipantRole.typeCode = :typeCode"
        + " AND CaseParticipantRole.recordStatus = :recordStatus"));

  private static final DataAccess searchByCaseID$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      CaseParticipantRoleDtls.class, CaseParticipantRole_eoCaseIDKey.class,
      DataAccess.kNoArg2Class, "readmulti", kEntity, "searchByCaseID", false,
      "CaseParticipantRole.caseParticipantRoleID",
      DataAccess.kNoWhereClause));

  private static final DataAccess readNameAndParticipantRoleID$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      ParticipantRoleIDAndNameDetails.class, CaseParticipantRoleKey.class,
      DataAccess.kNoArg2Class, "ns", kEntity, "readNameAndParticipantRoleID",
      false,
      "SELECT CaseParticipantRole.participantRoleID,"
        + " ConcernRole.concernRoleName INTO :participantRoleID, :name"
        + kNameOfParticipant));

  private static final DataAccess searchByCaseIDStatus$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      CaseParticipantRoleDtls.class,
      CaseParticipantRole_eoCaseIDStatusKey.class, DataAccess.kNoArg2Class,
      "readmulti", kEntity, "searchByCaseIDStatus", false,
      "CaseParticipantRole.caseParticipantRoleID",
      DataAccess.kNoWhereClause));

  private CaseParticipantRoleFactory() {
  }

  /**
   * @return the entity: the replacement set for the interface, or this class.
   */
  public static norvora.core.sl.entity.intf.CaseParticipantRole
    newInstance() {

    norvora.core.sl.entity.intf.CaseParticipantRole result =
      (norvora.core.sl.entity.intf.CaseParticipantRole) ProcessFactory
        .getInstance(norvora.core.sl.entity.intf.CaseParticipantRole.class);

    if (result == null) {
      result = (norvora.core.sl.entity.intf.CaseParticipantRole)
        ProcessFactory.useInstance(new CaseParticipantRoleFactory());
    }
    return result;
  }

  @Override
  public void insert(final CaseParticipantRoleDtls details)
    throws AppException, InformationalException {
    insert$da.execute(null, details);
  }

  @Override
  public CaseParticipantRoleDtls read(final CaseParticipantRoleKey key)
    throws AppException, InformationalException {
    return (CaseParticipantRoleDtls) read$da.execute(null, key, false);
  }

  @Override
  public CaseParticipantRoleDtls read(
    final NotFoundIndicator notFoundIndicator,
    final CaseParticipantRoleKey key) throws AppException,
    InformationalException {
    return (CaseParticipantRoleDtls) read$da.execute(notFoundIndicator, key,
      false);
  }

  @Override
  public CaseParticipantRoleDetails readByCaseIDAndTypeCode(
    final CaseIDTypeCodeKey key) throws AppException, InformationalException {

    final CaseParticipantRoleDetails result = new CaseParticipantRoleDetails();

    result.dtls.assign(readByCaseIDAndTypeCode$da.execute(null, key, false));
    return result;
  }

  @Override
  public FullNameDetails readFullName(final CaseParticipantRoleKey key)
    throws AppException, InformationalException {
    return (FullNameDetails) readFullName$da.execute(null, key);
  }

  @Override
  public ReadByParticipantRoleTypeAndCaseDetails
    readCaseParticipantRoleIDByParticipantRoleIDCaseIDTypeAndRecordStatus(
      final NotFoundIndicator notFoundIndicator,
      final ReadByParticipantRoleTypeAndCaseKey key) throws AppException,
      InformationalException {
    return (ReadByParticipantRoleTypeAndCaseDetails)
      readByParticipantRoleTypeAndCase$da.execute(notFoundIndicator, key);
  }

  @Override
  public CaseParticipantRoleDtlsList searchByCaseID(
    final CaseParticipantRole_eoCaseIDKey key) throws AppException,
    InformationalException {

    final CaseParticipantRoleDtlsList result =
      new CaseParticipantRoleDtlsList();

    searchByCaseID$da.execute(null, key,
      new StandardReadmultiOperation<CaseParticipantRoleDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  @Override
  public ParticipantRoleIDAndNameDetails readNameAndParticipantRoleID(
    final CaseParticipantRoleKey key) throws AppException,
    InformationalException {
    return (ParticipantRoleIDAndNameDetails) readNameAndParticipantRoleID$da
      .execute(null, key);
  }

  @Override
  public CaseParticipantRoleDtlsList searchByCaseIDStatus(
    final CaseParticipantRole_eoCaseIDStatusKey key) throws AppException,
    InformationalException {

    final CaseParticipantRoleDtlsList result =
      new CaseParticipantRoleDtlsList();

    searchByCaseIDStatus$da.execute(null, key,
      new StandardReadmultiOperation<CaseParticipantRoleDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }
}

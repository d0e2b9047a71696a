/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory.
 */
package norvora.core.sl.infrastructure.entity.fact;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.sl.infrastructure.entity.struct.CaseIDAndChangePeriod;
import norvora.core.sl.infrastructure.entity.struct.CaseIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.CaseIDCorrectionSetIDAndStatusKey;
import norvora.core.sl.infrastructure.entity.struct.CorrectionSetIDAndStatusKey;
import norvora.core.sl.infrastructure.entity.struct.EvdInstanceObjDtls;
import norvora.core.sl.infrastructure.entity.struct.EvdInstanceObjDtlsList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorIDRelatedIDAndEvidenceType;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorIDRelatedIDAndEvidenceTypeList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceTypeAndStatuses;
import norvora.core.sl.infrastructure.entity.struct.EvidenceTypeCaseIDStatusesKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceTypeStatusesAndConcernRoleType;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.SuccessionID;
import norvora.core.sl.infrastructure.entity.struct.SuccessionIDAndStatus;
import norvora.core.sl.infrastructure.entity.struct.SuccessionIDAndStatusCodes;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.struct.CaseIDKey;
import norvora.core.struct.CaseCount;
import norvora.core.struct.CaseKey;
import norvora.core.struct.CaseKeyList;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;
import norvora.util.resources.Configuration;
import norvora.util.type.ValueList;

/**
 * The evidence descriptor entity (table EvidenceDescriptor).
 */
public final class EvidenceDescriptorFactory implements
  norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor {

  private static final String kEntity = "EvidenceDescriptor";

  private static final String kOrder =
    "EvidenceDescriptor.evidenceDescriptorID";

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      EvidenceDescriptorDtls.class, DataAccess.kNoArg2Class, "insert",
      kEntity, "insert", false, null, true, "evidenceDescriptorID", "",
      false));

  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(EvidenceDescriptorDtls.class,
      EvidenceDescriptorKey.class, DataAccess.kNoArg2Class, "read", kEntity,
      "read", false, null, false));

  private static final DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(EvidenceDescriptorDtls.class,
      EvidenceDescriptorKey.class, EvidenceDescriptorDtls.class, "modify",
      kEntity, "modify", false, null, true, false));

  private static final DataAccess readByRelatedIDAndType$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      EvidenceDescriptorDtls.class, RelatedIDAndEvidenceTypeKey.class,
      DataAccess.kNoArg2Class, "read", kEntity, "readByRelatedIDAndType",
      false, null, false));

  private static final DataAccess searchBySuccessionID$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      EvidenceDescriptorDtls.class, SuccessionID.class,
      DataAccess.kNoArg2Class, "readmulti", kEntity, "searchBySuccessionID",
      false, kOrder, DataAccess.kNoWhereClause));

  private static final DataAccess searchBySuccessionIDAndStatusCodes$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      EvidenceDescriptorDtls.class, SuccessionIDAndStatusCodes.class,
      DataAccess.kNoArg2Class, "readmulti", kEntity,
      "searchBySuccessionIDAndStatusCodes", false, kOrder,
      "EvidenceDescriptor.successionID = :successionID"
        + " AND EvidenceDescriptor.statusCode IN (:statusCode1, :statusCode2)"));

  private static final DataAccess searchActiveBySuccessionID$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      EvidenceDescriptorDtls.class, SuccessionIDAndStatus.class,
      DataAccess.kNoArg2Class, "readmulti", kEntity,
      "searchActiveBySuccessionID", false, kOrder,
      DataAccess.kNoWhereClause));

  private static final DataAccess searchByCaseIDEvidenceTypeAndStatus$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      EvidenceDescriptorDtls.class, EvidenceTypeCaseIDStatusesKey.class,
      DataAccess.kNoArg2Class, "readmulti", kEntity,
      "searchByCaseIDEvidenceTypeAndStatus", false, kOrder,
      "EvidenceDescriptor.caseID = :caseID"
        + " AND EvidenceDescriptor.evidenceType = :evidenceType"
        + " AND EvidenceDescriptor.statusCode = :statusCode1"));

  private static final DataAccess searchByCorrectionSetIDAndStatus$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      EvidenceDescriptorIDRelatedIDAndEvidenceType.class,
      CorrectionSetIDAndStatusKey.class, DataAccess.kNoArg2Class,
      "readmulti", kEntity, "searchByCorrectionSetIDAndStatus", false, kOrder,
      DataAccess.kNoWhereClause));

  private static final DataAccess searchByCaseIDCorrectionSetIDAndStatus$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      EvidenceDescriptorIDRelatedIDAndEvidenceType.class,
      CaseIDCorrectionSetIDAndStatusKey.class, DataAccess.kNoArg2Class,
      "readmulti", kEntity, "searchByCaseIDCorrectionSetIDAndStatus", false,
      kOrder, DataAccess.kNoWhereClause));

  private static final DataAccess searchAllByTypeForCase$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(EIEvidenceKey.class,
      CaseIDAndEvidenceTypeKey.class, DataAccess.kNoArg2Class, "nsmulti",
      kEntity, "searchAllByTypeForCase", false,
      "SELECT EvidenceDescriptor.relatedID, EvidenceDescriptor.evidenceType"
        + " INTO :evidenceID, :evidenceType FROM EvidenceDescriptor"
        + " WHERE EvidenceDescriptor.caseID = :caseID"
        + " AND EvidenceDescriptor.evidenceType = :evidenceType"
        + " ORDER BY " + kOrder));

  private static final DataAccess searchByCaseID$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      EvidenceDescriptorDtls.class, CaseIDKey.class, DataAccess.kNoArg2Class,
      "readmulti", kEntity, "searchByCaseID", false, kOrder,
      DataAccess.kNoWhereClause));

  private static final DataAccess searchByCaseIDandChangeDate$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      EvidenceDescriptorIDRelatedIDAndEvidenceType.class,
      CaseIDAndChangePeriod.class, DataAccess.kNoArg2Class, "readmulti",
      kEntity, "searchByCaseIDandChangeDate", false, kOrder,
      "EvidenceDescriptor.caseID = :caseID"
        + " AND EvidenceDescriptor.updatedDateTime >= :startDateTime"
        + " AND EvidenceDescriptor.updatedDateTime <= :endDateTime"));

  private static final DataAccess searchAllActiveAndModifiedInstances$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      EvdInstanceObjDtls.class, CaseKey.class, DataAccess.kNoArg2Class,
      "nsmulti", kEntity, "searchAllActiveAndModifiedInstances", false,
      "SELECT EvidenceDescriptor.relatedID, EvidenceDescriptor.evidenceType"
        + " INTO :evidenceID, :evidenceType FROM EvidenceDescriptor"
        + " WHERE EvidenceDescriptor.caseID = :caseID"
        + " AND (EvidenceDescriptor.statusCode = '"
        + EVIDENCEDESCRIPTORSTATUS.ACTIVE + "'"
        + " OR EvidenceDescriptor.statusCode = '"
        + EVIDENCEDESCRIPTORSTATUS.INEDIT + "'"
        + " AND EXISTS (SELECT Original.evidenceDescriptorID"
        + " FROM EvidenceDescriptor Original"
        + " WHERE Original.successionID = EvidenceDescriptor.successionID"
        + " AND Original.statusCode = '" + EVIDENCEDESCRIPTORSTATUS.ACTIVE
        + "')) ORDER BY " + kOrder));

  private static final DataAccess searchByTypeAndStatuses$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(CaseKey.class,
      EvidenceTypeAndStatuses.class, DataAccess.kNoArg2Class, "nsmulti",
      kEntity, "searchByTypeAndStatuses", false,
      "SELECT DISTINCT EvidenceDescriptor.caseID INTO :caseID"
        + " FROM EvidenceDescriptor"
        + " WHERE EvidenceDescriptor.evidenceType = :evidenceType"
        + " AND EvidenceDescriptor.statusCode IN (:statusCode1, :statusCode2)"
        + " ORDER BY EvidenceDescriptor.caseID"));

  private static final DataAccess
    countCasesByEvidenceTypeStatusesAndConcernRoleType$da =
      DataAccessFactory.newInstance(new DatabaseMetaData(CaseCount.class,
        EvidenceTypeStatusesAndConcernRoleType.class, DataAccess.kNoArg2Class,
        "ns", kEntity, "countCasesByEvidenceTypeStatusesAndConcernRoleType",
        false,
        "SELECT COUNT(DISTINCT EvidenceDescriptor.caseID) INTO :value"
          + " FROM EvidenceDescriptor, CaseHeader, ConcernRole"
          + " WHERE EvidenceDescriptor.evidenceType = :evidenceType"
          + " AND EvidenceDescriptor.statusCode"
          + " IN (:statusCode1, :statusCode2)"
          + " AND CaseHeader.caseID = EvidenceDescriptor.caseID"
          + " AND ConcernRole.concernRoleID = CaseHeader.concernRoleID"
          + " AND ConcernRole.concernRoleType = :concernRoleType"));

  private EvidenceDescriptorFactory() {
  }

  /**
   * @return the entity: the replacement set for the interface, or this class.
   */
  public static norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor
    newInstance() {

    norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor result =
      (norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor)
        ProcessFactory.getInstance(
          norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor.class);

    if (result == null) {
      result = (norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor)
        ProcessFactory.useInstance(new EvidenceDescriptorFactory());
    }
    return result;
  }

  @Override
  public void insert(final EvidenceDescriptorDtls details)
    throws AppException, InformationalException {
    insert$da.execute(null, details);
  }

  @Override
  public EvidenceDescriptorDtls read(final EvidenceDescriptorKey key)
    throws AppException, InformationalException {
    return (EvidenceDescriptorDtls) read$da.execute(null, key, false);
  }

  @Override
  public void modify(final EvidenceDescriptorKey key,
    final EvidenceDescriptorDtls details) throws AppException,
    InformationalException {
    modify$da.execute(null, key, details);
  }

  @Override
  public EvidenceDescriptorDtls readByRelatedIDAndType(
    final RelatedIDAndEvidenceTypeKey key) throws AppException,
    InformationalException {
    return (EvidenceDescriptorDtls) readByRelatedIDAndType$da.execute(null,
      key, false);
  }

  @Override
  public EvidenceDescriptorDtlsList searchBySuccessionID(
    final SuccessionID key) throws AppException, InformationalException {

    final EvidenceDescriptorDtlsList result = new EvidenceDescriptorDtlsList();

    searchBySuccessionID$da.execute(null, key, all(result.dtls), false);
    return result;
  }

  @Override
  public EvidenceDescriptorDtlsList searchBySuccessionIDAndStatusCodes(
    final SuccessionIDAndStatusCodes key) throws AppException,
    InformationalException {

    final EvidenceDescriptorDtlsList result = new EvidenceDescriptorDtlsList();

    searchBySuccessionIDAndStatusCodes$da.execute(null, key, all(result.dtls),
      false);
    return result;
  }

  @Override
  public EvidenceDescriptorDtlsList searchActiveBySuccessionID(
    final SuccessionIDAndStatus key) throws AppException,
    InformationalException {

    final EvidenceDescriptorDtlsList result = new EvidenceDescriptorDtlsList();

    searchActiveBySuccessionID$da.execute(null, key, all(result.dtls), false);
    return result;
  }

  @Override
  public EvidenceDescriptorDtlsList searchByCaseIDEvidenceTypeAndStatus(
    final EvidenceTypeCaseIDStatusesKey key) throws AppException,
    InformationalException {

    final EvidenceDescriptorDtlsList result = new EvidenceDescriptorDtlsList();

    searchByCaseIDEvidenceTypeAndStatus$da.execute(null, key,
      all(result.dtls), false);
    return result;
  }

  @Override
  public EvidenceDescriptorIDRelatedIDAndEvidenceTypeList
    searchByCorrectionSetIDAndStatus(final CorrectionSetIDAndStatusKey key)
      throws AppException, InformationalException {

    final EvidenceDescriptorIDRelatedIDAndEvidenceTypeList result =
      new EvidenceDescriptorIDRelatedIDAndEvidenceTypeList();

    searchByCorrectionSetIDAndStatus$da.execute(null, key, all(result.dtls),
      false);
    return result;
  }

  @Override
  public EvidenceDescriptorIDRelatedIDAndEvidenceTypeList
    searchByCaseIDCorrectionSetIDAndStatus(
      final CaseIDCorrectionSetIDAndStatusKey key) throws AppException,
      InformationalException {

    final EvidenceDescriptorIDRelatedIDAndEvidenceTypeList result =
      new EvidenceDescriptorIDRelatedIDAndEvidenceTypeList();

    searchByCaseIDCorrectionSetIDAndStatus$da.execute(null, key,
      all(result.dtls), false);
    return result;
  }

  @Override
  public EIEvidenceKeyList searchAllByTypeForCase(
    final CaseIDAndEvidenceTypeKey key) throws AppException,
    InformationalException {

    final EIEvidenceKeyList result = new EIEvidenceKeyList();

    searchAllByTypeForCase$da.execute(null, key, all(result.dtls), false);
    return result;
  }

  @Override
  public EvidenceDescriptorDtlsList searchByCaseID(final CaseIDKey key)
    throws AppException, InformationalException {

    final EvidenceDescriptorDtlsList result = new EvidenceDescriptorDtlsList();

    searchByCaseID$da.execute(null, key, all(result.dtls), false);
    return result;
  }

  @Override
  public EvidenceDescriptorIDRelatedIDAndEvidenceTypeList
    searchByCaseIDandChangeDate(final CaseIDAndChangePeriod key)
      throws AppException, InformationalException {

    final EvidenceDescriptorIDRelatedIDAndEvidenceTypeList result =
      new EvidenceDescriptorIDRelatedIDAndEvidenceTypeList();

    searchByCaseIDandChangeDate$da.execute(null, key, all(result.dtls), false);
    return result;
  }

  @Override
  public EvdInstanceObjDtlsList searchAllActiveAndModifiedInstances(
    final CaseKey key) throws AppException, InformationalException {

    final EvdInstanceObjDtlsList result = new EvdInstanceObjDtlsList();

    searchAllActiveAndModifiedInstances$da.execute(null, key,
      all(result.dtls), false);
    return result;
  }

  @Override
  public CaseKeyList searchByTypeAndStatuses(
    final EvidenceTypeAndStatuses key) throws AppException,
    InformationalException {

    final CaseKeyList result = new CaseKeyList();

    searchByTypeAndStatuses$da.execute(null, key, all(result.dtls), false);
    return result;
  }

  @Override
  public CaseCount countCasesByEvidenceTypeStatusesAndConcernRoleType(
    final EvidenceTypeStatusesAndConcernRoleType key) throws AppException,
    InformationalException {
    return (CaseCount) countCasesByEvidenceTypeStatusesAndConcernRoleType$da
      .execute(null, key);
  }

  /**
   * @param list the list to fill.
   * @return an operation adding up to the most records a read may return to
   * the list.
   */
  private static <T> ReadmultiOperation<T> all(final ValueList<T> list) {
    return new StandardReadmultiOperation<T>(Configuration.getReadMultiMax(),
      list, false);
  }
}

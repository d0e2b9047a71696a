/*
 * Stand-in for the platform's class norvora.core.fact.CaseHeaderFactory.
 */
package norvora.core.fact;

import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderDtlsStruct1;
import norvora.core.struct.CaseHeaderDtlsStruct1List;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.CaseHeaderReadmultiDetails1;
import norvora.core.struct.CaseHeaderReadmultiDetails1List;
import norvora.core.struct.CaseHeaderReadmultiKey1;
import norvora.core.struct.CaseKey;
import norvora.core.struct.CaseTypeCode;
import norvora.core.struct.CaseTypeICTypeAndStartDate;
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
 * The case header entity (table CaseHeader).
 */
public final class CaseHeaderFactory implements norvora.core.intf.CaseHeader {

  private static final String kEntity = "CaseHeader";

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, CaseHeaderDtls.class,
      DataAccess.kNoArg2Class, "insert", kEntity, "insert", false, null,
      false, "caseID", "", false));

  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CaseHeaderDtls.class, CaseHeaderKey.class,
      DataAccess.kNoArg2Class, "read", kEntity, "read", false, null, false));

  private static final DataAccess searchCaseIDbyCaseType$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      CaseHeaderDtlsStruct1.class, CaseTypeCode.class,
      DataAccess.kNoArg2Class, "readmulti", kEntity, "searchCaseIDbyCaseType",
      false, "CaseHeader.caseID", DataAccess.kNoWhereClause));

  private static final DataAccess readCaseTypeCode$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(CaseTypeCode.class,
      CaseKey.class, DataAccess.kNoArg2Class, "ns", kEntity,
      "readCaseTypeCode", false,
      "SELECT CaseHeader.caseTypeCode INTO :caseTypeCode FROM CaseHeader"
        + " WHERE CaseHeader.caseID = :caseID"));

  private static final DataAccess searchByIntegratedCaseID$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      CaseHeaderReadmultiDetails1.class, CaseHeaderReadmultiKey1.class,
      DataAccess.kNoArg2Class, "readmulti", kEntity,
      "searchByIntegratedCaseID", false, "CaseHeader.caseID",
      DataAccess.kNoWhereClause));

  private static final DataAccess readCaseTypeICTypeAndStartDate$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      CaseTypeICTypeAndStartDate.class, CaseHeaderKey.class,
      DataAccess.kNoArg2Class, "ns", kEntity,
      "readCaseTypeICTypeAndStartDate", false,
      "SELECT CaseHeader.caseTypeCode, CaseHeader.integratedCaseType,"
        + " CaseHeader.startDate"
        + " INTO :caseTypeCode, :integratedCaseType, :startDate"
        + " FROM CaseHeader WHERE CaseHeader.caseID = :caseID"));

  private CaseHeaderFactory() {
  }

  /**
   * @return the entity: the replacement set for the interface, or this class.
   */
  public static norvora.core.intf.CaseHeader newInstance() {

    norvora.core.intf.CaseHeader result = (norvora.core.intf.CaseHeader)
      ProcessFactory.getInstance(norvora.core.intf.CaseHeader.class);

    if (result == null) {
      result = (norvora.core.intf.CaseHeader) ProcessFactory.useInstance(
        new CaseHeaderFactory());
    }
    return result;
  }

  @Override
  public void insert(final CaseHeaderDtls details) throws AppException,
    InformationalException {
    insert$da.execute(null, details);
  }

  @Override
  public CaseHeaderDtls read(final CaseHeaderKey key) throws AppException,
    InformationalException {
    return (CaseHeaderDtls) read$da.execute(null, key, false);
  }

  @Override
  public CaseHeaderDtls read(final NotFoundIndicator notFoundIndicator,
    final CaseHeaderKey key) throws AppException, InformationalException {
    return (CaseHeaderDtls) read$da.execute(notFoundIndicator, key, false);
  }

  @Override
  public CaseHeaderDtlsStruct1List searchCaseIDbyCaseType(
    final CaseTypeCode key) throws AppException, InformationalException {

    final CaseHeaderDtlsStruct1List result = new CaseHeaderDtlsStruct1List();

    searchCaseIDbyCaseType$da.execute(null, key,
      new StandardReadmultiOperation<CaseHeaderDtlsStruct1>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  @Override
  public CaseTypeCode readCaseTypeCode(final CaseKey key)
    throws AppException, InformationalException {
    return (CaseTypeCode) readCaseTypeCode$da.execute(null, key);
  }

  @Override
  public CaseHeaderReadmultiDetails1List searchByIntegratedCaseID(
    final CaseHeaderReadmultiKey1 key) throws AppException,
    InformationalException {

    final CaseHeaderReadmultiDetails1List result =
      new CaseHeaderReadmultiDetails1List();

    searchByIntegratedCaseID$da.execute(null, key,
      new StandardReadmultiOperation<CaseHeaderReadmultiDetails1>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  @Override
  public CaseHeaderDtls readCaseParticipantDetails(final CaseHeaderKey key)
    throws AppException, InformationalException {
    return read(key);
  }

  @Override
  public CaseTypeICTypeAndStartDate readCaseTypeICTypeAndStartDate(
    final CaseHeaderKey key) throws AppException, InformationalException {
    return (CaseTypeICTypeAndStartDate) readCaseTypeICTypeAndStartDate$da
      .execute(null, key);
  }
}

/*
 * Provides database access for evidence type definition rows by delegating each public method to
 * one static DataAccess object. Each of these objects is built once, when the class initialises,
 * from a DatabaseMetaData that names the result class, the key class and the operation kind; the
 * "ns" and "nsmulti" operations carry their SQL text inline. The class keeps no instance state, so
 * the static DataAccess fields are the only state its instances share. Multi-row searches come in
 * pairs: one feeds rows to a caller's ReadmultiOperation, the other builds and returns an
 * EvidenceTypeDefDtlsList. Count methods return a RecordCounterDetails filled by a SELECT
 * count(*), and readKeyset queries the KeyServer table rather than EvidenceTypeDef.
 */
package norvora.dynamicevidence.sl.entity.base;

import norvora.dynamicevidence.sl.entity.struct.CountByEvidenceTypeCodeAndStatusKey;
import norvora.dynamicevidence.sl.entity.struct.CountByLogicalNameAndStatusKey;
import norvora.dynamicevidence.sl.entity.struct.CountBySecurityGroupNameAndStatusKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtlsList;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.KeySetDetails;
import norvora.dynamicevidence.sl.entity.struct.PDCTypeAndRecordStatusKey;
import norvora.dynamicevidence.sl.entity.struct.RecordCounterDetails;
import norvora.dynamicevidence.sl.entity.struct.SearchByAdminIntegratedCaseIDAndEvidenceTypeDefStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByCaseConfigCaseTypeAndStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeCodeAndStatus;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeCodePrefixAndStatus;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByKeysetCodeKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByLogicalNameAndStatus;
import norvora.dynamicevidence.sl.entity.struct.SearchByProductIDAndEvidenceTypeDefStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchBySecurityGroupNameAndStatus;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity layer base implementation for Evidence type data structure.
 * 
 */
public abstract class EvidenceTypeDef implements
  norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef {

  /**
   * OPERATION: insert
   */
  private final static DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,

EvidenceTypeDefDtls.class, DataAccess.kNoArg2Class,
        "insert", "EvidenceTypeDef", "insert", Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora."
              + "dynamicevidence.sl.entity."
              + "EvidenceTypeDef.insert", false), null,
        true, "evidenceTypeDefID", "", false));

  /**
   * Adds a row from details through insert$da, an "insert" kind operation. Its metadata names
   * evidenceTypeDefID among its settings, which insertEvidenceTypeDef$da's "nsinsert" metadata
   * does not, so the two inserts are configured differently.
   */
  @Override
public void insert(EvidenceTypeDefDtls details)
    throws AppException, InformationalException {

    // The leading null fills the slot that two of the read overloads use for a NotFoundIndicator.
    // Apart from those overloads, every execute call in this class passes null there.
    insert$da.execute(null, details);
  }

  /**
   * OPERATION: read
   */
  private final static DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(

EvidenceTypeDefDtls.class, EvidenceTypeDefKey.class,
      DataAccess.kNoArg2Class, "read", "EvidenceTypeDef",
      "read", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora."
            + "dynamicevidence.sl.entity."
            + "EvidenceTypeDef.read", false), null, false));

  /**
   * Forwards the caller's forUpdate flag unchanged. The other three read overloads share the same
   * read$da and differ only in fixing this flag at false or supplying a NotFoundIndicator.
   */
  @Override
  public EvidenceTypeDefDtls read(EvidenceTypeDefKey key,
    boolean forUpdate) throws AppException,
    InformationalException {

    // The cast relies on EvidenceTypeDefDtls being the result class declared first in read$da's
    // metadata. If one of the two is changed without the other, this line throws
    // ClassCastException.
    EvidenceTypeDefDtls result = (EvidenceTypeDefDtls) read$da
      .execute(null, key, forUpdate);
    return result;
  }

  /**
   * Same as the two-argument read with a lock flag, except that the caller's NotFoundIndicator
   * goes to read$da in place of the null used elsewhere.
   */
  @Override
  public EvidenceTypeDefDtls
    read(NotFoundIndicator nfIndicator,
      EvidenceTypeDefKey key, boolean forUpdate)
      throws AppException, InformationalException {

    EvidenceTypeDefDtls result = (EvidenceTypeDefDtls) read$da
      .execute(nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * Equivalent to read(key, false), so no lock is requested for the row.
   */
  @Override
  public EvidenceTypeDefDtls read(EvidenceTypeDefKey key)
    throws AppException, InformationalException {

    EvidenceTypeDefDtls result = (EvidenceTypeDefDtls) read$da
      .execute(null, key, false);
    return result;
  }

  /**
   * Equivalent to read(nfIndicator, key, false): it passes the caller's indicator without
   * requesting a lock.
   */
  @Override
  public EvidenceTypeDefDtls
    read(NotFoundIndicator nfIndicator, EvidenceTypeDefKey key)
      throws AppException, InformationalException {

    EvidenceTypeDefDtls result = (EvidenceTypeDefDtls) read$da
      .execute(nfIndicator, key, false);
    return result;
  }

  /**
   * OPERATION: modify
   */
  private final static DataAccess modify$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(EvidenceTypeDefDtls.class,
      EvidenceTypeDefKey.class, EvidenceTypeDefDtls.class,

      "modify", "EvidenceTypeDef", "modify", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora."
            + "dynamicevidence.sl.entity."
            + "EvidenceTypeDef.modify", false), null, true,
      false));

  /**
   * The key picks the row and details supplies its new values. modify$da's metadata lists
   * EvidenceTypeDefDtls both as the result class and as the second argument class, matching the
   * details passed here.
   */
  @Override
  public void modify(EvidenceTypeDefKey key,
    EvidenceTypeDefDtls details) throws AppException,
    InformationalException {

    // The argument order is key then details, which is the order of the key and second argument
    // classes in modify$da's metadata; swapping them would not match that metadata.
    modify$da.execute(null, key, details);
  }

  /**
   * OPERATION: searchByEvidenceTypeCodeAndStatus
   */
  private final static DataAccess searchByEvidenceTypeCodeAndStatus$da =
    DataAccessFactory
      .newInstance(new DatabaseMetaData(EvidenceTypeDefDtls.class,

SearchByEvidenceTypeCodeAndStatus.class,
        DataAccess.kNoArg2Class, "readmulti",
        "EvidenceTypeDef", "searchByEvidenceTypeCodeAndStatus",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora."
              + "dynamicevidence.sl.entity."
              + "EvidenceTypeDef.searchByEvidenceTypeCodeAndStatus",
            false), DataAccess.kNoOrderClause,
        DataAccess.kNoWhereClause));

  /**
   * Streaming variant: each matching row goes to the caller's rmop instead of a list, so the
   * caller decides how rows are collected. The trailing false is the same value the list variant
   * passes.
   */
  @Override
public void searchByEvidenceTypeCodeAndStatus(
    SearchByEvidenceTypeCodeAndStatus key,
    ReadmultiOperation<EvidenceTypeDefDtls> rmop)
    throws AppException, InformationalException {

    searchByEvidenceTypeCodeAndStatus$da.execute(null, key, rmop, false);
  }

  /**
   * List variant of the code-and-status search; it wraps the streaming call with a collector that
   * writes into a new list.
   */
  @Override
public EvidenceTypeDefDtlsList searchByEvidenceTypeCodeAndStatus(
    SearchByEvidenceTypeCodeAndStatus key)
    throws AppException, InformationalException {

    // A new list is made on every call, so results from separate calls never share a collection.
    EvidenceTypeDefDtlsList result = new EvidenceTypeDefDtlsList();

    // The StandardReadmultiOperation receives the list's dtls collection and the value of
    // Configuration.getReadMultiMax(). That value is evaluated on each call rather than stored in
    // a field.
    searchByEvidenceTypeCodeAndStatus$da
      .execute(null, key,
        new StandardReadmultiOperation<EvidenceTypeDefDtls>(
          Configuration.getReadMultiMax(), result.dtls, false),
          false);

    // result is never null here; when no row matches, it holds only what the operation added,
    // which may be nothing.
    return result;
  }

  /**
   * OPERATION: searchBySecurityGroupNameAndStatus
   */
  private final static DataAccess searchBySecurityGroupNameAndStatus$da =
    DataAccessFactory
      .newInstance(new DatabaseMetaData(EvidenceTypeDefDtls.class,

SearchBySecurityGroupNameAndStatus.class,
        DataAccess.kNoArg2Class, "readmulti",
        "EvidenceTypeDef", "searchBySecurityGroupNameAndStatus",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora."
              + "dynamicevidence.sl.entity."
              + "EvidenceTypeDef.searchBySecurityGroupNameAndStatus",
            false), DataAccess.kNoOrderClause,
        DataAccess.kNoWhereClause));

  /**
   * The query keeps a row when its recordStatus equals :recordStatus and :productID is absent from
   * the products linked to that evidence type. For example, if type 5 is linked to products 10 and
   * 11, a productID of 12 keeps type 5 and a productID of 10 drops it. A type with no links always
   * passes the NOT IN test.
   */
  private static final String searchByStatusAndNotLinkedToProduct$SQLString =
    "SELECT    EvidenceTypeDef.evidenceTypeDefID,    EvidenceTypeDef.evidenceTypeCode  "
      + "INTO    :evidenceTypeDefID,    :evidenceTypeCode   "
      + "FROM    EvidenceTypeDef   "
      + "WHERE EvidenceTypeDef.recordStatus = :recordStatus     "
      + "AND :productID NOT IN     (     SELECT      ProductEvidenceTypeDefLink.productID"
      + "     FROM      ProductEvidenceTypeDefLink"
      + "     WHERE ProductEvidenceTypeDefLink.evidenceTypeDefID = EvidenceTypeDef.evidenceTypeDefID     "
      + ")";

  /**
   * Streaming search by security group name and status. It builds no list, so the caller's rmop
   * owns every row it receives.
   */
  @Override
public void searchBySecurityGroupNameAndStatus(
    SearchBySecurityGroupNameAndStatus key,
    ReadmultiOperation<EvidenceTypeDefDtls> rmop)
    throws AppException, InformationalException {

    searchBySecurityGroupNameAndStatus$da.execute(null, key, rmop, false);
  }

  /**
   * List variant of the security group search. It follows the same pattern as the other list
   * variants: a new list, a StandardReadmultiOperation over its dtls, then return.
   */
  @Override
public EvidenceTypeDefDtlsList searchBySecurityGroupNameAndStatus(
    SearchBySecurityGroupNameAndStatus key)
    throws AppException, InformationalException {

    EvidenceTypeDefDtlsList result = new EvidenceTypeDefDtlsList();

    searchBySecurityGroupNameAndStatus$da
      .execute(null, key,
        new StandardReadmultiOperation<EvidenceTypeDefDtls>(
          Configuration.getReadMultiMax(), result.dtls, false),
          false);

    return result;
  }

  /**
   * OPERATION: searchByStatusAndNotLinkedToProduct
   */
  private final static DataAccess searchByStatusAndNotLinkedToProduct$da =
    DataAccessFactory
    .newInstance(new DatabaseMetaData(EvidenceTypeDefDtls.class,

SearchByProductIDAndEvidenceTypeDefStatusKey.class,
        DataAccess.kNoArg2Class, "nsmulti",
        "EvidenceTypeDef", "searchByStatusAndNotLinkedToProduct", false,
        "SELECT    EvidenceTypeDef.evidenceTypeDefID,    EvidenceTypeDef.evidenceTypeCode  "
        + "INTO    :evidenceTypeDefID,    :evidenceTypeCode   "
        + "FROM    EvidenceTypeDef   "
        + "WHERE EvidenceTypeDef.recordStatus = :recordStatus     "
        + "AND :productID NOT IN     (     SELECT      ProductEvidenceTypeDefLink.productID"
        + "     FROM      ProductEvidenceTypeDefLink"
        + "     WHERE ProductEvidenceTypeDefLink.evidenceTypeDefID = EvidenceTypeDef.evidenceTypeDefID     "
        + ")"));

  /**
   * Runs the inline "nsmulti" SQL that finds types not linked to the key's productID. Only
   * evidenceTypeDefID and evidenceTypeCode appear in its INTO clause, so the query does not fill
   * the other fields of each EvidenceTypeDefDtls.
   */
  @Override
public void searchByStatusAndNotLinkedToProduct(
    SearchByProductIDAndEvidenceTypeDefStatusKey key,
    ReadmultiOperation<EvidenceTypeDefDtls> rmop)
    throws AppException, InformationalException {

    searchByStatusAndNotLinkedToProduct$da.execute(null, key, rmop, false);
  }

  /**
   * Collects the product-unlinked types into a fresh list. As with the streaming form, only the ID
   * and code of each row are selected.
   */
  @Override
public EvidenceTypeDefDtlsList searchByStatusAndNotLinkedToProduct(
    SearchByProductIDAndEvidenceTypeDefStatusKey key)
    throws AppException, InformationalException {

    EvidenceTypeDefDtlsList result = new EvidenceTypeDefDtlsList();

    searchByStatusAndNotLinkedToProduct$da
      .execute(null, key,
        new StandardReadmultiOperation<EvidenceTypeDefDtls>(
          Configuration.getReadMultiMax(), result.dtls, false),
          false);

    return result;
  }

  /**
   * OPERATION: searchByStatusAndNotLinkedToIntegratedCase
   */
  private final static DataAccess searchByStatusAndNotLinkedToIntegratedCase$da =
    DataAccessFactory
    .newInstance(new DatabaseMetaData(EvidenceTypeDefDtls.class,

SearchByAdminIntegratedCaseIDAndEvidenceTypeDefStatusKey.class,
        DataAccess.kNoArg2Class, "nsmulti",
        "EvidenceTypeDef", "searchByStatusAndNotLinkedToIntegratedCase", false,
        "SELECT      EvidenceTypeDef.evidenceTypeDefID,      EvidenceTypeDef.evidenceTypeCode    "
        + "INTO      :evidenceTypeDefID,      :evidenceTypeCode     "
        + "FROM      EvidenceTypeDef     "
        + "WHERE EvidenceTypeDef.recordStatus = :recordStatus       "
        + "AND :adminIntegratedCaseID NOT IN       (       "
        + "SELECT        AdminICEvidenceTypeDefLink.adminIntegratedCaseID"
        + "       FROM        AdminICEvidenceTypeDefLink"
        + "       WHERE AdminICEvidenceTypeDefLink.evidenceTypeDefID = EvidenceTypeDef.evidenceTypeDefID       "
        + ")"));

  /**
   * Streams the types whose recordStatus matches and that have no AdminICEvidenceTypeDefLink row
   * for the key's adminIntegratedCaseID. For example, if type 7 is linked to cases 3 and 4, case 3
   * excludes type 7 and case 9 includes it.
   */
  @Override
public void searchByStatusAndNotLinkedToIntegratedCase(
    SearchByAdminIntegratedCaseIDAndEvidenceTypeDefStatusKey key,
    ReadmultiOperation<EvidenceTypeDefDtls> rmop)
    throws AppException, InformationalException {

    searchByStatusAndNotLinkedToIntegratedCase$da.execute(null, key, rmop, false);
  }

  /**
   * List form of the integrated-case search. It fills the ID and code of each row, as the inline
   * SQL selects nothing else.
   */
  @Override
public EvidenceTypeDefDtlsList searchByStatusAndNotLinkedToIntegratedCase(
    SearchByAdminIntegratedCaseIDAndEvidenceTypeDefStatusKey key)
    throws AppException, InformationalException {

    EvidenceTypeDefDtlsList result = new EvidenceTypeDefDtlsList();

    searchByStatusAndNotLinkedToIntegratedCase$da
      .execute(null, key,
        new StandardReadmultiOperation<EvidenceTypeDefDtls>(
          Configuration.getReadMultiMax(), result.dtls, false),
          false);

    return result;
  }

  /**
   * OPERATION: searchByStatus
   */
  private final static DataAccess searchByStatus$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(EvidenceTypeDefDtls.class,

SearchByEvidenceTypeDefStatusKey.class,
      DataAccess.kNoArg2Class, "readmulti", "EvidenceTypeDef",
      "searchByStatus", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora."
            + "dynamicevidence.sl.entity."
            + "EvidenceTypeDef.searchByStatus", false),
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * count(*) with no WHERE clause counts rows of every recordStatus, unlike the filtered counts
   * below.
   */
  private static final String countAllRecords$SQLString =
    "SELECT      count(*)  INTO      :counter   FROM      EvidenceTypeDef";

  /**
   * OPERATION: countAllRecords
   */
  private final static DataAccess countAllRecords$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(RecordCounterDetails.class,

DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "ns",
      "EvidenceTypeDef", "countAllRecords", false,
      "SELECT      count(*)  INTO      :counter   FROM      EvidenceTypeDef"));

  /**
   * Streams the rows whose status matches the key, passing them to the caller's rmop.
   */
  @Override
public void searchByStatus(
    SearchByEvidenceTypeDefStatusKey key,
    ReadmultiOperation<EvidenceTypeDefDtls> rmop)
    throws AppException, InformationalException {

    searchByStatus$da.execute(null, key, rmop, false);
  }

  /**
   * Returns the status search as a new list filled through a StandardReadmultiOperation over
   * result.dtls.
   */
  @Override
public EvidenceTypeDefDtlsList searchByStatus(
    SearchByEvidenceTypeDefStatusKey key)
    throws AppException, InformationalException {

    EvidenceTypeDefDtlsList result = new EvidenceTypeDefDtlsList();

    searchByStatus$da.execute(null, key,
        new StandardReadmultiOperation<EvidenceTypeDefDtls>(
          Configuration.getReadMultiMax(), result.dtls, false),
          false);

    return result;
  }

  /**
   * Both conditions must hold. For example, if three rows share a logicalName and two of them have
   * the requested status, the counter is 2; rows with the same name and another status are not
   * counted.
   */
  private static final String countByLogicalNameAndStatus$SQLString =
    "SELECT      count(*)  INTO      :counter   FROM      EvidenceTypeDef  WHERE EvidenceTypeDef.logicalName= :logicalName     AND EvidenceTypeDef.recordStatus = :recordStatus";

  /**
   * OPERATION: countByLogicalNameAndStatus
   */
  private final static DataAccess countByLogicalNameAndStatus$da =
    DataAccessFactory
      .newInstance(new DatabaseMetaData(RecordCounterDetails.class,

CountByLogicalNameAndStatusKey.class,
        DataAccess.kNoArg2Class, "ns", "EvidenceTypeDef",
        "countByLogicalNameAndStatus", false,
        "SELECT      count(*)  INTO      :counter   FROM      EvidenceTypeDef  WHERE EvidenceTypeDef.logicalName= :logicalName     AND EvidenceTypeDef.recordStatus = :recordStatus"));

  /**
   * Executes with only the null indicator slot and no key, matching kNoArg1Class in
   * countAllRecords$da's metadata. The counter comes from the INTO :counter clause of the inline
   * SQL.
   */
  @Override
public RecordCounterDetails countAllRecords()
    throws AppException, InformationalException {

    RecordCounterDetails result = (RecordCounterDetails) countAllRecords$da
      .execute(null);
    return result;
  }

  /**
   * Counts rows that match on both securityGroupName and recordStatus. A name that appears only
   * with other statuses gives 0.
   */
  private static final String countBySecurityGroupNameNameAndStatus$SQLString =
    "SELECT      count(*)  INTO      :counter   FROM      EvidenceTypeDef  WHERE EvidenceTypeDef.securityGroupName= :securityGroupName    AND EvidenceTypeDef.recordStatus = :recordStatus";

  /**
   * OPERATION: countBySecurityGroupNameNameAndStatus
   */
  private final static DataAccess
    countBySecurityGroupNameNameAndStatus$da = DataAccessFactory
      .newInstance(new DatabaseMetaData(RecordCounterDetails.class,

CountBySecurityGroupNameAndStatusKey.class,
        DataAccess.kNoArg2Class, "ns", "EvidenceTypeDef",
        "countBySecurityGroupNameNameAndStatus", false,
        "SELECT      count(*)  INTO      :counter   FROM      EvidenceTypeDef  WHERE EvidenceTypeDef.securityGroupName= :securityGroupName    AND EvidenceTypeDef.recordStatus = :recordStatus"));

  /**
   * Returns the counter produced by the logical-name count SQL. The key's logicalName and
   * recordStatus fill the two named parameters.
   */
  @Override
public RecordCounterDetails countByLogicalNameAndStatus(
    CountByLogicalNameAndStatusKey key) throws AppException,
    InformationalException {

    RecordCounterDetails result = (RecordCounterDetails) countByLogicalNameAndStatus$da
      .execute(null, key);
    return result;
  }

  /**
   * A counter of 0 means no row has that code with that status. Rows with the same code but
   * another recordStatus do not raise the count.
   */
  private static final String countByEvidenceTypeCodeAndStatus$SQLString =
    "SELECT      count(*)  INTO      :counter   FROM      EvidenceTypeDef  WHERE EvidenceTypeDef.evidenceTypeCode = :evidenceTypeCode     AND EvidenceTypeDef.recordStatus = :recordStatus";

  /**
   * OPERATION: countByEvidenceTypeCodeAndStatus
   */
  private final static DataAccess
    countByEvidenceTypeCodeAndStatus$da = DataAccessFactory
      .newInstance(new DatabaseMetaData(RecordCounterDetails.class,

CountByEvidenceTypeCodeAndStatusKey.class,
        DataAccess.kNoArg2Class, "ns", "EvidenceTypeDef",
        "countByEvidenceTypeCodeAndStatus", false,
        "SELECT      count(*)  INTO      :counter   FROM      EvidenceTypeDef  WHERE EvidenceTypeDef.evidenceTypeCode = :evidenceTypeCode     AND EvidenceTypeDef.recordStatus = :recordStatus"));

  /**
   * The method name repeats "Name" as its DataAccess field does. The key's securityGroupName and
   * recordStatus feed the count query above.
   */
  @Override
public RecordCounterDetails
    countBySecurityGroupNameNameAndStatus(
      CountBySecurityGroupNameAndStatusKey key)
      throws AppException, InformationalException {

    RecordCounterDetails result = (RecordCounterDetails) countBySecurityGroupNameNameAndStatus$da
      .execute(null, key);
    return result;
  }

  /**
   * OPERATION: countByEvidenceTypeCodeAndStatus
   */
  @Override
public RecordCounterDetails countByEvidenceTypeCodeAndStatus(
    CountByEvidenceTypeCodeAndStatusKey key)
    throws AppException, InformationalException {

    // The cast to RecordCounterDetails matches the result class named in
    // countByEvidenceTypeCodeAndStatus$da's metadata.
    RecordCounterDetails result = (RecordCounterDetails) countByEvidenceTypeCodeAndStatus$da
      .execute(null, key);
    return result;
  }

  /**
   * OPERATION: searchByLogicalNameAndStatus
   */
  private final static DataAccess searchByLogicalNameAndStatus$da =
    DataAccessFactory
      .newInstance(new DatabaseMetaData(EvidenceTypeDefDtls.class,

SearchByLogicalNameAndStatus.class,
        DataAccess.kNoArg2Class, "readmulti",
        "EvidenceTypeDef", "searchByLogicalNameAndStatus",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora."
              + "dynamicevidence.sl.entity."
              + "EvidenceTypeDef.searchByLogicalNameAndStatus",
            false), DataAccess.kNoOrderClause,
        DataAccess.kNoWhereClause));

  /**
   * Streams the rows that match the key's logical name and status into rmop.
   */
  @Override
public void searchByLogicalNameAndStatus(
    SearchByLogicalNameAndStatus key,
    ReadmultiOperation<EvidenceTypeDefDtls> rmop)
    throws AppException, InformationalException {

    searchByLogicalNameAndStatus$da.execute(null, key, rmop, false);
  }

  /**
   * List form of the logical-name search. Each call gets its own result list.
   */
  @Override
public EvidenceTypeDefDtlsList searchByLogicalNameAndStatus(
    SearchByLogicalNameAndStatus key)
    throws AppException, InformationalException {

    EvidenceTypeDefDtlsList result = new EvidenceTypeDefDtlsList();

    searchByLogicalNameAndStatus$da
      .execute(null, key,
        new StandardReadmultiOperation<EvidenceTypeDefDtls>(
          Configuration.getReadMultiMax(), result.dtls, false),
          false);

    return result;
  }

  /**
   * OPERATION: insertEvidenceTypeDef
   */
  private final static DataAccess insertEvidenceTypeDef$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass,

      EvidenceTypeDefDtls.class, DataAccess.kNoArg2Class,

      "nsinsert", "EvidenceTypeDef", "insertEvidenceTypeDef",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora."
        + "dynamicevidence.sl.entity."
        + "EvidenceTypeDef.insertEvidenceTypeDef", false), null, true,
      false));

  /**
   * OPERATION: searchByStatusAndNotLinkedToIntegratedCase search
   */
  private static final String
    searchByStatusAndNotLinkedToIntegratedCase$SQLString =
      "SELECT      EvidenceTypeDef.evidenceTypeDefID,      EvidenceTypeDef.evidenceTypeCode    "
      + "INTO      :evidenceTypeDefID,      :evidenceTypeCode     "
      + "FROM      EvidenceTypeDef     "
      + "WHERE EvidenceTypeDef.recordStatus = :recordStatus       "
      + "AND :adminIntegratedCaseID NOT IN       (       "
      + "SELECT        AdminICEvidenceTypeDefLink.adminIntegratedCaseID"
      + "       FROM        AdminICEvidenceTypeDefLink"
      + "       WHERE AdminICEvidenceTypeDefLink.evidenceTypeDefID = EvidenceTypeDef.evidenceTypeDefID"
      + "       )";

  /**
   * Inserts through insertEvidenceTypeDef$da, whose kind is "nsinsert" rather than the "insert"
   * used by insert(). Its metadata carries no evidenceTypeDefID setting, so its behaviour can
   * differ from insert() even though both take EvidenceTypeDefDtls.
   */
  @Override
public void insertEvidenceTypeDef(
    EvidenceTypeDefDtls evidenceTypeDefDtls)
    throws AppException, InformationalException {

    insertEvidenceTypeDef$da.execute(null, evidenceTypeDefDtls);
  }

  /**
   * OPERATION: searchByEvidenceTypeCodePrefixAndStatus
   */
  private final static DataAccess
    searchByEvidenceTypeCodePrefixAndStatus$da = DataAccessFactory
      .newInstance(new DatabaseMetaData(EvidenceTypeDefDtls.class,

SearchByEvidenceTypeCodePrefixAndStatus.class,
        DataAccess.kNoArg2Class, "readmulti",
        "EvidenceTypeDef", "searchByEvidenceTypeCodePrefixAndStatus",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora."
              + "dynamicevidence.sl.entity."
              + "EvidenceTypeDef.searchByEvidenceTypeCodePrefixAndStatus",
            false),
        DataAccess.kNoOrderClause,
"EvidenceTypeDef.recordStatus = :recordStatus AND EvidenceTypeDef.evidenceTypeCode like :etCodePrefixSearch"));

  /**
   * This fragment is the final argument of searchByEvidenceTypeCodePrefixAndStatus$da, in the slot
   * where the other readmulti searches pass kNoWhereClause. Standard LIKE rules apply to
   * :etCodePrefixSearch: a value ending in % such as AB% matches every code starting with AB,
   * while AB with no wildcard matches only AB itself.
   */
  private static final String searchByEvidenceTypeCodePrefixAndStatus$SQLString =
    "EvidenceTypeDef.recordStatus = :recordStatus AND EvidenceTypeDef.evidenceTypeCode like :etCodePrefixSearch";

  /**
   * Streams the rows whose code matches the key's LIKE pattern and whose status matches, passing
   * each to rmop.
   */
  @Override
public void searchByEvidenceTypeCodePrefixAndStatus(
    SearchByEvidenceTypeCodePrefixAndStatus key,
    ReadmultiOperation<EvidenceTypeDefDtls> rmop)
    throws AppException, InformationalException {

    searchByEvidenceTypeCodePrefixAndStatus$da.execute(null, key, rmop, false);
  }

  /**
   * List form of the prefix search. Any wildcard in the pattern must already be present in the
   * key, because the query adds none.
   */
  @Override
public EvidenceTypeDefDtlsList
    searchByEvidenceTypeCodePrefixAndStatus(
      SearchByEvidenceTypeCodePrefixAndStatus key)
      throws AppException, InformationalException {

    EvidenceTypeDefDtlsList result =
      new EvidenceTypeDefDtlsList();

    searchByEvidenceTypeCodePrefixAndStatus$da
      .execute(null, key,
        new StandardReadmultiOperation<EvidenceTypeDefDtls>(
          Configuration.getReadMultiMax(), result.dtls, false),
          false);

    return result;
  }

  /**
   * Reads one KeyServer row by keySetCode and selects five columns, including nextUniqueIdBlock
   * and strategy. The query does not touch the EvidenceTypeDef table.
   */
  private static final String readKeyset$SQLString =
    "SELECT    KeyServer.keySetCode,    KeyServer.nextUniqueIdBlock,    KeyServer.humanReadable,    KeyServer.annotation,    KeyServer.strategy  "
      + "INTO    :keySetCode,    :nextUniqueIdBlock,    :humanReadable,    :annotation,    :strategy  "
      + "FROM    KeyServer  " + "WHERE KeyServer.keySetCode = :keySetCode";

  /**
   * Built with literal false where other operations read a norvora.audit.audittrail property.
   * Every operation here that carries inline SQL does the same, so none of them can be switched by
   * that property.
   */
  private final static DataAccess readKeyset$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(

      KeySetDetails.class, SearchByKeysetCodeKey.class,
        DataAccess.kNoArg2Class, "ns", "EvidenceTypeDef",
        "readKeyset", false,
        "SELECT    KeyServer.keySetCode,    KeyServer.nextUniqueIdBlock,    KeyServer.humanReadable,    KeyServer.annotation,    KeyServer.strategy  "
          + "INTO    :keySetCode,    :nextUniqueIdBlock,    :humanReadable,    :annotation,    :strategy  "
          + "FROM    KeyServer  " + "WHERE KeyServer.keySetCode = :keySetCode"));

  /**
   * Returns the KeySetDetails for the key's keySetCode. The result class is KeySetDetails rather
   * than an evidence type structure.
   */
  @Override
public KeySetDetails readKeyset(SearchByKeysetCodeKey key)
    throws AppException, InformationalException {

    KeySetDetails result = (KeySetDetails) readKeyset$da
      .execute(null, key);
    return result;
  }

  /**
   * Selects nine EvidenceTypeDef columns, more than the other not-linked searches. The subquery
   * counts a link only when it matches the key's caseType and linkRecordStatus. For example, if
   * type 2 has a link to configuration 8 with another caseType, configuration 8 does not exclude
   * type 2.
   */
  private final static DataAccess searchByStatusAndNotLinkedToCaseConfig$da =
    DataAccessFactory
      .newInstance(new DatabaseMetaData(EvidenceTypeDefDtls.class,

SearchByCaseConfigCaseTypeAndStatusKey.class,
        DataAccess.kNoArg2Class, "nsmulti",
        "EvidenceTypeDef", "searchByStatusAndNotLinkedToCaseConfig", false,
        "SELECT      EvidenceTypeDef.evidenceTypeDefID,      EvidenceTypeDef.evidenceTypeCode,      "
        + "EvidenceTypeDef.description,      EvidenceTypeDef.evidenceTypeDefinition,      "
        + "EvidenceTypeDef.logicalName,      EvidenceTypeDef.recordStatus,      "
        + "EvidenceTypeDef.securityGroupName,     EvidenceTypeDef.versionNo,    EvidenceTypeDef.maintenancePattern    "
        + "INTO      :evidenceTypeDefID,      :evidenceTypeCode,      :description,      :evidenceTypeDefinition,      "
        + ":logicalName,      :recordStatus,      :securityGroupName,      :versionNo,     :maintenancePattern    "
        + "FROM      EvidenceTypeDef     "
        + "WHERE EvidenceTypeDef.recordStatus = :recordStatus       "
        + "AND :caseConfigurationID NOT IN       (       "
        + "SELECT        CaseConfigEvidenceLink.caseConfigurationID       FROM        CaseConfigEvidenceLink"
        + "       WHERE CaseConfigEvidenceLink.evidenceTypeID = EvidenceTypeDef.evidenceTypeDefID       "
        + "AND CaseConfigEvidenceLink.caseType = :caseType      AND CaseConfigEvidenceLink.recordStatus = :linkRecordStatus      )"));

  /**
   * OPERATION: searchByStatusAndNotLinkedToCaseConfig
   */
  private static final String
    searchByStatusAndNotLinkedToCaseConfig$SQLString =
      "SELECT      EvidenceTypeDef.evidenceTypeDefID,      EvidenceTypeDef.evidenceTypeCode,      "
      + "EvidenceTypeDef.description,      EvidenceTypeDef.evidenceTypeDefinition,      "
      + "EvidenceTypeDef.logicalName,      EvidenceTypeDef.recordStatus,      "
      + "EvidenceTypeDef.securityGroupName,     EvidenceTypeDef.versionNo,    EvidenceTypeDef.maintenancePattern    "
      + "INTO      :evidenceTypeDefID,      :evidenceTypeCode,      :description,      :evidenceTypeDefinition,      "
      + ":logicalName,      :recordStatus,      :securityGroupName,      :versionNo,     :maintenancePattern    "
      + "FROM      EvidenceTypeDef     "
      + "WHERE EvidenceTypeDef.recordStatus = :recordStatus       "
      + "AND :caseConfigurationID NOT IN       (       "
      + "SELECT        CaseConfigEvidenceLink.caseConfigurationID       FROM        CaseConfigEvidenceLink"
      + "       WHERE CaseConfigEvidenceLink.evidenceTypeID = EvidenceTypeDef.evidenceTypeDefID       "
      + "AND CaseConfigEvidenceLink.caseType = :caseType      AND CaseConfigEvidenceLink.recordStatus = :linkRecordStatus      )";

  /**
   * SQL SCRIPT: searchByStatusAndNotLinkedToPDC
   */
  private final static DataAccess searchByStatusAndNotLinkedToPDC$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(

      EvidenceTypeDefDtls.class, PDCTypeAndRecordStatusKey.class,
        DataAccess.kNoArg2Class, "nsmulti", "EvidenceTypeDef",
        "searchByStatusAndNotLinkedToPDC", false,
      "SELECT    EvidenceTypeDef.evidenceTypeDefID,    EvidenceTypeDef.evidenceTypeCode  "
          + "INTO    :evidenceTypeDefID,    :evidenceTypeCode  "
          + "FROM    EvidenceTypeDef  "
          + "WHERE EvidenceTypeDef.recordStatus = :recordStatus     "
          + "AND :typeCode NOT IN     (     SELECT      PDCTypeLink.typeCode"
          + "     FROM      PDCTypeLink,      PDCEvidenceTypeDefLink"
          + "     WHERE PDCTypeLink.pdcTypeID = PDCEvidenceTypeDefLink.pdcTypeID      "
          + "AND PDCEvidenceTypeDefLink.evidenceTypeDefID = EvidenceTypeDef.evidenceTypeDefID     )  "));

  /**
   * Joins PDCTypeLink to PDCEvidenceTypeDefLink on pdcTypeID and keeps a type when :typeCode is
   * absent from the type codes reached through its links. For example, a type linked only to a PDC
   * type whose typeCode is X is dropped for X and kept for Y.
   */
  private static final String searchByStatusAndNotLinkedToPDC$SQLString =
    "SELECT    EvidenceTypeDef.evidenceTypeDefID,    EvidenceTypeDef.evidenceTypeCode  "
      + "INTO    :evidenceTypeDefID,    :evidenceTypeCode  "
      + "FROM    EvidenceTypeDef  "
      + "WHERE EvidenceTypeDef.recordStatus = :recordStatus     "
      + "AND :typeCode NOT IN     (     SELECT      PDCTypeLink.typeCode"
      + "     FROM      PDCTypeLink,      PDCEvidenceTypeDefLink"
      + "     WHERE PDCTypeLink.pdcTypeID = PDCEvidenceTypeDefLink.pdcTypeID      "
      + "AND PDCEvidenceTypeDefLink.evidenceTypeDefID = EvidenceTypeDef.evidenceTypeDefID     )  ";

  /**
   * OPERATION: searchByStatusAndNotLinkedToCaseConfig
   */
  @Override
public void searchByStatusAndNotLinkedToCaseConfig(
    SearchByCaseConfigCaseTypeAndStatusKey key,
    ReadmultiOperation<EvidenceTypeDefDtls> rmop)
    throws AppException, InformationalException {

    // Streams the case-configuration search. Its rows carry all nine selected columns, including
    // versionNo and maintenancePattern.
    searchByStatusAndNotLinkedToCaseConfig$da.execute(null, key, rmop, false);
  }

  /**
   * List form of the case-configuration search. The key must supply recordStatus,
   * caseConfigurationID, caseType and linkRecordStatus, because the SQL names all four.
   */
  @Override
public EvidenceTypeDefDtlsList
    searchByStatusAndNotLinkedToCaseConfig(
      SearchByCaseConfigCaseTypeAndStatusKey key)
      throws AppException, InformationalException {

    EvidenceTypeDefDtlsList result =
      new EvidenceTypeDefDtlsList();

    searchByStatusAndNotLinkedToCaseConfig$da
      .execute(null, key,
        new StandardReadmultiOperation<EvidenceTypeDefDtls>(
          Configuration.getReadMultiMax(), result.dtls, false),
          false);

    return result;
  }

  /**
   * Streams the types that no linked PDC type with the key's typeCode covers. Only the ID and code
   * of each row are filled.
   */
  @Override
public void searchByStatusAndNotLinkedToPDC(
    PDCTypeAndRecordStatusKey key,
    ReadmultiOperation<EvidenceTypeDefDtls> rmop)
    throws AppException, InformationalException {

    searchByStatusAndNotLinkedToPDC$da.execute(null, key, rmop, false);
  }

  /**
   * SQL SCRIPT: searchByStatusAndNotLinkedToPDC
   */
  @Override
public EvidenceTypeDefDtlsList
    searchByStatusAndNotLinkedToPDC(
      PDCTypeAndRecordStatusKey key)
      throws AppException, InformationalException {

    // A fresh list for this call. The collector writes into its dtls collection.
    EvidenceTypeDefDtlsList result =
      new EvidenceTypeDefDtlsList();

    // Same collector setup as the other list variants, so the same configured read-multi value
    // applies to this query.
    searchByStatusAndNotLinkedToPDC$da
      .execute(null, key,
        new StandardReadmultiOperation<EvidenceTypeDefDtls>(
          Configuration.getReadMultiMax(), result.dtls, false),
          false);

    // Returns a non-null list whose entries hold only evidenceTypeDefID and evidenceTypeCode from
    // the query.
    return result;
  }

}

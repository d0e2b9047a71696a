package norvora.dynamicevidence.sl.entity.base;

import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkDtlsList;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkKey;
import norvora.dynamicevidence.sl.entity.struct.CountAdminICEvidenceTypeLinksKey;
import norvora.dynamicevidence.sl.entity.struct.RecordCounterDetails;
import norvora.dynamicevidence.sl.entity.struct.SearchByAdminICAndEvidenceTypeStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByShareableIndAndEvidenceTypeStatusKey;
import norvora.fact.AuditMappingsFactory;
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
 *
 * Entity object which links the evidence type definitions to the admin
 * integrated case.
 *
 */
public abstract class AdminICEvidenceTypeDefLink
  implements
  norvora.dynamicevidence.sl.entity.intf.AdminICEvidenceTypeDefLink {

  /**
   * Each DataAccess is built once when the class is initialised, so its audit-trail property is
   * read only then, and changing the property later has no effect on it. The insert has no result
   * class and takes the full details struct as its argument.
   */
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        AdminICEvidenceTypeDefLinkDtls.class,
        DataAccess.kNoArg2Class,
        "insert",
        "AdminICEvidenceTypeDefLink",
        "insert",
        Configuration
          .getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.AdminICEvidenceTypeDefLink.insert", false),
        AuditMappingsFactory.getHelperInstance(), true,
        "adminICEvidenceTypeDefLinkID", "", false));

  /**
   * Inserts instances of AdminICEvidenceTypeDefLink.
   *
   * @param details
   *          AdminICEvidenceTypeDefLinkDtls details to insert
   * @throws AppException
   *           Generic Exception Signature
   *
   * @throws InformationalException
   *           Generic Exception Signature
   *
   *
   */
  @Override
  public void insert(AdminICEvidenceTypeDefLinkDtls details)
    throws AppException, InformationalException {
    insert$da.execute(null, details);
  }

  /**
   * Read, modify and remove take the key struct to identify the row. Their audit flags follow the
   * same once-at-initialisation rule as insert.
   */
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(
        AdminICEvidenceTypeDefLinkDtls.class,
        AdminICEvidenceTypeDefLinkKey.class,
        DataAccess.kNoArg2Class,
        "read",
        "AdminICEvidenceTypeDefLink",
        "read",
        Configuration
          .getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.AdminICEvidenceTypeDefLink.read", false),
        null, false));

  /**
   * Reads an existing instance of an AdminICEvidenceTypeDefLink.
   *
   * @param key
   *          AdminICEvidenceTypeDefLinkKey to read.
   * @param forUpdate
   *          true in order to lock the record and false otherwise.
   * @return AdminICEvidenceTypeDefLinkDtls the details of the record read.
   * @throws AppException
   *           Generic Exception Signature
   *
   * @throws InformationalException
   *           Generic Exception Signature
   *
   *
   */
  @Override
  public AdminICEvidenceTypeDefLinkDtls read(
    AdminICEvidenceTypeDefLinkKey key, boolean forUpdate)
    throws AppException, InformationalException {

    // No not-found indicator is passed, so the null-on-missing behaviour described for the
    // indicator overloads does not apply here.
    final AdminICEvidenceTypeDefLinkDtls result = (AdminICEvidenceTypeDefLinkDtls) AdminICEvidenceTypeDefLink.read$da
      .execute(null, key, forUpdate);

    return result;
  }

  /**
   * Reads an existing instance of AdminICEvidenceTypeDefLink. The key is
   * contained in the AdminICEvidenceTypeDefLinkKey struct. If a not found
   * indicator object is passed and if there is no record to be accessed with
   * the specified key, then null is returned.
   *
   * @param nfIndicator
   *          NotFoundIndicator
   *
   * @param key
   *          AdminICEvidenceTypeDefLinkKey
   *
   * @param forUpdate
   *          Indicates whether lock should be obtained
   *
   * @return AdminICEvidenceTypeDefLinkDtls
   * @throws AppException
   *           Generic Exception Signature
   *
   * @throws InformationalException
   *           Generic Exception Signature
   *
   *
   */
  @Override
  public AdminICEvidenceTypeDefLinkDtls read(
    NotFoundIndicator nfIndicator, AdminICEvidenceTypeDefLinkKey key,
    boolean forUpdate) throws AppException, InformationalException {

    final AdminICEvidenceTypeDefLinkDtls result = (AdminICEvidenceTypeDefLinkDtls) AdminICEvidenceTypeDefLink.read$da
      .execute(nfIndicator, key, forUpdate);

    return result;
  }

  /**
   * Reads an existing instance a AdminICEvidenceTypeDefLink.
   *
   * @param key
   *          AdminICEvidenceTypeDefLinkKey to read.
   * @return AdminICEvidenceTypeDefLinkDtls details of the record read.
   *
   * @throws AppException
   *           Generic Exception Signature
   *
   * @throws InformationalException
   *           Generic Exception Signature
   *
   *
   */
  @Override
  public AdminICEvidenceTypeDefLinkDtls read(
    AdminICEvidenceTypeDefLinkKey key) throws AppException,
      InformationalException {

    // This behaves like the three-argument read with forUpdate fixed at false, so the record is
    // never locked.
    final AdminICEvidenceTypeDefLinkDtls result = (AdminICEvidenceTypeDefLinkDtls) AdminICEvidenceTypeDefLink.read$da
      .execute(null, key, false);

    return result;
  }

  /**
   * Reads an existing instance of AdminICEvidenceTypeDefLink. The key is
   * contained in the AdminICEvidenceTypeDefLinkKey struct. If a not found
   * indicator object is passed and if there is no record to be accessed with
   * the specified key, then null is returned.
   *
   * @param nfIndicator
   *          NotFoundIndicator
   *
   * @param key
   *          AdminICEvidenceTypeDefLinkKey
   *
   * @return AdminICEvidenceTypeDefLinkDtls
   * @throws AppException
   *           Generic Exception Signature
   *
   * @throws InformationalException
   *           Generic Exception Signature
   *
   *
   */
  @Override
  public AdminICEvidenceTypeDefLinkDtls read(
    NotFoundIndicator nfIndicator, AdminICEvidenceTypeDefLinkKey key)
    throws AppException, InformationalException {

    final AdminICEvidenceTypeDefLinkDtls result = (AdminICEvidenceTypeDefLinkDtls) AdminICEvidenceTypeDefLink.read$da
      .execute(nfIndicator, key, false);

    return result;
  }

  /**
   * Each fragment starts with whitespace so that the joined text keeps keywords and names apart;
   * dropping a leading space would fuse tokens such as SELECT and the first column. Only the link
   * ID and the evidence type ID are selected, so the other fields of each returned
   * AdminICEvidenceTypeDefLinkDtls are not set by this query. The status filter applies to
   * EvidenceTypeDef.recordStatus, not to the link row, and links whose evidence type row is
   * missing are excluded by the join.
   */
  private static final String searchByAdminICAndEvidenceTypeStatus$SQLString = "SELECT"
    + "    AdminICEvidenceTypeDefLink.adminICEvidenceTypeDefLinkID,"
    + "    AdminICEvidenceTypeDefLink.evidenceTypeDefID"
    + "  INTO"
    + "    :adminICEvidenceTypeDefLinkID,"
    + "    :evidenceTypeDefID"
    + "  FROM"
    + "    AdminICEvidenceTypeDefLink,"
    + "    EvidenceTypeDef"
    + "  WHERE AdminICEvidenceTypeDefLink.adminIntegratedCaseID = :adminIntegratedCaseID"
    + "    AND EvidenceTypeDef.evidenceTypeDefID = AdminICEvidenceTypeDefLink.evidenceTypeDefID"
    + "    AND EvidenceTypeDef.recordStatus = :recordStatus  ";

  /**
   * This query is built with a literal false audit flag, so unlike the configured operations it is
   * never audited, whatever the configuration says.
   */
  private static final DataAccess searchByAdminICAndEvidenceTypeStatus$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(
        AdminICEvidenceTypeDefLinkDtls.class,
        SearchByAdminICAndEvidenceTypeStatusKey.class,
        DataAccess.kNoArg2Class,
        "nsmulti",
        "AdminICEvidenceTypeDefLink",
        "searchByAdminICAndEvidenceTypeStatus",
        false,
        searchByAdminICAndEvidenceTypeStatus$SQLString));

  /**
   * Searches for AdminICEvidenceTypeDefLink which are related to the
   * AdminIntegratedCase and whose evidence types have the given record
   * status.
   *
   * @param adminICKey
   *          SearchByAdminICAndEvidenceTypeStatusKey the input key
   * @param rmop
   *          readmulti operation object. This is updated with the results of
   *          the query.
   *
   * @throws AppException
   *           Generic Exception Signature
   *
   * @throws InformationalException
   *           Generic Exception Signature
   *
   *
   */
  @Override
  public
    void
    searchByAdminICAndEvidenceTypeStatus(
      SearchByAdminICAndEvidenceTypeStatusKey adminICKey,
      ReadmultiOperation<AdminICEvidenceTypeDefLinkDtls> rmop)
        throws AppException, InformationalException {

    // The caller's rmop decides how results are collected and any limit; this overload adds none
    // of its own.
    AdminICEvidenceTypeDefLink.searchByAdminICAndEvidenceTypeStatus$da
      .execute(null, adminICKey, rmop, false);
  }

  /**
   * Searches for AdminICEvidenceTypeDefLink which are related to the
   * AdminIntegratedCase and whose evidence types have the given record
   * status.
   *
   * @param adminICKey
   *          SearchByAdminICAndEvidenceTypeStatusKey the input key
   *
   * @return AdminICEvidenceTypeDefLinkDtlsList
   * @throws AppException
   *           Generic Exception Signature
   *
   * @throws InformationalException
   *           Generic Exception Signature
   *
   *
   */
  @Override
  public AdminICEvidenceTypeDefLinkDtlsList searchByAdminICAndEvidenceTypeStatus(
    SearchByAdminICAndEvidenceTypeStatusKey adminICKey)
    throws AppException, InformationalException {

    // Results go into result.dtls and are capped at Configuration.getReadMultiMax(). Callers
    // needing a different limit use the rmop overload.
    final AdminICEvidenceTypeDefLinkDtlsList result = new AdminICEvidenceTypeDefLinkDtlsList();

    AdminICEvidenceTypeDefLink.searchByAdminICAndEvidenceTypeStatus$da
      .execute(
        null,
        adminICKey,
        new StandardReadmultiOperation<AdminICEvidenceTypeDefLinkDtls>(
          Configuration.getReadMultiMax(), result.dtls, false),
        false);

    return result;
  }

  /**
   * This is built with no extra where or order clause, so no ordering of the results is specified
   * here.
   */
  private static final DataAccess searchByEvidenceTypeDef$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(
        AdminICEvidenceTypeDefLinkDtls.class,
        SearchByEvidenceTypeDefKey.class,
        DataAccess.kNoArg2Class,
        "readmulti",
        "AdminICEvidenceTypeDefLink",
        "searchByEvidenceTypeDef",
        Configuration
          .getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.AdminICEvidenceTypeDefLink.searchByEvidenceTypeDef", false),
        DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Gets the AdminICEvidenceTypeDefLink object that is related with evidence
   * type id.
   *
   * @param evidenceTypeDefKey
   *          SearchByEvidenceTypeDefKey the input key
   * @param rmop
   *          readmulti operation object. This is updated with the results of
   *          the query.
   *
   * @throws AppException
   *           Generic Exception Signature
   *
   * @throws InformationalException
   *           Generic Exception Signature
   *
   *
   */
  @Override
  public
    void
    searchByEvidenceTypeDef(
      SearchByEvidenceTypeDefKey evidenceTypeDefKey,
      ReadmultiOperation<AdminICEvidenceTypeDefLinkDtls> rmop)
        throws AppException, InformationalException {

    AdminICEvidenceTypeDefLink.searchByEvidenceTypeDef$da.execute(null,
      evidenceTypeDefKey, rmop, false);
  }

  /**
   * Gets the AdminICEvidenceTypeDefLink object that is related with evidence
   * type id.
   *
   * @param evidenceTypeDefKey
   *          SearchByEvidenceTypeDefKey the input key
   *
   * @return AdminICEvidenceTypeDefLinkDtlsList
   * @throws AppException
   *           Generic Exception Signature
   *
   * @throws InformationalException
   *           Generic Exception Signature
   *
   *
   */
  @Override
  public AdminICEvidenceTypeDefLinkDtlsList searchByEvidenceTypeDef(
    SearchByEvidenceTypeDefKey evidenceTypeDefKey)
    throws AppException, InformationalException {

    final AdminICEvidenceTypeDefLinkDtlsList result = new AdminICEvidenceTypeDefLinkDtlsList();

    AdminICEvidenceTypeDefLink.searchByEvidenceTypeDef$da
      .execute(
        null,
        evidenceTypeDefKey,
        new StandardReadmultiOperation<AdminICEvidenceTypeDefLinkDtls>(
          Configuration.getReadMultiMax(), result.dtls, false),
        false);

    return result;
  }

  private static final DataAccess modify$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(
        AdminICEvidenceTypeDefLinkDtls.class,
        AdminICEvidenceTypeDefLinkKey.class,
        AdminICEvidenceTypeDefLinkDtls.class,
        "modify",
        "AdminICEvidenceTypeDefLink",
        "modify",
        Configuration
          .getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.AdminICEvidenceTypeDefLink.modify", false),
        AuditMappingsFactory.getHelperInstance(), true, false));

  /**
   * Modifies an existing instance of AdminICEvidenceTypeDefLink.
   *
   * @param key
   *          AdminICEvidenceTypeDefLinkKey key for record to be modified.
   * @param details
   *          AdminICEvidenceTypeDefLinkDtls representing new state to write
   *          to the record.
   * @throws AppException
   *           Generic Exception Signature
   *
   * @throws InformationalException
   *           Generic Exception Signature
   *
   *
   */
  @Override
  public void modify(AdminICEvidenceTypeDefLinkKey key,
    AdminICEvidenceTypeDefLinkDtls details)
    throws AppException, InformationalException {

    AdminICEvidenceTypeDefLink.modify$da.execute(null, key, details);
  }

  private static final DataAccess remove$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        AdminICEvidenceTypeDefLinkKey.class,
        DataAccess.kNoArg2Class,
        "remove",
        "AdminICEvidenceTypeDefLink",
        "remove",
        Configuration
          .getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.AdminICEvidenceTypeDefLink.remove", false),
        null, false));

  /**
   * Removes an existing instance of AdminICEvidenceTypeDefLink.
   *
   * @param key
   *          AdminICEvidenceTypeDefLinkKey key for record to be removed.
   * @throws AppException
   *           Generic Exception Signature
   *
   * @throws InformationalException
   *           Generic Exception Signature
   *
   *
   */
  @Override
  public void remove(AdminICEvidenceTypeDefLinkKey key)
    throws AppException, InformationalException {
    remove$da.execute(null, key);
  }

  /**
   * Only adminICEvidenceTypeDefLinkID is selected, so callers receive link IDs alone. As with the
   * admin case search, the status filter is on the evidence type, not on the link.
   */
  private static final String searchByShareableIndAndEvidenceTypeStatus$SQLString = "SELECT"
    + "    AdminICEvidenceTypeDefLink.adminICEvidenceTypeDefLinkID"
    + "  INTO"
    + "    :adminICEvidenceTypeDefLinkID"
    + "  FROM"
    + "    AdminICEvidenceTypeDefLink,"
    + "    EvidenceTypeDef"
    + "  WHERE AdminICEvidenceTypeDefLink.shareableInd = :shareableInd"
    + "    AND EvidenceTypeDef.evidenceTypeDefID = AdminICEvidenceTypeDefLink.evidenceTypeDefID"
    + "    AND EvidenceTypeDef.recordStatus = :recordStatus";

  /**
   * Like the other hand-written query, this one is never audited.
   */
  private static final DataAccess searchByShareableIndAndEvidenceTypeStatus$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(
        AdminICEvidenceTypeDefLinkDtls.class,
        SearchByShareableIndAndEvidenceTypeStatusKey.class,
        DataAccess.kNoArg2Class,
        "nsmulti",
        "AdminICEvidenceTypeDefLink",
        "searchByShareableIndAndEvidenceTypeStatus",
        false,
        searchByShareableIndAndEvidenceTypeStatus$SQLString));

  /**
   * Get the links to the evidence type definitions with the given shareable
   * indicator and record status.
   *
   * @param key
   *          SearchByShareableIndAndEvidenceTypeStatusKey the input key
   * @param rmop
   *          readmulti operation object. This is updated with the results of
   *          the query.
   *
   * @throws AppException
   *           Generic Exception Signature
   *
   * @throws InformationalException
   *           Generic Exception Signature
   *
   *
   */
  @Override
  public
    void
    searchByShareableIndAndEvidenceTypeStatus(
      SearchByShareableIndAndEvidenceTypeStatusKey key,
      ReadmultiOperation<AdminICEvidenceTypeDefLinkDtls> rmop)
        throws AppException, InformationalException {

    AdminICEvidenceTypeDefLink.searchByShareableIndAndEvidenceTypeStatus$da
      .execute(null, key, rmop, false);
  }

  /**
   * Get the links to the evidence type definitions with the given shareable
   * indicator and record status.
   *
   * @param key
   *          SearchByShareableIndAndEvidenceTypeStatusKey the input key
   *
   * @return AdminICEvidenceTypeDefLinkDtlsList
   * @throws AppException
   *           Generic Exception Signature
   *
   * @throws InformationalException
   *           Generic Exception Signature
   *
   *
   */
  @Override
  public AdminICEvidenceTypeDefLinkDtlsList searchByShareableIndAndEvidenceTypeStatus(
    SearchByShareableIndAndEvidenceTypeStatusKey key)
    throws AppException, InformationalException {

    final AdminICEvidenceTypeDefLinkDtlsList result = new AdminICEvidenceTypeDefLinkDtlsList();

    AdminICEvidenceTypeDefLink.searchByShareableIndAndEvidenceTypeStatus$da
      .execute(
        null,
        key,
        new StandardReadmultiOperation<AdminICEvidenceTypeDefLinkDtls>(
          Configuration.getReadMultiMax(), result.dtls, false),
        false);

    return result;
  }

  /**
   * count(*) yields exactly one row, so the result is always present and is zero when no link
   * matches both the evidence type ID and the admin integrated case ID.
   */
  private static final String countAdminICEvidenceTypeLinks$SQLString = "SELECT"
    + "      count(*)"
    + "  INTO"
    + "      :counter " + "  FROM"
    + "      AdminICEvidenceTypeDefLink" + "  WHERE"
    + "      AdminICEvidenceTypeDefLink.evidenceTypeDefID = :evidenceTypeDefID"
    + "    AND AdminICEvidenceTypeDefLink.adminIntegratedCaseID = :adminIntegratedCaseID";

  private static final DataAccess countAdminICEvidenceTypeLinks$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(
        RecordCounterDetails.class,
        CountAdminICEvidenceTypeLinksKey.class,
        DataAccess.kNoArg2Class,
        "ns",
        "AdminICEvidenceTypeDefLink",
        "countAdminICEvidenceTypeLinks",
        false,
        countAdminICEvidenceTypeLinks$SQLString));

  /**
   * Returns the number of admin integrated case links an evidence type def has.
   *
   * @param key
   *          evidence type def linked to the admin integrated case
   *
   * @return record counter details
   * @throws AppException
   *           generic exception signature
   *
   * @throws InformationalException
   *           generic exception signature
   *
   *
   */
  @Override
  public RecordCounterDetails countAdminICEvidenceTypeLinks(
    CountAdminICEvidenceTypeLinksKey key)
    throws AppException, InformationalException {

    final RecordCounterDetails result = (RecordCounterDetails) AdminICEvidenceTypeDefLink.countAdminICEvidenceTypeLinks$da
      .execute(null, key);

    return result;
  }

}

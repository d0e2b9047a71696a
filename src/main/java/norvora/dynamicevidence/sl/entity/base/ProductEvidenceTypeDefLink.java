package norvora.dynamicevidence.sl.entity.base;

import norvora.dynamicevidence.sl.entity.struct.CountProductEvidenceTypeLinksKey;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtlsList;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkKey;
import norvora.dynamicevidence.sl.entity.struct.RecordCounterDetails;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByProductIDAndEvidenceTypeStatusKey;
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
 * A link between a product and an evidence type definition.
 */
public abstract class ProductEvidenceTypeDefLink implements
  norvora.dynamicevidence.sl.entity.intf.ProductEvidenceTypeDefLink {

  //___________________________________________________________________________
  private final static DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      ProductEvidenceTypeDefLinkDtls.class, DataAccess.kNoArg2Class, "insert",
      "ProductEvidenceTypeDefLink", "insert", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.ProductEvidenceTypeDefLink.insert",
          false), AuditMappingsFactory.getHelperInstance(), true,
      "productEvidenceTypeDefLinkID", "", false));

  /**
   * Inserts an instance of ProductEvidenceTypeDefLink
   *
   * @param details details of the ProductEvidenceTypeDefLink to be inserted
   */
  @Override
  public void insert(final ProductEvidenceTypeDefLinkDtls details)
    throws AppException, InformationalException {

    // Whether the insert is audited is read from a configuration property only once, when this
    // class is initialised, and defaults to false. Changing the property later does not affect
    // this DataAccess. The insert metadata also names productEvidenceTypeDefLinkID as its key
    // field.
    insert$da.execute(null, details);

  }

  // ___________________________________________________________________________
  private final static DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ProductEvidenceTypeDefLinkDtls.class,
      ProductEvidenceTypeDefLinkKey.class, DataAccess.kNoArg2Class, "read",
      "ProductEvidenceTypeDefLink", "read", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.ProductEvidenceTypeDefLink.read",
          false), null, false));

  /**
   * Returns a struct containing the details of the
   * <code>ProductEvidenceTypeDefLink</code> with the given
   * <code>ProductEvidenceTypeDefLinkKey</code>.<br>
   *
   * An {@link norvora.util.exception.AppException} is thrown if no such
   * <code>ProductEvidenceTypeDefLink</code> exists.
   *
   * @param key
   * The <code>key</code> of the
   * <code>ProductEvidenceTypeDefLink</code>.
   *
   * @param forUpdate
   * Whether this record has been read to perform an update.
   *
   * @return the details of the
   * <code>ProductEvidenceTypeDefLink</code>.
   */
  @Override
  public ProductEvidenceTypeDefLinkDtls read(
    final ProductEvidenceTypeDefLinkKey key, final boolean forUpdate)
    throws AppException, InformationalException {

    final ProductEvidenceTypeDefLinkDtls result;

    // Passing null as the not-found indicator gives this overload the throwing behaviour described
    // above. forUpdate is passed through unchanged.
    result = (ProductEvidenceTypeDefLinkDtls) read$da.execute(null, key,
      forUpdate);

    return result;

  }

  /**
   * Returns a struct containing the details of the
   * <code>ProductEvidenceTypeDefLink</code> with the given
   * <code>ProductEvidenceTypeDefLinkKey</code>.<br>
   *
   * This is the same as {@link #read} except that the
   * {@link NotFoundIndicator} is set instead
   * of throwing an exception if no such record is found; the method may still
   * throw exceptions in other cases.
   *
   * @param key
   * The <code>key</code> of the
   * <code>ProductEvidenceTypeDefLink</code>.
   *
   * @param forUpdate
   * Whether this record has been read to perform an update.
   *
   * @return the details of the
   * <code>ProductEvidenceTypeDefLink</code>.
   */
  @Override
  public ProductEvidenceTypeDefLinkDtls read(
    final NotFoundIndicator nfIndicator, final ProductEvidenceTypeDefLinkKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    final ProductEvidenceTypeDefLinkDtls result;

    // The caller's indicator is passed on, so a missing record is reported through it rather than
    // as an exception. Check the indicator before using the returned details.
    result = (ProductEvidenceTypeDefLinkDtls) read$da.execute(nfIndicator,
      key, forUpdate);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Returns a struct containing the details of the
   * <code>ProductEvidenceTypeDefLink</code> with the given
   * <code>ProductEvidenceTypeDefLinkKey</code>.<br>
   *
   * An {@link norvora.util.exception.AppException} is thrown if no such
   * <code>ProductEvidenceTypeDefLink</code> exists.
   *
   * @param key
   * The <code>key</code> of the
   * <code>ProductEvidenceTypeDefLink</code>.
   *
   * @return the details of the
   * <code>ProductEvidenceTypeDefLink</code>.
   */
  @Override
  public ProductEvidenceTypeDefLinkDtls read(
    final ProductEvidenceTypeDefLinkKey key) throws AppException,
    InformationalException {

    final ProductEvidenceTypeDefLinkDtls result;

    // Same as the two-argument read, but forUpdate is always false here.
    result = (ProductEvidenceTypeDefLinkDtls) read$da.execute(null, key, false);

    return result;

  }

  /**
   * Returns a struct containing the details of the
   * <code>ProductEvidenceTypeDefLink</code> with the given
   * <code>ProductEvidenceTypeDefLinkKey</code>.<br>
   *
   * This is the same as {@link #read} except that the
   * {@link NotFoundIndicator} is set instead
   * of throwing an exception if no such record is found; the method may still
   * throw exceptions in other cases.
   *
   * @param key
   * The <code>key</code> of the
   * <code>ProductEvidenceTypeDefLink</code>.
   *
   * @return the details of the
   * <code>ProductEvidenceTypeDefLink</code>.
   */
  @Override
  public ProductEvidenceTypeDefLinkDtls read(
    final NotFoundIndicator nfIndicator, final ProductEvidenceTypeDefLinkKey key)
    throws AppException, InformationalException {

    final ProductEvidenceTypeDefLinkDtls result;

    // Same as the indicator read above, but forUpdate is always false here.
    result = (ProductEvidenceTypeDefLinkDtls) read$da.execute(nfIndicator,
      key, false);

    return result;
  }

  // ___________________________________________________________________________
  private final static DataAccess searchByEvidenceTypeDef$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(ProductEvidenceTypeDefLinkDtls.class,
      SearchByEvidenceTypeDefKey.class, DataAccess.kNoArg2Class, "readmulti",
      "ProductEvidenceTypeDefLink", "searchByEvidenceTypeDef", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.ProductEvidenceTypeDefLink.searchByEvidenceTypeDef",
          false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Retrieves details of the
   * <code>ProductEvidenceTypeDefLink</code> instances with the given
   * <code>SearchByEvidenceTypeDefKey</code>.
   *
   * @param key
   * The
   * <code>SearchByEvidenceTypeDefKey</code> used to retrieve the details of the
   * <code>ProductEvidenceTypeDefLink</code> instances.
   *
   * @param rmop
   * The
   * <code>ReadmultiOperation</code> used to retrieve the details of multiple
   * entity instances.
   */
  @Override
  public void searchByEvidenceTypeDef(final SearchByEvidenceTypeDefKey key,
    final ReadmultiOperation<ProductEvidenceTypeDefLinkDtls> rmop)
    throws AppException, InformationalException {

    // This search sets no order clause and no extra where clause, so rows come back in whatever
    // order the database returns them.
    searchByEvidenceTypeDef$da.execute(null, key, rmop, false);

  }

  /**
   * Retrieves details of the
   * <code>ProductEvidenceTypeDefLink</code> instances with the given
   * <code>SearchByEvidenceTypeDefKey</code>.
   *
   * @param key
   * The
   * <code>SearchByEvidenceTypeDefKey</code> used to retrieve the details of the
   * <code>ProductEvidenceTypeDefLink</code> instances.
   *
   * @return An instance of
   * <code>ProductEvidenceTypeDefLinkDtlsList</code> containing the details of
   * the returned
   * <code>ProductEvidenceTypeDefLink</code> instances.
   */
  @Override
  public ProductEvidenceTypeDefLinkDtlsList searchByEvidenceTypeDef(
    final SearchByEvidenceTypeDefKey key) throws AppException,
    InformationalException {

    // A new list is created on every call, so the result never carries rows from an earlier
    // search.
    final ProductEvidenceTypeDefLinkDtlsList result = new ProductEvidenceTypeDefLinkDtlsList();

    // The limit given to the read-multi operation comes from Configuration.getReadMultiMax(), not
    // from the caller. To control how rows are collected, use the overload that takes a
    // ReadmultiOperation.
    searchByEvidenceTypeDef$da.execute(null, key,
      new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);

    return result;
  }

  /**
   * SQL:
   *
   * SELECT ProductEvidenceTypeDefLink.productEvidenceTypeDefLinkID,
   * ProductEvidenceTypeDefLink.evidenceTypeDefID
   *
   * INTO :productEvidenceTypeDefLinkID,
   *
   * :evidenceTypeDefID
   *
   * FROM ProductEvidenceTypeDefLink,
   *
   * EvidenceTypeDef
   *
   * WHERE ProductEvidenceTypeDefLink.productID = :productID
   *
   * AND EvidenceTypeDef.evidenceTypeDefID =
   * ProductEvidenceTypeDefLink.evidenceTypeDefID
   *
   * AND EvidenceTypeDef.recordStatus = :recordStatus
   */
  private static final String searchByProductEndEvidenceTypeStatus$SQLString = //
    "SELECT    ProductEvidenceTypeDefLink.productEvidenceTypeDefLinkID,    ProductEvidenceTypeDefLink.evidenceTypeDefID  INTO    :productEvidenceTypeDefLinkID,    :evidenceTypeDefID  FROM    ProductEvidenceTypeDefLink,    EvidenceTypeDef  WHERE ProductEvidenceTypeDefLink.productID = :productID    AND EvidenceTypeDef.evidenceTypeDefID = ProductEvidenceTypeDefLink.evidenceTypeDefID    AND EvidenceTypeDef.recordStatus = :recordStatus";

  // ___________________________________________________________________________
  private final static DataAccess searchByProductEndEvidenceTypeStatus$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(ProductEvidenceTypeDefLinkDtls.class,
      SearchByProductIDAndEvidenceTypeStatusKey.class, DataAccess.kNoArg2Class,
      "nsmulti", "ProductEvidenceTypeDefLink",
      "searchByProductEndEvidenceTypeStatus", false, searchByProductEndEvidenceTypeStatus$SQLString));

  /**
   * Retrieves details of the
   * <code>ProductEvidenceTypeDefLink</code> instances for the given key.
   *
   * @param key
   * The key used to retrieve the details of the
   * <code>ProductEvidenceTypeDefLink</code> instances.
   *
   * @param rmop
   * The
   * <code>ReadmultiOperation</code> used to retrieve the details of multiple
   * entity instances.
   */
  @Override
  public void searchByProductEndEvidenceTypeStatus(
    final SearchByProductIDAndEvidenceTypeStatusKey key,
    final ReadmultiOperation<ProductEvidenceTypeDefLinkDtls> rmop)
    throws AppException, InformationalException {

    // This runs the SQL above. It selects only productEvidenceTypeDefLinkID and evidenceTypeDefID,
    // so the query fills no other field of each returned details struct. Because of the join, a
    // link is left out when its EvidenceTypeDef row has a different recordStatus or when no such
    // row exists.
    searchByProductEndEvidenceTypeStatus$da.execute(null, key, rmop, false);

  }

  /**
   * Retrieves details of the
   * <code>ProductEvidenceTypeDefLink</code> instances for the given key.
   *
   * @param key
   * The key used to retrieve the details of the
   * <code>ProductEvidenceTypeDefLink</code> instances.
   *
   * @return An instance of
   * <code>ProductEvidenceTypeDefLinkDtlsList</code> containing the details of
   * the returned
   * <code>ProductEvidenceTypeDefLink</code> instances.
   */
  @Override
  public ProductEvidenceTypeDefLinkDtlsList searchByProductEndEvidenceTypeStatus(
    final SearchByProductIDAndEvidenceTypeStatusKey key) throws AppException,
    InformationalException {

    // A fresh list per call, as in searchByEvidenceTypeDef.
    final ProductEvidenceTypeDefLinkDtlsList result = new ProductEvidenceTypeDefLinkDtlsList();

    // Same SQL and the same two-column result as the rmop overload. The row limit comes from
    // configuration.
    searchByProductEndEvidenceTypeStatus$da.execute(null, key,
      new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);

    return result;
  }

  // ___________________________________________________________________________
  private final static DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ProductEvidenceTypeDefLinkDtls.class,
      ProductEvidenceTypeDefLinkKey.class, ProductEvidenceTypeDefLinkDtls.class,
      "modify", "ProductEvidenceTypeDefLink", "modify", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.ProductEvidenceTypeDefLink.modify",
          false), AuditMappingsFactory.getHelperInstance(), true, false));

  /**
   * Updates an instance of ProductEvidenceTypeDefLink.
   *
   * @param key
   * The key for the
   * <code>ProductEvidenceTypeDefLink</code> to be modified.
   *
   * @param details
   * The details of the
   * <code>ProductEvidenceTypeDefLink</code> to be modified.
   */
  @Override
  public void modify(final ProductEvidenceTypeDefLinkKey key,
    final ProductEvidenceTypeDefLinkDtls details) throws AppException,
    InformationalException {

    // The key chooses the row to update and details supplies the values. Whether this is audited
    // is fixed by configuration when the class is initialised.
    modify$da.execute(null, key, details);
  }

  // ___________________________________________________________________________
  private final static DataAccess remove$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      ProductEvidenceTypeDefLinkKey.class, DataAccess.kNoArg2Class, "remove",
      "ProductEvidenceTypeDefLink", "remove", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.ProductEvidenceTypeDefLink.remove",
          false), null, false));

  /**
   * SQL:
   *
   * SELECT ProductEvidenceTypeDefLink.productEvidenceTypeDefLinkID
   *
   * INTO :productEvidenceTypeDefLinkID
   *
   * FROM ProductEvidenceTypeDefLink, EvidenceTypeDef
   *
   * WHERE ProductEvidenceTypeDefLink.shareableInd = :shareableInd
   *
   * AND EvidenceTypeDef.evidenceTypeDefID =
   * ProductEvidenceTypeDefLink.evidenceTypeDefID
   *
   * AND EvidenceTypeDef.recordStatus = :recordStatus
   */
  private static final String searchByShareableIndAndEvidenceTypeStatus$SQLString = //
    "SELECT    ProductEvidenceTypeDefLink.productEvidenceTypeDefLinkID  INTO    :productEvidenceTypeDefLinkID  FROM    ProductEvidenceTypeDefLink,    EvidenceTypeDef  WHERE ProductEvidenceTypeDefLink.shareableInd = :shareableInd    AND EvidenceTypeDef.evidenceTypeDefID = ProductEvidenceTypeDefLink.evidenceTypeDefID    AND EvidenceTypeDef.recordStatus = :recordStatus";

  /**
   * Removes an instance of ProductEvidenceTypeDefLink
   *
   * @param key
   * The key of the
   * <code>ProductEvidenceTypeDefLink</code> to be removed.
   */
  @Override
  public void remove(final ProductEvidenceTypeDefLinkKey key)
    throws AppException, InformationalException {
    // Whether the removal is audited is read from configuration once, when the class is
    // initialised, and defaults to false.
    remove$da.execute(null, key);
  }

  // ___________________________________________________________________________
  private final static DataAccess searchByShareableIndAndEvidenceTypeStatus$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(ProductEvidenceTypeDefLinkDtls.class,
      SearchByShareableIndAndEvidenceTypeStatusKey.class, DataAccess.kNoArg2Class,
      "nsmulti", "ProductEvidenceTypeDefLink",
      "searchByShareableIndAndEvidenceTypeStatus", false, searchByShareableIndAndEvidenceTypeStatus$SQLString));

  /**
   * SQL:
   *
   * SELECT count(*)
   *
   * INTO :counter
   *
   * FROM ProductEvidenceTypeDefLink
   *
   * WHERE ProductEvidenceTypeDefLink.evidenceTypeDefID = :evidenceTypeDefID
   *
   * AND ProductEvidenceTypeDefLink.productID = :productID
   */
  private static final String countProductEvidenceTypeLinks$SQLString = //
    "SELECT      count(*)  INTO      :counter   FROM      ProductEvidenceTypeDefLink  WHERE      ProductEvidenceTypeDefLink.evidenceTypeDefID = :evidenceTypeDefID    AND ProductEvidenceTypeDefLink.productID = :productID";

  /**
   * Retrieves the IDs of the
   * <code>ProductEvidenceTypeDefLink</code> instances with the given shareable
   * indicator whose evidence type definition has the given record status.
   *
   * @param key
   * The key consisting of the shareable indicator and evidence type status
   * used to filter the
   * <code>ProductEvidenceTypeDefLink</code> instances to be returned.
   *
   * @param rmop
   * The
   * <code>ReadmultiOperation</code> used to retrieve the details of multiple
   * entity instances.
   */
  @Override
  public void searchByShareableIndAndEvidenceTypeStatus(
    final SearchByShareableIndAndEvidenceTypeStatusKey key,
    final ReadmultiOperation<ProductEvidenceTypeDefLinkDtls> rmop)
    throws AppException, InformationalException {

    // This SQL selects only productEvidenceTypeDefLinkID, so every other field of the returned
    // details is left unset by the query. shareableInd is matched on the link itself, while
    // recordStatus is matched on the joined EvidenceTypeDef row.
    searchByShareableIndAndEvidenceTypeStatus$da.execute(null, key, rmop,
      false);

  }

  /**
   * Retrieves the IDs of the
   * <code>ProductEvidenceTypeDefLink</code> instances with the given shareable
   * indicator whose evidence type definition has the given record status.
   *
   * @param key
   * The key consisting of the shareable indicator and evidence type status
   * used to filter the
   * <code>ProductEvidenceTypeDefLink</code> instances to be returned.
   *
   * @return An instance of
   * <code>ProductEvidenceTypeDefLinkDtlsList</code> containing the returned
   * <code>ProductEvidenceTypeDefLink</code> instances.
   */
  @Override
  public ProductEvidenceTypeDefLinkDtlsList searchByShareableIndAndEvidenceTypeStatus(
    final SearchByShareableIndAndEvidenceTypeStatusKey key)
    throws AppException, InformationalException {

    // A new list per call, so results from separate searches never mix.
    final ProductEvidenceTypeDefLinkDtlsList result = new ProductEvidenceTypeDefLinkDtlsList();

    // Same SQL as the rmop overload, so each element holds only the link ID. The row limit comes
    // from Configuration.getReadMultiMax().
    searchByShareableIndAndEvidenceTypeStatus$da.execute(null, key,
      new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);

    return result;
  }

  // ___________________________________________________________________________
  private final static DataAccess countProductEvidenceTypeLinks$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(RecordCounterDetails.class,
      CountProductEvidenceTypeLinksKey.class, DataAccess.kNoArg2Class, "ns",
      "ProductEvidenceTypeDefLink", "countProductEvidenceTypeLinks", false,
      countProductEvidenceTypeLinks$SQLString));

  /**
   * Count the number of
   * <code>ProductEvidenceTypeDefLinkDtls</code> records that match parameters.
   *
   * @param key
   * Fields to restrict the record search.
   *
   * @return The number of records found.
   */
  @Override
  public RecordCounterDetails countProductEvidenceTypeLinks(
    final CountProductEvidenceTypeLinksKey key) throws AppException,
    InformationalException {

    // The result type is RecordCounterDetails, not the entity's details struct, because the SQL
    // only selects into :counter.
    final RecordCounterDetails result;

    // count(*) always produces one row, even when no link matches, and the counter is 0 in that
    // case. So 0 means the product has no link to that evidence type definition. A value above 1
    // means the same pair is linked more than once: for example, two link rows for the same
    // productID and evidenceTypeDefID give 2.
    result = (RecordCounterDetails) countProductEvidenceTypeLinks$da.execute(
      null, key);

    return result;
  }
}

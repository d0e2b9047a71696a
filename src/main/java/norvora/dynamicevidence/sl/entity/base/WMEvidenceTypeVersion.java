package norvora.dynamicevidence.sl.entity.base;

import norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionDtls;
import norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionDtlsList;
import norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionKey;
import norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionKeyStruct1;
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
 * WMEvidenceTypeVersion entity.
 *
 */
public abstract class WMEvidenceTypeVersion implements norvora.dynamicevidence.sl.entity.intf.WMEvidenceTypeVersion {
  //___________________________________________________________________________
  /**
   * An implementation of DataAccess used for entity-specific operations
   */
  private final static DataAccess insert$da;

  //___________________________________________________________________________
  /**
   * An implementation of DataAccess used for entity-specific operations
   */
  private final static DataAccess modify$da;

  //___________________________________________________________________________
  /**
   * An implementation of DataAccess used for entity-specific operations
   */
  private final static DataAccess read$da;

  //___________________________________________________________________________
  /**
   * An implementation of DataAccess used for entity-specific operations
   */
  private final static DataAccess remove$da;

  //___________________________________________________________________________
  /**
   * An implementation of DataAccess used for entity-specific operations
   */
  private final static DataAccess searchByEvidenceTypeVersion$da;

  static {
    // Each DataAccess field above is a blank static final, so Java requires this block to assign
    // it exactly once. Dropping or repeating an assignment will not compile. Every audit flag is
    // read from configuration once, here, and defaults to false. The insert metadata names
    // wmEvidenceTypeVersionID as its key field.
    insert$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        WMEvidenceTypeVersionDtls.class,
        DataAccess.kNoArg2Class,
        "insert",
        "WMEvidenceTypeVersion",
        "insert",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.WMEvidenceTypeVersion.insert",
          false),
        null,
        true,
        "wmEvidenceTypeVersionID",
        "",
        false));
    // The modify metadata lists WMEvidenceTypeVersionKey and then WMEvidenceTypeVersionDtls as its
    // argument classes. This is the same order in which modify() passes key and details to
    // execute.
    modify$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        WMEvidenceTypeVersionKey.class,
        WMEvidenceTypeVersionDtls.class,
        "modify",
        "WMEvidenceTypeVersion",
        "modify",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.WMEvidenceTypeVersion.modify",
          false),
        null,
        false,
        false));
    // This one read metadata serves all four read overloads. They differ only in the indicator and
    // forUpdate values they pass at call time.
    read$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
        WMEvidenceTypeVersionDtls.class,
        WMEvidenceTypeVersionKey.class,
        DataAccess.kNoArg2Class,
        "read",
        "WMEvidenceTypeVersion",
        "read",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.WMEvidenceTypeVersion.read",
          false),
        null,
        false));
    remove$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        WMEvidenceTypeVersionKey.class,
        DataAccess.kNoArg2Class,
        "remove",
        "WMEvidenceTypeVersion",
        "remove",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.WMEvidenceTypeVersion.remove",
          false),
        null,
        false));
    // This search uses WMEvidenceTypeVersionKeyStruct1 rather than the primary key. It sets no
    // order clause and no extra where clause, so the order of the results is not fixed here.
    searchByEvidenceTypeVersion$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
        WMEvidenceTypeVersionDtls.class,
        WMEvidenceTypeVersionKeyStruct1.class,
        DataAccess.kNoArg2Class,
        "readmulti",
        "WMEvidenceTypeVersion",
        "searchByEvidenceTypeVersion",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.WMEvidenceTypeVersion.searchByEvidenceTypeVersion",
          false),
        DataAccess.kNoOrderClause,
        DataAccess.kNoWhereClause));
  }

  //___________________________________________________________________________
  /**
   * Inserts an instance of WMEvidenceTypeVersion
   *
   * @param details
   * details of the WMEvidenceTypeVersion to be inserted
   */
  @Override
  public void insert(
    final WMEvidenceTypeVersionDtls details)
    throws AppException, InformationalException {

    // Whether this is audited was fixed when the class was initialised. Later changes to the
    // property have no effect.
    insert$da.execute(null, details);
  }

  //___________________________________________________________________________
  /**
   * Updates an instance of WMEvidenceTypeVersion.
   *
   * @param key
   * The key for the <code>WMEvidenceTypeVersion</code> to be modified.
   *
   * @param details
   * The details of the <code>WMEvidenceTypeVersion</code> to be modified.
   */
  @Override
  public void modify(
    final WMEvidenceTypeVersionKey key,
    final WMEvidenceTypeVersionDtls details)
    throws AppException, InformationalException {

    // The key chooses the row, and details supplies the new values.
    modify$da.execute(null, key, details);
  }

  //___________________________________________________________________________
  /**
   * Returns a struct containing the details of the
   * <code>WMEvidenceTypeVersion</code> with the given
   * <code>WMEvidenceTypeVersionKey</code>.<br>
   *
   * An {@link norvora.util.exception.AppException} is thrown if no such
   * <code>WMEvidenceTypeVersion</code> exists.
   *
   * @param key
   * The <code>key</code> of the <code>WMEvidenceTypeVersion</code>.
   *
   * @param forUpdate
   * Whether this record has been read to perform an update.
   *
   * @return the details of the <code>WMEvidenceTypeVersion</code>.
   */
  @Override
  public WMEvidenceTypeVersionDtls read(
    final WMEvidenceTypeVersionKey key,
    final boolean forUpdate)
    throws AppException, InformationalException {

    final WMEvidenceTypeVersionDtls result;

    // A null indicator means a missing record raises an AppException, as the method comment
    // states.
    result = (WMEvidenceTypeVersionDtls) read$da.execute(null, key, forUpdate);

    return result;
  }

  //___________________________________________________________________________
  /**
   * Returns a struct containing the details of the
   * <code>WMEvidenceTypeVersion</code> with the given
   * <code>WMEvidenceTypeVersionKey</code>.<br>
   *
   * This is the same as {@link #read} except that the
   * {@link norvora.util.type.NotFoundIndicator} is set instead
   * of throwing an exception if no such record is found; the method may still
   * throw exceptions in other cases.
   *
   * @param key
   * The <code>key</code> of the <code>WMEvidenceTypeVersion</code>.
   *
   * @param forUpdate
   * Whether this record has been read to perform an update.
   *
   * @return the details of the <code>WMEvidenceTypeVersion</code>.
   */
  @Override
  public WMEvidenceTypeVersionDtls read(
    final NotFoundIndicator nfIndicator,
    final WMEvidenceTypeVersionKey key, final boolean forUpdate)
    throws AppException, InformationalException {

    final WMEvidenceTypeVersionDtls result;

    // The caller's indicator is passed on, so a missing record is reported through it instead of
    // by throwing. Check it before using the result.
    result = (WMEvidenceTypeVersionDtls) read$da.execute(nfIndicator, key,
      forUpdate);

    return result;
  }

  //___________________________________________________________________________
  /**
   * Returns a struct containing the details of the
   * <code>WMEvidenceTypeVersion</code> with the given
   * <code>WMEvidenceTypeVersionKey</code>.<br>
   *
   * An {@link norvora.util.exception.AppException} is thrown if no such
   * <code>WMEvidenceTypeVersion</code> exists.
   *
   * @param key
   * The <code>key</code> of the <code>WMEvidenceTypeVersion</code>.
   *
   * @return the details of the <code>WMEvidenceTypeVersion</code>.
   */
  @Override
  public WMEvidenceTypeVersionDtls read(
    final WMEvidenceTypeVersionKey key)
    throws AppException, InformationalException {

    final WMEvidenceTypeVersionDtls result;

    // Same as the two-argument read, but forUpdate is always false here.
    result = (WMEvidenceTypeVersionDtls) read$da.execute(null, key, false);

    return result;
  }

  //___________________________________________________________________________
  /**
   * Returns a struct containing the details of the
   * <code>WMEvidenceTypeVersion</code> with the given
   * <code>WMEvidenceTypeVersionKey</code>.<br>
   *
   * This is the same as {@link #read} except that the
   * {@link norvora.util.type.NotFoundIndicator} is set instead
   * of throwing an exception if no such record is found; the method may still
   * throw exceptions in other cases.
   *
   * @param key
   * The <code>key</code> of the <code>WMEvidenceTypeVersion</code>.
   *
   * @return the details of the <code>WMEvidenceTypeVersion</code>.
   */
  @Override
  public WMEvidenceTypeVersionDtls read(
    final NotFoundIndicator nfIndicator,
    final WMEvidenceTypeVersionKey key)
    throws AppException, InformationalException {

    final WMEvidenceTypeVersionDtls result;

    // Same as the indicator read above, but forUpdate is always false here.
    result = (WMEvidenceTypeVersionDtls) read$da.execute(nfIndicator, key,
      false);

    return result;
  }

  //___________________________________________________________________________
  /**
   * Removes an instance of WMEvidenceTypeVersion
   *
   * @param key
   * The key of the WMEvidenceTypeVersion to be removed.
   */
  @Override
  public void remove(
    final WMEvidenceTypeVersionKey key)
    throws AppException, InformationalException {

    // Whether this is audited is controlled by the remove property, which is read once when the
    // class is initialised.
    remove$da.execute(null, key);
  }

  //___________________________________________________________________________
  /**
   * Retrieves details of the <code>WMEvidenceTypeVersion</code> instances with the given
   * <code>WMEvidenceTypeVersionKeyStruct1</code>.
   *
   * @param key
   * The <code>WMEvidenceTypeVersionKeyStruct1</code> used to retrieve the
   * details of the <code>WMEvidenceTypeVersion</code> instances.
   *
   * @param rmop
   * The <code>ReadmultiOperation</code> used to retrieve the details of multiple
   * entity instances.
   */
  @Override
  public void searchByEvidenceTypeVersion(
    final WMEvidenceTypeVersionKeyStruct1 key,
    final ReadmultiOperation<WMEvidenceTypeVersionDtls> rmop)
    throws AppException, InformationalException {

    searchByEvidenceTypeVersion$da.execute(null, key, rmop, false);

  }

  //___________________________________________________________________________
  /**
   * Retrieves details of the <code>WMEvidenceTypeVersion</code> instances with the given
   * <code>WMEvidenceTypeVersionKeyStruct1</code>.
   *
   * @param key
   * The <code>WMEvidenceTypeVersionKeyStruct1</code> used to retrieve the
   * details of the <code>WMEvidenceTypeVersion</code> instances.
   *
   * @return An instance of <code>WMEvidenceTypeVersionDtlsList</code> containing
   * the details of the returned <code>WMEvidenceTypeVersion</code> instances.
   */
  @Override
  public WMEvidenceTypeVersionDtlsList searchByEvidenceTypeVersion(
    final WMEvidenceTypeVersionKeyStruct1 key)
    throws AppException, InformationalException {

    // A new list is built on every call, so the returned list never holds rows from an earlier
    // search.
    final WMEvidenceTypeVersionDtlsList result = new WMEvidenceTypeVersionDtlsList();

    // The row limit comes from Configuration.getReadMultiMax() and cannot be set by the caller
    // here. Use the rmop overload for a different limit or for other handling of each row.
    searchByEvidenceTypeVersion$da.execute(null, key,
      new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);

    return result;

  }
}

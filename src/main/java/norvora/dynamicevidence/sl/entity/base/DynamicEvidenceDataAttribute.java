/*
 * Maps dynamic evidence attribute rows onto database operations: keyed read, modify, remove and
 * insert, two searches that return several rows, and two batched write paths. The single-row
 * operations delegate to static DataAccess handles that every instance shares. Each batched path
 * keeps per-instance state. batchInsert or batchModify lazily builds a statement logger, queues a
 * row onto it and counts it. The matching $execute method then runs the batch, shows the SQL and
 * clears that state. The two paths keep separate loggers, statements, counters and limits, so a
 * batch queued on one is run only by its own $execute.
 */
package norvora.dynamicevidence.sl.entity.base;

import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataAttrDtls;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataAttrKey;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataAttributeDtls;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataAttributeDtlsList;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataAttributeKey;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataIDAndAttrKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceIDDetails;
import norvora.util.dataaccess.BatchOperation;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.DatabaseWriteCallbackInfo;
import norvora.util.dataaccess.PreparedStatementStatementLogger;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

import java.sql.PreparedStatement;
import java.util.Collection;

/**
 * This entity holds the attributes for the dynamic evidence.
 */
public abstract class DynamicEvidenceDataAttribute implements
  norvora.dynamicevidence.sl.entity.intf.DynamicEvidenceDataAttribute {
  /**
   * Used only for queueing and building the insert batch; its audit flag is the literal false
   * rather than a configuration lookup, unlike the single-row handles.
   */
  private final static DataAccess batchInsert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      DynamicEvidenceDataAttrDtls.class, DataAccess.kNoArg2Class,
      "batchinsert", "DynamicEvidenceDataAttribute", "batchInsert",
      false, null, false, true));

  /**
   * Batch inserts DynamicEvidenceDataAttrDtls in the
   * DynamicEvidenceDataAttribute table.
   *
   * @throws AppException Generic Exception Signature
   *
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public void batchInsert(DynamicEvidenceDataAttrDtls dtls)
    throws AppException, InformationalException {

    // Creates the logger on the first call after construction or after batchInsert$execute, and
    // reuses it otherwise, so repeated calls add to one batch.
    batchInsert$batchStatementLoggerDetails =
      get$batchInsert$StatementLogger();
    // Keeps batchInsert$batchStatement in step with the logger, because batchInsert$execute runs
    // whatever statement is stored here.
    if (batchInsert$batchStatementLoggerDetails != null) {

      batchInsert$batchStatement =
        batchInsert$batchStatementLoggerDetails.getPreparedStatement();
    } else {
      batchInsert$batchStatement = null;
    }
    // The count passed in covers rows already queued, before this row is added. With a limit of 3
    // and three rows queued, the call receives 3 and 3. What happens at the limit is decided
    // inside checkBatchLimit.
    BatchOperation.checkBatchLimit(batchInsert$batchCount,
      batchInsert$batchLimit,
      "DynamicEvidenceDataAttribute.batchInsert");
    batchInsert$da.queueBatch(dtls, batchInsert$batchStatementLoggerDetails);
    // Incremented only after queueBatch returns, so a call that throws while queueing does not
    // raise the count.
    ++batchInsert$batchCount;
  }

  /**
   * Taken from the current logger; null before the first queued row and again after each
   * batchInsert$execute.
   */
  private PreparedStatement batchInsert$batchStatement = null;

  private PreparedStatementStatementLogger batchInsert$batchStatementLoggerDetails =
    null;

  /**
   * Rows queued since the last batchInsert$execute, which resets it to zero.
   */
  private int batchInsert$batchCount = 0;

  /**
   * Starts at the default batch size and changes only through batchInsert$setBatchSize.
   */
  private int batchInsert$batchLimit = BatchOperation.getDefaultBatchSize();

  /**
   * Sets the batch to execute when an accumulated statements use up the batch
   * limit.
   *
   * @param newBatchLimit The new batch limit.
   */
  @Override
  public void batchInsert$setBatchSize(int newBatchLimit) {

    // Affects only later checkBatchLimit calls; rows already queued stay queued and the count is
    // not reset. No range check is made on the new value here.
    batchInsert$batchLimit = newBatchLimit;
  }

  /**
   * Builds a batch for the DynamicEvidenceDataAttrDtls argument class with no second argument, and
   * returns the existing logger while the field is set.
   */
  private PreparedStatementStatementLogger get$batchInsert$StatementLogger() {

    if (batchInsert$batchStatementLoggerDetails == null) {
      batchInsert$batchStatementLoggerDetails =
        batchInsert$da.constructBatch(
          DynamicEvidenceDataAttrDtls.class, DataAccess.kNoArg2Class);
    }
    return batchInsert$batchStatementLoggerDetails;
  }

  /**
   * Executes the batch statements.
   *
   * @throws AppException Generic Exception Signature
   *
   * @throws InformationalException Generic Exception Signature
   *
   * @return The results of the individual batch operations.
   * @see BatchOperation
   */
  @Override
  public int[] batchInsert$execute() throws AppException,
      InformationalException {

    // Cleared before the batch runs. If runBatch throws, the count is already zero while the
    // statement and logger stay set, and later batchInsert calls add to that same logger.
    batchInsert$batchCount = 0;
    Collection<DatabaseWriteCallbackInfo> databaseCallbackInfo = null;

    // Callback details come from the logger when one exists. With no row queued since the last
    // execute, both logger and statement are null, and null is handed to runBatch for each.
    if (batchInsert$batchStatementLoggerDetails != null) {
      databaseCallbackInfo =
        batchInsert$batchStatementLoggerDetails.getDatabaseCallbackInfo();
    }
    final int[] result =
      BatchOperation.runBatch(batchInsert$batchStatement,
        "DynamicEvidenceDataAttribute", databaseCallbackInfo);
    // The SQL is shown after the run, from the logger's record of what was queued.
    if (batchInsert$batchStatementLoggerDetails != null) {
      batchInsert$da.showSQL(batchInsert$batchStatementLoggerDetails
        .getPreparedStatementLogger());
    }
    // Clearing both fields makes the next batchInsert build a fresh batch through
    // get$batchInsert$StatementLogger instead of reusing the one just run.
    batchInsert$batchStatement = null;
    batchInsert$batchStatementLoggerDetails = null;
    return result;
  }

  /**
   * Shared by all four read overloads, which differ only in the indicator and forUpdate values
   * they pass.
   */
  private final static DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DynamicEvidenceDataAttributeDtls.class,
      DynamicEvidenceDataAttributeKey.class, DataAccess.kNoArg2Class,
        "read",
        "DynamicEvidenceDataAttribute", "read",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.DynamicEvidenceDataAttribute.read",
        false), null, false));

  /**
   * Reads an attribute by its key.
   */
  @Override
  public DynamicEvidenceDataAttributeDtls read(
    final DynamicEvidenceDataAttributeKey key, final boolean forUpdate)
    throws AppException, InformationalException {

    // Null indicator with the caller's forUpdate; the untyped result is cast to the attribute
    // details struct.
    final DynamicEvidenceDataAttributeDtls result =
      (DynamicEvidenceDataAttributeDtls) read$da
        .execute(null, key, forUpdate);
    return result;
  }

  @Override
  public DynamicEvidenceDataAttributeDtls read(
    final NotFoundIndicator nfIndicator,
    final DynamicEvidenceDataAttributeKey key, final boolean forUpdate)
    throws AppException, InformationalException {

    final DynamicEvidenceDataAttributeDtls result =
      (DynamicEvidenceDataAttributeDtls) read$da.execute(nfIndicator,
        key, forUpdate);
    return result;
  }

  @Override
  public DynamicEvidenceDataAttributeDtls read(
    final DynamicEvidenceDataAttributeKey key) throws AppException,
    InformationalException {

    // forUpdate is fixed to false and no indicator is passed, so this matches read(key, false).
    final DynamicEvidenceDataAttributeDtls result =
      (DynamicEvidenceDataAttributeDtls) read$da.execute(null, key, false);
    return result;
  }

  @Override
  public DynamicEvidenceDataAttributeDtls read(
    final NotFoundIndicator nfIndicator,
    final DynamicEvidenceDataAttributeKey key) throws AppException,
    InformationalException {

    final DynamicEvidenceDataAttributeDtls result =
      (DynamicEvidenceDataAttributeDtls) read$da.execute(nfIndicator,
        key, false);
    return result;
  }

  /**
   * Declares the attribute key and then the attribute details as its argument classes, in the
   * order modify passes them.
   */
  private final static DataAccess modify$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      DynamicEvidenceDataAttributeKey.class,
        DynamicEvidenceDataAttributeDtls.class, "modify",
        "DynamicEvidenceDataAttribute", "modify",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.DynamicEvidenceDataAttribute.modify",
        false), null, false, true));

  /**
   * Modify an attribute.
   */
  @Override
  public void modify(
    final DynamicEvidenceDataAttributeKey key,
    final DynamicEvidenceDataAttributeDtls details) throws AppException,
    InformationalException {

    modify$da.execute(null, key, details);

  }

  private final static DataAccess remove$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      DynamicEvidenceDataAttributeKey.class, DataAccess.kNoArg2Class,
        "remove", "DynamicEvidenceDataAttribute", "remove",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.DynamicEvidenceDataAttribute.remove",
        false), null, false));

  /**
   * Remove an attribute.
   */
  @Override
  public void remove(final DynamicEvidenceDataAttributeKey key)
    throws AppException, InformationalException {

    remove$da.execute(null, key);
  }

  private final static DataAccess searchByEvidenceID$da =
    DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DynamicEvidenceDataAttributeDtls.class, EvidenceIDDetails.class,
        DataAccess.kNoArg2Class, "readmulti",
        "DynamicEvidenceDataAttribute", "searchByEvidenceID",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.DynamicEvidenceDataAttribute.searchByEvidenceID",
        false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Search for attributes by evidence ID.
   */
  @Override
  public void searchByEvidenceID(final EvidenceIDDetails evidenceIDDtls,
    final ReadmultiOperation<DynamicEvidenceDataAttributeDtls> rmop)
    throws AppException, InformationalException {

    // Each matching row goes to the caller's rmop and no list is built here, so the caller decides
    // how rows are collected.
    searchByEvidenceID$da.execute(null, evidenceIDDtls, rmop, false);
  }

  @Override
  public DynamicEvidenceDataAttributeDtlsList searchByEvidenceID(
    final EvidenceIDDetails evidenceIDDtls) throws AppException,
    InformationalException {

    // A new list is made on each call and its dtls collection is filled by a
    // StandardReadmultiOperation, which gets Configuration.getReadMultiMax() as its first
    // argument. The list is returned even when no rows were added.
    final DynamicEvidenceDataAttributeDtlsList result =
      new DynamicEvidenceDataAttributeDtlsList();
    searchByEvidenceID$da.execute(null, evidenceIDDtls,
      new StandardReadmultiOperation<>(Configuration.getReadMultiMax(),
        result.dtls, false), false);
    return result;
  }

  /**
   * Separate from batchInsert: this handle takes DynamicEvidenceDataAttributeDtls rather than the
   * DynamicEvidenceDataAttrDtls struct the batch path queues, and it runs through execute at once
   * instead of being queued.
   */
  private final static DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      DynamicEvidenceDataAttributeDtls.class, DataAccess.kNoArg2Class,
        "insert", "DynamicEvidenceDataAttribute", "insert",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.DynamicEvidenceDataAttribute.insert",
        false), null, false, "attributeID", "", true));

  /**
   * Inserts an attribute.
   */
  @Override
  public void insert(final DynamicEvidenceDataAttributeDtls details)
    throws AppException, InformationalException {

    insert$da.execute(null, details);

  }

  /**
   * Batch handle for modify. Unlike batchInsert$da it takes two argument classes, key then
   * details, and like it uses a literal false audit flag.
   */
  private final static DataAccess batchModify$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass, DynamicEvidenceDataAttrKey.class,
        DynamicEvidenceDataAttrDtls.class, "batchmodify",
        "DynamicEvidenceDataAttribute", "batchModify", false, null,
        false, true));

  /**
   * Batch modify the DynamicEvidenceDataAttribute entity.
   *
   * @param key the key of the attribute
   * @param dtls the attribute details
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public void batchModify(final DynamicEvidenceDataAttrKey key,
    final DynamicEvidenceDataAttrDtls dtls) throws AppException,
    InformationalException {

    // Mirrors batchInsert step for step on the batchModify fields, so the two batches never share
    // a logger, statement or count.
    batchModify$batchStatementLoggerDetails =
      get$batchModify$StatementLogger();
    if (batchModify$batchStatementLoggerDetails != null) {

      batchModify$batchStatement =
        batchModify$batchStatementLoggerDetails.getPreparedStatement();
    } else {
      batchModify$batchStatement = null;
    }
    // Checked against rows queued so far, before this one is added.
    BatchOperation.checkBatchLimit(batchModify$batchCount,
      batchModify$batchLimit,
      "DynamicEvidenceDataAttribute.batchModify");
    // Key and details are queued together, matching the two argument classes the modify batch is
    // built with.
    batchModify$da.queueBatch(key, dtls,
      batchModify$batchStatementLoggerDetails);
    ++batchModify$batchCount;
  }

  private PreparedStatement batchModify$batchStatement = null;

  private PreparedStatementStatementLogger batchModify$batchStatementLoggerDetails =
    null;

  private int batchModify$batchCount = 0;

  /**
   * Independent of batchInsert$batchLimit; setting one limit leaves the other unchanged.
   */
  private int batchModify$batchLimit = BatchOperation.getDefaultBatchSize();

  /**
   * Sets the batch to execute when an accumulated statements use up the batch
   * limit.
   *
   * @param newBatchLimit The new batch limit.
   */
  @Override
  public void batchModify$setBatchSize(int newBatchLimit) {

    batchModify$batchLimit = newBatchLimit;
  }

  private PreparedStatementStatementLogger get$batchModify$StatementLogger() {

    if (batchModify$batchStatementLoggerDetails == null) {
      // Built for the key class and the details class, the two values queueBatch receives in
      // batchModify.
      batchModify$batchStatementLoggerDetails =
        batchModify$da.constructBatch(
          DynamicEvidenceDataAttrKey.class,
          DynamicEvidenceDataAttrDtls.class);
    }
    return batchModify$batchStatementLoggerDetails;
  }

  /**
   * Executes the batch statements.
   *
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   * @return The results of the individual batch operations.
   * @see BatchOperation
   */
  @Override
  public int[] batchModify$execute() throws AppException,
      InformationalException {

    // Reset before the run, as in batchInsert$execute, so a failed run leaves the statement and
    // logger in place with a zero count.
    batchModify$batchCount = 0;
    Collection<DatabaseWriteCallbackInfo> databaseCallbackInfo = null;

    if (batchModify$batchStatementLoggerDetails != null) {
      databaseCallbackInfo =
        batchModify$batchStatementLoggerDetails.getDatabaseCallbackInfo();
    }
    final int[] result =
      BatchOperation.runBatch(batchModify$batchStatement,
        "DynamicEvidenceDataAttribute", databaseCallbackInfo);
    if (batchModify$batchStatementLoggerDetails != null) {
      batchModify$da.showSQL(batchModify$batchStatementLoggerDetails
        .getPreparedStatementLogger());
    }
    // Cleared so the next batchModify starts a new batch.
    batchModify$batchStatement = null;
    batchModify$batchStatementLoggerDetails = null;
    return result;
  }

  /**
   * Selects the four attribute columns for rows whose evidenceID and name both equal the key's
   * values, and names the receiving fields in the INTO list. evidenceID and name appear both as
   * outputs and as inputs. There is no ORDER BY, so matching rows may come back in any order, and
   * nothing here limits a key to one match.
   */
  private final static String searchByEvidenceIDAndAttribute$SQLString =
    "SELECT da.attributeID, da.name, da.value, da.evidenceID  INTO :attributeID, :name, :value, :evidenceID  FROM DynamicEvidenceDataAttribute da  WHERE   da.evidenceID = :evidenceID   and da.name = :name;  ";

  /**
   * Passes the SQL string above to the metadata, with a literal false audit flag instead of a
   * configuration lookup.
   */
  private final static DataAccess searchByEvidenceIDAndAttribute$da =
    DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DynamicEvidenceDataAttributeDtls.class,
        DynamicEvidenceDataIDAndAttrKey.class,
        DataAccess.kNoArg2Class, "nsmulti",
        "DynamicEvidenceDataAttribute",
        "searchByEvidenceIDAndAttribute", false,
      searchByEvidenceIDAndAttribute$SQLString));

  /**
   * searchByEvidenceIDAndAttribute
   *
   * @param key detail struct
   * @param rmop Readmulti operation
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public void searchByEvidenceIDAndAttribute(
    final DynamicEvidenceDataIDAndAttrKey key,
    final ReadmultiOperation<DynamicEvidenceDataAttributeDtls> rmop)
    throws AppException, InformationalException {

    // Hands each matching row to the caller's rmop.
    searchByEvidenceIDAndAttribute$da.execute(null, key, rmop, false);
  }

  @Override
  public DynamicEvidenceDataAttributeDtlsList searchByEvidenceIDAndAttribute(
    final DynamicEvidenceDataIDAndAttrKey key) throws AppException,
    InformationalException {

    final DynamicEvidenceDataAttributeDtlsList result =
      new DynamicEvidenceDataAttributeDtlsList();
    // Same collection pattern as searchByEvidenceID(EvidenceIDDetails): a fresh list on each call,
    // filled through StandardReadmultiOperation.
    searchByEvidenceIDAndAttribute$da.execute(null, key,
      new StandardReadmultiOperation<>(Configuration.getReadMultiMax(),
        result.dtls, false), false);
    return result;
  }

}

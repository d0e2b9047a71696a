/*
 * Persists and queries evidence type version definition records, and counts the live evidence that
 * depends on them. Each operation is a static DataAccess built once when the class loads from a
 * DatabaseMetaData that names its result type, its key type, its operation kind and, for the count
 * and filtered queries, an SQL string; the public methods only forward their arguments to that
 * object's execute. The multi-row queries each come in two forms: one streams rows into a caller's
 * ReadmultiOperation, and the other collects them into a new EvidenceTypeVersionDefDtlsList. No
 * instance state is kept, so calls need no particular order.
 */
package norvora.dynamicevidence.sl.entity.base;

import norvora.dynamicevidence.sl.entity.struct.CountLiveEvidenceDataForEvidenceTypeAndDateKey;
import norvora.dynamicevidence.sl.entity.struct.CountLiveEvidenceDataForVersionKey;
import norvora.dynamicevidence.sl.entity.struct.CountOverlappingVersionsByStatusKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefDtlsList;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefKey;
import norvora.dynamicevidence.sl.entity.struct.RecordCounterDetails;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefAndStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeVersionStatus;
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
 * Declared abstract, so it is used through a subclass; each audit flag is read from Configuration
 * with getBooleanProperty during static initialisation and passed as a primitive, so changing that
 * property later has no effect on an operation already built, while the four count operations pass
 * a literal false.
 */
public abstract class EvidenceTypeVersionDef implements norvora.dynamicevidence.sl.entity.intf.EvidenceTypeVersionDef {

  // base implementation for insert

  // id of operation to perform
  private static final DataAccess insert$da
    = DataAccessFactory.newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass,
        EvidenceTypeVersionDefDtls.class,
        DataAccess.kNoArg2Class, "insert",
        "EvidenceTypeVersionDef", "insert",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.EvidenceTypeVersionDef.insert", false),
        null, true,"evidenceTypeVersionDefID" , "", false ));

  // base implementation for insert
  public void insert(
    final EvidenceTypeVersionDefDtls dtls
  ) throws AppException, InformationalException {
    // The metadata for this operation also names the evidenceTypeVersionDefID column and the
    // "insert" kind, unlike insertEvidenceTypeVersionDef, which uses "nsinsert" with the same Dtls
    // argument; pick the one whose metadata matches the behaviour you need.
    insert$da.execute(
      null, dtls);
  }


  // base implementation for read

  // id of operation to perform
  private static final DataAccess read$da
    = DataAccessFactory.newInstance(
      new DatabaseMetaData(
        EvidenceTypeVersionDefDtls.class,
        EvidenceTypeVersionDefKey.class,
        DataAccess.kNoArg2Class, "read",
        "EvidenceTypeVersionDef", "read",

        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.EvidenceTypeVersionDef.read", false),
        null, false ));

  // base implementation for read
  public EvidenceTypeVersionDefDtls read(
    final EvidenceTypeVersionDefKey key,
    final boolean forUpdate
  ) throws AppException, InformationalException {
    // The first argument is the not-found indicator; this overload passes null and forwards the
    // caller's forUpdate flag unchanged.
    final EvidenceTypeVersionDefDtls result
    = (EvidenceTypeVersionDefDtls) read$da.execute(
    null, key, forUpdate);
    // The value is cast from execute's result to EvidenceTypeVersionDefDtls, matching the result
    // class given to read$da.
    return result;
  }

  // base implementation for read
  public EvidenceTypeVersionDefDtls read(
    final NotFoundIndicator nfIndicator,
    final EvidenceTypeVersionDefKey key,
    final boolean forUpdate
  ) throws AppException, InformationalException {
    // Same shared read$da as the other read overloads; the only difference is that the caller's
    // NotFoundIndicator is handed through so the data access layer can report a missing row on it.
    final EvidenceTypeVersionDefDtls result
    = (EvidenceTypeVersionDefDtls) read$da.execute(
    nfIndicator, key, forUpdate);
    // Returns whatever execute produced for this key, cast to the Dtls type.
    return result;
  }

  // base implementation for read
  public EvidenceTypeVersionDefDtls read(
    final EvidenceTypeVersionDefKey key
  ) throws AppException, InformationalException {
    // Convenience overload: no indicator and forUpdate fixed at false, so the row is read without
    // the for-update flag.
    final EvidenceTypeVersionDefDtls result
    = (EvidenceTypeVersionDefDtls) read$da.execute(
    null, key, false);
    // Returns the cast result of the plain read.
    return result;
  }

  // base implementation for read
  public EvidenceTypeVersionDefDtls read(
    final NotFoundIndicator nfIndicator,
    final EvidenceTypeVersionDefKey key
  ) throws AppException, InformationalException {
    // Indicator supplied but forUpdate fixed at false; together the four overloads cover every
    // pairing of indicator present or absent with forUpdate given or defaulted.
    final EvidenceTypeVersionDefDtls result
    = (EvidenceTypeVersionDefDtls) read$da.execute(
    nfIndicator, key, false);
    // Returns the cast result of the read with the caller's indicator.
    return result;
  }


  // base implementation for modify

  // id of operation to perform
  private static final DataAccess modify$da
    = DataAccessFactory.newInstance(
      new DatabaseMetaData(EvidenceTypeVersionDefDtls.class,
        EvidenceTypeVersionDefKey.class,
        EvidenceTypeVersionDefDtls.class, "modify",
        "EvidenceTypeVersionDef", "modify",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.EvidenceTypeVersionDef.modify", false),
        null, true, false ));

  // base implementation for modify
  public void modify(
    final EvidenceTypeVersionDefKey origKey,
    final EvidenceTypeVersionDefDtls dtls
  ) throws AppException, InformationalException {
    // origKey selects the row to change and dtls supplies the new values; modify$da's metadata
    // lists the Dtls class both as result and as second argument.
    modify$da.execute(
      null, origKey, dtls);
  }


  /**
   * Joins DynamicEvidenceData to EvidenceDescriptor on relatedID = evidenceID and counts joined
   * rows whose status is one of the four bound codes; because it counts joined rows, a data record
   * matched by two descriptors adds two to the counter.
   */
  private final static String countLiveEvidenceDataForVersion$SQLString =
  "SELECT      count(*)  INTO      :counter   FROM      DynamicEvidenceData,      EvidenceDescriptor  " +
  "WHERE DynamicEvidenceData.evidenceTypeVersionDefID = :evidenceTypeVersionDefID    " +
  "AND EvidenceDescriptor.relatedID = DynamicEvidenceData.evidenceID     AND      (       " +
  "EvidenceDescriptor.statusCode = :statusCodeInEdit       OR EvidenceDescriptor.statusCode = :statusCodeInActive       " +
  "OR EvidenceDescriptor.statusCode = :statusCodeIdenticalInEdit       OR EvidenceDescriptor.statusCode = :statusCodeNonIdenticalInEdit      )";



  // base implementation for searchByEvidenceTypeDefAndStatus

  // id of operation to perform
  private static final DataAccess searchByEvidenceTypeDefAndStatus$da
    = DataAccessFactory.newInstance(
      new DatabaseMetaData(
        EvidenceTypeVersionDefDtls.class,
        SearchByEvidenceTypeDefAndStatusKey.class,
        DataAccess.kNoArg2Class, "readmulti",
        "EvidenceTypeVersionDef",
        "searchByEvidenceTypeDefAndStatus",

        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.EvidenceTypeVersionDef.searchByEvidenceTypeDefAndStatus", false),
        DataAccess.kNoOrderClause, DataAccess.kNoWhereClause ));

  // base implementation for searchByEvidenceTypeDefAndStatus
  public void searchByEvidenceTypeDefAndStatus(
    final SearchByEvidenceTypeDefAndStatusKey key,
    final ReadmultiOperation<EvidenceTypeVersionDefDtls> rmop
  ) throws AppException, InformationalException {
    // Streams matching rows into the caller's rmop; this readmulti operation has no SQL string and
    // passes kNoWhereClause, so its filter comes from the key type and operation name alone.
    searchByEvidenceTypeDefAndStatus$da.execute(
      null, key, rmop, false);
  }

  // base implementation for searchByEvidenceTypeDefAndStatus
  public EvidenceTypeVersionDefDtlsList searchByEvidenceTypeDefAndStatus
    (final SearchByEvidenceTypeDefAndStatusKey key)
    throws AppException, InformationalException {
      // A fresh list per call; rows are appended to its dtls field by the read operation below.
      final EvidenceTypeVersionDefDtlsList result
      = new EvidenceTypeVersionDefDtlsList();
    // The cap is taken from Configuration.getReadMultiMax() on every call, so a changed setting
    // applies to the next search.
    searchByEvidenceTypeDefAndStatus$da.execute(
null, key, new StandardReadmultiOperation<EvidenceTypeVersionDefDtls>(
      Configuration.getReadMultiMax(), result.dtls, false/*do not throw if max reached*/), false);
      // The list may be empty when no version matches.
      return result;
  }


  // base implementation for countLiveEvidenceDataForVersion

  // id of operation to perform
  private static final DataAccess countLiveEvidenceDataForVersion$da
    = DataAccessFactory.newInstance(
      new DatabaseMetaData(
        RecordCounterDetails.class,
        CountLiveEvidenceDataForVersionKey.class,
        DataAccess.kNoArg2Class, "ns",
        "EvidenceTypeVersionDef",
        "countLiveEvidenceDataForVersion",

        false,
        countLiveEvidenceDataForVersion$SQLString ));

  // base implementation for countLiveEvidenceDataForVersion
  public RecordCounterDetails countLiveEvidenceDataForVersion(
    final CountLiveEvidenceDataForVersionKey key
  ) throws AppException, InformationalException {
    // The count query binds the key's fields to the named parameters in the SQL and returns the
    // single count(*) value through RecordCounterDetails.
    final RecordCounterDetails result
    = (RecordCounterDetails) countLiveEvidenceDataForVersion$da.execute(
    		null, key);
    // Returns the counter wrapper; a version with no live evidence yields a count of zero from
    // count(*), not a missing result.
    return result;
  }


  /**
   * Counts versions of one evidence type definition with the given record status whose
   * effectiveFrom is on or after the key's date; because the comparison is >=, a version starting
   * exactly on that date counts, so a key matching two such versions returns 2.
   */
  private final static String countOverlappingVersionsByStatus$SQLString =
  "SELECT      count(*)  INTO      :counter   FROM      EvidenceTypeVersionDef  " +
  "WHERE      EvidenceTypeVersionDef.recordStatus = :recordStatus    " +
  "AND EvidenceTypeVersionDef.evidenceTypeDefID = :evidenceTypeDefID    " +
  "AND EvidenceTypeVersionDef.effectiveFrom >= :effectiveFrom";



  // base implementation for countOverlappingVersionsByStatus

  // id of operation to perform
  private static final DataAccess countOverlappingVersionsByStatus$da
    = DataAccessFactory.newInstance(
      new DatabaseMetaData(
        RecordCounterDetails.class,
        CountOverlappingVersionsByStatusKey.class,
        DataAccess.kNoArg2Class, "ns",
        "EvidenceTypeVersionDef",
        "countOverlappingVersionsByStatus",

        false,
        countOverlappingVersionsByStatus$SQLString ));

  // base implementation for countOverlappingVersionsByStatus
  public RecordCounterDetails countOverlappingVersionsByStatus(
    final CountOverlappingVersionsByStatusKey key
  ) throws AppException, InformationalException {
    // Runs the overlap count with the key's recordStatus, evidenceTypeDefID and effectiveFrom
    // bound into the SQL.
    final RecordCounterDetails result
    = (RecordCounterDetails) countOverlappingVersionsByStatus$da.execute(
    		null, key);
    // Returns the counter wrapper from the overlap query.
    return result;
  }


  /**
   * Reads only EvidenceDescriptor, matching on evidence type code, a receivedDate on or after the
   * key's date and the same four statuses as the per-version count; it does not consult
   * EvidenceTypeVersionDef at all.
   */
  private final static String countOverlappingLiveEvidenceDataForEvidenceTypeAndDate$SQLString =
  "SELECT      count(*)  INTO      :counter   FROM      EvidenceDescriptor  " +
  "WHERE EvidenceDescriptor.evidenceType = :evidenceTypeCode     AND EvidenceDescriptor.receivedDate >= :date    " +
  "AND      (       EvidenceDescriptor.statusCode = :statusCodeInEdit       OR EvidenceDescriptor.statusCode = :statusCodeInActive       " +
  "OR EvidenceDescriptor.statusCode = :statusCodeIdenticalInEdit       OR EvidenceDescriptor.statusCode = :statusCodeNonIdenticalInEdit      )";



  // base implementation for countOverlappingLiveEvidenceDataForEvidenceTypeAndDate

  // id of operation to perform
  private static final DataAccess countOverlappingLiveEvidenceDataForEvidenceTypeAndDate$da
    = DataAccessFactory.newInstance(
      new DatabaseMetaData(
        RecordCounterDetails.class,
        CountLiveEvidenceDataForEvidenceTypeAndDateKey.class,
        DataAccess.kNoArg2Class, "ns",
        "EvidenceTypeVersionDef",
        "countOverlappingLiveEvidenceDataForEvidenceTypeAndDate",

        false,
        countOverlappingLiveEvidenceDataForEvidenceTypeAndDate$SQLString ));

  // base implementation for countOverlappingLiveEvidenceDataForEvidenceTypeAndDate
  public RecordCounterDetails countOverlappingLiveEvidenceDataForEvidenceTypeAndDate(
    final CountLiveEvidenceDataForEvidenceTypeAndDateKey key
  ) throws AppException, InformationalException {
    // Binds the key's evidence type code, date and four status codes, then returns the count
    // through RecordCounterDetails.
    final RecordCounterDetails result
    = (RecordCounterDetails) countOverlappingLiveEvidenceDataForEvidenceTypeAndDate$da.execute(
    		null, key);
    // Returns the counter wrapper from the descriptor count.
    return result;
  }


  /**
   * This string is a WHERE fragment, not a full statement, and is passed in the position where
   * other readmulti operations pass kNoWhereClause; under SQL's <> a row whose recordStatus is
   * NULL is excluded as well.
   */
  private final static String searchByEvidenceTypeDefExcludingStatus$SQLString =
  "EvidenceTypeVersionDef.evidenceTypeDefID = " +
  ":evidenceTypeDefID  AND EvidenceTypeVersionDef.recordStatus <> :recordStatus"
  ;


  // base implementation for searchByEvidenceTypeDefExcludingStatus

  // id of operation to perform
  private static final DataAccess searchByEvidenceTypeDefExcludingStatus$da
    = DataAccessFactory.newInstance(
      new DatabaseMetaData(
        EvidenceTypeVersionDefDtls.class,
        SearchByEvidenceTypeDefAndStatusKey.class,
        DataAccess.kNoArg2Class, "readmulti",
        "EvidenceTypeVersionDef",
        "searchByEvidenceTypeDefExcludingStatus",

        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.EvidenceTypeVersionDef.searchByEvidenceTypeDefExcludingStatus", false),
        DataAccess.kNoOrderClause,
        searchByEvidenceTypeDefExcludingStatus$SQLString ));

  // base implementation for searchByEvidenceTypeDefExcludingStatus
  public void searchByEvidenceTypeDefExcludingStatus(
    final SearchByEvidenceTypeDefAndStatusKey key,
    final ReadmultiOperation<EvidenceTypeVersionDefDtls> rmop
  ) throws AppException, InformationalException {
    // Streams every version of the key's type definition whose recordStatus differs from the key's
    // into rmop.
    searchByEvidenceTypeDefExcludingStatus$da.execute(
      null, key, rmop, false);
  }

  // base implementation for searchByEvidenceTypeDefExcludingStatus
  public EvidenceTypeVersionDefDtlsList searchByEvidenceTypeDefExcludingStatus
    (final SearchByEvidenceTypeDefAndStatusKey key)
    throws AppException, InformationalException {
     // Collects the filtered rows into a new list instead of a caller-supplied operation.
     final EvidenceTypeVersionDefDtlsList result
      = new EvidenceTypeVersionDefDtlsList();
    // Same cap handling as the other list forms: the limit comes from getReadMultiMax() and
    // reaching it does not raise.
    searchByEvidenceTypeDefExcludingStatus$da.execute(
null, key, new StandardReadmultiOperation<EvidenceTypeVersionDefDtls>(
      Configuration.getReadMultiMax(), result.dtls, false/*do not throw if max reached*/), false);
    // Returns the filtered list, possibly empty.
    return result;
  }


  // base implementation for readAll

  // id of operation to perform
  private static final DataAccess readAll$da
    = DataAccessFactory.newInstance(
      new DatabaseMetaData(
        EvidenceTypeVersionDefDtls.class,
        DataAccess.kNoArg1Class,
        DataAccess.kNoArg2Class, "nkreadmulti",
        "EvidenceTypeVersionDef", "readAll",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.EvidenceTypeVersionDef.readAll", false),
        DataAccess.kNoOrderClause, DataAccess.kNoWhereClause ));

  // base implementation for readAll
  public void readAll(
    final ReadmultiOperation<EvidenceTypeVersionDefDtls> rmop
  ) throws AppException, InformationalException {
    // readAll$da uses the "nkreadmulti" kind with kNoArg1Class, so null is passed where the other
    // searches pass a key, and no where clause applies.
    readAll$da.execute(
      null, null, rmop, false);
  }

  // base implementation for readAll
  public EvidenceTypeVersionDefDtlsList readAll(
  )
    throws AppException, InformationalException {
     // The list form reads the whole table, so the read-multi maximum is what bounds its size.
     final EvidenceTypeVersionDefDtlsList result
      = new EvidenceTypeVersionDefDtlsList();
    // Null key again, since the operation was built without an argument class.
    readAll$da.execute(
null, null, new StandardReadmultiOperation<EvidenceTypeVersionDefDtls>(
      Configuration.getReadMultiMax(), result.dtls, false/*do not throw if max reached*/), false);
    // Returns all rows read, up to the configured maximum.
    return result;
  }


  /**
   * Counts the rows that searchByEvidenceTypeDefExcludingStatus would list for the same key; for a
   * type definition with three versions, one holding the key's status and none NULL, this returns
   * 2 and countByEvidenceTypeDefAndStatus returns 1.
   */
  private final static String countByEvidenceTypeDefExcludingStatus$SQLString =
  "SELECT      count(*)  INTO      :counter   FROM      EvidenceTypeVersionDef  " +
  "WHERE     " +
  "EvidenceTypeVersionDef.evidenceTypeDefID = :evidenceTypeDefID  AND EvidenceTypeVersionDef.recordStatus <> :recordStatus";



  // base implementation for searchByStatus

  // id of operation to perform
  private static final DataAccess searchByStatus$da
    = DataAccessFactory.newInstance(
      new DatabaseMetaData(
        EvidenceTypeVersionDefDtls.class,
        SearchByEvidenceTypeVersionStatus.class,
        DataAccess.kNoArg2Class, "readmulti",
        "EvidenceTypeVersionDef", "searchByStatus",

        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.EvidenceTypeVersionDef.searchByStatus", false),
        DataAccess.kNoOrderClause, DataAccess.kNoWhereClause ));

  // base implementation for searchByStatus
  public void searchByStatus(
    final SearchByEvidenceTypeVersionStatus key,
    final ReadmultiOperation<EvidenceTypeVersionDefDtls> rmop
  ) throws AppException, InformationalException {
    // Uses SearchByEvidenceTypeVersionStatus as its key, unlike the type-definition searches, and
    // passes no SQL or where clause.
    searchByStatus$da.execute(
      null, key, rmop, false);
  }

  // base implementation for searchByStatus
  public EvidenceTypeVersionDefDtlsList searchByStatus
    (final SearchByEvidenceTypeVersionStatus key)
    throws AppException, InformationalException {
      // New list per call, filled through its dtls field.
      final EvidenceTypeVersionDefDtlsList result
      = new EvidenceTypeVersionDefDtlsList();
    // Capped by getReadMultiMax() and configured not to raise when the cap is reached.
    searchByStatus$da.execute(
null, key, new StandardReadmultiOperation<EvidenceTypeVersionDefDtls>(
      Configuration.getReadMultiMax(), result.dtls, false/*do not throw if max reached*/), false);
      // Returns the versions matching the status key.
      return result;
  }


  // base implementation for countByEvidenceTypeDefExcludingStatus

  // id of operation to perform
  private static final DataAccess countByEvidenceTypeDefExcludingStatus$da
    = DataAccessFactory.newInstance(
      new DatabaseMetaData(
        RecordCounterDetails.class,
        SearchByEvidenceTypeDefAndStatusKey.class,
        DataAccess.kNoArg2Class, "ns",
        "EvidenceTypeVersionDef",
        "countByEvidenceTypeDefExcludingStatus",

        false,
        countByEvidenceTypeDefExcludingStatus$SQLString ));

  // base implementation for countByEvidenceTypeDefExcludingStatus
  public RecordCounterDetails countByEvidenceTypeDefExcludingStatus(
    final SearchByEvidenceTypeDefAndStatusKey key
  ) throws AppException, InformationalException {
    // Shares SearchByEvidenceTypeDefAndStatusKey with the searches, so one key object can drive
    // both the excluding list and its count.
    final RecordCounterDetails result
    = (RecordCounterDetails) countByEvidenceTypeDefExcludingStatus$da.execute(
    		null, key);
    // Returns the counter wrapper for the excluding count.
    return result;
  }


  // base implementation for insertEvidenceTypeVersionDef

  // id of operation to perform
  private static final DataAccess insertEvidenceTypeVersionDef$da
    = DataAccessFactory.newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass,
        EvidenceTypeVersionDefDtls.class,
        DataAccess.kNoArg2Class, "nsinsert",
        "EvidenceTypeVersionDef",
        "insertEvidenceTypeVersionDef",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.EvidenceTypeVersionDef.insertEvidenceTypeVersionDef", false),
        null, true, false ));

  // base implementation for insertEvidenceTypeVersionDef
  public void insertEvidenceTypeVersionDef(
    final EvidenceTypeVersionDefDtls evidenceTypeVersionDef
  ) throws AppException, InformationalException {
    // Forwards the whole Dtls record to the "nsinsert" operation with no indicator.
    insertEvidenceTypeVersionDef$da.execute(
      null, evidenceTypeVersionDef);
  }


  /**
   * The equality twin of the excluding count; for a non-NULL status the two counts for the same
   * key add up to the number of versions of that type definition.
   */
  private final static String countByEvidenceTypeDefAndStatus$SQLString =
  "SELECT      count(*)  INTO      :counter   FROM      EvidenceTypeVersionDef  " +
  "WHERE     " +
  "EvidenceTypeVersionDef.evidenceTypeDefID = :evidenceTypeDefID  AND EvidenceTypeVersionDef.recordStatus = :recordStatus";



  // base implementation for countByEvidenceTypeDefAndStatus

  // id of operation to perform
  private static final DataAccess countByEvidenceTypeDefAndStatus$da
    = DataAccessFactory.newInstance(
      new DatabaseMetaData(
        RecordCounterDetails.class,
        SearchByEvidenceTypeDefAndStatusKey.class,
        DataAccess.kNoArg2Class, "ns",
        "EvidenceTypeVersionDef",
        "countByEvidenceTypeDefAndStatus",

        false,
        countByEvidenceTypeDefAndStatus$SQLString ));

  // base implementation for countByEvidenceTypeDefAndStatus
  public RecordCounterDetails countByEvidenceTypeDefAndStatus(
    final SearchByEvidenceTypeDefAndStatusKey key
  ) throws AppException, InformationalException {
    // Binds evidenceTypeDefID and recordStatus from the key and returns the count.
    final RecordCounterDetails result
    = (RecordCounterDetails) countByEvidenceTypeDefAndStatus$da.execute(
    		null, key);
    // Returns the counter wrapper for the matching-status count.
    return result;
  }


  // base implementation for remove

  // id of operation to perform
  private static final DataAccess remove$da
    = DataAccessFactory.newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass,
        EvidenceTypeVersionDefKey.class,
        DataAccess.kNoArg2Class, "remove",
        "EvidenceTypeVersionDef", "remove",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.EvidenceTypeVersionDef.remove", false),
        null, false ));

  // base implementation for remove
  public void remove(
    final EvidenceTypeVersionDefKey key
  ) throws AppException, InformationalException {
    // Removes by primary key only; nothing here first checks the live-evidence counts, so any such
    // check must happen before this call.
    remove$da.execute(
      null, key);
  }


}

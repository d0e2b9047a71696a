/*
 * Maps one evidence record per key onto database operations: insert, four read variants, modify
 * and remove. Each method is a single delegation to a static DataAccess handle built once when the
 * class loads, so every instance shares the same handles and keeps no state of its own. The read
 * variants all go through read$da and differ only in whether the caller's NotFoundIndicator is
 * passed (null otherwise) and whether forUpdate is given (false otherwise).
 */
package norvora.dynamicevidence.sl.entity.base;

import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataDtls;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * This entity maintains evidence against the Dynamic Evidence data model.
 * This includes insert, update and read operations.
 */
public abstract class DynamicEvidenceData implements
  norvora.dynamicevidence.sl.entity.intf.DynamicEvidenceData {
  /**
   * Built during class initialization, so the audit property is read once; changing it later does
   * not affect this handle. The result class is kNoResultClass because insert returns nothing.
   */
  private final static DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      DynamicEvidenceDataDtls.class, DataAccess.kNoArg2Class, "insert",
        "DynamicEvidenceData", "insert",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.DynamicEvidenceData.insert",
        false), null, true, "evidenceID", "", true));

  /**
   * Records the evidence
   */
  @Override
  public void insert(DynamicEvidenceDataDtls details)
    throws AppException, InformationalException {

    insert$da.execute(null, details);

  }

  private final static DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DynamicEvidenceDataDtls.class,
      DynamicEvidenceDataKey.class, DataAccess.kNoArg2Class, "read",
        "DynamicEvidenceData", "read",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.DynamicEvidenceData.read",
        false), null, false));

  /**
   * Reads evidence by evidence id
   */
  @Override
  public DynamicEvidenceDataDtls
    read(final DynamicEvidenceDataKey key, final boolean forUpdate)
      throws AppException, InformationalException {

    // Passes null for the indicator and the caller's forUpdate; the untyped execute result is cast
    // to the details struct.
    final DynamicEvidenceDataDtls result = (DynamicEvidenceDataDtls) read$da
      .execute(null, key, forUpdate);
    return result;
  }

  @Override
  public DynamicEvidenceDataDtls
    read(
      final NotFoundIndicator nfIndicator,
      final DynamicEvidenceDataKey key,
      final boolean forUpdate)
        throws AppException, InformationalException {

    // Forwards the caller's NotFoundIndicator to execute instead of null; otherwise the same as
    // read(key, forUpdate).
    final DynamicEvidenceDataDtls result = (DynamicEvidenceDataDtls) read$da
      .execute(nfIndicator, key, forUpdate);
    return result;
  }

  @Override
  public DynamicEvidenceDataDtls read(final DynamicEvidenceDataKey key)
    throws AppException, InformationalException {

    // forUpdate is fixed to false and no indicator is passed, so this matches read(key, false).
    final DynamicEvidenceDataDtls result = (DynamicEvidenceDataDtls) read$da
      .execute(null, key, false);
    return result;
  }

  @Override
  public DynamicEvidenceDataDtls read(
    final NotFoundIndicator nfIndicator,
    final DynamicEvidenceDataKey key) throws AppException,
    InformationalException {

    // Equivalent to read(nfIndicator, key, false).
    final DynamicEvidenceDataDtls result = (DynamicEvidenceDataDtls) read$da
      .execute(nfIndicator, key, false);
    return result;
  }

  /**
   * Unlike the other handles here, modify$da declares DynamicEvidenceDataDtls as its result class
   * as well as its second argument class, yet modify discards whatever execute returns.
   */
  private final static DataAccess modify$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DynamicEvidenceDataDtls.class,
      DynamicEvidenceDataKey.class, DynamicEvidenceDataDtls.class,
        "modify",
        "DynamicEvidenceData", "modify",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.DynamicEvidenceData.modify",
        false), null, true, true));

  /**
   * Modify evidence
   */
  @Override
  public void modify(
    final DynamicEvidenceDataKey key,
    final DynamicEvidenceDataDtls details) throws AppException,
    InformationalException {

    // Key and details are passed in the order of the argument classes declared for modify$da.
    modify$da.execute(null, key, details);

  }

  private final static DataAccess remove$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      DynamicEvidenceDataKey.class, DataAccess.kNoArg2Class, "remove",
        "DynamicEvidenceData", "remove",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.DynamicEvidenceData.remove",
        false), null, false));

  /**
   * Remove evidence
   */
  @Override
  public void remove(final DynamicEvidenceDataKey key)
    throws AppException, InformationalException {

    remove$da.execute(null, key);
  }

}

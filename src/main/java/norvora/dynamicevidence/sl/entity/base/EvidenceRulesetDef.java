/*
 * Maps evidence ruleset definition rows onto database operations: insert, keyed read, modify,
 * remove, and lookup of a definition by evidence type. Each method delegates to a static
 * DataAccess handle built once at class load and shared by all instances, so the class keeps no
 * per-instance state. Both lookup families come in four overloads. They differ only in passing the
 * caller's NotFoundIndicator or null, and the caller's forUpdate or false.
 */
package norvora.dynamicevidence.sl.entity.base;

import norvora.dynamicevidence.sl.entity.struct.EvidenceRulesetDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceRulesetDefKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Abstract, so it is used through a subclass; its methods do no more than call execute and cast
 * the result.
 */
public abstract class EvidenceRulesetDef implements
  norvora.dynamicevidence.sl.entity.intf.EvidenceRulesetDef {

  /**
   * The audit flag is read once from configuration when the class initializes; unlike the insert
   * handles of the two attribute and evidence entity classes, the final flag passed here is false.
   */
  private final static DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      EvidenceRulesetDefDtls.class, DataAccess.kNoArg2Class, "insert",
        "EvidenceRulesetDef", "insert",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.EvidenceRulesetDef.insert",
        false), null, false, "evidenceRuleSetDefID", "", false));

  @Override
  public void insert(EvidenceRulesetDefDtls details) throws AppException,
    InformationalException {

    insert$da.execute(null, details);

  }

  private final static DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(EvidenceRulesetDefDtls.class,
      EvidenceRulesetDefKey.class, DataAccess.kNoArg2Class, "read",
        "EvidenceRulesetDef", "read",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.EvidenceRulesetDef.read",
        false), null, false));

  @Override
  public norvora.dynamicevidence.sl.entity.struct.EvidenceRulesetDefDtls read(
    final EvidenceRulesetDefKey key, final boolean forUpdate)
    throws AppException, InformationalException {

    // Passes null for the indicator and the caller's forUpdate, then casts the untyped result to
    // the ruleset details struct.
    final EvidenceRulesetDefDtls result = (EvidenceRulesetDefDtls) read$da
      .execute(null, key, forUpdate);
    return result;
  }

  @Override
  public EvidenceRulesetDefDtls
    read(
      final NotFoundIndicator nfIndicator,
      final EvidenceRulesetDefKey key,
      final boolean forUpdate)
        throws AppException, InformationalException {

    // Forwards the caller's indicator instead of null; otherwise the same as read(key, forUpdate).
    final EvidenceRulesetDefDtls result = (EvidenceRulesetDefDtls) read$da
      .execute(nfIndicator, key, forUpdate);
    return result;
  }

  @Override
  public EvidenceRulesetDefDtls read(final EvidenceRulesetDefKey key)
    throws AppException, InformationalException {

    // Equivalent to read(key, false).
    final EvidenceRulesetDefDtls result = (EvidenceRulesetDefDtls) read$da
      .execute(null, key, false);
    return result;
  }

  @Override
  public EvidenceRulesetDefDtls read(
    final NotFoundIndicator nfIndicator,
    final EvidenceRulesetDefKey key) throws AppException,
    InformationalException {

    // Equivalent to read(nfIndicator, key, false).
    final EvidenceRulesetDefDtls result = (EvidenceRulesetDefDtls) read$da
      .execute(nfIndicator, key, false);
    return result;
  }

  /**
   * Declares the key and then the details as argument classes, in the order modify passes them,
   * and no result class.
   */
  private final static DataAccess modify$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      EvidenceRulesetDefKey.class, EvidenceRulesetDefDtls.class, "modify",
        "EvidenceRulesetDef", "modify",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.EvidenceRulesetDef.modify",
        false), null, false, false));

  @Override
  public void modify(
    final EvidenceRulesetDefKey key,
    final norvora.dynamicevidence.sl.entity.struct.EvidenceRulesetDefDtls details)
    throws AppException, InformationalException {

    modify$da.execute(null, key, details);

  }

  private final static DataAccess remove$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      EvidenceRulesetDefKey.class, DataAccess.kNoArg2Class, "remove",
        "EvidenceRulesetDef", "remove",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.EvidenceRulesetDef.remove",
        false), null, false));

  @Override
  public void remove(final EvidenceRulesetDefKey key) throws AppException,
    InformationalException {

    remove$da.execute(null, key);
  }

  /**
   * Takes an EvidenceTypeDefKey rather than the ruleset key and is registered as an nsread
   * operation, so definitions are found through their evidence type.
   */
  private final static DataAccess readByEvidenceType$da =
    DataAccessFactory
    .newInstance(new DatabaseMetaData(EvidenceRulesetDefDtls.class,
      EvidenceTypeDefKey.class, DataAccess.kNoArg2Class, "nsread",
        "EvidenceRulesetDef", "readByEvidenceType",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.EvidenceRulesetDef.readByEvidenceType",
        false), null, false));

  @Override
  public EvidenceRulesetDefDtls
    readByEvidenceType(final EvidenceTypeDefKey key, final boolean forUpdate)
      throws AppException, InformationalException {

    // Null indicator with the caller's forUpdate; the result is cast to the ruleset details
    // struct.
    final EvidenceRulesetDefDtls result = (EvidenceRulesetDefDtls) readByEvidenceType$da
      .execute(null, key, forUpdate);
    return result;
  }

  @Override
  public EvidenceRulesetDefDtls
    readByEvidenceType(
      final NotFoundIndicator nfIndicator,
      final EvidenceTypeDefKey key,
      final boolean forUpdate)
        throws AppException, InformationalException {

    // Forwards the caller's indicator instead of null; otherwise identical to
    // readByEvidenceType(key, forUpdate).
    final EvidenceRulesetDefDtls result = (EvidenceRulesetDefDtls) readByEvidenceType$da
      .execute(nfIndicator, key, forUpdate);
    return result;
  }

  @Override
  public EvidenceRulesetDefDtls readByEvidenceType(
    final EvidenceTypeDefKey key) throws AppException,
    InformationalException {

    // Equivalent to readByEvidenceType(key, false).
    final EvidenceRulesetDefDtls result = (EvidenceRulesetDefDtls) readByEvidenceType$da
      .execute(null, key, false);
    return result;
  }

  @Override
  public EvidenceRulesetDefDtls readByEvidenceType(
    final NotFoundIndicator nfIndicator, final EvidenceTypeDefKey key)
    throws AppException, InformationalException {

    // Equivalent to readByEvidenceType(nfIndicator, key, false).
    final EvidenceRulesetDefDtls result = (EvidenceRulesetDefDtls) readByEvidenceType$da
      .execute(nfIndicator, key, false);
    return result;
  }

}

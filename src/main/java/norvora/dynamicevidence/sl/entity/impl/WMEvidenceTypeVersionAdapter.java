/*
 * Adapts a generated entity holding records tied to an evidence type version to the EntityAdapter
 * contract, keyed by a Long ID. Read, insert, plain modify and remove each build the generated key
 * and delegate to one lazily created wrapped entity. An AppRuntimeException is rethrown unchanged,
 * and any other exception is wrapped in one. Optimistic-lock updates always throw, and the version
 * search is offered as an array form and a ReadmultiOperation form.
 */
package norvora.dynamicevidence.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.sl.entity.fact.WMEvidenceTypeVersionFactory;
import norvora.dynamicevidence.sl.entity.intf.WMEvidenceTypeVersion;
import norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionDtls;
import norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionKey;
import norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionKeyStruct1;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * A Guice singleton, so every caller of an injector shares this adapter and its wrapped entity.
 */
@Singleton
public final class WMEvidenceTypeVersionAdapter implements
  EntityAdapter<Long, WMEvidenceTypeVersionDtls> {

  /** String length definitions for the entity fields */
  public static final int kMaxLength_fromState = 10;

  public static final int kMaxLength_toState = 10;

  public static final int kMaxLength_recordStatus = 10;

  private WMEvidenceTypeVersion _wrappedEntity;

  /**
   * Builds the entity through the factory only on the first call and reuses it afterwards.
   */
  @SuppressWarnings("cast")
  private WMEvidenceTypeVersion getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = (WMEvidenceTypeVersion) WMEvidenceTypeVersionFactory
        .newInstance();
    }
    return _wrappedEntity;
  }

  @Override
  public int getVersionNo(WMEvidenceTypeVersionDtls details) {
    return details.versionNo;
  }

  public Class<WMEvidenceTypeVersionDtls> getDtlsClass() {
    return WMEvidenceTypeVersionDtls.class;
  }

  /**
   * wmEvidenceTypeVersionID is the primary key that read, modifyNoLock and remove place in
   * WMEvidenceTypeVersionKey.
   */
  @Override
  public Long getKey(WMEvidenceTypeVersionDtls details) {
    return details.wmEvidenceTypeVersionID;
  }

  @Override
  public WMEvidenceTypeVersionDtls newDetails() {
    return new WMEvidenceTypeVersionDtls();
  }

  /**
   * Passes lockForUpdate through. Only exceptions that are not already an AppRuntimeException get
   * wrapped.
   */
  @Override
  public WMEvidenceTypeVersionDtls read(Long key, boolean lockForUpdate) {
    WMEvidenceTypeVersionKey inObj = new WMEvidenceTypeVersionKey();
    inObj.wmEvidenceTypeVersionID = key;
    try {
      return getWrappedEntity().read(inObj, lockForUpdate);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(WMEvidenceTypeVersionDtls details) {
    try {
      getWrappedEntity().insert(details);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Since modifyWithOptimisticLock always throws, this is the only update path; it targets the row
   * named by the ID inside details.
   */
  @Override
  public void modifyNoLock(WMEvidenceTypeVersionDtls details) {
    WMEvidenceTypeVersionKey key = new WMEvidenceTypeVersionKey();
    key.wmEvidenceTypeVersionID = details.wmEvidenceTypeVersionID;
    try {
      getWrappedEntity().modify(key, details);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  // Optimistic locking is not supported for this entity.
  @Override
  public void modifyWithOptimisticLock(WMEvidenceTypeVersionDtls details,
    int versionNo) {
    // Throws on every call, before details or the wrapped entity is touched, so versionNo is never
    // written.
    throw new UnimplementedException();
  }

  @Override
  public void remove(Long key) {
    WMEvidenceTypeVersionKey inObj = new WMEvidenceTypeVersionKey();
    inObj.wmEvidenceTypeVersionID = key;
    try {
      getWrappedEntity().remove(inObj);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public WMEvidenceTypeVersionDtls[] searchByEvidenceTypeVersion(
    Long evidenceTypeVersionDefID) {
    WMEvidenceTypeVersionKeyStruct1 inObj =
      new WMEvidenceTypeVersionKeyStruct1();

    // The search key carries only the evidence type version definition ID.
    inObj.evidenceTypeVersionDefID = evidenceTypeVersionDefID;
    try {
      // The generated result's dtls list is converted by items() and cast to the typed array.
      return (WMEvidenceTypeVersionDtls[]) getWrappedEntity()
        .searchByEvidenceTypeVersion(inObj).dtls.items();
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Same search as the array form, with each match passed to readMultiOp instead of being
   * returned.
   */
  public void searchByEvidenceTypeVersion(
    ReadmultiOperation<WMEvidenceTypeVersionDtls> readMultiOp,
    Long evidenceTypeVersionDefID) {
    WMEvidenceTypeVersionKeyStruct1 inObj =
      new WMEvidenceTypeVersionKeyStruct1();
    inObj.evidenceTypeVersionDefID = evidenceTypeVersionDefID;
    try {
      getWrappedEntity().searchByEvidenceTypeVersion(inObj, readMultiOp);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}

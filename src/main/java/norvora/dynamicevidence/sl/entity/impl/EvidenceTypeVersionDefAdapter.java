package norvora.dynamicevidence.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeVersionDefFactory;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeVersionDef;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefAndStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeVersionStatus;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.persistence.EntityAdapter;

/**
 * Adapter for the EvidenceTypeVersionDef entity.
 */
@Singleton
public final class EvidenceTypeVersionDefAdapter implements
    EntityAdapter<java.lang.Long, EvidenceTypeVersionDefDtls> {

  /**
   * Max length for the 'recordStatus' field.
   */
  public static final int kMaxLength_recordStatus = 10;

  /**
   * Max length for the 'xmlMetadata' field.
   */
  public static final int kMaxLength_xmlMetadata = 1000000;

  /**
   * Max length for the 'properties' field.
   */
  public static final int kMaxLength_properties = 1000000;

  /**
   * Holds the wrapped entity. It stays null until getWrappedEntity first runs, so operations must
   * use that method rather than this field.
   */
  private EvidenceTypeVersionDef _wrappedEntity;

  private EvidenceTypeVersionDef getWrappedEntity() {

    // The factory is called only once, when the field is first found null. The same entity then
    // serves every operation on this singleton.
    if (_wrappedEntity == null) {
      _wrappedEntity = EvidenceTypeVersionDefFactory.newInstance();
    }

    return _wrappedEntity;
  }

  /**
   * {@inheritDoc}
   */
  public int getVersionNo(
    EvidenceTypeVersionDefDtls evidenceTypeVersionDefDtls) {

    return evidenceTypeVersionDefDtls.versionNo;
  }

  /**
   * {@inheritDoc}
   */
  public Class<EvidenceTypeVersionDefDtls> getDtlsClass() {

    return EvidenceTypeVersionDefDtls.class;
  }

  /**
   * {@inheritDoc}
   */
  public java.lang.Long getKey(
    EvidenceTypeVersionDefDtls evidenceTypeVersionDefDtls) {

    return evidenceTypeVersionDefDtls.evidenceTypeVersionDefID;
  }

  /**
   * {@inheritDoc}
   */
  public EvidenceTypeVersionDefDtls newDetails() {

    return new EvidenceTypeVersionDefDtls();
  }

  /**
   * {@inheritDoc}
   */
  public EvidenceTypeVersionDefDtls read(java.lang.Long id, boolean forUpdate) {

    EvidenceTypeVersionDefKey key = new EvidenceTypeVersionDefKey();

    key.evidenceTypeVersionDefID = id;

    try {

      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException e) {
      // An AppRuntimeException passes through unchanged; every other exception is wrapped, so
      // callers only ever see AppRuntimeException.
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void insert(EvidenceTypeVersionDefDtls evidenceTypeVersionDefDtls) {

    try {

      getWrappedEntity().insert(evidenceTypeVersionDefDtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void modifyNoLock(
    EvidenceTypeVersionDefDtls evidenceTypeVersionDefDtls) {

    EvidenceTypeVersionDefKey key = new EvidenceTypeVersionDefKey();

    // The row modified is the one whose ID the details carry.
    key.evidenceTypeVersionDefID = evidenceTypeVersionDefDtls.evidenceTypeVersionDefID;

    try {

      getWrappedEntity().modify(key, evidenceTypeVersionDefDtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void modifyWithOptimisticLock(
    EvidenceTypeVersionDefDtls evidenceTypeVersionDefDtls, int versionNo) {

    // The caller's expected version replaces the one in the details before modifyNoLock runs. The
    // passed object keeps that value after the call.
    evidenceTypeVersionDefDtls.versionNo = versionNo;
    modifyNoLock(evidenceTypeVersionDefDtls);
  }

  /**
   * {@inheritDoc}
   */
  public void remove(java.lang.Long id) {

    // Unlike EvidenceTypeDefAdapter, this adapter removes the row through the entity by ID instead
    // of throwing.
    EvidenceTypeVersionDefKey key = new EvidenceTypeVersionDefKey();

    key.evidenceTypeVersionDefID = id;

    try {

      getWrappedEntity().remove(key);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type versions of the given evidence type definition
   * and status.
   *
   * @return The EvidenceTypeVersionDefDtls[] array.
   */
  public EvidenceTypeVersionDefDtls[] searchByEvidenceTypeDefAndStatus(
    java.lang.Long evidenceTypeDefID, String recordStatus) {

    SearchByEvidenceTypeDefAndStatusKey key = new SearchByEvidenceTypeDefAndStatusKey();

    key.evidenceTypeDefID = evidenceTypeDefID;

    key.recordStatus = recordStatus;

    try {

      // The cast assumes items() returns an array whose runtime type is
      // EvidenceTypeVersionDefDtls[]. Any other array type fails here with ClassCastException.
      return ((EvidenceTypeVersionDefDtls[]) getWrappedEntity().searchByEvidenceTypeDefAndStatus(
        key).dtls.items());
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type versions of the given evidence type definition
   * and status, passing the results to the given read multi operation.
   *
   * @param rmop
   *   The read multi operation to use.
   */
  public void searchByEvidenceTypeDefAndStatus(
    ReadmultiOperation<EvidenceTypeVersionDefDtls> rmop,
    java.lang.Long evidenceTypeDefID, String recordStatus) {

    SearchByEvidenceTypeDefAndStatusKey key = new SearchByEvidenceTypeDefAndStatusKey();

    key.evidenceTypeDefID = evidenceTypeDefID;

    key.recordStatus = recordStatus;

    try {

      getWrappedEntity().searchByEvidenceTypeDefAndStatus(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type versions of the given evidence type definition,
   * excluding those of the given status.
   *
   * @return The EvidenceTypeVersionDefDtls[] array.
   */
  public EvidenceTypeVersionDefDtls[] searchByEvidenceTypeDefExcludingStatus(
    java.lang.Long evidenceTypeDefID, String recordStatus) {

    // This uses the same key type as searchByEvidenceTypeDefAndStatus, but here recordStatus names
    // the status to leave out. The result is every version of the definition except those in that
    // status.
    SearchByEvidenceTypeDefAndStatusKey key = new SearchByEvidenceTypeDefAndStatusKey();

    key.evidenceTypeDefID = evidenceTypeDefID;

    key.recordStatus = recordStatus;

    try {

      return ((EvidenceTypeVersionDefDtls[]) getWrappedEntity().searchByEvidenceTypeDefExcludingStatus(
        key).dtls.items());
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type versions of the given evidence type definition,
   * excluding those of the given status, passing the results to the given
   * read multi operation.
   *
   * @param rmop
   *   The read multi operation to use.
   */
  public void searchByEvidenceTypeDefExcludingStatus(
    ReadmultiOperation<EvidenceTypeVersionDefDtls> rmop,
    java.lang.Long evidenceTypeDefID, String recordStatus) {

    SearchByEvidenceTypeDefAndStatusKey key = new SearchByEvidenceTypeDefAndStatusKey();

    key.evidenceTypeDefID = evidenceTypeDefID;

    key.recordStatus = recordStatus;

    try {

      getWrappedEntity().searchByEvidenceTypeDefExcludingStatus(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Reads all evidence type versions.
   *
   * @return The EvidenceTypeVersionDefDtls[] array.
   */
  public EvidenceTypeVersionDefDtls[] readAll() {

    try {

      // No filter is applied: every version, whatever its status, is loaded into one array. Use
      // readAll(rmop) to have rows passed to an operation instead.
      return ((EvidenceTypeVersionDefDtls[]) getWrappedEntity().readAll().dtls.items());
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Reads all evidence type versions, passing them to the given read multi
   * operation.
   *
   * @param rmop
   *   The read multi operation to use.
   */
  public void readAll(ReadmultiOperation<EvidenceTypeVersionDefDtls> rmop) {

    try {

      // Each row goes to rmop, and nothing is returned to the caller.
      getWrappedEntity().readAll(rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Returns the evidence type versions of the given status.
   *
   * @return The EvidenceTypeVersionDefDtls[] array.
   */
  public EvidenceTypeVersionDefDtls[] searchByStatus(String recordStatus) {

    // The key type differs from the one used by the definition searches, even though only
    // recordStatus is set.
    SearchByEvidenceTypeVersionStatus key = new SearchByEvidenceTypeVersionStatus();

    key.recordStatus = recordStatus;

    try {

      return ((EvidenceTypeVersionDefDtls[]) getWrappedEntity().searchByStatus(
        key).dtls.items());
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type versions of the given status, passing the
   * results to the given read multi operation.
   *
   * @param rmop
   *   The read multi operation to use.
   */
  public void searchByStatus(
    ReadmultiOperation<EvidenceTypeVersionDefDtls> rmop, String recordStatus) {

    SearchByEvidenceTypeVersionStatus key = new SearchByEvidenceTypeVersionStatus();

    key.recordStatus = recordStatus;

    try {

      getWrappedEntity().searchByStatus(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}

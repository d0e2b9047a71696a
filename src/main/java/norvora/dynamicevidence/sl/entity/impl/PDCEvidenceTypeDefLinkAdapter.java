/*
 * Adapts a generated entity for links between a PDC type and an evidence type definition to the
 * generic EntityAdapter contract, keyed by a Long link ID. Each operation first copies its plain
 * arguments into the generated key or search struct. It then calls the wrapped entity, which is
 * created lazily, and lets an AppRuntimeException through while wrapping any other exception in
 * one. Each search has two forms: one returns the matches as an array, and the other hands them to
 * a ReadmultiOperation callback.
 */
package norvora.dynamicevidence.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.sl.entity.fact.PDCEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.intf.PDCEvidenceTypeDefLink;
import norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkKey;
import norvora.dynamicevidence.sl.entity.struct.PDCTypeAndRecordStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByShareableIndAndEvidenceTypeStatusKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.persistence.EntityAdapter;

/**
 * Guice builds one instance per injector, so the wrapped entity held below is shared by every
 * caller that is given this adapter.
 */
@Singleton
public final class PDCEvidenceTypeDefLinkAdapter implements
  EntityAdapter<Long, PDCEvidenceTypeDefLinkDtls> {

  /** String length definitions for the entity fields */
  public static final int kMaxLength_category = 10;

  /**
   * Null until the first operation runs. Every method reaches it through getWrappedEntity, never
   * through the field itself.
   */
  private PDCEvidenceTypeDefLink _wrappedEntity;

  /**
   * Asks the factory for an entity on the first call only; every later call returns that same
   * object.
   */
  @SuppressWarnings("cast")
  private PDCEvidenceTypeDefLink getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = (PDCEvidenceTypeDefLink) PDCEvidenceTypeDefLinkFactory
        .newInstance();
    }
    return _wrappedEntity;
  }

  @Override
  public int getVersionNo(PDCEvidenceTypeDefLinkDtls details) {
    return details.versionNo;
  }

  public Class<PDCEvidenceTypeDefLinkDtls> getDtlsClass() {
    return PDCEvidenceTypeDefLinkDtls.class;
  }

  /**
   * This ID is also the value that read, modifyNoLock and remove put into the generated key
   * struct.
   */
  @Override
  public Long getKey(PDCEvidenceTypeDefLinkDtls details) {
    return details.pdcEvidenceTypeDefLinkID;
  }

  @Override
  public PDCEvidenceTypeDefLinkDtls newDetails() {
    return new PDCEvidenceTypeDefLinkDtls();
  }

  /**
   * lockForUpdate is passed through unchanged. The first catch rethrows an AppRuntimeException as
   * it is, so it is not wrapped twice; any other exception becomes the cause of a new
   * AppRuntimeException.
   */
  @Override
  public PDCEvidenceTypeDefLinkDtls read(Long key, boolean lockForUpdate) {
    PDCEvidenceTypeDefLinkKey inObj = new PDCEvidenceTypeDefLinkKey();
    inObj.pdcEvidenceTypeDefLinkID = key;
    try {
      return getWrappedEntity().read(inObj, lockForUpdate);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(PDCEvidenceTypeDefLinkDtls details) {
    try {
      getWrappedEntity().insert(details);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * The key is taken from the ID already inside details, so the row changed is the one whose
   * pdcEvidenceTypeDefLinkID the caller set, and details is passed whole as the new values.
   */
  @Override
  public void modifyNoLock(PDCEvidenceTypeDefLinkDtls details) {
    PDCEvidenceTypeDefLinkKey key = new PDCEvidenceTypeDefLinkKey();
    key.pdcEvidenceTypeDefLinkID = details.pdcEvidenceTypeDefLinkID;
    try {
      getWrappedEntity().modify(key, details);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Overwrites details.versionNo before delegating, so the caller's object is changed. For
   * example, a record read at version 4 and passed here with 3 reaches modify carrying 3. The
   * adapter compares no versions itself.
   */
  @Override
  public void modifyWithOptimisticLock(PDCEvidenceTypeDefLinkDtls details,
    int versionNo) {

    details.versionNo = versionNo;
    modifyNoLock(details);
  }

  @Override
  public void remove(Long key) {
    PDCEvidenceTypeDefLinkKey inObj = new PDCEvidenceTypeDefLinkKey();
    inObj.pdcEvidenceTypeDefLinkID = key;
    try {
      getWrappedEntity().remove(inObj);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public PDCEvidenceTypeDefLinkDtls[] searchByEvidenceTypeDef(
    Long evidenceTypeDefID) {
    SearchByEvidenceTypeDefKey inObj = new SearchByEvidenceTypeDefKey();
    inObj.evidenceTypeDefID = evidenceTypeDefID;
    try {
      // The dtls list of the generated result is turned into an array by items() and cast to the
      // typed array.
      return (PDCEvidenceTypeDefLinkDtls[]) getWrappedEntity()
        .searchByEvidenceTypeDef(inObj).dtls.items();
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Runs the same query, but the matching records go to readMultiOp rather than being returned.
   */
  public void searchByEvidenceTypeDef(
    ReadmultiOperation<PDCEvidenceTypeDefLinkDtls> readMultiOp,
    Long evidenceTypeDefID) {
    SearchByEvidenceTypeDefKey inObj = new SearchByEvidenceTypeDefKey();
    inObj.evidenceTypeDefID = evidenceTypeDefID;
    try {
      getWrappedEntity().searchByEvidenceTypeDef(inObj, readMultiOp);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * recordStatus comes before typeCode in the parameters; both are copied into a
   * PDCTypeAndRecordStatusKey.
   */
  public PDCEvidenceTypeDefLinkDtls[] searchByPDCTypeAndEvidenceTypeStatus(
    String recordStatus, String typeCode) {
    PDCTypeAndRecordStatusKey inObj = new PDCTypeAndRecordStatusKey();
    inObj.recordStatus = recordStatus;
    inObj.typeCode = typeCode;
    try {
      return (PDCEvidenceTypeDefLinkDtls[]) getWrappedEntity()
        .searchByPDCTypeAndEvidenceTypeStatus(inObj).dtls.items();
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void searchByPDCTypeAndEvidenceTypeStatus(
    ReadmultiOperation<PDCEvidenceTypeDefLinkDtls> readMultiOp,
    String recordStatus, String typeCode) {
    PDCTypeAndRecordStatusKey inObj = new PDCTypeAndRecordStatusKey();
    inObj.recordStatus = recordStatus;
    inObj.typeCode = typeCode;
    try {
      getWrappedEntity().searchByPDCTypeAndEvidenceTypeStatus(inObj,
        readMultiOp);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Filters on the shareable indicator together with record status. The Boolean is copied into the
   * key as given, including null.
   */
  public PDCEvidenceTypeDefLinkDtls[] searchByShareableIndAndEvidenceTypeStatus(
    Boolean shareableInd, String recordStatus) {
    SearchByShareableIndAndEvidenceTypeStatusKey inObj =
      new SearchByShareableIndAndEvidenceTypeStatusKey();
    inObj.shareableInd = shareableInd;
    inObj.recordStatus = recordStatus;
    try {
      return (PDCEvidenceTypeDefLinkDtls[]) getWrappedEntity()
        .searchByShareableIndAndEvidenceTypeStatus(inObj).dtls.items();
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void searchByShareableIndAndEvidenceTypeStatus(
    ReadmultiOperation<PDCEvidenceTypeDefLinkDtls> readMultiOp,
    Boolean shareableInd, String recordStatus) {
    SearchByShareableIndAndEvidenceTypeStatusKey inObj =
      new SearchByShareableIndAndEvidenceTypeStatusKey();
    inObj.shareableInd = shareableInd;
    inObj.recordStatus = recordStatus;
    try {
      getWrappedEntity().searchByShareableIndAndEvidenceTypeStatus(inObj,
        readMultiOp);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}

/*
 * Adapts a generated entity for links between a product and an evidence type definition to the
 * EntityAdapter contract, keyed by a Long link ID. Every operation fills a generated key or search
 * struct from its arguments and delegates to one lazily created wrapped entity. An
 * AppRuntimeException passes through unchanged, and any other exception is rethrown wrapped in
 * one, so callers see only unchecked failures. The searches come in pairs: an array-returning
 * form, and a form that feeds a ReadmultiOperation.
 */
package norvora.dynamicevidence.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.sl.entity.fact.ProductEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.intf.ProductEvidenceTypeDefLink;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByProductIDAndEvidenceTypeStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByShareableIndAndEvidenceTypeStatusKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.persistence.EntityAdapter;

/**
 * Being a Guice singleton, one adapter and thus one wrapped entity serves every injection point of
 * an injector.
 */
@Singleton
public final class ProductEvidenceTypeDefLinkAdapter implements
  EntityAdapter<Long, ProductEvidenceTypeDefLinkDtls> {

  /** String length definitions for the entity fields */
  public static final int kMaxLength_category = 10;

  /**
   * Stays null until getWrappedEntity first fills it; methods use that accessor rather than this
   * field.
   */
  private ProductEvidenceTypeDefLink _wrappedEntity;

  /**
   * The factory is called only while the field is null; after that, the cached entity is returned.
   */
  @SuppressWarnings("cast")
  private ProductEvidenceTypeDefLink getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = (ProductEvidenceTypeDefLink) ProductEvidenceTypeDefLinkFactory
        .newInstance();
    }
    return _wrappedEntity;
  }

  @Override
  public int getVersionNo(ProductEvidenceTypeDefLinkDtls details) {
    return details.versionNo;
  }

  public Class<ProductEvidenceTypeDefLinkDtls> getDtlsClass() {
    return ProductEvidenceTypeDefLinkDtls.class;
  }

  /**
   * This productEvidenceTypeDefLinkID is the same key that read, modifyNoLock and remove build
   * their key struct from.
   */
  @Override
  public Long getKey(ProductEvidenceTypeDefLinkDtls details) {
    return details.productEvidenceTypeDefLinkID;
  }

  @Override
  public ProductEvidenceTypeDefLinkDtls newDetails() {
    return new ProductEvidenceTypeDefLinkDtls();
  }

  /**
   * The lock flag goes to the wrapped entity unchanged. An AppRuntimeException is rethrown without
   * wrapping, and any other exception is wrapped once.
   */
  @Override
  public ProductEvidenceTypeDefLinkDtls read(Long key, boolean lockForUpdate) {
    ProductEvidenceTypeDefLinkKey inObj = new ProductEvidenceTypeDefLinkKey();
    inObj.productEvidenceTypeDefLinkID = key;
    try {
      return getWrappedEntity().read(inObj, lockForUpdate);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(ProductEvidenceTypeDefLinkDtls details) {
    try {
      getWrappedEntity().insert(details);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * The target row is chosen by details.productEvidenceTypeDefLinkID, which the caller must have
   * set; the whole details object supplies the new values.
   */
  @Override
  public void modifyNoLock(ProductEvidenceTypeDefLinkDtls details) {
    ProductEvidenceTypeDefLinkKey key = new ProductEvidenceTypeDefLinkKey();
    key.productEvidenceTypeDefLinkID = details.productEvidenceTypeDefLinkID;
    try {
      getWrappedEntity().modify(key, details);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Writes the given version into details and then does a plain modify. For example, details
   * holding version 7 and called with 5 reaches modify with 5, and the caller's object keeps 5
   * afterwards.
   */
  @Override
  public void modifyWithOptimisticLock(ProductEvidenceTypeDefLinkDtls details,
    int versionNo) {

    details.versionNo = versionNo;
    modifyNoLock(details);
  }

  /**
   * Removes by ID only; the key struct carries nothing else.
   */
  @Override
  public void remove(Long key) {
    ProductEvidenceTypeDefLinkKey inObj = new ProductEvidenceTypeDefLinkKey();
    inObj.productEvidenceTypeDefLinkID = key;
    try {
      getWrappedEntity().remove(inObj);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public ProductEvidenceTypeDefLinkDtls[] searchByEvidenceTypeDef(
    Long evidenceTypeDefID) {
    SearchByEvidenceTypeDefKey inObj = new SearchByEvidenceTypeDefKey();
    inObj.evidenceTypeDefID = evidenceTypeDefID;
    try {
      // items() converts the result's dtls list, and the cast gives the typed array returned to
      // the caller.
      return (ProductEvidenceTypeDefLinkDtls[]) getWrappedEntity()
        .searchByEvidenceTypeDef(inObj).dtls.items();
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void searchByEvidenceTypeDef(
    ReadmultiOperation<ProductEvidenceTypeDefLinkDtls> readMultiOp,
    Long evidenceTypeDefID) {
    SearchByEvidenceTypeDefKey inObj = new SearchByEvidenceTypeDefKey();
    inObj.evidenceTypeDefID = evidenceTypeDefID;
    try {
      // Each match is delivered to readMultiOp instead of being gathered into a returned array.
      getWrappedEntity().searchByEvidenceTypeDef(inObj, readMultiOp);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * The productID and recordStatus arguments fill a SearchByProductIDAndEvidenceTypeStatusKey,
   * which is passed to the entity's search of the same name.
   */
  public ProductEvidenceTypeDefLinkDtls[] searchByProductEndEvidenceTypeStatus(
    Long productID, String recordStatus) {
    SearchByProductIDAndEvidenceTypeStatusKey inObj =
      new SearchByProductIDAndEvidenceTypeStatusKey();
    inObj.productID = productID;
    inObj.recordStatus = recordStatus;
    try {
      return (ProductEvidenceTypeDefLinkDtls[]) getWrappedEntity()
        .searchByProductEndEvidenceTypeStatus(inObj).dtls.items();
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Same product and status filter as the array form, with the results streamed to readMultiOp.
   */
  public void searchByProductEndEvidenceTypeStatus(
    ReadmultiOperation<ProductEvidenceTypeDefLinkDtls> readMultiOp,
    Long productID, String recordStatus) {
    SearchByProductIDAndEvidenceTypeStatusKey inObj =
      new SearchByProductIDAndEvidenceTypeStatusKey();
    inObj.productID = productID;
    inObj.recordStatus = recordStatus;
    try {
      getWrappedEntity().searchByProductEndEvidenceTypeStatus(inObj,
        readMultiOp);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Selects links by shareable indicator and record status. A null Boolean is copied into the key
   * unchanged.
   */
  public ProductEvidenceTypeDefLinkDtls[] searchByShareableIndAndEvidenceTypeStatus(
    Boolean shareableInd, String recordStatus) {
    SearchByShareableIndAndEvidenceTypeStatusKey inObj =
      new SearchByShareableIndAndEvidenceTypeStatusKey();
    inObj.shareableInd = shareableInd;
    inObj.recordStatus = recordStatus;
    try {
      return (ProductEvidenceTypeDefLinkDtls[]) getWrappedEntity()
        .searchByShareableIndAndEvidenceTypeStatus(inObj).dtls.items();
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void searchByShareableIndAndEvidenceTypeStatus(
    ReadmultiOperation<ProductEvidenceTypeDefLinkDtls> readMultiOp,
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

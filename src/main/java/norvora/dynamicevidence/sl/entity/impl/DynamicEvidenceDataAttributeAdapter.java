/*
 * Gives generic persistence code a Long-keyed view of dynamic evidence data attribute rows by
 * delegating to the DynamicEvidenceDataAttribute entity. Each operation first builds the entity's
 * own key or search struct from a Long ID, from a detail record, or from an evidence ID and name.
 * It then calls one entity instance, created on first use and shared by every later call. Failures
 * reach callers only as AppRuntimeException. Two pairs of searches find attributes by evidence ID,
 * or by evidence ID and name. Each pair has one form that returns an array and one that hands rows
 * to a caller-supplied ReadmultiOperation.
 */
package norvora.dynamicevidence.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.sl.entity.fact.DynamicEvidenceDataAttributeFactory;
import norvora.dynamicevidence.sl.entity.intf.DynamicEvidenceDataAttribute;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataAttributeDtls;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataAttributeKey;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataIDAndAttrKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceIDDetails;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * Entity adapter class for the {@link DynamicEvidenceDataAttribute} entity.
 */
@Singleton
public final class DynamicEvidenceDataAttributeAdapter
  implements EntityAdapter<Long, DynamicEvidenceDataAttributeDtls> {

  /**
   * Length limit for an attribute name, published for callers; no method in this class checks a
   * name against it.
   */
  public static final int kMaxLength_name = 40;

  /**
   * Length limit for an attribute value; as with the name limit, this class does not enforce it.
   */
  public static final int kMaxLength_value = 4000;

  /**
   * Entity instance that all operations share; it stays null until getWrappedEntity first runs.
   */
  private DynamicEvidenceDataAttribute _wrappedEntity;

  /**
   * Builds the entity through its factory on the first call and returns that same instance
   * afterwards. Creating the adapter therefore does no entity work.
   */
  private DynamicEvidenceDataAttribute getWrappedEntity() {

    if (this._wrappedEntity == null) {

      this._wrappedEntity = DynamicEvidenceDataAttributeFactory.newInstance();
    }

    return this._wrappedEntity;
  }

  @Override
  public int getVersionNo(final DynamicEvidenceDataAttributeDtls dtls) {

    throw new UnimplementedException();
  }

  public Class<DynamicEvidenceDataAttributeDtls> getDtlsClass() {

    return DynamicEvidenceDataAttributeDtls.class;
  }

  @Override
  public Long getKey(final DynamicEvidenceDataAttributeDtls dtls) {

    // The attribute ID is the primary key: read and remove expect this same value as their id
    // argument.
    return dtls.attributeID;
  }

  @Override
  public DynamicEvidenceDataAttributeDtls newDetails() {

    return new DynamicEvidenceDataAttributeDtls();
  }

  @Override
  public DynamicEvidenceDataAttributeDtls read(final Long id,
    final boolean forUpdate) {

    final DynamicEvidenceDataAttributeKey _dtls_ =
      new DynamicEvidenceDataAttributeKey();
    _dtls_.attributeID = id;

    // An AppRuntimeException is rethrown unchanged so it is not wrapped twice. Any other
    // exception, checked ones included, is wrapped, so adapter callers only ever handle
    // AppRuntimeException.
    try {
      return getWrappedEntity().read(_dtls_, forUpdate);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(final DynamicEvidenceDataAttributeDtls dtls) {

    try {

      getWrappedEntity().insert(dtls);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(final DynamicEvidenceDataAttributeDtls dtls) {

    // The key comes from dtls itself, so the row updated is the one whose attributeID the record
    // already holds; this call cannot change a row's ID.
    final DynamicEvidenceDataAttributeKey _dtls_ =
      new DynamicEvidenceDataAttributeKey();
    _dtls_.attributeID = dtls.attributeID;

    try {

      getWrappedEntity().modify(_dtls_, dtls);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyWithOptimisticLock(
    final DynamicEvidenceDataAttributeDtls dtls, final int versionNo) {

    throw new UnimplementedException();
  }

  @Override
  public void remove(final Long id) {

    final DynamicEvidenceDataAttributeKey _dtls_ =
      new DynamicEvidenceDataAttributeKey();
    _dtls_.attributeID = id;

    try {

      getWrappedEntity().remove(_dtls_);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public DynamicEvidenceDataAttributeDtls[] searchByEvidenceID(
    final Long evidenceID) {

    final EvidenceIDDetails _key_ = new EvidenceIDDetails();
    _key_.evidenceID = evidenceID;

    try {

      // The entity returns a list wrapper rather than an array; its items are cast to the detail
      // array type before being returned.
      return (DynamicEvidenceDataAttributeDtls[]) getWrappedEntity()
        .searchByEvidenceID(_key_).dtls.items();
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void searchByEvidenceID(
    final ReadmultiOperation<DynamicEvidenceDataAttributeDtls> rmop,
    final Long evidenceID) {

    final EvidenceIDDetails _key_ = new EvidenceIDDetails();
    _key_.evidenceID = evidenceID;

    try {

      // Rows are passed to rmop as the entity reads them instead of being gathered into an array,
      // so no full result array is built.
      getWrappedEntity().searchByEvidenceID(_key_, rmop);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public DynamicEvidenceDataAttributeDtls[] searchByEvidenceIDAndAttribute(
    final Long evidenceID, final String name) {

    final DynamicEvidenceDataIDAndAttrKey _key_ =
      new DynamicEvidenceDataIDAndAttrKey();
    // The search key carries both the evidence ID and the attribute name, narrowing the lookup to
    // attributes of one name within one evidence record.
    _key_.evidenceID = evidenceID;
    _key_.name = name;

    try {

      return (DynamicEvidenceDataAttributeDtls[]) getWrappedEntity()
        .searchByEvidenceIDAndAttribute(_key_).dtls.items();
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void searchByEvidenceIDAndAttribute(
    final ReadmultiOperation<DynamicEvidenceDataAttributeDtls> rmop,
    final Long evidenceID, final String name) {

    final DynamicEvidenceDataIDAndAttrKey _key_ =
      new DynamicEvidenceDataIDAndAttrKey();
    _key_.evidenceID = evidenceID;
    _key_.name = name;

    try {

      // Same streaming form as the evidence-ID search, using the evidence ID and name key.
      getWrappedEntity().searchByEvidenceIDAndAttribute(_key_, rmop);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}

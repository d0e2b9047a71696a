/*
 * Adapts the DynamicEvidenceData entity, keyed by the Long evidenceID, to the EntityAdapter
 * contract for reading, inserting, modifying and removing evidence data records. Every call goes
 * through one wrapped entity created on first use from DynamicEvidenceDataFactory, and failures
 * other than AppRuntimeException are wrapped in one.
 */
package norvora.dynamicevidence.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.sl.entity.fact.DynamicEvidenceDataFactory;
import norvora.dynamicevidence.sl.entity.intf.DynamicEvidenceData;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataDtls;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataKey;
import norvora.util.exception.AppRuntimeException;
import norvora.util.persistence.EntityAdapter;

/**
 * Entity adapter class for the {@link DynamicEvidenceData} entity.
 */
@Singleton
public final class DynamicEvidenceDataAdapter
  implements EntityAdapter<Long, DynamicEvidenceDataDtls> {

  /**
   * Left null until getWrappedEntity first runs; because the class is a Guice singleton, the
   * entity created then is shared by every caller of the adapter.
   */
  private DynamicEvidenceData _wrappedEntity;

  private DynamicEvidenceData getWrappedEntity() {

    if (this._wrappedEntity == null) {

      this._wrappedEntity = DynamicEvidenceDataFactory.newInstance();
    }

    return this._wrappedEntity;
  }

  @Override
  public int getVersionNo(final DynamicEvidenceDataDtls dtls) {

    return dtls.versionNo;
  }

  public Class<DynamicEvidenceDataDtls> getDtlsClass() {

    return DynamicEvidenceDataDtls.class;
  }

  @Override
  public Long getKey(final DynamicEvidenceDataDtls dtls) {

    return dtls.evidenceID;
  }

  @Override
  public DynamicEvidenceDataDtls newDetails() {

    return new DynamicEvidenceDataDtls();
  }

  @Override
  public DynamicEvidenceDataDtls read(final Long id, final boolean forUpdate) {

    // The Long id becomes the evidenceID of the key struct that the wrapped read takes.
    final DynamicEvidenceDataKey _dtls_ = new DynamicEvidenceDataKey();
    _dtls_.evidenceID = id;

    try {
      return getWrappedEntity().read(_dtls_, forUpdate);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(final DynamicEvidenceDataDtls dtls) {

    try {

      getWrappedEntity().insert(dtls);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(final DynamicEvidenceDataDtls dtls) {

    final DynamicEvidenceDataKey _dtls_ = new DynamicEvidenceDataKey();
    // The record to change is located by the evidenceID already in dtls, so dtls must carry that
    // ID.
    _dtls_.evidenceID = dtls.evidenceID;

    try {

      getWrappedEntity().modify(_dtls_, dtls);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyWithOptimisticLock(final DynamicEvidenceDataDtls dtls,
    final int versionNo) {

    // Overwrites the versionNo in the caller's dtls with the expected version, then takes the
    // unlocked path, so the wrapped modify gets that version inside the details.
    dtls.versionNo = versionNo;
    modifyNoLock(dtls);
  }

  @Override
  public void remove(final Long id) {

    final DynamicEvidenceDataKey _dtls_ = new DynamicEvidenceDataKey();
    _dtls_.evidenceID = id;

    try {

      getWrappedEntity().remove(_dtls_);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}

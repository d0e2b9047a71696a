/*
 * Stand-in for the platform's class norvora.exceptionprocessing.impl.OfflineExceptionAdapter.
 */
package norvora.exceptionprocessing.impl;

import norvora.exceptionprocessing.sl.entity.fact.OfflineExceptionFactory;
import norvora.exceptionprocessing.sl.entity.struct.OfflineExceptionDtls;
import norvora.exceptionprocessing.sl.entity.struct.OfflineExceptionKey;
import norvora.exceptionprocessing.sl.entity.struct.SearchByRelatedDetailsKey;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordChangedException;
import norvora.util.persistence.EntityAdapter;

/**
 * Reads and writes offline exceptions through the entity OfflineException.
 */
final class OfflineExceptionAdapter
  implements EntityAdapter<Long, OfflineExceptionDtls> {

  @Override
  public int getVersionNo(final OfflineExceptionDtls dtls) {
    return dtls.versionNo;
  }

  @Override
  public Class<OfflineExceptionDtls> getDtlsClass() {
    return OfflineExceptionDtls.class;
  }

  @Override
  public Long getKey(final OfflineExceptionDtls dtls) {
    return dtls.offlineExceptionID;
  }

  @Override
  public OfflineExceptionDtls newDetails() {
    return new OfflineExceptionDtls();
  }

  @Override
  public OfflineExceptionDtls read(final Long key, final boolean forUpdate) {

    try {
      return OfflineExceptionFactory.newInstance().read(keyOf(key), forUpdate);
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(final OfflineExceptionDtls dtls) {

    try {
      OfflineExceptionFactory.newInstance().insert(dtls);
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(final OfflineExceptionDtls dtls) {

    dtls.versionNo = read(dtls.offlineExceptionID, true).versionNo;
    modify(dtls);
  }

  @Override
  public void modifyWithOptimisticLock(final OfflineExceptionDtls dtls,
    final int versionNo) {

    if (dtls.versionNo != versionNo) {
      throw new RecordChangedException();
    }
    modify(dtls);
  }

  @Override
  public void remove(final Long key) {

    try {
      OfflineExceptionFactory.newInstance().remove(keyOf(key));
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Reads the exceptions of a record that have a status.
   *
   * @param relatedID the ID of the record.
   * @param relatedType the kind of record.
   * @param status the status.
   * @return the exceptions.
   */
  OfflineExceptionDtls[] searchByRelatedDetails(final long relatedID,
    final String relatedType, final String status) {

    final SearchByRelatedDetailsKey key = new SearchByRelatedDetailsKey();

    key.relatedID = relatedID;
    key.relatedType = relatedType;
    key.status = status;
    try {
      return OfflineExceptionFactory.newInstance().searchByRelatedDetails(key)
        .dtls.toArray(new OfflineExceptionDtls[0]);
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  private void modify(final OfflineExceptionDtls dtls) {

    try {
      OfflineExceptionFactory.newInstance().modify(
        keyOf(dtls.offlineExceptionID), dtls);
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  private static OfflineExceptionKey keyOf(final long offlineExceptionID) {

    final OfflineExceptionKey key = new OfflineExceptionKey();

    key.offlineExceptionID = offlineExceptionID;
    return key;
  }
}

/*
 * Stand-in for the platform's class norvora.exceptionprocessing.impl.OfflineExceptionDAOImpl.
 */
package norvora.exceptionprocessing.impl;

import java.util.Set;

import com.google.inject.Singleton;

import norvora.exceptionprocessing.sl.entity.struct.OfflineExceptionDtls;
import norvora.util.persistence.StandardDAOImpl;

/**
 * Reads and creates offline exceptions.
 */
@Singleton
public class OfflineExceptionDAOImpl
  extends StandardDAOImpl<OfflineException, OfflineExceptionDtls>
  implements OfflineExceptionDAO {

  private static final OfflineExceptionAdapter kAdapter =
    new OfflineExceptionAdapter();

  /**
   * Creates the DAO.
   */
  public OfflineExceptionDAOImpl() {
    super(kAdapter, OfflineException.class);
  }

  @Override
  public Set<OfflineException> searchByRelatedDetails(final long relatedID,
    final String relatedType, final String status) {

    return newSet(kAdapter.searchByRelatedDetails(relatedID, relatedType,
      status));
  }
}

/*
 * Stand-in for the platform's class norvora.exceptionprocessing.impl.OfflineExceptionDAO.
 */
package norvora.exceptionprocessing.impl;

import java.util.Set;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

/**
 * Reads and creates offline exceptions.
 */
@ImplementedBy(OfflineExceptionDAOImpl.class)
public interface OfflineExceptionDAO extends StandardDAO<OfflineException> {

  /**
   * Lists the exceptions of a record that have a status.
   *
   * @param relatedID the ID of the record.
   * @param relatedType the kind of record.
   * @param status the status, of the code table ExceptionProcessingStatus.
   * @return the exceptions.
   */
  Set<OfflineException> searchByRelatedDetails(long relatedID,
    String relatedType, String status);
}

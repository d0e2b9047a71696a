/*
 * Stand-in for the platform's class norvora.exceptionprocessing.impl.OfflineException.
 */
package norvora.exceptionprocessing.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.Insertable;
import norvora.util.persistence.StandardEntity;

/**
 * An error met by processing done offline, kept for the record it relates
 * to.
 */
@ImplementedBy(OfflineExceptionImpl.class)
public interface OfflineException extends StandardEntity, Insertable {

  /**
   * @return the exception's messages, as XML.
   */
  String getExceptionXML();

  /**
   * Sets the exception's messages.
   *
   * @param exceptionXML the messages, as XML.
   */
  void setExceptionXML(String exceptionXML);

  /**
   * Sets the record the exception relates to.
   *
   * @param relatedID the record's ID.
   */
  void setRelatedID(long relatedID);

  /**
   * Sets the kind of record the exception relates to.
   *
   * @param relatedType the kind of record.
   */
  void setRelatedType(String relatedType);

  /**
   * Sets the exception's status.
   *
   * @param status the status, of the code table ExceptionProcessingStatus.
   */
  void setStatus(String status);
}

/*
 * Stand-in for the platform's class norvora.exceptionprocessing.impl.OfflineExceptionImpl.
 */
package norvora.exceptionprocessing.impl;

import norvora.codetable.ExceptionProcessingStatus;
import norvora.core.fact.UniqueIDFactory;
import norvora.exceptionprocessing.sl.entity.struct.OfflineExceptionDtls;
import norvora.util.persistence.helper.SingleTableEntityImpl;

/**
 * An offline exception, kept in the entity OfflineException.
 */
public class OfflineExceptionImpl extends
  SingleTableEntityImpl<OfflineExceptionDtls> implements OfflineException {

  @Override
  public String getExceptionXML() {
    return getDtls().exceptionXML;
  }

  @Override
  public void setExceptionXML(final String exceptionXML) {
    getDtls().exceptionXML = exceptionXML;
  }

  @Override
  public void setRelatedID(final long relatedID) {
    getDtls().relatedID = relatedID;
  }

  @Override
  public void setRelatedType(final String relatedType) {
    getDtls().relatedType = relatedType;
  }

  @Override
  public void setStatus(final String status) {
    getDtls().status = status;
  }

  /**
   * Gives a new exception its ID, and the status open.
   */
  @Override
  public void setNewInstanceDefaults() {

    getDtls().offlineExceptionID = UniqueIDFactory.newInstance().getNextID();
    getDtls().status = ExceptionProcessingStatus.OPEN;
  }

  /**
   * An exception has no mandatory field beyond its key.
   */
  @Override
  public void mandatoryFieldValidation() {
    // every field of an exception may be empty
  }

  /**
   * An exception's fields do not depend on each other.
   */
  @Override
  public void crossFieldValidation() {
    // no field depends on another
  }

  /**
   * An exception depends on no other record.
   */
  @Override
  public void crossEntityValidation() {
    // no other record is checked
  }
}

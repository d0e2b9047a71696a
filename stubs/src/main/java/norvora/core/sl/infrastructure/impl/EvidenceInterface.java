/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.EvidenceInterface.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;

/**
 * An evidence type implementation that also knows the business start and
 * end dates of its records.
 */
public interface EvidenceInterface extends StandardEvidenceInterface {

  /**
   * Gives the business end date of a record.
   *
   * @param evKey the record.
   * @return the date, or null or the zero date where the record has none.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  Date getEndDate(
    EIEvidenceKey evKey)
    throws AppException, InformationalException;

  /**
   * Gives the business start date of a record.
   *
   * @param evKey the record.
   * @return the date, or null or the zero date where the record has none.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  Date getStartDate(
    EIEvidenceKey evKey)
    throws AppException, InformationalException;

  /**
   * Sets the business end date of a record.
   *
   * @param dtls the record, changed in place.
   * @param date the date.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void setEndDate(
    Object dtls,
    Date date)
    throws AppException, InformationalException;

  /**
   * Sets the business start date of a record.
   *
   * @param dtls the record, changed in place.
   * @param date the date.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void setStartDate(
    Object dtls,
    Date date)
    throws AppException, InformationalException;
}

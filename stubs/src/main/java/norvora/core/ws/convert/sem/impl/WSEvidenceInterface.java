/*
 * Stand-in for the platform's class norvora.core.ws.convert.sem.impl.WSEvidenceInterface.
 */
package norvora.core.ws.convert.sem.impl;

import norvora.core.sl.struct.SharedEvidenceDescriptorDetails;
import norvora.core.ws.convert.utils.impl.ResponseManager;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;

import org.w3c.dom.Element;

/**
 * Converts an evidence nature's records to and from the XML of the evidence
 * web services. Implementations are bound by evidence nature.
 */
public interface WSEvidenceInterface {

  /**
   * Writes an evidence record's data into a web service response.
   *
   * @param evidenceReadDetails the record's data, as the evidence nature reads
   * it.
   * @param rManager the response to write into.
   * @param evidenceType the record's evidence type code.
   * @throws IllegalAccessException where the data cannot be read.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void setEvidenceObjectElements(Object evidenceReadDetails,
    ResponseManager rManager, String evidenceType)
    throws IllegalAccessException, AppException, InformationalException;

  /**
   * Makes an evidence record's data from a web service request.
   *
   * @param evidenceType the record's evidence type code.
   * @param dataObjectsElement the request's data objects element.
   * @param effectiveDate the date the record's evidence type version is
   * chosen by.
   * @return the record's data, as the evidence nature writes it.
   * @throws Exception where the request cannot be read.
   */
  Object retrieveEvidenceObject(String evidenceType,
    Element dataObjectsElement, Date effectiveDate) throws Exception;

  /**
   * Makes an evidence record's data from evidence shared by another system.
   *
   * @param evidenceType the record's evidence type code.
   * @param sharedEvidenceDescriptorDetails the shared evidence.
   * @param effectiveDate the date the record's evidence type version is
   * chosen by.
   * @return the record's data, or null where the nature takes none.
   * @throws Exception where the shared evidence cannot be read.
   */
  Object retrieveExternalEvidenceObject(String evidenceType,
    SharedEvidenceDescriptorDetails sharedEvidenceDescriptorDetails,
    Date effectiveDate) throws Exception;
}

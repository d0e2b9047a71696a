package norvora.dynamicevidence.facade.external.impl;

import com.google.inject.Singleton;

import norvora.util.exception.AppException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

import java.util.HashMap;

/**
 * This implementation class is responsible for creating DynamicEvidenceObject
 * instances.
 *
 */

@Singleton
@AccessLevel(AccessLevelType.EXTERNAL)
public class DynamicEvidenceObjectFactory
  implements DynamicEvidenceObjectFactoryInf {

  /**
   * Creates a dynamic evidence object in create mode.
   *
   * @param caseID - case ID
   * @param receivedDate - received date
   * @param evidenceTypeCode - evidence type code
   * @return the new dynamic evidence object
   * @throws AppException
   */
  @Override
  public DynamicEvidenceObjectInf create(final long caseID,
    final Date receivedDate, final String evidenceTypeCode)
    throws AppException {
    // Each call builds a new object. AppException comes from the constructor when the received
    // date is null or zero or the type or version cannot be found.
    return new DynamicEvidenceObject(caseID, receivedDate, evidenceTypeCode);
  }

  /**
   * Creates a dynamic evidence object holding the given attribute values.
   *
   * @param caseID
   * @param attributes - attribute names and values
   * @param receivedDate - received date
   * @param evidenceTypeCode - evidence type code
   * @return the new dynamic evidence object
   * @throws AppException
   */
  @Override
  public DynamicEvidenceObjectInf create(final long caseID,
    final HashMap<String, Object> attributes, final Date receivedDate,
    final String evidenceTypeCode) throws AppException {

    // The given map becomes the object's attribute store without copying. Parents are not tracked
    // for objects made this way.
    return new DynamicEvidenceObject(caseID, attributes, receivedDate,
      evidenceTypeCode);
  }

}

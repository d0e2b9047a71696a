/*
 * Creates dynamic evidence objects for a case, either empty or holding a supplied attribute map,
 * both needing a received date and type code. Guice binds this to DynamicEvidenceObjectFactory
 * unless configured otherwise.
 */
package norvora.dynamicevidence.facade.external.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.AppException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

import java.util.HashMap;

/**
 * Factory interface class
 *
 */

@ImplementedBy(DynamicEvidenceObjectFactory.class)
@AccessLevel(AccessLevelType.EXTERNAL)
public interface DynamicEvidenceObjectFactoryInf {

  public DynamicEvidenceObjectInf create(final long caseID,
    final Date receivedDate, final String evidenceTypeCode)
    throws AppException;

  public DynamicEvidenceObjectInf create(final long caseID,
    final HashMap<String, Object> attributes, final Date receivedDate,
    final String evidenceTypeCode) throws AppException;
}

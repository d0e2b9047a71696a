/*
 * Defines what each per-type converter provides: reading an attribute's stored value as a typed
 * object, rendering such an object as a string, and writing an object back into an attribute.
 */
package norvora.dynamicevidence.type.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.util.exception.AppException;

public interface IDynamicEvidenceTypeConverter {

  public Object convert(DynamicEvidenceDataAttributeDetails attribute)
    throws AppException;

  public String toString(Object obj) throws AppException;

  public void set(DynamicEvidenceDataAttributeDetails attribute,
    Object obj) throws AppException;

}

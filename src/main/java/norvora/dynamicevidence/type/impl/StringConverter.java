/*
 * Passes a DE_STRING attribute's value through as a String via a StringWrapper made for each call,
 * with no parsing in either direction.
 */
package norvora.dynamicevidence.type.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.util.exception.AppException;

public class StringConverter implements IDynamicEvidenceTypeConverter {

  public final Object convert(DynamicEvidenceDataAttributeDetails attribute)
    throws AppException {

    StringWrapper str = new StringWrapper(attribute);
    return str.get();
  }

  public final String toString(Object obj) throws AppException {

    // A null object renders as null, not as an empty string, and an object of any other class
    // fails the cast.
    return (String) obj;
  }

  public final void set(DynamicEvidenceDataAttributeDetails attribute,
    Object obj) throws AppException {

    StringWrapper str = new StringWrapper(attribute);

    str.set((String) obj);
  }

}

/*
 * Converts a DE_REAL attribute to and from a Double through a FloatingPointWrapper made for each
 * call, and accepts any Number on write.
 */
package norvora.dynamicevidence.type.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.util.exception.AppException;

public class FloatingPointConverter implements IDynamicEvidenceTypeConverter {

  public final Object convert(DynamicEvidenceDataAttributeDetails attribute)
    throws AppException {

    FloatingPointWrapper rw = new FloatingPointWrapper(attribute);
    return rw.get();
  }

  public final String toString(Object obj) throws AppException {
    Double dbl = (Double) obj;
    return dbl.toString();
  }

  public final void set(DynamicEvidenceDataAttributeDetails attribute,
    Object obj) throws AppException {
    FloatingPointWrapper rw = new FloatingPointWrapper(attribute);

    double doubleValue;
    // number types might be converted to a double
    if (obj instanceof Number) {
      // Any Number is turned into a double, so an Integer 3 is stored as "3.0", and a Long above
      // 2^53 may lose precision.
      doubleValue = ((Number) obj).doubleValue();
    } else {
      // Only null or non-Number objects reach this line: null unboxes into a NullPointerException,
      // and anything else fails the cast.
      doubleValue = (Double) obj;
    }

    rw.set(doubleValue);
  }

}

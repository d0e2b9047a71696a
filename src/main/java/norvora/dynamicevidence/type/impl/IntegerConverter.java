/*
 * Converts integer-like attributes, meaning DE_INTEGER and the other three types IntegerWrapper
 * accepts, to a Long and back through an IntegerWrapper made for each call.
 */
package norvora.dynamicevidence.type.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.util.exception.AppException;

public class IntegerConverter implements IDynamicEvidenceTypeConverter {

  public Object convert(DynamicEvidenceDataAttributeDetails attribute)
    throws AppException {

    IntegerWrapper intw = new IntegerWrapper(attribute);

    // The wrapper returns a primitive long, which is boxed into a Long here, so an empty value
    // reads as 0L.
    return new Long(intw.get());
  }

  public String toString(Object obj) throws AppException {
    Number number = (Number) obj;

    return number.toString();
  }

  public void set(DynamicEvidenceDataAttributeDetails attribute, Object obj)
    throws AppException {

    IntegerWrapper intw = new IntegerWrapper(attribute);

    Long longValue;
    // number types might be converted to a long
    if (obj instanceof Number) {
      // Any Number is narrowed to long, so a Double 2.9 is stored as "2" because longValue
      // truncates.
      longValue = ((Number) obj).longValue();
    } else {
      // Only null or non-Number objects reach this cast; a null then goes to set(Long), where
      // Long.toString unboxes it and throws NullPointerException.
      longValue = (Long) obj;
    }

    intw.set(longValue);
  }

}

/*
 * Converts a DE_TIME attribute to and from a DateTime through a DateTimeWrapper made for each
 * call. The wrapper stores the value as epoch milliseconds in text, while toString delegates to
 * DateTime.toString.
 */
package norvora.dynamicevidence.type.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.util.exception.AppException;
import norvora.util.type.DateTime;

public class DateTimeConverter implements IDynamicEvidenceTypeConverter {

  public final Object convert(DynamicEvidenceDataAttributeDetails attribute)
    throws AppException {

    DateTimeWrapper dt = new DateTimeWrapper(attribute);
    return dt.get();
  }

  public final String toString(Object obj) throws AppException {
    DateTime dt = (DateTime) obj;
    return dt.toString();
  }

  public final void set(DynamicEvidenceDataAttributeDetails attribute,
    Object obj) throws AppException {
    DateTimeWrapper dt = new DateTimeWrapper(attribute);
    // A null DateTime throws NullPointerException inside DateTimeWrapper.set when asLong is called
    // on it.
    dt.set((DateTime) obj);
  }

}

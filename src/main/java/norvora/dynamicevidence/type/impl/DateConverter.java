/*
 * Converts a DE_DATE attribute to and from a norvora Date through a DateWrapper made for each
 * call, and renders a date with the Date's own toString rather than the yyyyMMdd storage form.
 */
package norvora.dynamicevidence.type.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.util.exception.AppException;
import norvora.util.type.Date;

public class DateConverter implements IDynamicEvidenceTypeConverter {

  public final Object convert(DynamicEvidenceDataAttributeDetails attribute)
    throws AppException {

    DateWrapper date = new DateWrapper(attribute);
    return date.get();
  }

  public final String toString(Object obj) throws AppException {
    Date date = (Date) obj;
    return date.toString();
  }

  public final void set(DynamicEvidenceDataAttributeDetails attribute,
    Object obj) throws AppException {
    DateWrapper date = new DateWrapper(attribute);
    // A null date passes the cast and is skipped by DateWrapper.set, so the stored value stays
    // unchanged.
    date.set((Date) obj);
  }

}

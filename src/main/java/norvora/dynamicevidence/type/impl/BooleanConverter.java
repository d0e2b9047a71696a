/*
 * Maps a DE_BOOL attribute between its stored text and a Boolean by delegating each read and write
 * to a BooleanWrapper built for that call, and renders a Boolean as "true" or "false".
 */
package norvora.dynamicevidence.type.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.util.exception.AppException;

public class BooleanConverter implements IDynamicEvidenceTypeConverter {

  public final Object convert(DynamicEvidenceDataAttributeDetails attribute)
    throws AppException {

    BooleanWrapper bool = new BooleanWrapper(attribute);
    return bool.get();
  }

  public final String toString(Object obj) throws AppException {
    // A non-Boolean object throws ClassCastException, and a null one throws NullPointerException
    // at toString.
    Boolean bool = (Boolean) obj;
    return bool.toString();
  }

  public final void set(DynamicEvidenceDataAttributeDetails attribute,
    Object obj) throws AppException {
    BooleanWrapper bool = new BooleanWrapper(attribute);
    bool.set((Boolean) obj);
  }

}

/*
 * Converts a DE_CODE attribute to and from a CodeTableItem through a CodeTableItemWrapper made for
 * each call, and renders an item as its bare code.
 */
package norvora.dynamicevidence.type.impl;

import norvora.creole.value.CodeTableItem;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.util.exception.AppException;

public class CodeTableItemConverter implements IDynamicEvidenceTypeConverter {

  public final Object convert(DynamicEvidenceDataAttributeDetails attribute)
    throws AppException {

    CodeTableItemWrapper code = new CodeTableItemWrapper(attribute);
    return code.get();
  }

  public final void set(DynamicEvidenceDataAttributeDetails attribute,
    Object obj) throws AppException {
    CodeTableItemWrapper code = new CodeTableItemWrapper(attribute);
    code.set((CodeTableItem) obj);
  }

  public final String toString(Object obj) throws AppException {
    CodeTableItem code = (CodeTableItem) obj;
    // Only the code goes into the string, so the code table name is dropped; on read it is taken
    // again from the attribute's metadata.
    return code.code();
  }

}

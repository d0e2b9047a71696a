/*
 * Gives direct String access to a DE_STRING attribute's value, storing and returning the text
 * exactly as given, including null or empty.
 */
package norvora.dynamicevidence.type.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;

public class StringWrapper {

  private DynamicEvidenceDataAttributeDetails data;

  public StringWrapper(DynamicEvidenceDataAttributeDetails attribute) {
    if (accept(attribute)) {
      data = attribute;
    } else {
      // On a data-type mismatch, the attribute goes to TypeConversionExceptionUtil.throwException
      // with "String" as the expected type, and data is not assigned.
      TypeConversionExceptionUtil.throwException(attribute, "String");
    }
  }

  public boolean accept(DynamicEvidenceDataAttributeDetails attribute) {

    return attribute.getMetadata().getDomainType().getDataType()
      .equals(DE_DATATYPEEntry.DE_STRING);
  }

  public String get() {

    return data.getValue();
  }

  public void set(String value) {

    data.setValue(value);
  }
}

/*
 * Exposes a DE_REAL attribute's text value as a Double, parsing it on read and storing
 * Double.toString text on write.
 */
package norvora.dynamicevidence.type.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;

public class FloatingPointWrapper {

  private DynamicEvidenceDataAttributeDetails data;

  public FloatingPointWrapper(DynamicEvidenceDataAttributeDetails attribute) {
    if (accept(attribute)) {
      data = attribute;
    } else {
      TypeConversionExceptionUtil.throwException(attribute, "Floating Point Number");
    }
  }

  public boolean accept(DynamicEvidenceDataAttributeDetails attribute) {

    return attribute.getMetadata().getDomainType().getDataType()
      .equals(DE_DATATYPEEntry.DE_REAL);
  }

  public Double get() {
    // Null or empty text reads as 0.0; text that Double.parseDouble can't read throws
    // NumberFormatException.
    if (data.getValue() != null && !data.getValue().equals("")) {

      return Double.parseDouble(data.getValue());
    } else {

      return 0.0d;
    }
  }

  public void set(Double value) {

    // Double.toString writes 1.5 as "1.5" and 1e7 as "1.0E7", and get parses both forms back.
    data.setValue(value.toString());
  }

}

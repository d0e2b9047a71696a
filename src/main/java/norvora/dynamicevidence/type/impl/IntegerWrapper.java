/*
 * Exposes the text value of an integer-like attribute as a long, parsing it on read and writing
 * decimal text from a Long or an Integer.
 */
package norvora.dynamicevidence.type.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;

public class IntegerWrapper {

  private DynamicEvidenceDataAttributeDetails data;

  public IntegerWrapper(DynamicEvidenceDataAttributeDetails attribute) {
    if (accept(attribute)) {
      data = attribute;
    } else {
      TypeConversionExceptionUtil.throwException(attribute, "Integer Number");
    }
  }

  public boolean accept(DynamicEvidenceDataAttributeDetails attribute) {
    DE_DATATYPEEntry type = attribute.getMetadata().getDomainType()
      .getDataType();

    // Accepts the same four data types that the dispatcher maps to IntegerConverter.
    return type.equals(DE_DATATYPEEntry.DE_INTEGER)
      || type.equals(DE_DATATYPEEntry.DE_RELATEDCP)
      || type.equals(DE_DATATYPEEntry.DE_ADDRESS)
      || type.equals(DE_DATATYPEEntry.DE_RELATEDEMP);

  }

  public long get() {
    // Null or empty text reads as 0; text that Long.parseLong rejects, such as "1.0", throws
    // NumberFormatException.
    if (data.getValue() != null && !data.getValue().equals("")) {

      return Long.parseLong(data.getValue());
    } else {

      return 0L;
    }
  }

  public void set(Long value) {

    data.setValue(Long.toString(value));
  }

  public void set(Integer value) {

    // Writes the same decimal text as the Long overload for the same number, so 42 is stored as
    // "42".
    data.setValue(Integer.toString(value));
  }
}

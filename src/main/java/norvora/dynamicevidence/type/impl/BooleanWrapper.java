/*
 * Gives typed Boolean access to the text value of a DE_BOOL attribute by holding the attribute and
 * reading or writing its value string.
 */
package norvora.dynamicevidence.type.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;

public class BooleanWrapper {

  private DynamicEvidenceDataAttributeDetails data;

  public BooleanWrapper(DynamicEvidenceDataAttributeDetails attribute) {
    // On a data-type mismatch, the attribute and the expected type name go to
    // TypeConversionExceptionUtil.throwException, and data is not assigned.
    if (accept(attribute)) {
      data = attribute;
    } else {
      TypeConversionExceptionUtil.throwException(attribute, "Boolean");
    }
  }

  private static boolean
    accept(DynamicEvidenceDataAttributeDetails attribute) {

    return attribute.getMetadata().getDomainType().getDataType()
      .equals(DE_DATATYPEEntry.DE_BOOL);
  }

  public Boolean get() {

    // Boolean.valueOf yields true only for "true" in any letter case, so null, empty or other text
    // such as "yes" reads as false.
    return Boolean.valueOf(data.getValue());
  }

  public void set(Boolean value) {
    // Stores "true" or "false"; a null value throws NullPointerException.
    data.setValue(value.toString());
  }
}

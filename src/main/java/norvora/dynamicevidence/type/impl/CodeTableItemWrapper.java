/*
 * Reads and writes the value of a DE_CODE attribute as a CodeTableItem. On read it pairs the
 * stored code string with the code table name from the attribute's domain metadata. On write it
 * stores only the code, taken either from an item or from a plain string.
 */
package norvora.dynamicevidence.type.impl;

import norvora.creole.value.CodeTableItem;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.AttributeCategory;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;

public class CodeTableItemWrapper {

  private DynamicEvidenceDataAttributeDetails data;

  public CodeTableItemWrapper(DynamicEvidenceDataAttributeDetails attribute) {
    if (accept(attribute)) {
      data = attribute;
    } else {
      TypeConversionExceptionUtil.throwException(attribute, "CodeTableItem");
    }
  }

  private boolean accept(DynamicEvidenceDataAttributeDetails attribute) {

    return attribute.getMetadata().getDomainType().getDataType()
      .equals(DE_DATATYPEEntry.DE_CODE);
  }

  public CodeTableItem get() {
    Attribute attMetadata = data.getMetadata();

    // The cast to DataAttribute below is done only for the DATA_ATTRIBUTE category; an attribute
    // of any other category returns null.
    if (attMetadata.getAttributeCategory()
      .equals(AttributeCategory.DATA_ATTRIBUTE)) {
      DataAttribute edaMetadata = (DataAttribute) attMetadata;

      // The item combines the code table name from the domain type's options with the stored value
      // as its code, and the value is passed unchanged even when unset.
      CodeTableItem code = new CodeTableItem(
        edaMetadata.getDomainType().getCodeTableOptions()
          .getCodetableName(),
        data.getValue());

      return code;
    } else {
      return null;
    }
  }

  public void set(CodeTableItem value) {
    // Only the code is kept, so an item from another code table is stored as if it belonged to
    // this attribute's table.
    data.setValue(value.code());
  }

  public void set(String code) {
    data.setValue(code);
  }

}

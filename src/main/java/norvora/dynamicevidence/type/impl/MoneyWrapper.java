/*
 * Exposes a DE_MONEY attribute's text value as a Money, parsing the stored double text on read and
 * writing the result of Money.getValue through Double.toString.
 */
package norvora.dynamicevidence.type.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.util.type.Money;

public class MoneyWrapper {

  private DynamicEvidenceDataAttributeDetails data;

  public MoneyWrapper(DynamicEvidenceDataAttributeDetails attribute) {
    if (accept(attribute)) {
      data = attribute;
    } else {
      TypeConversionExceptionUtil.throwException(attribute, "Money");
    }
  }

  public boolean accept(DynamicEvidenceDataAttributeDetails attribute) {

    return attribute.getMetadata().getDomainType().getDataType()
      .equals(DE_DATATYPEEntry.DE_MONEY);
  }

  public Money get() {

    // Null or empty text reads as Money.kZeroMoney; any other text must parse as a double, or
    // NumberFormatException is thrown.
    if (!(data.getValue() == null) && !(data.getValue().length() == 0)) {

      return new Money(Double.parseDouble(data.getValue()));
    } else {

      return Money.kZeroMoney;
    }

  }

  public void set(Money value) {

    // A Money whose getValue is 12.5 stores "12.5"; a null Money throws NullPointerException.
    data.setValue(Double.toString(value.getValue()));

  }

}

/*
 * Converts a DE_MONEY attribute to and from a Money through a MoneyWrapper made for each call, and
 * turns any Number into a Money on write.
 */
package norvora.dynamicevidence.type.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.util.exception.AppException;
import norvora.util.type.Money;

public class MoneyConverter implements IDynamicEvidenceTypeConverter {

  public final Object convert(DynamicEvidenceDataAttributeDetails attribute)
    throws AppException {

    MoneyWrapper money = new MoneyWrapper(attribute);
    return money.get();
  }

  public final String toString(Object obj) throws AppException {
    Double dbl = (Double) obj;
    return dbl.toString();
  }

  public final void set(DynamicEvidenceDataAttributeDetails attribute,
    Object obj) throws AppException {

    MoneyWrapper money = new MoneyWrapper(attribute);

    Money moneyValue;
    // number types might be converted to a Money (double)
    if (obj instanceof Number) {
      // Any Number becomes a Money through its double value, so an Integer 12 becomes Money(12.0).
      moneyValue = new Money(((Number) obj).doubleValue());
    } else {
      // Null or non-Number objects reach this cast; a Money passes through unchanged, and a null
      // then fails in MoneyWrapper.set.
      moneyValue = (Money) obj;
    }

    money.set(moneyValue);
  }

}

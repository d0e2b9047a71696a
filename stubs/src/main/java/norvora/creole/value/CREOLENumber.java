/*
 * Stand-in for the platform's class norvora.creole.value.CREOLENumber.
 */
package norvora.creole.value;

import java.math.BigDecimal;

/**
 * A number as rules hold it: an exact decimal.
 */
public final class CREOLENumber extends Number {

  private static final long serialVersionUID = 4453154960003262301L;

  private final BigDecimal value;

  /**
   * Creates the number for a double.
   *
   * @param value the value.
   */
  public CREOLENumber(final double value) {
    this(BigDecimal.valueOf(value));
  }

  private CREOLENumber(final BigDecimal value) {
    this.value = value;
  }

  /**
   * Returns a number as rules hold it.
   *
   * @param number the number.
   * @return the same number as a CREOLENumber.
   */
  public static CREOLENumber toCREOLENumber(final Number number) {

    if (number instanceof CREOLENumber) {
      return (CREOLENumber) number;
    } else if (number instanceof BigDecimal) {
      return new CREOLENumber((BigDecimal) number);
    } else if (number instanceof Long || number instanceof Integer
      || number instanceof Short || number instanceof Byte) {
      return new CREOLENumber(BigDecimal.valueOf(number.longValue()));
    }
    return new CREOLENumber(number.doubleValue());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int intValue() {
    return value.intValue();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long longValue() {
    return value.longValue();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public float floatValue() {
    return value.floatValue();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public double doubleValue() {
    return value.doubleValue();
  }

  /**
   * @return the value in plain decimal form.
   */
  @Override
  public String toString() {
    return value.stripTrailingZeros().toPlainString();
  }
}

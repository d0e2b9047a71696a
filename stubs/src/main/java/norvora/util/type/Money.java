/*
 * Stand-in for the platform's class norvora.util.type.Money.
 */
package norvora.util.type;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

import norvora.util.resources.ProgramLocale;

/**
 * An amount of money, to the cent.
 */
public final class Money implements Comparable<Money>, Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * No money.
   */
  public static final Money kZeroMoney = new Money(0);

  private final BigDecimal amount;

  /**
   * Creates an amount.
   *
   * @param amount the amount.
   */
  public Money(final double amount) {
    this(BigDecimal.valueOf(amount));
  }

  /**
   * Creates an amount.
   *
   * @param amount the amount.
   */
  public Money(final BigDecimal amount) {
    this.amount = amount.setScale(2, RoundingMode.HALF_EVEN);
  }

  /**
   * Creates an amount from its text.
   *
   * @param amount the text, such as 12.50.
   */
  public Money(final String amount) {
    this(new BigDecimal(amount.trim()));
  }

  /**
   * @return the amount.
   */
  public double getValue() {
    return amount.doubleValue();
  }

  /**
   * @return the amount.
   */
  public BigDecimal toBigDecimal() {
    return amount;
  }

  /**
   * @return whether the amount is zero.
   */
  public boolean isZero() {
    return amount.signum() == 0;
  }

  @Override
  public int compareTo(final Money other) {
    return amount.compareTo(other.amount);
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof Money && ((Money) other).amount.compareTo(amount) == 0;
  }

  @Override
  public int hashCode() {
    return amount.stripTrailingZeros().hashCode();
  }

  /**
   * Writes the amount as the server shows it in a locale: grouped, with two
   * decimals.
   *
   * @param locale the locale.
   * @return the amount.
   */
  public String toString(final Locale locale) {

    final NumberFormat format = NumberFormat.getNumberInstance(
      locale == null ? Locale.ROOT : locale);

    format.setMinimumFractionDigits(2);
    format.setMaximumFractionDigits(2);
    return format.format(amount);
  }

  /**
   * Writes the amount as the server shows it in a locale.
   *
   * @param locale the locale code.
   * @return the amount.
   */
  public String toString(final String locale) {
    return toString(ProgramLocale.parseLocale(locale));
  }

  @Override
  public String toString() {
    return amount.toPlainString();
  }
}

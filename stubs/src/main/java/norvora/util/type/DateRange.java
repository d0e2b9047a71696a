/*
 * Stand-in for the platform's class norvora.util.type.DateRange.
 */
package norvora.util.type;

import java.io.Serializable;
import java.util.Objects;

/**
 * A period from a start date to an end date; a zero end date means the period
 * has no end.
 */
public final class DateRange implements Serializable {

  private static final long serialVersionUID = 1L;

  private final Date start;

  private final Date end;

  /**
   * Creates the period.
   *
   * @param start its first day.
   * @param end its last day, or the zero date for none.
   */
  public DateRange(final Date start, final Date end) {

    this.start = start;
    this.end = end;
  }

  /**
   * @return the first day.
   */
  public Date start() {
    return start;
  }

  /**
   * @return the last day, or the zero date for none.
   */
  public Date end() {
    return end;
  }

  @Override
  public boolean equals(final Object other) {

    return other instanceof DateRange
      && Objects.equals(((DateRange) other).start, start)
      && Objects.equals(((DateRange) other).end, end);
  }

  @Override
  public int hashCode() {
    return Objects.hash(start, end);
  }

  @Override
  public String toString() {
    return start + "-" + end;
  }
}

/*
 * Stand-in for the platform's class norvora.util.type.NotFoundIndicator.
 */
package norvora.util.type;

/**
 * Passed to a read so that a missing record is told here rather than by an
 * exception.
 */
public class NotFoundIndicator {

  private boolean notFound;

  /**
   * @return whether the last read that was given this indicator found
   * nothing.
   */
  public boolean isNotFound() {
    return notFound;
  }

  /**
   * Records whether the read found nothing.
   *
   * @param notFound whether the read found nothing.
   */
  public void setNotFound(final boolean notFound) {
    this.notFound = notFound;
  }
}

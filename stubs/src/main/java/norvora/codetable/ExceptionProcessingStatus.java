/*
 * Stand-in for the platform's class norvora.codetable.ExceptionProcessingStatus.
 */
package norvora.codetable;

/**
 * Code table ExceptionProcessingStatus: the statuses of an offline exception.
 */
public final class ExceptionProcessingStatus {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "ExceptionProcessingStatus";

  /**
   * Open.
   */
  public static final String OPEN = "EPS1";

  private ExceptionProcessingStatus() {
  }
}

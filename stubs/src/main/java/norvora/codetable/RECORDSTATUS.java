/*
 * Stand-in for the platform's class norvora.codetable.RECORDSTATUS.
 */
package norvora.codetable;

/**
 * Code table RecordStatus: the statuses of a record.
 */
public final class RECORDSTATUS {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "RecordStatus";

  /**
   * Active.
   */
  public static final String NORMAL = "RST1";

  /**
   * Canceled.
   */
  public static final String CANCELLED = "RST2";

  /**
   * The table's default code.
   */
  public static final String DEFAULTCODE = NORMAL;

  private RECORDSTATUS() {
  }
}

/*
 * Stand-in for the platform's class norvora.aes.codetable.AESINCOMINGMODIFYTYPE.
 */
package norvora.aes.codetable;

/**
 * Code table AESIncomingModifyType: the ways incoming evidence modifies existing evidence.
 */
public final class AESINCOMINGMODIFYTYPE {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "AESIncomingModifyType";

  /**
   * Update With Incoming.
   */
  public static final String UPDATEWITHINCOMING = "AIMT1";

  /**
   * Retain Existing.
   */
  public static final String RETAINEXISTING = "AIMT2";

  private AESINCOMINGMODIFYTYPE() {
  }
}

/*
 * Stand-in for the platform's class norvora.codetable.impl.RECORDSTATUSEntry.
 */
package norvora.codetable.impl;

import norvora.codetable.RECORDSTATUS;
import norvora.util.type.CodeTableEntry;

/**
 * An item of the code table RecordStatus.
 */
public final class RECORDSTATUSEntry extends CodeTableEntry {

  private static final long serialVersionUID = 1L;

  /**
   * Active.
   */
  public static final RECORDSTATUSEntry NORMAL = new RECORDSTATUSEntry(RECORDSTATUS.NORMAL);

  /**
   * Canceled.
   */
  public static final RECORDSTATUSEntry CANCELLED = new RECORDSTATUSEntry(RECORDSTATUS.CANCELLED);

  private static final RECORDSTATUSEntry[] kValues = {NORMAL, CANCELLED};

  private RECORDSTATUSEntry(final String code) {
    super(RECORDSTATUS.TABLENAME, code);
  }

  /**
   * Returns the entry of a code.
   *
   * @param code the code.
   * @return the entry: one of the constants, or a new entry for a code
   *         added at run time.
   */
  public static RECORDSTATUSEntry get(final String code) {

    for (final RECORDSTATUSEntry entry : kValues) {
      if (entry.getCode().equals(code)) {
        return entry;
      }
    }
    return new RECORDSTATUSEntry(code);
  }
}

/*
 * Stand-in for the platform's class norvora.codetable.impl.ExceptionProcessingStatusEntry.
 */
package norvora.codetable.impl;

import norvora.codetable.ExceptionProcessingStatus;
import norvora.util.type.CodeTableEntry;

/**
 * An item of the code table ExceptionProcessingStatus.
 */
public final class ExceptionProcessingStatusEntry extends CodeTableEntry {

  private static final long serialVersionUID = 1L;

  /**
   * Open.
   */
  public static final ExceptionProcessingStatusEntry OPEN = new ExceptionProcessingStatusEntry(ExceptionProcessingStatus.OPEN);

  private static final ExceptionProcessingStatusEntry[] kValues = {OPEN};

  private ExceptionProcessingStatusEntry(final String code) {
    super(ExceptionProcessingStatus.TABLENAME, code);
  }

  /**
   * Returns the entry of a code.
   *
   * @param code the code.
   * @return the entry: one of the constants, or a new entry for a code
   *         added at run time.
   */
  public static ExceptionProcessingStatusEntry get(final String code) {

    for (final ExceptionProcessingStatusEntry entry : kValues) {
      if (entry.getCode().equals(code)) {
        return entry;
      }
    }
    return new ExceptionProcessingStatusEntry(code);
  }
}

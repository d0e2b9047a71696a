/*
 * Stand-in for the platform's class norvora.codetable.impl.LOCALEEntry.
 */
package norvora.codetable.impl;

import norvora.codetable.LOCALE;
import norvora.util.type.CodeTableEntry;

/**
 * An item of the code table Locale.
 */
public final class LOCALEEntry extends CodeTableEntry {

  private static final long serialVersionUID = 1L;

  /**
   * English.
   */
  public static final LOCALEEntry ENGLISH = new LOCALEEntry(LOCALE.ENGLISH);

  private static final LOCALEEntry[] kValues = {ENGLISH};

  private LOCALEEntry(final String code) {
    super(LOCALE.TABLENAME, code);
  }

  /**
   * Returns the entry of a code.
   *
   * @param code the code.
   * @return the entry: one of the constants, or a new entry for a code
   *         added at run time.
   */
  public static LOCALEEntry get(final String code) {

    for (final LOCALEEntry entry : kValues) {
      if (entry.getCode().equals(code)) {
        return entry;
      }
    }
    return new LOCALEEntry(code);
  }
}

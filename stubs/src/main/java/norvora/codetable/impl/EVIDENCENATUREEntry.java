/*
 * Stand-in for the platform's class norvora.codetable.impl.EVIDENCENATUREEntry.
 */
package norvora.codetable.impl;

import norvora.codetable.EVIDENCENATURE;
import norvora.util.type.CodeTableEntry;

/**
 * An item of the code table EvidenceNature.
 */
public final class EVIDENCENATUREEntry extends CodeTableEntry {

  private static final long serialVersionUID = 1L;

  /**
   * Dynamic.
   */
  public static final EVIDENCENATUREEntry DYNAMIC = new EVIDENCENATUREEntry(EVIDENCENATURE.DYNAMIC);

  private static final EVIDENCENATUREEntry[] kValues = {DYNAMIC};

  private EVIDENCENATUREEntry(final String code) {
    super(EVIDENCENATURE.TABLENAME, code);
  }

  /**
   * Returns the entry of a code.
   *
   * @param code the code.
   * @return the entry: one of the constants, or a new entry for a code
   *         added at run time.
   */
  public static EVIDENCENATUREEntry get(final String code) {

    for (final EVIDENCENATUREEntry entry : kValues) {
      if (entry.getCode().equals(code)) {
        return entry;
      }
    }
    return new EVIDENCENATUREEntry(code);
  }
}

/*
 * Stand-in for the platform's class norvora.codetable.impl.CASEEVIDENCEEntry.
 */
package norvora.codetable.impl;

import norvora.codetable.CASEEVIDENCE;
import norvora.util.type.CodeTableEntry;

/**
 * An item of the code table EvidenceType.
 */
public final class CASEEVIDENCEEntry extends CodeTableEntry {

  private static final long serialVersionUID = 1L;

  private static final CASEEVIDENCEEntry[] kValues = {};

  private CASEEVIDENCEEntry(final String code) {
    super(CASEEVIDENCE.TABLENAME, code);
  }

  /**
   * Returns the entry of a code.
   *
   * @param code the code.
   * @return the entry: one of the constants, or a new entry for a code
   *         added at run time.
   */
  public static CASEEVIDENCEEntry get(final String code) {

    for (final CASEEVIDENCEEntry entry : kValues) {
      if (entry.getCode().equals(code)) {
        return entry;
      }
    }
    return new CASEEVIDENCEEntry(code);
  }
}

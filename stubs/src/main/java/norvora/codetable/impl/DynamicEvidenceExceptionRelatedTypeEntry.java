/*
 * Stand-in for the platform's class norvora.codetable.impl.DynamicEvidenceExceptionRelatedTypeEntry.
 */
package norvora.codetable.impl;

import norvora.codetable.DynamicEvidenceExceptionRelatedType;
import norvora.util.type.CodeTableEntry;

/**
 * An item of the code table DynamicEvidenceExceptionRelatedType.
 */
public final class DynamicEvidenceExceptionRelatedTypeEntry extends CodeTableEntry {

  private static final long serialVersionUID = 1L;

  /**
   * Dynamic Evidence.
   */
  public static final DynamicEvidenceExceptionRelatedTypeEntry DYNAMICEVIDENCE = new DynamicEvidenceExceptionRelatedTypeEntry(DynamicEvidenceExceptionRelatedType.DYNAMICEVIDENCE);

  private static final DynamicEvidenceExceptionRelatedTypeEntry[] kValues = {DYNAMICEVIDENCE};

  private DynamicEvidenceExceptionRelatedTypeEntry(final String code) {
    super(DynamicEvidenceExceptionRelatedType.TABLENAME, code);
  }

  /**
   * Returns the entry of a code.
   *
   * @param code the code.
   * @return the entry: one of the constants, or a new entry for a code
   *         added at run time.
   */
  public static DynamicEvidenceExceptionRelatedTypeEntry get(final String code) {

    for (final DynamicEvidenceExceptionRelatedTypeEntry entry : kValues) {
      if (entry.getCode().equals(code)) {
        return entry;
      }
    }
    return new DynamicEvidenceExceptionRelatedTypeEntry(code);
  }
}

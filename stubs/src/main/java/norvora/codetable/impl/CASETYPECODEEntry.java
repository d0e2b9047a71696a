/*
 * Stand-in for the platform's class norvora.codetable.impl.CASETYPECODEEntry.
 */
package norvora.codetable.impl;

import norvora.codetable.CASETYPECODE;
import norvora.util.type.CodeTableEntry;

/**
 * An item of the code table CaseTypeCode.
 */
public final class CASETYPECODEEntry extends CodeTableEntry {

  private static final long serialVersionUID = 1L;

  /**
   * Integrated Case.
   */
  public static final CASETYPECODEEntry INTEGRATEDCASE = new CASETYPECODEEntry(CASETYPECODE.INTEGRATEDCASE);

  /**
   * Service Plan.
   */
  public static final CASETYPECODEEntry SERVICEPLAN = new CASETYPECODEEntry(CASETYPECODE.SERVICEPLAN);

  /**
   * Participant Data Case.
   */
  public static final CASETYPECODEEntry PARTICIPANTDATACASE = new CASETYPECODEEntry(CASETYPECODE.PARTICIPANTDATACASE);

  private static final CASETYPECODEEntry[] kValues = {INTEGRATEDCASE, SERVICEPLAN, PARTICIPANTDATACASE};

  private CASETYPECODEEntry(final String code) {
    super(CASETYPECODE.TABLENAME, code);
  }

  /**
   * Returns the entry of a code.
   *
   * @param code the code.
   * @return the entry: one of the constants, or a new entry for a code
   *         added at run time.
   */
  public static CASETYPECODEEntry get(final String code) {

    for (final CASETYPECODEEntry entry : kValues) {
      if (entry.getCode().equals(code)) {
        return entry;
      }
    }
    return new CASETYPECODEEntry(code);
  }
}

/*
 * Stand-in for the platform's class norvora.codetable.impl.DET_VERSIONSTATUSEntry.
 */
package norvora.codetable.impl;

import norvora.codetable.DET_VERSIONSTATUS;
import norvora.util.type.CodeTableEntry;

/**
 * An item of the code table DET_VersionStatus.
 */
public final class DET_VERSIONSTATUSEntry extends CodeTableEntry {

  private static final long serialVersionUID = 1L;

  /**
   * In Edit.
   */
  public static final DET_VERSIONSTATUSEntry INEDIT = new DET_VERSIONSTATUSEntry(DET_VERSIONSTATUS.INEDIT);

  /**
   * Pending Activation.
   */
  public static final DET_VERSIONSTATUSEntry PENDING_ACTIVATION = new DET_VERSIONSTATUSEntry(DET_VERSIONSTATUS.PENDING_ACTIVATION);

  /**
   * Active.
   */
  public static final DET_VERSIONSTATUSEntry ACTIVE = new DET_VERSIONSTATUSEntry(DET_VERSIONSTATUS.ACTIVE);

  /**
   * Pending Cancellation.
   */
  public static final DET_VERSIONSTATUSEntry PENDING_CANCELLATION = new DET_VERSIONSTATUSEntry(DET_VERSIONSTATUS.PENDING_CANCELLATION);

  /**
   * Canceled.
   */
  public static final DET_VERSIONSTATUSEntry CANCELLED = new DET_VERSIONSTATUSEntry(DET_VERSIONSTATUS.CANCELLED);

  private static final DET_VERSIONSTATUSEntry[] kValues = {INEDIT, PENDING_ACTIVATION, ACTIVE, PENDING_CANCELLATION, CANCELLED};

  private DET_VERSIONSTATUSEntry(final String code) {
    super(DET_VERSIONSTATUS.TABLENAME, code);
  }

  /**
   * Returns the entry of a code.
   *
   * @param code the code.
   * @return the entry: one of the constants, or a new entry for a code
   *         added at run time.
   */
  public static DET_VERSIONSTATUSEntry get(final String code) {

    for (final DET_VERSIONSTATUSEntry entry : kValues) {
      if (entry.getCode().equals(code)) {
        return entry;
      }
    }
    return new DET_VERSIONSTATUSEntry(code);
  }
}

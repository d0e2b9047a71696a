/*
 * Stand-in for the platform's class norvora.codetable.CASEEVIDENCE.
 */
package norvora.codetable;

/**
 * Code table EvidenceType: the evidence types.
 */
public final class CASEEVIDENCE {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "EvidenceType";

  private CASEEVIDENCE() {
  }
}

/*
 * Stand-in for the platform's class norvora.codetable.CASEEVIDENCE.
 */
package norvora.codetable;

/**
 * Code table CaseEvidence: the evidence types.
 */
public final class CASEEVIDENCE {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "CaseEvidence";

  private CASEEVIDENCE() {
  }
}

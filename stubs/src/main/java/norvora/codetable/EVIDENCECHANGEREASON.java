/*
 * Stand-in for the platform's class norvora.codetable.EVIDENCECHANGEREASON.
 */
package norvora.codetable;

/**
 * Code table EvidenceChangeReason: the reasons for a change of evidence.
 */
public final class EVIDENCECHANGEREASON {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "EvidenceChangeReason";

  /**
   * Initial.
   */
  public static final String INITIAL = "ECR1";

  private EVIDENCECHANGEREASON() {
  }
}

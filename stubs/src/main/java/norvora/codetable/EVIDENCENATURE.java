/*
 * Stand-in for the platform's class norvora.codetable.EVIDENCENATURE.
 */
package norvora.codetable;

/**
 * Code table EvidenceNature: the natures of evidence.
 */
public final class EVIDENCENATURE {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "EvidenceNature";

  /**
   * Dynamic.
   */
  public static final String DYNAMIC = "EN2";

  private EVIDENCENATURE() {
  }
}

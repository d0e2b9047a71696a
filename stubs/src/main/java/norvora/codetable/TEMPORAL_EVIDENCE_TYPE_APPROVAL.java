/*
 * Stand-in for the platform's class norvora.codetable.TEMPORAL_EVIDENCE_TYPE_APPROVAL.
 */
package norvora.codetable;

/**
 * Code table Temporal_Evidence_Type_Approval: the evidence types whose changes need approval.
 */
public final class TEMPORAL_EVIDENCE_TYPE_APPROVAL {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "Temporal_Evidence_Type_Approval";

  private TEMPORAL_EVIDENCE_TYPE_APPROVAL() {
  }
}

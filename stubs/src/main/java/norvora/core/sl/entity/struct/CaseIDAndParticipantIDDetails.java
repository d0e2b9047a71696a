/*
 * Stand-in for the platform's class norvora.core.sl.entity.struct.CaseIDAndParticipantIDDetails.
 */
package norvora.core.sl.entity.struct;

/**
 * Details of the CaseIDAndParticipantIDDetails.
 */
public final class CaseIDAndParticipantIDDetails extends
  norvora.util.type.struct.Struct<CaseIDAndParticipantIDDetails> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The participant ID.
   */
  public long participantID = 0;

  private static final long serialVersionUID = 1248157840L;

}

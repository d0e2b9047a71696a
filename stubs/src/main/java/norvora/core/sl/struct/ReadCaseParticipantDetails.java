/*
 * Stand-in for the platform's class norvora.core.sl.struct.ReadCaseParticipantDetails.
 */
package norvora.core.sl.struct;

/**
 * Details of the ReadCaseParticipantDetails.
 */
public final class ReadCaseParticipantDetails extends
  norvora.util.type.struct.Struct<ReadCaseParticipantDetails> {

  /**
   * The case participant name.
   */
  public String caseParticipantName = "";

  private static final long serialVersionUID = 1347450657L;

}

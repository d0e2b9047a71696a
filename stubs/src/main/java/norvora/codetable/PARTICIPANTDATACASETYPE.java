/*
 * Stand-in for the platform's class norvora.codetable.PARTICIPANTDATACASETYPE.
 */
package norvora.codetable;

/**
 * Code table ParticipantDataCaseType: the types of participant data case.
 */
public final class PARTICIPANTDATACASETYPE {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "ParticipantDataCaseType";

  /**
   * Person.
   */
  public static final String PERSON = "PDC1";

  private PARTICIPANTDATACASETYPE() {
  }
}

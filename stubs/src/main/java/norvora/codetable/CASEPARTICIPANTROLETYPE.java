/*
 * Stand-in for the platform's class norvora.codetable.CASEPARTICIPANTROLETYPE.
 */
package norvora.codetable;

/**
 * Code table CaseParticipantRoleType: the roles a participant plays on a case.
 */
public final class CASEPARTICIPANTROLETYPE {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "CaseParticipantRoleType";

  /**
   * Primary Client.
   */
  public static final String PRIMARY = "PRI";

  /**
   * Member.
   */
  public static final String MEMBER = "MEM";

  /**
   * Related Person.
   */
  public static final String RELATEDPERSON = "RPR";

  private CASEPARTICIPANTROLETYPE() {
  }
}

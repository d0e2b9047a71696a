/*
 * Stand-in for the platform's class norvora.codetable.CONCERNROLETYPE.
 */
package norvora.codetable;

/**
 * Code table ConcernRoleType: the types of participant.
 */
public final class CONCERNROLETYPE {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "ConcernRoleType";

  /**
   * Person.
   */
  public static final String PERSON = "RL1";

  /**
   * Representative.
   */
  public static final String REPRESENTATIVE = "RL7";

  /**
   * Prospect Person.
   */
  public static final String PROSPECTPERSON = "RL13";

  private CONCERNROLETYPE() {
  }
}

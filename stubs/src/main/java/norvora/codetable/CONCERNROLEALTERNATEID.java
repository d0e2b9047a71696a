/*
 * Stand-in for the platform's class norvora.codetable.CONCERNROLEALTERNATEID.
 */
package norvora.codetable;

/**
 * Code table ConcernRoleAlternateID: the types of a participant's alternate ID.
 */
public final class CONCERNROLEALTERNATEID {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "ConcernRoleAlternateID";

  /**
   * Insurance Number.
   */
  public static final String INSURANCENUMBER = "CA1";

  /**
   * The table's default code.
   */
  public static final String DEFAULTCODE = INSURANCENUMBER;

  /**
   * @return the table's default code.
   */
  public static String getDefaultCode() {
    return DEFAULTCODE;
  }

  private CONCERNROLEALTERNATEID() {
  }
}

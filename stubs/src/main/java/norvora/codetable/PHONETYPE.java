/*
 * Stand-in for the platform's class norvora.codetable.PHONETYPE.
 */
package norvora.codetable;

/**
 * Code table PhoneType: the types of phone number.
 */
public final class PHONETYPE {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "PhoneType";

  /**
   * Personal.
   */
  public static final String PERSONAL = "PT1";

  /**
   * The table's default code.
   */
  public static final String DEFAULTCODE = PERSONAL;

  private PHONETYPE() {
  }
}

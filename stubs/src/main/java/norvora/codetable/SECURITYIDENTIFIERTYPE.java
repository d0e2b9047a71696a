/*
 * Stand-in for the platform's class norvora.codetable.SECURITYIDENTIFIERTYPE.
 */
package norvora.codetable;

/**
 * Code table SecurityIdentifierType: the types of security identifier.
 */
public final class SECURITYIDENTIFIERTYPE {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "SecurityIdentifierType";

  /**
   * Field.
   */
  public static final String FIELD = "SIT1";

  /**
   * Dynamic Evidence Function.
   */
  public static final String DYNAMIC_EVIDENCE_FUNCTION = "SIT2";

  private SECURITYIDENTIFIERTYPE() {
  }
}

/*
 * Stand-in for the platform's class norvora.util.administration.struct.SecurityIdentifierDetails.
 */
package norvora.util.administration.struct;

/**
 * A security identifier, as it is held.
 */
public final class SecurityIdentifierDetails extends
  norvora.util.type.struct.Struct<SecurityIdentifierDetails> {

  private static final long serialVersionUID = 2066147623L;

  /**
   * The identifier's name.
   */
  public String securityIdentifierName = "";

  /**
   * Its type, a code of the table SecurityIdentifierType.
   */
  public String type = "";

  /**
   * Its description.
   */
  public String description = "";

  /**
   * Its version number.
   */
  public int versionNo = 0;
}

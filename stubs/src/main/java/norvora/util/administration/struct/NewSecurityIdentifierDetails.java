/*
 * Stand-in for the platform's class norvora.util.administration.struct.NewSecurityIdentifierDetails.
 */
package norvora.util.administration.struct;

/**
 * A security identifier to create.
 */
public final class NewSecurityIdentifierDetails extends
  norvora.util.type.struct.Struct<NewSecurityIdentifierDetails> {

  private static final long serialVersionUID = -1982662279L;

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
}

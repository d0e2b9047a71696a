/*
 * Stand-in for the platform's class norvora.util.administration.struct.SecurityIdentifierKey.
 */
package norvora.util.administration.struct;

/**
 * The key of a security identifier.
 */
public final class SecurityIdentifierKey extends
  norvora.util.type.struct.Struct<SecurityIdentifierKey> {

  private static final long serialVersionUID = -302669388L;

  /**
   * The identifier's name.
   */
  public String securityIdentifierName = "";
}

/*
 * Stand-in for the platform's class norvora.util.administration.struct.FieldLevelSecurityDtls.
 */
package norvora.util.administration.struct;

/**
 * The security identifier that guards a field an operation returns.
 */
public final class FieldLevelSecurityDtls extends
  norvora.util.type.struct.Struct<FieldLevelSecurityDtls> {

  private static final long serialVersionUID = -225087169L;

  /**
   * The operation's name.
   */
  public String operationName = "";

  /**
   * The field's name.
   */
  public String fieldName = "";

  /**
   * The identifier's name.
   */
  public String securityIdentifierName = "";

  /**
   * Its version number.
   */
  public int versionNo = 0;
}

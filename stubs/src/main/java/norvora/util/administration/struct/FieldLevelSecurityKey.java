/*
 * Stand-in for the platform's class norvora.util.administration.struct.FieldLevelSecurityKey.
 */
package norvora.util.administration.struct;

/**
 * A field an operation returns.
 */
public final class FieldLevelSecurityKey extends
  norvora.util.type.struct.Struct<FieldLevelSecurityKey> {

  private static final long serialVersionUID = 673466965L;

  /**
   * The operation's name.
   */
  public String operationName = "";

  /**
   * The field's name.
   */
  public String fieldName = "";
}

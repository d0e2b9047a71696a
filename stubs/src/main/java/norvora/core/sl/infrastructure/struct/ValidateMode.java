/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ValidateMode.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the ValidateMode.
 */
public final class ValidateMode extends
  norvora.util.type.struct.Struct<ValidateMode> {

  /**
   * Whether the validation runs as changes are applied.
   */
  public boolean applyChanges = false;

  /**
   * Whether the validation runs for an approval.
   */
  public boolean approve = false;

  /**
   * Whether the validation runs for an insert.
   */
  public boolean insert = false;

  /**
   * Whether the validation runs for a modify.
   */
  public boolean modify = false;

  /**
   * Whether the validation runs as changes are validated before applying them.
   */
  public boolean validateChanges = false;

  private static final long serialVersionUID = 1490986552L;

}

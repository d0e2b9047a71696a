/*
 * Stand-in for the platform's class norvora.core.struct.EmploymentReadMultiKey.
 */
package norvora.core.struct;

/**
 * Details of the EmploymentReadMultiKey.
 */
public final class EmploymentReadMultiKey extends
  norvora.util.type.struct.Struct<EmploymentReadMultiKey> {

  /**
   * The concern role ID.
   */
  public long concernRoleID = 0;

  private static final long serialVersionUID = 483009956L;

}

/*
 * Stand-in for the platform's class norvora.core.struct.EmployerKey.
 */
package norvora.core.struct;

/**
 * Details of the EmployerKey.
 */
public final class EmployerKey extends
  norvora.util.type.struct.Struct<EmployerKey> {

  /**
   * The concern role ID.
   */
  public long concernRoleID = 0;

  private static final long serialVersionUID = -429585357L;

}

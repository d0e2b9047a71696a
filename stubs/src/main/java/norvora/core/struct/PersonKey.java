/*
 * Stand-in for the platform's class norvora.core.struct.PersonKey.
 */
package norvora.core.struct;

/**
 * Details of the PersonKey.
 */
public final class PersonKey extends
  norvora.util.type.struct.Struct<PersonKey> {

  /**
   * The concern role ID.
   */
  public long concernRoleID = 0;

  private static final long serialVersionUID = -511694983L;

}

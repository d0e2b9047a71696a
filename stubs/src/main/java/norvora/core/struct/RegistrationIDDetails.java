/*
 * Stand-in for the platform's class norvora.core.struct.RegistrationIDDetails.
 */
package norvora.core.struct;

/**
 * Details of the RegistrationIDDetails.
 */
public final class RegistrationIDDetails extends
  norvora.util.type.struct.Struct<RegistrationIDDetails> {

  /**
   * The concern role ID.
   */
  public long concernRoleID = 0;

  private static final long serialVersionUID = 1637084527L;

}

/*
 * Stand-in for the platform's class norvora.core.struct.ProspectPersonDtls.
 */
package norvora.core.struct;

/**
 * A record of the ProspectPerson entity.
 */
public final class ProspectPersonDtls extends
  norvora.util.type.struct.Struct<ProspectPersonDtls> {

  /**
   * The concern role ID of the prospect person.
   */
  public long concernRoleID = 0;

  /**
   * The date of birth.
   */
  public norvora.util.type.Date dateOfBirth = norvora.util.type.Date.kZeroDate;

  private static final long serialVersionUID = 872340115L;

}

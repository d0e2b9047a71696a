/*
 * Stand-in for the platform's class norvora.core.struct.PersonDtls.
 */
package norvora.core.struct;

import norvora.util.type.Date;

/**
 * Details of the PersonDtls.
 */
public final class PersonDtls extends
  norvora.util.type.struct.Struct<PersonDtls> {

  /**
   * The concern role ID.
   */
  public long concernRoleID = 0;

  /**
   * The date of birth.
   */
  public Date dateOfBirth = Date.kZeroDate;

  /**
   * The gender.
   */
  public String gender = "";

  /**
   * The marital status code.
   */
  public String maritalStatusCode = "";

  /**
   * The nationality.
   */
  public String nationality = "";

  /**
   * The country of birth.
   */
  public String countryOfBirth = "";

  private static final long serialVersionUID = 1074051505L;

}

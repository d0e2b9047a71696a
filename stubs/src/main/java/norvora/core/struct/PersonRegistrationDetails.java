/*
 * Stand-in for the platform's class norvora.core.struct.PersonRegistrationDetails.
 */
package norvora.core.struct;

import norvora.util.type.Date;

/**
 * Details of the PersonRegistrationDetails.
 */
public final class PersonRegistrationDetails extends
  norvora.util.type.struct.Struct<PersonRegistrationDetails> {

  /**
   * The address data.
   */
  public String addressData = "";

  /**
   * The address type.
   */
  public String addressType = "";

  /**
   * The birth country.
   */
  public String birthCountry = "";

  /**
   * The current marital status.
   */
  public String currentMaritalStatus = "";

  /**
   * The date of birth.
   */
  public Date dateOfBirth = Date.kZeroDate;

  /**
   * The first forename.
   */
  public String firstForename = "";

  /**
   * The nationality.
   */
  public String nationality = "";

  /**
   * The phone area code.
   */
  public String phoneAreaCode = "";

  /**
   * The phone number.
   */
  public String phoneNumber = "";

  /**
   * The phone type.
   */
  public String phoneType = "";

  /**
   * The registration date.
   */
  public Date registrationDate = Date.kZeroDate;

  /**
   * The sex.
   */
  public String sex = "";

  /**
   * The surname.
   */
  public String surname = "";

  private static final long serialVersionUID = -89640927L;

}

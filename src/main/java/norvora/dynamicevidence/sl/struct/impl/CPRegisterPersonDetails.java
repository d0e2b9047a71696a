package norvora.dynamicevidence.sl.struct.impl;

import norvora.util.type.Date;

/**
 * The details needed to register a person who is entered as a related case
 * participant of evidence and is not yet registered: the details that are not
 * among the case participant details of the evidence.
 */
public class CPRegisterPersonDetails {

  /**
   * The date of birth of the person.
   */
  private Date dateOfBirth = Date.kZeroDate;

  /**
   * The date of registration of the person.
   */
  private Date registrationDate = Date.kZeroDate;

  /**
   * The gender code of the person.
   */
  private String gender = "";

  /**
   * The marital status code of the person.
   */
  private String maritalStatus = "";

  /**
   * The country of birth code of the person.
   */
  private String countryOfBirth = "";

  /**
   * The nationality code of the person.
   */
  private String nationality = "";

  /**
   * Gets the date of birth of the person.
   *
   * @return The date of birth, the zero date if none was entered.
   */
  public Date getDateOfBirth() {
    return dateOfBirth;
  }

  /**
   * Gets the date of registration of the person.
   *
   * @return The date of registration, the zero date if none was entered.
   */
  public Date getRegistrationDate() {
    return registrationDate;
  }

  /**
   * Gets the gender code of the person.
   *
   * @return The gender code, empty if none was entered.
   */
  public String getGender() {
    return gender;
  }

  /**
   * Gets the marital status code of the person.
   *
   * @return The marital status code, empty if none was entered.
   */
  public String getMaritalStatus() {
    return maritalStatus;
  }

  /**
   * Gets the country of birth code of the person.
   *
   * @return The country of birth code, empty if none was entered.
   */
  public String getCountryOfBirth() {
    return countryOfBirth;
  }

  /**
   * Gets the nationality code of the person.
   *
   * @return The nationality code, empty if none was entered.
   */
  public String getNationality() {
    return nationality;
  }

}

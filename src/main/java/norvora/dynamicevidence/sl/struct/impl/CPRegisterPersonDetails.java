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
   * Sets the date of birth of the person.
   *
   * @param dateOfBirth The date of birth.
   */
  public void setDateOfBirth(final Date dateOfBirth) {
    this.dateOfBirth = dateOfBirth;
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
   * Sets the date of registration of the person.
   *
   * @param registrationDate The date of registration.
   */
  public void setRegistrationDate(final Date registrationDate) {
    this.registrationDate = registrationDate;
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
   * Sets the gender code of the person.
   *
   * @param gender The gender code.
   */
  public void setGender(final String gender) {
    this.gender = gender;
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
   * Sets the marital status code of the person.
   *
   * @param maritalStatus The marital status code.
   */
  public void setMaritalStatus(final String maritalStatus) {
    this.maritalStatus = maritalStatus;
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
   * Sets the country of birth code of the person.
   *
   * @param countryOfBirth The country of birth code.
   */
  public void setCountryOfBirth(final String countryOfBirth) {
    this.countryOfBirth = countryOfBirth;
  }

  /**
   * Gets the nationality code of the person.
   *
   * @return The nationality code, empty if none was entered.
   */
  public String getNationality() {
    return nationality;
  }

  /**
   * Sets the nationality code of the person.
   *
   * @param nationality The nationality code.
   */
  public void setNationality(final String nationality) {
    this.nationality = nationality;
  }

}

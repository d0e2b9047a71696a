package norvora.dynamicevidence.definition.impl;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Alternate ID case participant search extension definition.
 *
 */
@XmlRootElement(name = "AlternateID")
public class CaseParticipantAlternateIdExtensionImpl {

  /** The alternate ID. */
  private String alternateID;

  /** The gender ID. */
  private String genderID;

  /** The DOB ID. */
  private String dobID;

  /**
   * Gets the alternate ID.
   *
   * @return the alternate ID
   */
  @XmlAttribute(name = "alternateID")
  public String getAlternateID() {

    // The three values bind from the alternateID, genderID and dobID XML attributes of the
    // AlternateID element. Any attribute not set stays null.
    return alternateID;
  }

  /**
   * Sets the alternate ID.
   *
   * @param alternateId the new alternate ID
   */
  public void setAlternateID (final String alternateId){

    this.alternateID = alternateId;
  }

  /**
   * Gets the gender ID.
   *
   * @return the gender ID
   */
  @XmlAttribute(name = "genderID")
  public String getGenderID() {

    return genderID;
  }

  /**
   * Sets the gender ID.
   *
   * @param genderId the new gender ID
   */
  public void setGenderID(final String genderId) {

    this.genderID = genderId;
  }

  /**
   * Gets the DOB ID.
   *
   * @return the DOB ID
   */
  @XmlAttribute(name = "dobID")
  public String getDobID() {

    return dobID;
  }

  /**
   * Sets the DOB ID.
   *
   * @param dobId the new DOB ID
   */
  public void setDobID(final String dobId) {

    this.dobID = dobId;
  }

}

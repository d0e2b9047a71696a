package norvora.dynamicevidence.sl.struct.impl;

import norvora.core.sl.struct.EvidenceDescriptorDetails;
import norvora.core.sl.struct.ReadCaseParticipantDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;

import java.util.HashMap;

/**
 * 
 * A much simplified and lightweight version of
 * <code>DynamicEvidenceDataDetails</code> data structure
 * to be used in Norvora EL expressions of the UI forms ONLY!
 * <p>
 * It is in a way a view of <code>DynamicEvidenceDataDetails</code>
 * for view with other data.
 * <p>
 * <b>NOTES:<br></B>
 * DO NOT USE THIS DATA STRUCTURE AS AN ARGUMENT OR RETURN FROM
 * ANY SERVICE LAYER METHOD, EVEN FROM ONES RELATED TO EVIDENCES!!!
 * 
 */
public class ReadEvidenceDetails {

  /**
   * Details of the evidence descriptor.
   */
  public EvidenceDescriptorDetails descriptor = new EvidenceDescriptorDetails();

  /**
   * This object reads Case Participant Details.
   */
  public HashMap<String, ReadCaseParticipantDetails> caseParticipantDetails = new HashMap<String, ReadCaseParticipantDetails>();

  /**
   * This object reads Parent Evidence links from the datastore.
   */
  public HashMap<String, EVDParentEvidenceLink> parentLinks = new HashMap<String, EVDParentEvidenceLink>();

  /**
   * Starts as an empty structure, so getAssocEvidence is not null unless setAssocEvidence is given
   * null.
   */
  private AssociatedEvidenceDetails associatedEvidenceDetails = new AssociatedEvidenceDetails();

  /**
   * Alternate IDs and Employer name of Alternate Id holder of Evidence
   * Descriptor are read in this and passed to UI for display.
   */
  private final HashMap<String, AltIdDetails> altIdDtls = new HashMap<String, AltIdDetails>();

  /**
   * This object reads the complete data of evidence from the datastore.
   */
  public DynamicEvidenceDataDetails dtls;

  /**
   * Has no initializer, so getAddressDetails returns null until addAddressDetails is called.
   */
  private AddressEvidenceDetails addressDetails;

  /**
   * Public field that the add and get methods also use, so direct assignment and
   * addRelatedEmploymentDetails replace the same value.
   */
  public RelatedEmploymentDetails relatedEmploymentDetails;

  /**
   * Evidence Dates are retrieved in this and passed on for display purpose.
   */
  private final StartDateEndDateDetails dateDetails = new StartDateEndDateDetails();

  private static final long serialVersionUID = 1579783184L;



  /**
   * Sets all of the associated evidence
   * 
   * @param assocEvidence - details of the associated evidence to set
   */
  public void setAssocEvidence(
    AssociatedEvidenceDetails assocEvidence) {
    // Stores the caller's object, not a copy, so later changes by the caller show through
    // getAssocEvidence.
    associatedEvidenceDetails = assocEvidence;
  }

  /**
   * Gets the associated evidence
   * 
   * @return details of associated evidence
   */
  public AssociatedEvidenceDetails getAssocEvidence() {
    return associatedEvidenceDetails;
  }

  /**
   * Adds address attributes to the structure
   * 
   * @param addressAttributes - populated address attributes
   */
  public void addAddressDetails(
    AddressEvidenceDetails addressAttributes) {
    // Replaces the whole address structure rather than merging attributes into an existing one.
    addressDetails = addressAttributes;
  }

  /**
   * Gets address attributes structure
   * 
   * @return address attributes to get
   */
  public AddressEvidenceDetails getAddressDetails() {
    return addressDetails;
  }

  /**
   * Adds Employment details to the structure
   * 
   * @param relatedEmploymentDetails -
   * populated Employment details as struct
   */
  public void addRelatedEmploymentDetails(
    RelatedEmploymentDetails relatedEmploymentDetails) {
    this.relatedEmploymentDetails = relatedEmploymentDetails;
  }

  /**
   * Gets Employment Related details
   * 
   * @return employment related details to get
   */
  public RelatedEmploymentDetails getRelatedEmploymentDetails() {
    return relatedEmploymentDetails;
  }

  /**
   * Gets the Dates of the Evidence.
   * 
   * @return Date details.
   */
  public StartDateEndDateDetails getDateDetails() {
    // Final and never replaced, so callers fill the returned instance directly.
    return dateDetails;
  }

  /**
   * Gets Alternate Id Details with XPATH and Evidence Descriptor's
   * concern role ID.
   * 
   * @param key Alternate ID's Key Base Attribute Name
   * @return AltIdDetails
   */
  public AltIdDetails getAltIdDtls(String key) {
    // Returns null when no details are stored under the key.
    return this.altIdDtls.get(key);
  }

  /**
   * Adds Alternate Id Details with XPATH and Evidence Descriptor's
   * concern role ID to a HashMap with key as XPath of Alternate ID.
   * 
   * @param key
   * Alternate ID's Key Base Attribute Name
   * @param altId
   * AltIdDetails
   */
  public void addAltIdDtls(String key, AltIdDetails altId) {
    // A second add under the same key replaces the earlier details.
    this.altIdDtls.put(key, altId);
  }
}

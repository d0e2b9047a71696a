package norvora.dynamicevidence.sl.struct.impl;

import norvora.core.sl.struct.CaseIDKey;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceDescriptorDetails;
import norvora.core.sl.struct.EvidenceKey;
import norvora.core.sl.struct.ParentSelectDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;

import java.util.HashMap;

/**
 * A lot of times, Evidence Types require generic handling of data
 * available in the data store in different forms. This structure
 * can be used as a general solution to different problems that
 * arise and is particularly useful in Evidence Broker interface
 * and pre-filling forms.
 * 
 */
public class GenericSLDataDetails implements Cloneable {

  /**
   * Case key to which the evidence is attached.
   * <p>
   * This element should be filled in the function
   * <code>getEvidenceViewOfRelatedData</code> if required.
   * 
   */
  private CaseIDKey caseIdKey = new CaseIDKey();

  /**
   * Case key to which the evidence is attached.
   * <p>
   * This element should be filled in the function
   * <code>getEvidenceViewOfRelatedData</code> if required during
   * create and update.
   * 
   */
  private EvidenceCaseKey evidenceCaseKey = new EvidenceCaseKey();

  /**
   * NIEM scoped evidence data from the data store.
   * It is very useful for cases, when
   * <ol>
   * <li>You want to get a DOM node by name, like a partcipant, and
   * retrieve data element values under that node.</li>
   * <li>You want to retrieve data the same way it is in the data store,
   * especially if you wrote Broker Interface to be used for create or edit
   * (as data object in your broker interface is the same as its NIEM definition).</li>
   * </ol>
   * 
   */
  private DynamicEvidenceDataDetails evidenceData;

  /**
   * When it comes to pre-filling forms in the create
   * Dynamic Evidence UI, some form elements will lookup
   * other data in the data store. This structure stores
   * each identifier and relevant data.
   * 
   */
  private final RelatedCPSearchDetails relCP;

  /**
   * When it comes to pre-filling forms in the create
   * Dynamic Evidence UI, some form elements will lookup
   * other data in the data store. This structure stores
   * each identifier and relevant data.
   * 
   */
  private final ParentEvidenceDetails parDtls;

  /**
   * Stores the Address Details read from the Datastore
   */
  private AddressEvidenceDetails addressDetails = new AddressEvidenceDetails();

  /**
   * Gives all Date Based elements of an evidence.
   */
  private StartDateEndDateDetails dateDetails = new StartDateEndDateDetails();

  /**
   * Employment Details required by FECS Integration <br/>
   * 
   * Applicable only for FECS activation.
   */
  private RelatedEmploymentDetails employmentDetails = new RelatedEmploymentDetails();

  /**
   * Stores the Register Person related details
   */
  private final HashMap<String, CPRegisterPersonDetails> regPersonDetails = new HashMap<String, CPRegisterPersonDetails>();

  /**
   * Details of evidence descriptor attached to the Evidence.
   * <p>
   * This element should be filled in the function
   * <code>getEvidenceViewOfRelatedData</code> and
   * <code>getEvidenceCommonAttributes</code> if required.
   * 
   */
  private EvidenceDescriptorDetails descriptor = new EvidenceDescriptorDetails();

  /**
   * <Key: Alt Id Key Base Attribute Name, Value: Respective AltIdDetails>
   * <p>
   * Holds alternate Ids with corresponding XPath and Evidence Descriptor's
   * concernrole IDs.
   * 
   */
  private final HashMap<String, AltIdDetails> altIdDtls = new HashMap<String, AltIdDetails>();



  /**
   * relCP and parDtls are final and created only here. Their getters return these same instances,
   * so callers fill them in place.
   */
  public GenericSLDataDetails() {
    super();
    this.relCP = new RelatedCPSearchDetails();
    this.parDtls = new ParentEvidenceDetails();
  }

  /**
   * Stores Address Details for selected concern role.
   * 
   * @param addressDetails Address Details
   */
  public void setAddressDetails(AddressEvidenceDetails addressDetails) {
    // Replaces the default instance. Passing null makes getAddressDetails return null.
    this.addressDetails = addressDetails;
  }

  /**
   * Gets Address Details for selected concern role.
   * 
   * @return Address Details
   */
  public AddressEvidenceDetails getAddressDetails() {
    return this.addressDetails;
  }

  /**
   * Returns the same field as getData. It is null until setData is called.
   */
  public DynamicEvidenceDataDetails getEvidenceData() {
    return evidenceData;
  }

  public RelatedCPSearchDetails getRelCpDtls() {
    return relCP;
  }

  public ParentEvidenceDetails getParDtls() {
    return parDtls;
  }

  /**
   * Add parent evidence with corresponding evidence type and evidence key.
   * 
   * @param url Evidence type of the parent
   * @param keyValue Evidence key of the parent
   */
  public void addParent(String url, EvidenceKey keyValue) {
    // Delegates to parDtls. The first parent added also becomes the parent used for ID retrieval.
    this.getParDtls().addParent(url, keyValue);
  }

  /**
   * Sets the parent to be used for id retrieval.
   * 
   * @param parent
   * Evidence to be set.
   */
  public void setParentUsedForIdRetrival(EvidenceKey parent) {
    // Overrides the first-added default. Later addParent calls never reset it.
    this.getParDtls().setParentUsedForIdRetrival(parent);
  }

  /**
   * Gets the parent used for id retrieval.
   * 
   * @return Parent Used for ID Retrieval
   */
  public EvidenceKey getParentForIdRetrival() {
    return this.getParDtls().getParentForIdRetrival();
  }

  /**
   * Adding again with the same url replaces the earlier details.
   */
  public void addRelCp(String url, Object cpDetails) {
    this.relCP.addRelCp(url, cpDetails);
  }

  public void setSelectedParent(ParentSelectDetails dtls) {
    this.parDtls.setSelectedParent(dtls);
  }

  /**
   * Returns a default empty ParentSelectDetails until setSelectedParent is called.
   */
  public ParentSelectDetails getSelectedParent() {
    return this.parDtls.getSelectedParent();
  }

  /**
   * Counts distinct evidence type codes. Re-adding a code replaces its key rather than adding one.
   */
  public int numberOfParents() {
    return this.parDtls.numberOfParents();
  }

  /**
   * Used mainly as input structure for Broker Interfaces.
   * 
   * @param data Evidence Data
   */
  public void setData(DynamicEvidenceDataDetails data) {
    evidenceData = data;
  }

  /**
   * Data retrieved from the data-store.
   * 
   * @return Evidence Data
   */
  public DynamicEvidenceDataDetails getData() {
    return evidenceData;
  }

  /**
   * Gets the Case Key
   * 
   * @return Case ID Key
   */
  public CaseIDKey getCaseIdKey() {
    return caseIdKey;
  }

  /**
   * Sets the CaseKey
   * 
   * @param caseIdKey
   * Case ID Key (Input)
   */
  public void setCaseIdKey(CaseIDKey caseIdKey) {
    // Stores the caller's object, not a copy, so setCaseIdKey(long) afterwards also changes the
    // caller's key.
    this.caseIdKey = caseIdKey;
  }

  /**
   * Gets the EvidenceCaseKey details.
   * 
   * @return Evidence Case Key
   */
  public EvidenceCaseKey getEvidenceCaseKey() {
    return evidenceCaseKey;
  }

  /**
   * Sets the EvidenceCaseKey.
   * 
   * @param evidenceCaseKey Evidence Case Key
   */
  public void setEvidenceCaseKey(EvidenceCaseKey evidenceCaseKey) {
    this.evidenceCaseKey = evidenceCaseKey;
  }

  /**
   * Sets the Case ID on the Case ID Key
   * 
   * @param caseId Case ID
   */
  public void setCaseIdKey(long caseId) {
    // Writes caseID into the current key object in place instead of creating a new key.
    this.caseIdKey.caseID = caseId;
  }

  /**
   * Gets Evidence descriptor data
   * 
   * @return evidence descriptor details object
   */
  public EvidenceDescriptorDetails getDescriptor() {
    return descriptor;
  }

  /**
   * Sets evidence descriptor data
   * 
   * @param descriptor - Evidence descriptor details
   */
  public void setDescriptor(EvidenceDescriptorDetails descriptor) {
    // Replaces the default descriptor. A null argument makes getDescriptor return null.
    this.descriptor = descriptor;
  }

  public StartDateEndDateDetails getDateDetails() {
    return dateDetails;
  }

  public void setDateDetails(StartDateEndDateDetails dateDetails) {
    // Replaces the default date details. A null argument makes getDateDetails return null.
    this.dateDetails = dateDetails;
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

  /**
   * Gets Registered person details by key.
   * 
   * @param key Key the details were stored under
   * @return Registered Person Details
   */
  public CPRegisterPersonDetails getRegDetails(final String key) {
    // Returns null when no person was added under the key.
    return this.regPersonDetails.get(key);
  }

  /**
   * Adds Registered Person details to a HashMap with key as XPath of
   * Employer's Address.
   * 
   * @param key
   * Employer's Address XPath
   * @param registeredPerson
   * Registered Person Details
   */
  public void addRegDetails(String key,
    CPRegisterPersonDetails registeredPerson) {
    // A second add under the same key replaces the earlier person.
    this.regPersonDetails.put(key, registeredPerson);
  }

  /**
   * Gets Employer related details required by FECS Integration. <br/>
   * 
   * Applicable only for FECS activation.
   * 
   * @return Related Employment Details
   */
  public RelatedEmploymentDetails getEmploymentDetails() {
    return this.employmentDetails;
  }

  /**
   * Sets Employer related details required by FECS Integration. <br/>
   * 
   * Applicable only for FECS activation.
   * 
   * @param empDetails
   * Related Employment Details
   */
  public void setEmploymentDetails(
    RelatedEmploymentDetails empDetails) {
    // Replaces the default instance. A null argument makes getEmploymentDetails return null.
    this.employmentDetails = empDetails;
  }

}

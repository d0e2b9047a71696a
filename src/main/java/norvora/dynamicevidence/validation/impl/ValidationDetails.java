package norvora.dynamicevidence.validation.impl;

import norvora.core.sl.struct.CaseIDKey;
import norvora.core.sl.struct.EvidenceDescriptorDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;

/**
 * Validation details contains information that TEF provides to validations.
 */
public class ValidationDetails {

  private DynamicEvidenceDataDetails dtls;

  /**
   * Supplies the received date and effective-from date that ParticipantDatesValidator reads for
   * its reserved input date names.
   */
  private EvidenceDescriptorDetails descriptor;

  private CaseIDKey caseIdKey;

  /**
   * gets the dynamic evidence data details.
   * 
   * @return The dynamic evidence data details.
   */
  public DynamicEvidenceDataDetails getDtls() {
    return dtls;
  }

  /**
   * Sets Dynamic Evidence data details.
   * 
   * @param dtls The evidence data details.
   */
  public void setDtls(DynamicEvidenceDataDetails dtls) {
    this.dtls = dtls;
  }

  /**
   * The evidence descriptor.
   * 
   * @return the evidence descriptor
   */
  public EvidenceDescriptorDetails getDescriptor() {
    return descriptor;
  }

  /**
   * Sets the evidence descriptor.
   * 
   * @param descriptor the descriptor details
   */
  public void setDescriptor(EvidenceDescriptorDetails descriptor) {
    this.descriptor = descriptor;
  }

  /**
   * Gets the case key.
   * 
   * @return The case key.
   */
  public CaseIDKey getCaseKey() {
    // Null until setCaseKey has been called.
    return caseIdKey;
  }

  /**
   * Sets the case key.
   * 
   * @param caseId The case id.
   */
  public void setCaseKey(long caseId) {
    // Each call replaces the key with a new CaseIDKey, so a key obtained earlier keeps the old
    // case ID.
    caseIdKey = new CaseIDKey();
    caseIdKey.caseID = caseId;
  }

}

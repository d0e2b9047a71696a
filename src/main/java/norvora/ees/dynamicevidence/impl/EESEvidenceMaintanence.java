package norvora.ees.dynamicevidence.impl;

import com.google.inject.ImplementedBy;

import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceDescriptorDetails;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Guice uses EESEvidenceMaintenanceImpl when no explicit binding exists.
 */
@ImplementedBy(EESEvidenceMaintenanceImpl.class)
public interface EESEvidenceMaintanence {

  /**
   * Read evidence data
   *
   * @param evidenceCaseKey The evidence key
   * @param ownerDocument  The owner document to be used to create document
   *        elements.
   *
   * @return The evidence data read
   *
   * @throws AppException
   * @throws InformationalException
   */
  public EESEvidenceData readEvidence(EvidenceCaseKey evidenceCaseKey,
    Document ownerDocument) throws AppException, InformationalException;

  /**
   * Create evidence from the given evidence element.
   *
   * @param evidenceDescriptorDetails The evidence descriptor
   * @param evidenceElement The evidence element to be created
   *
   * @return The evidence key created
   *
   * @throws AppException
   * @throws InformationalException
   */
  public ReturnEvidenceDetails createEvidence(
    EvidenceDescriptorDetails evidenceDescriptorDetails, Element evidenceElement)
    throws AppException, InformationalException;

}

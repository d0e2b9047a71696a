/*
 * Read-only pairing of read evidence details with their XML element form; Guice supplies
 * EESEvidenceDataImpl by default.
 */
package norvora.ees.dynamicevidence.impl;

import com.google.inject.ImplementedBy;

import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;

import org.w3c.dom.Element;

@ImplementedBy(EESEvidenceDataImpl.class)
public interface EESEvidenceData {

  public ReadEvidenceDetails getEvidenceDetails();

  public Element getEvidenceData();

}

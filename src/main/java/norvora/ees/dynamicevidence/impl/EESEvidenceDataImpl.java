/*
 * Mutable holder behind EESEvidenceData whose two fields stay null until set. The class is
 * package-private, so other packages reach the values only through the interface getters.
 */
package norvora.ees.dynamicevidence.impl;

import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;

import org.w3c.dom.Element;

class EESEvidenceDataImpl implements EESEvidenceData {

  private ReadEvidenceDetails evidenceDetails;

  private Element evidenceData;

  @Override
  public ReadEvidenceDetails getEvidenceDetails() {

    return evidenceDetails;
  }

  public void setEvidenceDetails(ReadEvidenceDetails evidenceDetails) {

    this.evidenceDetails = evidenceDetails;
  }

  @Override
  public Element getEvidenceData() {

    return evidenceData;
  }

  public void setEvidenceData(Element evidenceData) {

    this.evidenceData = evidenceData;
  }
}

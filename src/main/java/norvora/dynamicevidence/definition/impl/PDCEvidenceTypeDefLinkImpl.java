/*
 * Holds one link between a PDC type and an evidence type as a single-table entity. Each getter and
 * setter reads or writes a field of the detail struct from getDtls(). The evidence type is stored
 * only as its ID and is looked up through the injected EvidenceTypeDefDAO when read. An ID of 0
 * stands for no link, both when setting and when reading.
 */
package norvora.dynamicevidence.definition.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkDtls;
import norvora.util.persistence.helper.SingleTableEntityImpl;

/**
 * Implementation of {@link PDCEvidenceTypeDefLink}.
 */
class PDCEvidenceTypeDefLinkImpl
    extends SingleTableEntityImpl<PDCEvidenceTypeDefLinkDtls>
    implements PDCEvidenceTypeDefLink {

  @Inject
  EvidenceTypeDefDAO evidenceTypeDefDAO;

  @Override
  public long getPDCTypeID() {

    return getDtls().pdcTypeID;
  }

  @Override
  public boolean isShareable() {

    return getDtls().shareableInd;
  }

  @Override
  public void setPDCTypeID(long pdcTypeID) {

    getDtls().pdcTypeID = pdcTypeID;
  }

  @Override
  public void setShareable(boolean shareable) {

    getDtls().shareableInd = shareable;
  }

  public void crossEntityValidation() {

  }

  public void crossFieldValidation() {

  }

  public void mandatoryFieldValidation() {

  }

  @Override
  public EvidenceTypeDef getEvidenceTypeDef() {

    long evidenceTypeDefID = getDtls().evidenceTypeDefID;

    // Zero means no evidence type is set, which is what setEvidenceTypeDef stores for null, so no
    // DAO lookup is made.
    if (evidenceTypeDefID == 0) {

      return null;
    }

    return evidenceTypeDefDAO.get(evidenceTypeDefID);
  }

  @Override
  public void setEvidenceTypeDef(EvidenceTypeDef evidenceTypeDef) {

    long evidenceTypeDefID;

    // A null argument clears the link by storing 0; otherwise getID() must hold a Long, or the
    // cast fails.
    if (evidenceTypeDef == null) {

      evidenceTypeDefID = 0L;
    } else {

      evidenceTypeDefID = (Long) evidenceTypeDef.getID();
    }

    getDtls().evidenceTypeDefID = evidenceTypeDefID;
  }

  /**
   * A new link starts out not shareable until setShareable is called.
   */
  public void setNewInstanceDefaults() {

    getDtls().shareableInd = false;
  }

  @Override
  public String getCategory() {

    return getDtls().category;
  }

  @Override
  public boolean getQuickLink() {

    return getDtls().quickLinkInd;
  }

  @Override
  public long getSortOrder() {

    return getDtls().sortOrder;
  }

  @Override
  public void setCategory(String category) {

    getDtls().category = category;
  }

  @Override
  public void setQuickLink(boolean quickLinkInd) {

    getDtls().quickLinkInd = quickLinkInd;
  }

  @Override
  public void setSortingOrder(long sortOrder) {

    getDtls().sortOrder = sortOrder;
  }

  @Override
  public String getCreatedBy() {
    return getDtls().createdBy;
  }

  @Override
  public String getLastUpdatedBy() {
    return getDtls().lastUpdatedBy;
  }

}

package norvora.dynamicevidence.definition.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkDtls;
import norvora.util.persistence.helper.SingleTableEntityImpl;

/**
 * Implements the business entity layer for
 * {@link norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkDtls}.
 */
class AdminICEvidenceTypeDefLinkImpl
extends SingleTableEntityImpl<AdminICEvidenceTypeDefLinkDtls>
implements
AdminICEvidenceTypeDefLink {
  @Inject
  EvidenceTypeDefDAO evidenceTypeDefDAO;

  /**
   * Get adminIntegratedCaseID value
   * 
   * @return adminIntegratedCaseID
   */
  @Override
  public long getAdminIntegratedCaseID() {
    return getDtls().adminIntegratedCaseID;
  }

  /**
   * Get the EvidenceTypeDef entity linked to the AdminICEvidenceTypeDefLink
   * record.
   * 
   * @return the EvidenceTypeDef entity associated with this
   * AdminICEvidenceTypeDefLink record.
   */
  @Override
  public EvidenceTypeDef getEvidenceTypeDef() {
    // An ID of 0 means no evidence type is set, so null is returned without a lookup. This matches
    // setEvidenceTypeDef, which stores 0 for null.
    long evidenceTypeDefID = getDtls().evidenceTypeDefID;
    if (evidenceTypeDefID == 0) {
      return null;
    }
    return evidenceTypeDefDAO.get(evidenceTypeDefID);
  }
  
  /**
  * Get the shareable indicator
  * 
  * @return true if the admin integrated case have the shareable evidence type
  */
  @Override
  public boolean getShareable() {
    return getDtls().shareableInd;
  }
  
  /**
   * Set the adminIntegratedCaseID value
   * 
   * @param adminIntegratedCaseID
   */
  @Override
  public void setAdminIntegratedCase(long adminIntegratedCaseID) {
    getDtls().adminIntegratedCaseID = adminIntegratedCaseID;

  }
  
  /**
   * Set the EvidenceTypeDef entity for this record.
   * 
   * @param evidenceTypeDef
   */
  @Override
  public void setEvidenceTypeDef(EvidenceTypeDef evidenceTypeDef) {
    // A null argument is stored as ID 0, which getEvidenceTypeDef turns back into null. A real
    // evidence type must therefore never have ID 0.
    long evidenceTypeDefID;
    if (evidenceTypeDef == null) {
      evidenceTypeDefID = 0;
    } else {
      evidenceTypeDefID = (long) evidenceTypeDef.getID();
    }
    getDtls().evidenceTypeDefID = evidenceTypeDefID;
  }
  
  /**
  * Set the Shareable indicator
  * 
  * @param shareable
  */
  @Override
  public void setShareable(boolean shareable) {
    getDtls().shareableInd = shareable;
  }
  // /////////////////////////////////////////////////////////////////////
  // Validation
  // /////////////////////////////////////////////////////////////////////

  public void crossEntityValidation() {
    // No multi-entity cross validation
  }

  public void crossFieldValidation() {
    // no field-to-field cross-field validation
  }

  public void mandatoryFieldValidation() {
  }

  /**
   * New records start as not shareable until setShareable is called.
   */
  public void setNewInstanceDefaults() {
    getDtls().shareableInd = false;
  }

  @Override
  public boolean isShareable() {
    // Reads the same field as getShareable, so the two always agree.
    return getDtls().shareableInd;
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
    // Writes the field that getSortOrder reads.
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

package norvora.dynamicevidence.definition.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.OptimisticLockRemovable;
import norvora.util.persistence.StandardEntity;

/**
 * <p>
 * This interface defines an entity for the
 * AdminICEvidenceTypeDefLink table
 * </p>
 */
@ImplementedBy(AdminICEvidenceTypeDefLinkImpl.class)
public interface AdminICEvidenceTypeDefLink
  extends Insertable, OptimisticLockModifiable, StandardEntity, OptimisticLockRemovable  {
 
  /**
   * Get the shareable indicator
   * 
   * @return true if the admin integrated case have the shareable evidence type
   */
  public boolean getShareable();
  
  /**
   * Set the shareable evidence type indicator
   * 
   * @param shareable
   * if true, indicate that the admin integrated case have the shareable evidence type
   */
  public void setShareable(boolean shareable);
  
  /**
   * Set the adminIntegratedCaseID value
   * 
   * @param adminIntegratedCaseID
   */
  public void setAdminIntegratedCase(long adminIntegratedCaseID);
    
  /**
   * Get the adminIntegratedCaseID value
   * 
   * @return adminIntegratedCaseID
   */
  public long getAdminIntegratedCaseID();
  
 /**
  * Set the Evidence Type Definition entity for this record.
  * 
  * @param evidenceTypeDef
  */
  public void setEvidenceTypeDef(EvidenceTypeDef evidenceTypeDef);
        
 /**
  * Return the evidence type definition for this
  * AdminICEvidenceTypeDefLink record.
  * 
  * @return EvidenceTypeDef
  */
  public EvidenceTypeDef getEvidenceTypeDef();
  
 /**
  * Set category value
  * 
  * @param category
  */
  public void setCategory(String category);

 /**
  * Set quickLink value
  * 
  * @param quickLink
  */
  public void setQuickLink(boolean quickLink);

 /**
  * Set sort order value
  * 
  * @param sortOrder
  */
  public void setSortingOrder(long sortOrder);
  
 /**
  * get category value
  * 
  * @return category
  */
  String getCategory();

 /**
  * get sort order value
  * 
  * @return sortOrder
  */
  long getSortOrder();

 /**
  * get quick link value
  * 
  * @return quickLink
  */
  boolean getQuickLink();
  
  /**
   * Get the shareable flag for entity
   * 
   * @return true if the evidence type is shareable
   */
  boolean isShareable();
  
  /**
   * Get created by
   * @return the user who created the record
   */
  String getCreatedBy();
  
  /**
   * Get last updated by
   * @return the user who last updated the record
   */
  String getLastUpdatedBy();

  
}

package norvora.dynamicevidence.definition.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.OptimisticLockRemovable;
import norvora.util.persistence.StandardEntity;

/**
 * 
 * Entity representing the association between an Evidence Type Definition
 * and a PDC type.
 * 
 */
@ImplementedBy(PDCEvidenceTypeDefLinkImpl.class)
public interface PDCEvidenceTypeDefLink extends Insertable,
    OptimisticLockModifiable, OptimisticLockRemovable,
    StandardEntity {

  /**
   * Sets the identifier of the PDC type. 
   * 
   * @param pdcTypeID
   */
  void setPDCTypeID(long pdcTypeID);

  /**
   * Sets whether the PDC is shareable. 
   * 
   * @param pdcTypeShareable
   */  
  void setShareable(boolean pdcTypeShareable);
  
  /**
   * Associate an instance of the Evidence Type Definition. 
   * 
   * @param evidenceTypeDef
   */
  public void setEvidenceTypeDef(EvidenceTypeDef evidenceTypeDef);
  
  /**
   * Returns the Evidence Type Definition associated with this link.
   * 
   * @return the Evidence Type Definition
   */
  EvidenceTypeDef getEvidenceTypeDef();
  
  /**
   * Returns if PDC is shareable or not.
   * 
   * @return PDC Shareable flag.
   */
  boolean isShareable();
  
  /**
   * Returns the identifier of PDC.
   * 
   * @return PDC ID.
   */
  long getPDCTypeID();

  /**
   * Associate an category to order by.
   * 
   * @param category
   */
  public void setCategory(String category);
  
  /**
   * Sets an boolean for an entry to be displayed on the case details page.
   * 
   * @param quicklink
   */
  public void setQuickLink(
    final boolean quicklink);
  
/**
 * Sets the sorting order for an PDC.
 */
  public void
    setSortingOrder(final long order);
  
  /**
   * Returns the category. 
   * 
   * @return the category.
   */
  public String getCategory();
  
  /**
  * Returns the sort order. 
  * 
  * @return the sort order.
  */
  public long getSortOrder();

/**
  * Returns the quicklink boolean value. 
  * 
  * @return the quicklink flag.
  */
  public boolean getQuickLink();
  
  /**
  * Returns the created by. 
  * 
  * @return the user who created the record.
  */
  public String getCreatedBy();

 /**
  * Returns the last updated by. 
  * 
  * @return the user who last updated the record.
  */
  public String getLastUpdatedBy();

}

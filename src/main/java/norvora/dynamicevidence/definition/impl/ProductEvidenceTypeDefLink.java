package norvora.dynamicevidence.definition.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.OptimisticLockRemovable;
import norvora.util.persistence.StandardEntity;

/**
 * Link between evidence type and product. Determines what type
 * of evidence is considered sharable.
 */
@ImplementedBy(ProductEvidenceTypeDefLinkImpl.class)
public interface ProductEvidenceTypeDefLink extends
  Insertable, OptimisticLockModifiable, OptimisticLockRemovable, StandardEntity {
  
  /**
   * Set the ID of the product linked to the evidence type.
   * @param productID Product ID
   */
  void setProductID(long productID);
  
  /**
   * Sets the shareable indicator for the evidence type.
   * @param shareable Shareability indicator
   */
  void setShareable(boolean shareable);

  /**
   * Set the EvidenceTypeDef to set the link to.
   * @param evidenceTypeDef Group links are being set to.
   */
  void setEvidenceTypeDef(EvidenceTypeDef evidenceTypeDef);

  /**
   * Get linked EvidenceTypeDef.
   * @return Linked EvidenceTypeDef.
   */
  EvidenceTypeDef getEvidenceTypeDef();
  
  /**
   * @return Share ability indicator.
   */
  boolean isShareable();
  
  /**
   * Get product ID.
   * @return Product ID.
   */
  long getProductID();

  /**
   * Sets the category for the attribute.
   * @param category, String representing the category for the attribute.
   */
  void setCategory(String category);

  /**
   * Sets the quick link indicator.
   * @param quickLinkInd, boolean representing the quick link indicator.
   */
  void setQuickLink(boolean quickLinkInd);

  /**
   * Sets the sorting order.
   * @param sortOrder, long representing the sorting order.
   */
  void setSortingOrder(long sortOrder);

  /**
   * Return the category for the attribute.
   * @return category, String representing the category for the attribute.
   */
  String getCategory();

  /*
   * Gets the sort order for the evidence type
   *
   * @return long
   */
  long getSortOrder();

  /**
   * Return the quick link indicator.
   * @return quickLinkInd, boolean representing the the quick link indicator.
   */
  boolean getQuickLink();

  /**
   * Gets the user that created the link.
   * @return User that created the link
   */
  String getCreatedBy();
  
  /**
   * Gets the user that last updated the link.
   * @return User that last updated the link
   */
  String getLastUpdatedBy();
  
}

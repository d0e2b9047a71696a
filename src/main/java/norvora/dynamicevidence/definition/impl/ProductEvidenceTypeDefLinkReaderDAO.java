package norvora.dynamicevidence.definition.impl;

import com.google.inject.ImplementedBy;

import norvora.core.struct.ProductKey;

import java.util.Set;

/**
 * Read only DAO methods for {@link ProductEvidenceTypeDefLink}.
 */
@ImplementedBy(ProductEvidenceTypeDefLinkDAOImpl.class)
public interface ProductEvidenceTypeDefLinkReaderDAO {

  /**
   * Read the set of {@link ProductEvidenceTypeDefLink} records associated to the
   * given evidence type.
   * @param evidenceType Evidence type to read links for.
   * @return Set of {@link ProductEvidenceTypeDefLink}.
   */
  Set<ProductEvidenceTypeDefLink> readByEvidenceType(
      EvidenceTypeDef evidenceType);

  /**
   * Search by product.
   * @param productID ID of the product to filter by.
   * @return Set of {@link ProductEvidenceTypeDefLink}.
   */
  Set<ProductEvidenceTypeDefLink> searchByProduct(long productID);

  /**
   * Search by associated shareability indicator.
   * @param shareableInd Shareability indicator to filter by.
   * @return Set of {@link ProductEvidenceTypeDefLink}.
   */
  Set<ProductEvidenceTypeDefLink> searchByShareableInd(boolean shareableInd);

  /**
   * Find out whether an evidence type has a link to a product.
   * @param evidenceTypeDef {@link EvidenceTypeDef}
   * @param productID id of a {@link Product}
   * @return true if it we can find an evidence type link
   */
  boolean isEvidenceTypeLinkedToProduct(
      EvidenceTypeDef evidenceTypeDef, long productID);

  /**
   * Search for links by shareable indicator.
   *
   * @param shareableInd true if it only lists links that supports share, false
   * otherwise.
   * @return list of product keys linked.
   */
  Set<ProductKey> searchProductByShareableInd(boolean shareableInd);
}

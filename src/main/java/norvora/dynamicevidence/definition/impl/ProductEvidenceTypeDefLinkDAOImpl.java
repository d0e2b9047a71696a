/*
 * Reads and searches links between products and evidence types, built on a static generated
 * adapter. The product and shareable searches fetch matching detail rows and pass them to
 * getLinks, which loads each link entity by its ID through the injected
 * ProductEvidenceTypeDefLinkDAO. isEvidenceTypeLinkedToProduct runs a count query instead of
 * loading rows. searchProductByShareableInd builds on searchByShareableInd and reduces its links
 * to one ProductKey per distinct product.
 */
package norvora.dynamicevidence.definition.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.codetable.RECORDSTATUS;
import norvora.core.struct.ProductKey;
import norvora.dynamicevidence.sl.entity.fact.ProductEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.impl.ProductEvidenceTypeDefLinkAdapter;
import norvora.dynamicevidence.sl.entity.struct.CountProductEvidenceTypeLinksKey;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAOImpl;

import java.util.HashSet;
import java.util.Set;

/**
 * DAO implementation of {@link ProductEvidenceTypeDefLink}.
 */
@Singleton
public class ProductEvidenceTypeDefLinkDAOImpl
    extends StandardDAOImpl<ProductEvidenceTypeDefLink, ProductEvidenceTypeDefLinkDtls>
    implements ProductEvidenceTypeDefLinkDAO {

  @Inject
  EvidenceTypeDefDAO evidenceTypeDefDAO;

  @Inject
  ProductEvidenceTypeDefLinkDAO productEvidenceTypeDefLinkDAO;

  /**
   * Static, so every instance of this DAO shares one adapter, and it is ready before the
   * constructor passes it to the superclass.
   */
  private static ProductEvidenceTypeDefLinkAdapter adapter =
      new ProductEvidenceTypeDefLinkAdapter();

  protected ProductEvidenceTypeDefLinkDAOImpl() {

    super(adapter, ProductEvidenceTypeDefLink.class);
  }

  @Override
  public Set<ProductEvidenceTypeDefLink> readByEvidenceType(
      EvidenceTypeDef evidenceType) {

    // The ID is cast from getID(), so evidenceType must be non-null and hold a Long ID, or the
    // cast or the call fails.
    return newSet(
        adapter.searchByEvidenceTypeDef((Long) evidenceType.getID()));

  }

  @Override
  public Set<ProductEvidenceTypeDefLink> searchByProduct(long productID) {

    // The product ID is boxed and passed with RECORDSTATUS.NORMAL, so only links whose evidence
    // type has that record status are matched.
    ProductEvidenceTypeDefLinkDtls[] linksDtls =
        adapter.searchByProductEndEvidenceTypeStatus(Long.valueOf(productID),
            RECORDSTATUS.NORMAL);

    return getLinks(linksDtls);
  }

  @Override
  public Set<ProductEvidenceTypeDefLink> searchByShareableInd(
      boolean shareableInd) {

    // The flag is boxed for the adapter call; as in searchByProduct, only links with a NORMAL
    // evidence type status are matched.
    ProductEvidenceTypeDefLinkDtls[] linksDtls =
        adapter.searchByShareableIndAndEvidenceTypeStatus(
            Boolean.valueOf(shareableInd), RECORDSTATUS.NORMAL);

    return getLinks(linksDtls);
  }

  @Override
  public boolean isEvidenceTypeLinkedToProduct(EvidenceTypeDef evidenceTypeDef,
      long productID) {

    // The key carries both IDs, and the entity from the factory counts matching links without
    // loading them.
    CountProductEvidenceTypeLinksKey key =
        new CountProductEvidenceTypeLinksKey();
    norvora.dynamicevidence.sl.entity.intf.ProductEvidenceTypeDefLink wrappedEntity =
        ProductEvidenceTypeDefLinkFactory.newInstance();

    key.evidenceTypeDefID = (Long) evidenceTypeDef.getID();
    key.productID = productID;

    try {
      // Any positive count means the two are linked: a counter of 1 gives true and 0 gives false.
      // The checked AppException and InformationalException are rethrown as AppRuntimeException,
      // so callers only see unchecked failures.
      return wrappedEntity.countProductEvidenceTypeLinks(key).counter > 0;
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }

  }

  /**
   * Loads one entity per row ID, so n rows cost n reads; an empty array gives an empty set, and
   * the set is presized to the row count.
   */
  private Set<ProductEvidenceTypeDefLink> getLinks(
      ProductEvidenceTypeDefLinkDtls[] linksDtls) {

    Set<ProductEvidenceTypeDefLink> links =
        new HashSet<ProductEvidenceTypeDefLink>(linksDtls.length);

    for (ProductEvidenceTypeDefLinkDtls link : linksDtls) {

      links.add(productEvidenceTypeDefLinkDAO.get(
          link.productEvidenceTypeDefLinkID));
    }
    return links;
  }

  @Override
  public Set<ProductKey> searchProductByShareableInd(
      boolean shareableInd) {

    Set<ProductKey> returnList =
        new HashSet<ProductKey>();
    // Reuses the shareable search, which also applies the NORMAL status filter.
    Set<ProductEvidenceTypeDefLink> defList =
        searchByShareableInd(shareableInd);
    // Holds the product IDs already emitted, so several links to one product give a single key;
    // links to products 4, 4 and 5 give keys for 4 and 5.
    Set<Long> idList = new HashSet<Long>();
    for (ProductEvidenceTypeDefLink item : defList) {
      if (!idList.contains(item.getProductID())) {
        ProductKey productKey = new ProductKey();
        productKey.productID = item.getProductID();
        returnList.add(productKey);
        idList.add(productKey.productID);
      }
    }
    return returnList;
  }

}

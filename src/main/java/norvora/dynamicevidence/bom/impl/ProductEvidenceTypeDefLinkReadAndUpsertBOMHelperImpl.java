/*
 * Holds the read and write steps for a single product evidence type link record, used by the
 * read-and-upsert module. Reading appends the record as entity XML under a given element.
 * Upserting validates the incoming details and then updates or inserts. Afterwards, reading
 * invalidates the evidence relationship cache and upserting reloads the code table cache.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.dynamicevidence.sl.entity.fact.ProductEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.intf.ProductEvidenceTypeDefLink;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkKey;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.util.administration.fact.CacheAdminFactory;
import norvora.util.ctm.bom.BusinessObjectHelper;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.NotFoundIndicator;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ProductEvidenceTypeDefLinkReadAndUpsertBOMHelperImpl {

  /**
   * Constructor
   */
  public ProductEvidenceTypeDefLinkReadAndUpsertBOMHelperImpl() {
    // Injects dependencies into this instance on construction.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  // ___________________________________________________________________________
  /**
   * @param businessObjectElement
   * @param productEvidenceTypeDefLinkKey
   * @param document
   * @throws AppException
   * @throws InformationalException
   */
  protected void appendProductEvidenceTypeDefLink(
    final Element businessObjectElement,
    final ProductEvidenceTypeDefLinkKey productEvidenceTypeDefLinkKey,
    final Document document) throws AppException, InformationalException {

    // initialise the not found indicator vars
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();

    final BusinessObjectHelper bomHelper = new BusinessObjectHelper();

    // get the details if it exists
    final ProductEvidenceTypeDefLink productETDefLinkObj =
      ProductEvidenceTypeDefLinkFactory.newInstance();

    // Reads with a not-found indicator, so a missing link yields no child element instead of an
    // exception.
    final ProductEvidenceTypeDefLinkDtls productETDefLinkDtls =
      productETDefLinkObj.read(nfIndicator, productEvidenceTypeDefLinkKey);

    final List<ProductEvidenceTypeDefLinkDtls> dtlsList =
      new ArrayList<ProductEvidenceTypeDefLinkDtls>();

    // check if details are empty
    if (!nfIndicator.isNotFound()) {
      // The list holds at most one record, since the read is by primary key.
      dtlsList.add(productETDefLinkDtls);
    }

    // if dtls list is not empty then construct BO XML
    if (!dtlsList.isEmpty()) {
      // The entity element is named "ProductEvidenceTypeDefLink", the same name the upsert
      // module's EntityName enum matches when the document is written back.
      final Element productElement =
        bomHelper.constructEntityXML(dtlsList, "ProductEvidenceTypeDefLink",
          EvidenceTypeDefBusinessObjectConst.kProductEvidenceTypeDefLinkClass
            .getName(),
          document);
      businessObjectElement.appendChild(productElement);

    }

    // Invalidate cache when read business object
    EvidenceRelationshipCache.invalidationCache();
  }

  /**
   * Validation runs before any read or write, so if the validator throws, nothing is stored.
   */
  protected void upsertProductEvidenceTypeDefLink(
    final ProductEvidenceTypeDefLinkKey productEvidenceTypeDefLinkKey,
    final ProductEvidenceTypeDefLinkDtls entityDtlsObj)
    throws AppException, InformationalException {

    final ProductEvidenceTypesLinkValidator validator =
      new ProductEvidenceTypesLinkValidator();

    // validate the dtls
    validator.validateProductEvidenceDefLink(entityDtlsObj);

    // initialise the not found indicator vars
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();

    // get the details if it exists
    final ProductEvidenceTypeDefLink productETDefLinkObj =
      ProductEvidenceTypeDefLinkFactory.newInstance();

    final ProductEvidenceTypeDefLinkDtls productETDefLinkDtls =
      productETDefLinkObj.read(nfIndicator, productEvidenceTypeDefLinkKey);

    // check if details are empty
    if (!nfIndicator.isNotFound()) {

      // Copies the stored versionNo into the incoming details, so modify carries the current
      // version and any version in the document is overwritten.
      entityDtlsObj.versionNo = productETDefLinkDtls.versionNo;
      productETDefLinkObj.modify(productEvidenceTypeDefLinkKey, entityDtlsObj);

    } else {
      // On insert, the caller's key is not used; the new row takes whatever ID entityDtlsObj
      // carries.
      productETDefLinkObj.insert(entityDtlsObj);
    }

    // Runs after both the modify and insert paths.
    CacheAdminFactory.newInstance().reloadCodetableCache();
  }

}

/*
 * Converts a product evidence type link business object to and from XML. Export parses the numeric
 * key and builds a BusinessObjectBody from the link's entity XML. It declares the evidence type
 * definition object as a dependency and hands everything to BusinessObjectHelper. Import passes
 * the document to BusinessObjectHelper.upsertDocument, which calls back into setPrimaryKey and
 * upsertEntity on this instance. The key captured by setPrimaryKey is held in a field and used by
 * upsertEntity, so it must be set first, or the key's default ID is used.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.core.fact.ProductFactory;
import norvora.core.intf.Product;
import norvora.core.struct.ProductDtls;
import norvora.core.struct.ProductKey;
import norvora.dynamicevidence.sl.entity.fact.ProductEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.intf.ProductEvidenceTypeDefLink;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkKey;
import norvora.util.ctm.bom.BusinessObjectHelper;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.ReadAndUpsertBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.NotFoundIndicator;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ProductEvidenceTypeDefLinkReadAndUpsertBOMImpl extends
  BusinessObjectModuleImpl implements ReadAndUpsertBOM {

  final NotFoundIndicator nfIndicator = new NotFoundIndicator();

  /**
   * This key is state on the instance and persists between upsert calls made on the same object.
   */
  ProductEvidenceTypeDefLinkKey productEVDDefLinkKey =
    new ProductEvidenceTypeDefLinkKey();

  public ProductEvidenceTypeDefLinkReadAndUpsertBOMImpl() {
    super(
      EvidenceTypeDefBusinessObjectConst.kProductEvidenceTypeDefLinkBOType,
      4);

  }

  /**
   * Building the body goes through the helper, which also invalidates the evidence relationship
   * cache; the link is then read again to find its product's benefit flag.
   */
  @Override
  public Document convertBusinessObjectContentToXML(
    final BusinessObjectIdentifier boIdentifier) throws AppException,
      InformationalException {

    final ProductEvidenceTypeDefLinkKey prodEvidenceTypeDefLinkKey =
      new ProductEvidenceTypeDefLinkKey();

    prodEvidenceTypeDefLinkKey.productEvidenceTypeDefLinkID =
      Long.valueOf(boIdentifier.getBusinessObjectKey().toString());

    // create XML document
    Document document = XMLParserCache.getDocumentBuilder().newDocument();
    // add the first element to document
    final Element boBodyHeader =
      document.createElement("BusinessObjectBody");

    // construct business object content
    constructProductEvidenceTypeDefLinkBOContent(boBodyHeader,
      prodEvidenceTypeDefLinkKey, document);

    final NotFoundIndicator nfIndicator1 = new NotFoundIndicator();

    // get the details if it exists
    final ProductEvidenceTypeDefLink productETDefLinkObj =
      ProductEvidenceTypeDefLinkFactory.newInstance();

    final ProductEvidenceTypeDefLinkDtls productETDefLinkDtls =
      productETDefLinkObj.read(nfIndicator1, prodEvidenceTypeDefLinkKey);

    // Get product dtls to check is benefit
    boolean isBenefit = false;
    // isBenefit stays false when either the link or its product is not found.
    if (!nfIndicator1.isNotFound()) {

      final long productID = productETDefLinkDtls.productID;

      final Product productObj = ProductFactory.newInstance();

      final ProductKey productKey = new ProductKey();

      productKey.productID = productID;

      final NotFoundIndicator nfIndicator2 = new NotFoundIndicator();

      final ProductDtls productDtls = productObj.read(nfIndicator2,
        productKey);

      if (!nfIndicator2.isNotFound()) {
        isBenefit = productDtls.benefitInd;
      }
    }

    final List<Element> dependencyHeaderList =
      createBODependencyHeader(document, isBenefit);

    // Assembles the final document from the identifier, the dependency list and the body, passing
    // null for the remaining argument; the returned document replaces the local one.
    final BusinessObjectHelper boHelper = new BusinessObjectHelper();
    // construct BO XML
    document = boHelper.constructBusinessObjectXML(document, boIdentifier,
      dependencyHeaderList, null, boBodyHeader);

    return document;
  }

  /**
   * Builds a BusinessObjectDependencyHeader containing, for each listed type, a
   * DependentBusinessObject with a DependentBusinessObjectType text child. With the single
   * evidence type definition type, the result is a one-element list.
   */
  private List<Element> createBODependencyHeader(final Document document,
    boolean isBenefit) {

    final List<Element> dependencyHeaderList = new ArrayList<Element>(1);

    final Element boDependencyHeader =
      document.createElement("BusinessObjectDependencyHeader");

    final List<String> dependencyTypeList = new ArrayList<String>(2);

    dependencyTypeList.add(
      EvidenceTypeDefBusinessObjectConst.kEvidenceTypeDefBOType.getTypeName());

    for (final String boType : dependencyTypeList) {

      final Element dependentBO =
        document.createElement("DependentBusinessObject");

      final Element boDependentObjectType =
        document.createElement("DependentBusinessObjectType");

      boDependentObjectType.appendChild(document.createTextNode(boType));

      dependentBO.appendChild(boDependentObjectType);

      boDependencyHeader.appendChild(dependentBO);

      dependencyHeaderList.add(boDependencyHeader);
    }

    return dependencyHeaderList;

  }

  /**
   * Construct {@link ProductEvidenceTypeDefLink} BO content XML
   *
   * @param bOBodyRootElement
   * @param evidenceTypeDefKey
   * @param document
   * @throws AppException
   * @throws InformationalException
   */
  protected void constructProductEvidenceTypeDefLinkBOContent(
    final Element bOBodyRootElement,
    final ProductEvidenceTypeDefLinkKey evidenceTypeDefKey,
    final Document document) throws AppException, InformationalException {
    // A new helper is created on each call, so no state carries over between appends.
    final ProductEvidenceTypeDefLinkReadAndUpsertBOMHelperImpl evidenceTypeDefHelper =
      new ProductEvidenceTypeDefLinkReadAndUpsertBOMHelperImpl();

    // append Evidence Type Def Link
    evidenceTypeDefHelper.appendProductEvidenceTypeDefLink(bOBodyRootElement,
      evidenceTypeDefKey, document);

  }

  /**
   * The identifier is not read here; the record key reaches upsertEntity only through the
   * setPrimaryKey callbacks.
   */
  @Override
  public void upsert(final BusinessObjectIdentifier boIdentifier,
    final Document boDocument) throws AppException, InformationalException {
    final BusinessObjectHelper boHelper = new BusinessObjectHelper();

    // upsert XML
    boHelper.upsertDocument(boDocument, this);

  }

  @Override
  public void setPrimaryKey(final Object key, final Object value,
    final String entityName) {
    // Names that match no enum value map to UNKNOWN, and the call does nothing.
    switch (EntityName.getEntityName(entityName)) {
      case PRODUCTEVIDENCETYPEDEFLINK:
        // Only the "productEvidenceTypeDefLinkID" key is recorded; its value is parsed from its
        // string form into a long.
        if (key.equals("productEvidenceTypeDefLinkID")) {
          productEVDDefLinkKey.productEvidenceTypeDefLinkID =
            Long.valueOf(value.toString());
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void upsertEntity(final String entityName,
    final Object entityDtlsObj) throws AppException, InformationalException {
    final ProductEvidenceTypeDefLinkReadAndUpsertBOMHelperImpl evidenceTypeDefHelper =
      new ProductEvidenceTypeDefLinkReadAndUpsertBOMHelperImpl();

    switch (EntityName.getEntityName(entityName)) {
      case PRODUCTEVIDENCETYPEDEFLINK:
        // For this entity the details object must be a ProductEvidenceTypeDefLinkDtls, or the cast
        // throws ClassCastException.
        evidenceTypeDefHelper.upsertProductEvidenceTypeDefLink(
          productEVDDefLinkKey,
          (ProductEvidenceTypeDefLinkDtls) entityDtlsObj);
        break;
      default:
        break;
    }
  }

  /**
   * Enum to represent Entity Names
   */
  public enum EntityName {

    /** Product evidence type def link */
    PRODUCTEVIDENCETYPEDEFLINK("ProductEvidenceTypeDefLink"),

    /** Unknown */
    UNKNOWN(null);

    /**
     * Private String for Enum
     */
    private String entityName;

    private EntityName(final String enumValue) {
      this.entityName = enumValue;
    }

    /**
     * Method to get the entity name of this enum value
     *
     * @return the entity name
     */
    public String getEntityName() {
      return entityName;
    }

    /**
     * Method to get Enum for value
     *
     * @return Unknown if no values match else the corresponding enum
     */
    public static EntityName getEntityName(final String value) {
      // Linear search over all values, defaulting to UNKNOWN. The value must be non-null because
      // value.equals is called; UNKNOWN's null name never matches a non-null value.
      EntityName result = UNKNOWN;
      for (final EntityName s : values()) {
        if (value.equals(s.getEntityName())) {
          result = s;
          break;
        }
      }
      return result;
    }

  }

}

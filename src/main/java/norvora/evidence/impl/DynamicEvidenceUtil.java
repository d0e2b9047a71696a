/*
 * Reads and maintains dynamic evidence type setup for products, admin integrated cases, PDC types
 * and case configurations, and turns XML data items into typed attribute values. Read paths go
 * through the injected DAOs and the case-configuration helper. Every link create, modify and
 * remove call is handed to a fresh DynamicEvidenceTypeAdmin from its factory. Dashboard lists are
 * built in two steps: a getDynamicEvidenceDashboardDetails overload assembles SQL for its key
 * type, then constructDashboardDetailsList runs it, gets the parent map from the matching
 * getEvidenceParentDetails, and enriches each row. The query text uses named parameters such as
 * :caseID, and the key object is the only input passed with it, so each key must carry every field
 * its query names.
 */
package norvora.evidence.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.codetable.PARTICIPANTDATACASETYPE;
import norvora.codetable.PRODUCTCATEGORY;
import norvora.codetable.PRODUCTNAME;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.SHARINGPARTYCASETYPE;
import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.core.fact.AdminIntegratedCaseFactory;
import norvora.core.fact.ProductFactory;
import norvora.core.intf.Product;
import norvora.core.sl.entity.struct.CaseIDAndParticipantIDDetails;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDashboardDetails;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDashboardDetailsList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDashboardKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceParentTypeDetails;
import norvora.core.sl.infrastructure.entity.struct.ICEvidenceDashboardKey;
import norvora.core.sl.infrastructure.entity.struct.ICEvidenceSearchKey;
import norvora.core.sl.infrastructure.entity.struct.PDCEvidenceDashboardKey;
import norvora.core.sl.infrastructure.entity.struct.PDCEvidenceSearchKey;
import norvora.core.sl.infrastructure.entity.struct.ProductEvidenceDashboardKey;
import norvora.core.sl.infrastructure.entity.struct.ProductEvidenceSearchKey;
import norvora.core.sl.infrastructure.impl.EvidenceHelper;
import norvora.core.sl.infrastructure.struct.EvidenceKey;
import norvora.core.sl.struct.SharedEvidenceTypeDetails;
import norvora.core.sl.struct.SharedEvidenceTypeDetailsList;
import norvora.core.sl.struct.SharingPartyDetails;
import norvora.core.sl.struct.SharingPartyKey;
import norvora.core.struct.AdminIntegratedCaseKey;
import norvora.core.struct.IntegratedCaseTypeStruct;
import norvora.core.struct.ProductDtls;
import norvora.core.struct.ProductDtlsList;
import norvora.core.struct.ProductKey;
import norvora.core.struct.ProductKeyList;
import norvora.core.ws.convert.utils.impl.ConversionUtil;
import norvora.creole.value.CodeTableItem;
import norvora.dynamicevidence.admin.impl.DynamicEvidenceTypeAdmin;
import norvora.dynamicevidence.admin.impl.DynamicEvidenceTypeAdminFactory;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.AdminICEvidenceTypeDefLink;
import norvora.dynamicevidence.definition.impl.AdminICEvidenceTypeDefLinkDAO;
import norvora.dynamicevidence.definition.impl.AttributeCategory;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.EvidenceCodeType;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.PDCEvidenceTypeDefLink;
import norvora.dynamicevidence.definition.impl.PDCEvidenceTypeDefLinkDAO;
import norvora.dynamicevidence.definition.impl.ProductEvidenceTypeDefLink;
import norvora.dynamicevidence.definition.impl.ProductEvidenceTypeDefLinkDAO;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.type.impl.DynamicEvidenceTypeConverter;
import norvora.dynamicevidence.util.impl.AdminCodetableUtil;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetails;
import norvora.pdc.entity.fact.PDCTypeLinkFactory;
import norvora.pdc.entity.intf.PDCTypeLink;
import norvora.pdc.entity.struct.PDCTypeKey;
import norvora.pdc.entity.struct.PDCTypeKeyList;
import norvora.pdc.entity.struct.PDCTypeLinkDtls;
import norvora.pdc.entity.struct.PDCTypeLinkKey;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Held as one shared instance. All its fields are injected collaborators and no per-call data is
 * stored in fields, so each method keeps its working state in locals.
 */
@Singleton
public class DynamicEvidenceUtil {
  /**
   * Looks up evidence type definitions by type code. Only the active definition is requested, and
   * callers below treat a null result as having no such type.
   */
  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  /**
   * Product links, searched by shareable flag for the sharing lists and by product ID for
   * listProductEvidenceTypeDefLink.
   */
  @Inject
  protected ProductEvidenceTypeDefLinkDAO productEvidenceTypeDefLinkDAO;

  /**
   * Admin integrated case links, searched by shareable flag or by admin integrated case ID.
   */
  @Inject
  protected AdminICEvidenceTypeDefLinkDAO adminICEvidenceTypeDefLinkDAO;

  /**
   * Finds the evidence type version active on a given date; getEvidenceTypeVersion always passes
   * today's date.
   */
  @Inject
  private EvidenceTypeVersionDefDAO etVerDefDAO;

  /**
   * Used only to read a case's admin configuration ID when building the case-configuration
   * dashboard key.
   */
  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * PDC type links, searched by shareable flag or by PDC type code.
   */
  @Inject
  protected PDCEvidenceTypeDefLinkDAO pdcEvidenceTypeDefLinkDAO;

  /**
   * Supplies the case-configuration part of both sharing lists; both callers here pass
   * EVIDENCENATUREEntry.DYNAMIC.
   */
  @Inject
  private CaseConfigurationEvidenceLinkHelper caseConfigurationEvidenceLinkHelper;

  /**
   * Gives the configured child and parent evidence types of a type, which
   * constructDashboardDetailsList turns into delimited strings for each dashboard row.
   */
  @Inject
  protected EvidenceTypeRelationship evidenceTypeRelationship;

  /**
   * Formats evidence type lists as delimited strings for the dashboard rows.
   */
  @Inject
  protected EvidenceHelper evidenceHelper;

  /**
   * A namespace-aware parser sets the local name, so it is preferred; otherwise the node name is
   * used, which may carry a prefix. This lets the tag check in retrieveEvidenceObject work with
   * either kind of DOM.
   */
  protected String nodeName(final Node n) {

    String result = "";

    if (n.getLocalName() != null) {

      result = n.getLocalName();
    } else {
      result = n.getNodeName();
    }

    return result;
  }

  /**
   * Determine if evidence type is a shared dynamic evidence.
   *
   * @param evidenceTypeStr evidence type
   * @return true if shared dynamic
   * @throws AppException generic exception
   * @throws InformationalException generic exception
   */
  protected boolean isSharedDynamic(final String evidenceTypeStr)
    throws AppException, InformationalException {

    // Only the active definition counts. A type is shared when it links to more than one product,
    // so two product links give true, while one link, or no active definition (null), gives false.
    final norvora.dynamicevidence.definition.impl.EvidenceTypeDef evidenceTypeDef =
      evidenceTypeDefDAO.readActiveEvidenceTypeDefByTypeCode(evidenceTypeStr);

    return evidenceTypeDef != null
      && evidenceTypeDef.getProductLinks().size() > 1;
  }

  /**
   * Return list of product details for given evidence type.
   *
   * @param evidenceType evidence type
   * @return list of product details
   * @throws AppException generic exception
   * @throws InformationalException generic exception
   */
  protected ProductDtlsList listDynamicProductDtls(final String evidenceType)
    throws AppException, InformationalException {

    // Stays empty when the type has no active definition, so callers get an empty list rather than
    // an error.
    final ProductDtlsList result = new ProductDtlsList();

    final norvora.dynamicevidence.definition.impl.EvidenceTypeDef etd =
      evidenceTypeDefDAO.readActiveEvidenceTypeDefByTypeCode(evidenceType);

    if (etd != null) {
      final Set<ProductEvidenceTypeDefLink> productLinks =
        etd.getProductLinks();

      ProductDtls dtls;
      // One product object and one key are reused for every link. This works because only the read
      // result is added to the list, never the key.
      final Product productObj = ProductFactory.newInstance();
      final ProductKey productKey = new ProductKey();

      for (final ProductEvidenceTypeDefLink link : productLinks) {

        productKey.productID = link.getProductID();

        // Checked failures from the product read are wrapped in AppRuntimeException, so one
        // unreadable product aborts the whole listing with an unchecked exception, even though the
        // method declares the checked types.
        try {
          dtls = productObj.read(productKey);
        } catch (final AppException e) {
          throw new AppRuntimeException(e);
        } catch (final InformationalException e) {
          throw new AppRuntimeException(e);
        }
        // Result order follows the iteration order of the definition's product link set.
        result.dtls.add(dtls);
      }
    }

    return result;
  }

  /**
   * Return list of product keys for given evidence type.
   *
   * @param evidenceType evidence type
   * @return a list of product keys for the given evidence type
   * @throws AppException generic exception
   * @throws InformationalException generic exception
   */
  protected ProductKeyList listDynamicProductKeys(final String evidenceType)
    throws AppException, InformationalException {

    // Full product details are read only to project their IDs, so every linked product must be
    // readable, or the wrapped runtime exception from listDynamicProductDtls propagates.
    final ProductDtlsList dtlsList = listDynamicProductDtls(evidenceType);

    final ProductKeyList result = new ProductKeyList();

    for (int i = 0; i < dtlsList.dtls.size(); i++) {

      // Each entry needs a new key because each one is stored in the result; reusing one instance
      // would leave every entry holding the last product ID.
      final ProductKey currentKey = new ProductKey();
      final ProductDtls currentDtls = dtlsList.dtls.get(i);

      currentKey.productID = currentDtls.productID;

      result.dtls.add(currentKey);
    }

    return result;
  }

  /**
   * Populates the attributes of the given data object from the data item
   * elements, converting each value according to the attribute's data type.
   *
   * @param dataDetails data object to populate
   * @param dataObjectsElement data objects element
   * @return the populated data object
   * @throws AppException generic exception
   * @throws InformationalException generic exception
   * @throws ParseException generic exception
   * @throws Exception generic exception
   */
  public Object retrieveEvidenceObject(final DynamicEvidenceDataDetails dataDetails,
    final Element dataObjectsElement)
    throws AppException, InformationalException, ParseException, Exception {

    // Walks only the direct children of the given element; deeper nested elements are not visited.
    final ConversionUtil conversionUtil = new ConversionUtil();

    for (Node dataItemNode = dataObjectsElement.getFirstChild(); dataItemNode != null; dataItemNode =
      dataItemNode.getNextSibling()) {

      if (dataItemNode != null && dataItemNode.getNodeType() == Node.ELEMENT_NODE) {

        final Element dataItemElement = (Element) dataItemNode;
        // Tag names are matched case-insensitively, so dataItem, DATAITEM and DataItem are all
        // accepted; other elements and non-element nodes are skipped.
        if (nodeName(dataItemElement).equalsIgnoreCase("dataItem")) {

          final String dataItemName = dataItemElement.getAttribute("name");
          String dataItemValue = "";
          // The value is taken, trimmed, only when the first child is a text node. An element with
          // no child, or with a CDATA or element first child, yields an empty string, which the
          // numeric branches below cannot parse.
          if (dataItemElement.getFirstChild() != null
            && dataItemNode.getFirstChild().getNodeType() == Node.TEXT_NODE) {
            dataItemValue =
              dataItemElement.getFirstChild().getNodeValue().trim();
          }
          // Precondition: every dataItem name must match an attribute of dataDetails, because the
          // result is dereferenced at once to reach its data type.
          final DynamicEvidenceDataAttributeDetails attr =
            dataDetails.getAttribute(dataItemName);
          final DE_DATATYPEEntry typeClass =
            attr.getMetadata().getDomainType().getDataType();

          // The branch is chosen by the attribute's declared data type, not by the text. For
          // example, a DE_INTEGER attribute with text " 42 " is trimmed to "42" and stored as Long
          // 42; a data type with no branch leaves the attribute unchanged.
          if (typeClass.equals(DE_DATATYPEEntry.DE_TIME)) {
            DynamicEvidenceTypeConverter.setAttribute(attr,
              conversionUtil.toDateTime(dataItemValue));
          } else if (typeClass.equals(DE_DATATYPEEntry.DE_DATE)) {
            DynamicEvidenceTypeConverter.setAttribute(attr,
              conversionUtil.toNorvoraDate(dataItemValue));
          } else if (typeClass.equals(DE_DATATYPEEntry.DE_MONEY)) {
            DynamicEvidenceTypeConverter.setAttribute(attr,
              conversionUtil.toMoney(dataItemValue));
          } else if (typeClass.equals(DE_DATATYPEEntry.DE_INTEGER)) {
            // Long.valueOf accepts only an optional sign and digits, so "4.5" or an empty value
            // throws NumberFormatException.
            DynamicEvidenceTypeConverter.setAttribute(attr,
              Long.valueOf(dataItemValue));
          } else if (typeClass.equals(DE_DATATYPEEntry.DE_REAL)) {
            // Double.parseDouble accepts forms such as "12.5" or "1e3"; other text throws
            // NumberFormatException.
            DynamicEvidenceTypeConverter.setAttribute(attr,
              Double.parseDouble(dataItemValue));
          } else if (typeClass.equals(DE_DATATYPEEntry.DE_CODE)) {
            // Code values become CodeTableItem instances only for plain data attributes, paired
            // with the code table named in the attribute's domain type options; code attributes of
            // any other category are left unset.
            if (attr.getMetadata().getAttributeCategory()
              .equals(AttributeCategory.DATA_ATTRIBUTE)) {
              final DataAttribute edaMetadata =
                (DataAttribute) attr.getMetadata();

              final CodeTableItem code =
                new CodeTableItem(edaMetadata.getDomainType()
                  .getCodeTableOptions().getCodetableName(), dataItemValue);

              DynamicEvidenceTypeConverter.setAttribute(attr, code);
            }
          } else if (typeClass.equals(DE_DATATYPEEntry.DE_STRING)) {
            // Strings are stored trimmed, so leading and trailing whitespace from the XML is lost.
            DynamicEvidenceTypeConverter.setAttribute(attr, dataItemValue);
          } else if (typeClass.equals(DE_DATATYPEEntry.DE_BOOL)) {
            // Boolean.valueOf yields true only for "true" in any letter case; "1", "yes" or an
            // empty value all become false.
            DynamicEvidenceTypeConverter.setAttribute(attr,
              Boolean.valueOf(dataItemValue));
          } else if (typeClass.equals(DE_DATATYPEEntry.DE_RELATEDCP)) {
            // DE_RELATEDCP values are parsed and stored as Long, the same way as integers.
            DynamicEvidenceTypeConverter.setAttribute(attr,
              Long.valueOf(dataItemValue));
          }

        }
      }
    }

    // Returns the same object it was given, with its attributes now set.
    return dataDetails;
  }

  /**
   * Picks the version active on the current date. constructDashboardDetailsList checks this result
   * for null and drops rows whose type has no such version.
   */
  public EvidenceTypeVersionDef getEvidenceTypeVersion(final EvidenceKey key) {
    return etVerDefDAO.getActiveEvidenceTypeVersionAtDate(key.evidenceType,
      Date.getCurrentDate());
  }

  /**
   * Return the list of shared evidence types for a sharing party.
   *
   * @param key the sharing party key
   * @return a list of shared evidence types for sharing party
   */
  public SharedEvidenceTypeDetailsList
    listEvidenceForSharingParty(final SharingPartyKey key)
      throws AppException, InformationalException {

    // For each of the three link-backed case types, all shareable links are loaded and then
    // filtered in memory by the party ID. Every other case type is answered by the
    // case-configuration helper.
    final SharedEvidenceTypeDetailsList sharedEvidenceTypeDetailsList =
      new SharedEvidenceTypeDetailsList();

    if (key.sharingPartyCaseType.equals(SHARINGPARTYCASETYPE.PRODUCTDELIVERY)) {

      final Set<? extends ProductEvidenceTypeDefLink> productEvidenceTypeLinks =
        productEvidenceTypeDefLinkDAO.searchByShareableInd(true);

      for (final ProductEvidenceTypeDefLink productEvidenceTypeLink : productEvidenceTypeLinks) {

        // Only links of the requested product are kept. The type code fills both evidenceType and
        // evidenceTypeCode, and its CASEEVIDENCE code table entry gives the description.
        if (productEvidenceTypeLink.getProductID() == key.sharingPartyID) {

          final SharedEvidenceTypeDetails sharedEvidenceTypeDetails =
            new SharedEvidenceTypeDetails();

          final norvora.dynamicevidence.definition.impl.EvidenceTypeDef evidenceTypeDef =
            productEvidenceTypeLink.getEvidenceTypeDef();

          sharedEvidenceTypeDetails.evidenceType =
            evidenceTypeDef.getEvidenceTypeCode();

          sharedEvidenceTypeDetails.evidenceDescription =
            AdminCodetableUtil.getNonCachedCodetableItemDescription(
              CASEEVIDENCE.TABLENAME, evidenceTypeDef.getEvidenceTypeCode());

          sharedEvidenceTypeDetails.evidenceTypeCode =
            evidenceTypeDef.getEvidenceTypeCode();

          sharedEvidenceTypeDetailsList.listDetails.addRef(sharedEvidenceTypeDetails);
        }
      }
    } else if (key.sharingPartyCaseType.equals(SHARINGPARTYCASETYPE.INTEGRATEDCASE)) {

      // Same pattern for admin integrated cases: shareable links are filtered by their
      // adminIntegratedCaseID.
      final Set<AdminICEvidenceTypeDefLink> evidenceTypeDefLinks =
        adminICEvidenceTypeDefLinkDAO.searchByShareableInd(true);

      for (final AdminICEvidenceTypeDefLink evidenceTypeDefLink : evidenceTypeDefLinks) {

        if (evidenceTypeDefLink.getAdminIntegratedCaseID() == key.sharingPartyID) {

          final SharedEvidenceTypeDetails sharedEvidenceTypeDetails =
            new SharedEvidenceTypeDetails();

          sharedEvidenceTypeDetails.evidenceType =
            evidenceTypeDefLink.getEvidenceTypeDef().getEvidenceTypeCode();

          sharedEvidenceTypeDetails.evidenceDescription =
            AdminCodetableUtil.getNonCachedCodetableItemDescription(
              CASEEVIDENCE.TABLENAME,
              evidenceTypeDefLink.getEvidenceTypeDef().getEvidenceTypeCode());

          sharedEvidenceTypeDetails.evidenceTypeCode =
            evidenceTypeDefLink.getEvidenceTypeDef().getEvidenceTypeCode();

          sharedEvidenceTypeDetailsList.listDetails.addRef(sharedEvidenceTypeDetails);
        }
      }

    } else if (key.sharingPartyCaseType.equals(SHARINGPARTYCASETYPE.PARTICIPANTDATACASE)) {

      // Same pattern for PDC types: shareable links are matched on the link's PDC type ID.
      final Set<PDCEvidenceTypeDefLink> evidenceTypeDefLinks =
        pdcEvidenceTypeDefLinkDAO.searchByShareableInd(true);

      for (final PDCEvidenceTypeDefLink evidenceTypeDefLink : evidenceTypeDefLinks) {

        if (evidenceTypeDefLink.getPDCTypeID() == key.sharingPartyID) {

          final SharedEvidenceTypeDetails sharedEvidenceTypeDetails =
            new SharedEvidenceTypeDetails();

          sharedEvidenceTypeDetails.evidenceType =
            evidenceTypeDefLink.getEvidenceTypeDef().getEvidenceTypeCode();

          sharedEvidenceTypeDetails.evidenceDescription =
            AdminCodetableUtil.getNonCachedCodetableItemDescription(
              CASEEVIDENCE.TABLENAME,
              evidenceTypeDefLink.getEvidenceTypeDef().getEvidenceTypeCode());

          sharedEvidenceTypeDetails.evidenceTypeCode =
            evidenceTypeDefLink.getEvidenceTypeDef().getEvidenceTypeCode();

          sharedEvidenceTypeDetailsList.listDetails.addRef(sharedEvidenceTypeDetails);
        }

      }

    } else {

      // Every other case type is delegated with the nature fixed to dynamic, and the helper's
      // entries are appended to the empty list.
      sharedEvidenceTypeDetailsList.listDetails.addAll(
        caseConfigurationEvidenceLinkHelper
          .listEvidenceForSharingParty(key, EVIDENCENATUREEntry.DYNAMIC).listDetails);

    }

    return sharedEvidenceTypeDetailsList;
  }

  /**
   * Return a source list of the sharing party details for displaying in the
   * sharing party drop down in a dynamic evidence context.
   *
   * @return a set of sharing party details as a result of the source list
   * metadata
   */

  public Set<SharingPartyDetails>
    getDynamicSourceAndTargetSharingPartyLists()
      throws AppException, InformationalException {

    // A set collects parties from four sources in turn: shareable product links, shareable admin
    // integrated case links, the case-configuration helper, and shareable PDC links. Whether equal
    // parties from different sources merge depends on how SharingPartyDetails defines equality.
    final Set<SharingPartyDetails> sharingPartyDetailsList =
      new HashSet<SharingPartyDetails>();

    // From ProductEvidenceTypeDefLink
    // Share List From Product
    final Set<ProductKey> productKeyList =
      productEvidenceTypeDefLinkDAO.searchProductByShareableInd(true);

    final Product productObj = ProductFactory.newInstance();

    // Each product party gets its case type description in the user's locale, and its name from
    // the PRODUCTNAME entry of the product record, which costs one product read per key.
    for (final ProductKey productKey : productKeyList) {

      final SharingPartyDetails sharingPartyDetails =
        new SharingPartyDetails();

      sharingPartyDetails.sharingPartyCaseType =
        SHARINGPARTYCASETYPE.PRODUCTDELIVERY;

      sharingPartyDetails.caseTypeDescription =
        CodeTable.getOneItemForUserLocale(SHARINGPARTYCASETYPE.TABLENAME,
          sharingPartyDetails.sharingPartyCaseType);

      sharingPartyDetails.sharingPartyID = productKey.productID;

      // A failing read here propagates as a checked exception, unlike listDynamicProductDtls,
      // which wraps it.
      final ProductDtls dtls = productObj.read(productKey);

      sharingPartyDetails.partyName =
        CodeTable.getOneItemForUserLocale(PRODUCTNAME.TABLENAME, dtls.name);

      sharingPartyDetailsList.add(sharingPartyDetails);
    }

    // From AdminICEvidenceTypeDefLink
    // Share List From Integrated Case

    final Set<AdminIntegratedCaseKey> adminIntegratedCaseKeyList;
    adminIntegratedCaseKeyList =
      adminICEvidenceTypeDefLinkDAO.searchAdminICByShareableInd(true);
    for (final AdminIntegratedCaseKey adminIntegratedCaseKey : adminIntegratedCaseKeyList) {

      final SharingPartyDetails sharingPartyDetails =
        new SharingPartyDetails();

      sharingPartyDetails.sharingPartyCaseType =
        SHARINGPARTYCASETYPE.INTEGRATEDCASE;

      sharingPartyDetails.caseTypeDescription =
        CodeTable.getOneItemForUserLocale(SHARINGPARTYCASETYPE.TABLENAME,
          sharingPartyDetails.sharingPartyCaseType);

      sharingPartyDetails.sharingPartyID =
        adminIntegratedCaseKey.adminIntegratedCaseID;

      // For integrated cases the party name comes from the PRODUCTCATEGORY table, keyed by the
      // admin case's integrated case type.
      final IntegratedCaseTypeStruct integratedCaseTypeStruct;
      integratedCaseTypeStruct =
        AdminIntegratedCaseFactory.newInstance()
          .readIntegratedCaseType(adminIntegratedCaseKey);

      sharingPartyDetails.partyName =
        CodeTable.getOneItemForUserLocale(PRODUCTCATEGORY.TABLENAME,
          integratedCaseTypeStruct.integratedCaseType);

      sharingPartyDetailsList.add(sharingPartyDetails);
    }

    // From CaseConfigEvidenceLink
    sharingPartyDetailsList
      .addAll(caseConfigurationEvidenceLinkHelper
        .getSourceAndTargetSharingPartyLists(EVIDENCENATUREEntry.DYNAMIC));

    // From PDCEvidenceTypeDefLink
    // Share List From PDC Case

    final Set<PDCTypeLinkKey> pdcTypeLinkKeyList =
      pdcEvidenceTypeDefLinkDAO.searchPDCTypeByShareableInd(true);
    for (final PDCTypeLinkKey pdcTypeLinkKey : pdcTypeLinkKeyList) {

      final SharingPartyDetails sharingPartyDetails =
        new SharingPartyDetails();

      sharingPartyDetails.sharingPartyCaseType =
        SHARINGPARTYCASETYPE.PARTICIPANTDATACASE;

      sharingPartyDetails.caseTypeDescription =
        CodeTable.getOneItemForUserLocale(SHARINGPARTYCASETYPE.TABLENAME,
          sharingPartyDetails.sharingPartyCaseType);

      // PDC parties use pdcTypeID as their ID, and the PARTICIPANTDATACASETYPE entry for the
      // link's type code as their name.
      sharingPartyDetails.sharingPartyID = pdcTypeLinkKey.pdcTypeID;

      final PDCTypeLinkDtls pdcTypeLinkDtls =
        PDCTypeLinkFactory.newInstance().read(pdcTypeLinkKey);

      sharingPartyDetails.partyName =
        CodeTable.getOneItemForUserLocale(
          PARTICIPANTDATACASETYPE.TABLENAME, pdcTypeLinkDtls.typeCode);

      sharingPartyDetailsList.add(sharingPartyDetails);

    }

    return sharingPartyDetailsList;
  }

  /**
   * Link evidence type to product.
   *
   * @param dtls evidence type link details
   * @throws InformationalException generic exception
   * @throws AppException generic exception
   */
  public void
    linkProductEvidenceTypeDefLink(final EvidenceTypeLinkDetails dtls)
      throws InformationalException, AppException {

    // A new admin object from the factory is used for each call; this method adds no checks of its
    // own before delegating.
    final DynamicEvidenceTypeAdmin dynamicEvidencetypeAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();

    // Calls DynamicEvidencetypeAdmin.
    // (which links this evidence type to the required product)

    dynamicEvidencetypeAdmin.linkEvidenceTypeToProduct(dtls);
  }

  /**
   * Deletes the product evidence type link.
   *
   * @param key the evidence type link details
   * @throws AppException generic exception
   * @throws InformationalException generic exception
   */
  public void deleteProductEvidenceTypeDefLink(final EvidenceTypeLinkDetails key)
    throws AppException, InformationalException {

    // Only the link ID and version number are passed on; other fields of the details are not read.
    final DynamicEvidenceTypeAdmin dynamicEvidencetypeAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();

    // Calls DynamicEvidenceTypeAdmin.
    // (which removes the link between this evidence type and the required
    // product)

    dynamicEvidencetypeAdmin
      .removeEivdenceTypeLinkToProduct(key.evidenceTypeLinkID, key.versionNo);
  }

  /**
   * Removes the admin integrated case evidence type link.
   *
   * @param dtls the evidence type link details
   * @throws AppException generic exception
   * @throws InformationalException generic exception
   */
  public void deleteICEvidenceTypeDefLink(final EvidenceTypeLinkDetails dtls)
    throws AppException, InformationalException {

    // As with products, only evidenceTypeLinkID and versionNo are read from the details.
    final DynamicEvidenceTypeAdmin dynamicEvidencetypeAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();

    // Calls DynamicEvidenceTypeAdmin.
    // (which removes the link between this evidence type and the required
    // integrated case type)

    dynamicEvidencetypeAdmin.removeEivdenceTypeLinkToAdminIC(
      dtls.evidenceTypeLinkID, dtls.versionNo);
  }

  /**
   * Creates an admin integrated case evidence type link.
   *
   * @param dtls a evidence type details
   * @throws InformationalException Generic exception
   * @throws AppException generic exception
   */
  public void linkICEvidenceTypeDefLink(final EvidenceTypeLinkDetails dtls)
    throws InformationalException, AppException {

    // Passes the whole details object to the admin object to create the integrated case link.
    final DynamicEvidenceTypeAdmin dynamicEvidencetypeAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();

    dynamicEvidencetypeAdmin.linkEvidenceTypeToIntegratedCase(dtls);

  }

  /**
   * Return list of product evidence type links for product id.
   *
   * @param key product id
   * @return list of product evidence type link accessors
   * @throws AppException generic exception
   * @throws InformationalException generic exception
   */
  public Set<ProductEvidenceTypeDefLink> listProductEvidenceTypeDefLink(
    final ProductEvidenceSearchKey key)
    throws AppException, InformationalException {

    // Searches by product ID only; no filter on shareable flag or record status is applied here.
    final Set<ProductEvidenceTypeDefLink> links =
      productEvidenceTypeDefLinkDAO.searchByProduct(key.productID);

    return links;
  }

  /**
   * Return list of admin integrated case evidence type links for admin
   * integrated case id.
   *
   * @param key an admin integrated case id
   * @return list of admin integrated case evidence type link accessors.
   */
  public Set<AdminICEvidenceTypeDefLink> listAdminICEvidenceTypeDefLinks(
    final ICEvidenceSearchKey key) {

    // Searches by admin integrated case ID; no other field of the key is read.
    final Set<AdminICEvidenceTypeDefLink> adminICEvidenceTypeDefLinkAccessor =
      adminICEvidenceTypeDefLinkDAO
        .searchByAdminIC(key.adminIntegratedCaseID);

    return adminICEvidenceTypeDefLinkAccessor;
  }

  /**
   * Return the shareable product evidence type links for the evidence type.
   *
   * @param eType evidence type
   * @return shareable product links of the evidence type
   */
  public Set<ProductEvidenceTypeDefLink> countSharedByEvidenceType(
    final String eType) {

    // Returns the matching links, not a number; the set's size gives the count. Matching uses
    // compareTo equal to zero, an exact case-sensitive match on the type code, so "ABC" does not
    // match "abc".
    final Set<ProductEvidenceTypeDefLink> result =
      new HashSet<ProductEvidenceTypeDefLink>();

    for (final ProductEvidenceTypeDefLink accessor : productEvidenceTypeDefLinkDAO
      .searchByShareableInd(true)) {

      if (accessor.getEvidenceTypeDef().getEvidenceTypeCode()
        .compareTo(eType) == 0) {

        result.add(accessor);
      }
    }

    return result;
  }

  /**
   * Modifies a product evidence type link.
   *
   * @param dtls A evidence type details
   * @throws InformationalException generic exception
   * @throws AppException generic exception
   */
  public void modifyProductEvidenceTypeDefLink(
    final EvidenceTypeLinkDetails dtls)
    throws InformationalException, AppException {

    // Delegates the change to the admin object without checks here.
    final DynamicEvidenceTypeAdmin dynamicEvidencetypeAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();

    dynamicEvidencetypeAdmin.modifyProductEvidenceLink(dtls);

  }

  /**
   * Modifies an admin integrated case evidence type link.
   *
   * @param dtls an evidence type details
   * @throws InformationalException generic exception
   * @throws AppException generic exception
   */
  public void modifyAdminICEvidenceTypeDefLink(
    final EvidenceTypeLinkDetails dtls)
    throws InformationalException, AppException {

    // Same delegation for admin integrated case links.
    final DynamicEvidenceTypeAdmin dynamicEvidencetypeAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();

    dynamicEvidencetypeAdmin.modifyAdminICEvidenceLink(dtls);

  }

  /**
   * For an integrated case dashboard, builds a map from each recorded child evidence type to a
   * comma-joined list of the parent types in its relationship rows. The participant filter is
   * added only when participantID is non-zero, so zero means all participants. ORDER BY
   * evidenceType is required because getParentTypeMap groups only adjacent rows.
   */
  protected HashMap<String, String>
    getEvidenceParentDetails(final ICEvidenceDashboardKey key)
      throws AppException, InformationalException {

    final StringBuffer sqlBuf = new StringBuffer();

    sqlBuf.append(
      "SELECT EvidenceDescriptor.evidenceType, EvidenceRelationship.parentType ");
    sqlBuf.append("INTO :childType, :parentType ");
    sqlBuf.append(
      "FROM EvidenceRelationship, EvidenceDescriptor, AdminICEvidenceTypeDefLink, EvidenceTypeDef WHERE ");
    sqlBuf.append("EvidenceDescriptor.caseID = :caseID ");
    sqlBuf.append(
      "AND EvidenceDescriptor.evidenceType = EvidenceTypeDef.evidenceTypeCode ");
    if (key.participantID != 0) {
      sqlBuf.append(
        "AND EvidenceDescriptor.participantID = :participantID ");
    }
    // A relationship row joins a descriptor when its child type equals the descriptor's evidence
    // type and its childID equals the descriptor's relatedID.
    sqlBuf.append(
      "AND EvidenceRelationship.childType=EvidenceDescriptor.evidenceType AND EvidenceDescriptor.relatedID=EvidenceRelationship.childID ");
    sqlBuf.append(
      "AND AdminICEvidenceTypeDefLink.adminIntegratedCaseID = :adminIntegratedCaseID ");
    sqlBuf.append("AND EvidenceTypeDef.recordStatus = :recordStatus ");
    sqlBuf.append(
      "AND EvidenceTypeDef.evidenceTypeDefID = AdminICEvidenceTypeDefLink.evidenceTypeDefID ");
    sqlBuf.append("ORDER BY EvidenceDescriptor.evidenceType ASC ");

    // The key supplies the named parameter values, such as :caseID and :adminIntegratedCaseID. The
    // INTO list names the fields set on each EvidenceParentTypeDetails row.
    final NorvoraValueList<EvidenceParentTypeDetails> evidenceRelatedParents =
      DynamicDataAccess.executeNsMulti(EvidenceParentTypeDetails.class, key,
        false, true, sqlBuf.toString());

    return getParentTypeMap(evidenceRelatedParents);
  }

  /**
   * Same map for a case-configuration dashboard. Here the link rows are also restricted by link
   * record status and evidence nature, and the definition joins on
   * CaseConfigEvidenceLink.evidenceTypeID.
   */
  protected HashMap<String, String>
    getEvidenceParentDetails(final EvidenceDashboardKey key)
      throws AppException, InformationalException {

    final StringBuffer sqlBuf = new StringBuffer();

    sqlBuf.append(
      "SELECT EvidenceDescriptor.evidenceType, EvidenceRelationship.parentType ");
    sqlBuf.append("INTO :childType, :parentType ");
    sqlBuf.append(
      "FROM EvidenceRelationship, EvidenceDescriptor, CaseConfigEvidenceLink, EvidenceTypeDef WHERE ");
    sqlBuf.append("EvidenceDescriptor.caseID = :caseID ");
    sqlBuf.append(
      "AND EvidenceDescriptor.evidenceType = EvidenceTypeDef.evidenceTypeCode ");
    if (key.participantID != 0) {
      sqlBuf.append(
        "AND EvidenceDescriptor.participantID = :participantID ");
    }
    sqlBuf.append(
      "AND EvidenceRelationship.childType=EvidenceDescriptor.evidenceType AND EvidenceDescriptor.relatedID=EvidenceRelationship.childID ");
    sqlBuf.append(
      "AND CaseConfigEvidenceLink.caseConfigurationID = :caseConfigurationID ");
    sqlBuf.append(
      "AND CaseConfigEvidenceLink.recordStatus = :linkRecordStatus ");
    sqlBuf.append(
      "AND CaseConfigEvidenceLink.evidenceNature = :evidenceNature ");
    sqlBuf.append(
      "AND EvidenceTypeDef.recordStatus = :evidenceTypeRecordStatus ");
    sqlBuf.append(
      "AND EvidenceTypeDef.evidenceTypeDefID = CaseConfigEvidenceLink.evidenceTypeID ");
    sqlBuf.append("ORDER BY EvidenceDescriptor.evidenceType ASC ");

    final NorvoraValueList<EvidenceParentTypeDetails> evidenceRelatedParents =
      DynamicDataAccess.executeNsMulti(EvidenceParentTypeDetails.class, key,
        false, true, sqlBuf.toString());

    return getParentTypeMap(evidenceRelatedParents);
  }

  /**
   * Same map for a PDC type dashboard, joined through PDCEvidenceTypeDefLink on pdcTypeID.
   */
  protected HashMap<String, String>
    getEvidenceParentDetails(final PDCEvidenceDashboardKey key)
      throws AppException, InformationalException {

    final StringBuffer sqlBuf = new StringBuffer();

    sqlBuf.append(
      "SELECT EvidenceDescriptor.evidenceType, EvidenceRelationship.parentType ");
    sqlBuf.append("INTO :childType, :parentType ");
    sqlBuf.append(
      "FROM EvidenceRelationship, EvidenceDescriptor, PDCEvidenceTypeDefLink, EvidenceTypeDef WHERE ");
    sqlBuf.append("EvidenceDescriptor.caseID = :caseID ");
    sqlBuf.append(
      "AND EvidenceDescriptor.evidenceType = EvidenceTypeDef.evidenceTypeCode ");
    if (key.participantID != 0) {
      sqlBuf.append(
        "AND EvidenceDescriptor.participantID = :participantID ");
    }
    sqlBuf.append(
      "AND EvidenceRelationship.childType=EvidenceDescriptor.evidenceType AND EvidenceDescriptor.relatedID=EvidenceRelationship.childID ");
    sqlBuf.append(
      "AND PDCEvidenceTypeDefLink.pdcTypeID = :pdcTypeID ");
    sqlBuf.append("AND EvidenceTypeDef.recordStatus = :recordStatus ");
    sqlBuf.append(
      "AND EvidenceTypeDef.evidenceTypeDefID = PDCEvidenceTypeDefLink.evidenceTypeDefID ");
    sqlBuf.append("ORDER BY EvidenceDescriptor.evidenceType ASC ");

    final NorvoraValueList<EvidenceParentTypeDetails> evidenceRelatedParents =
      DynamicDataAccess.executeNsMulti(EvidenceParentTypeDetails.class, key,
        false, true, sqlBuf.toString());

    return getParentTypeMap(evidenceRelatedParents);
  }

  /**
   * Same map for a product dashboard, joined through ProductEvidenceTypeDefLink on productID.
   */
  protected HashMap<String, String>
    getEvidenceParentDetails(final ProductEvidenceDashboardKey key)
      throws AppException, InformationalException {

    final StringBuffer sqlBuf = new StringBuffer();

    sqlBuf.append(
      "SELECT EvidenceDescriptor.evidenceType, EvidenceRelationship.parentType ");
    sqlBuf.append("INTO :childType, :parentType ");
    sqlBuf.append(
      "FROM EvidenceRelationship, EvidenceDescriptor, ProductEvidenceTypeDefLink, EvidenceTypeDef WHERE ");
    sqlBuf.append("EvidenceDescriptor.caseID = :caseID ");
    sqlBuf.append(
      "AND EvidenceDescriptor.evidenceType = EvidenceTypeDef.evidenceTypeCode ");
    if (key.participantID != 0) {
      sqlBuf.append(
        "AND EvidenceDescriptor.participantID = :participantID ");
    }
    sqlBuf.append(
      "AND EvidenceRelationship.childType=EvidenceDescriptor.evidenceType AND EvidenceDescriptor.relatedID=EvidenceRelationship.childID ");
    sqlBuf.append(
      "AND ProductEvidenceTypeDefLink.productID = :productID ");
    sqlBuf.append("AND EvidenceTypeDef.recordStatus = :recordStatus ");
    sqlBuf.append(
      "AND EvidenceTypeDef.evidenceTypeDefID = ProductEvidenceTypeDefLink.evidenceTypeDefID ");
    sqlBuf.append("ORDER BY EvidenceDescriptor.evidenceType ASC ");

    final NorvoraValueList<EvidenceParentTypeDetails> evidenceRelatedParents =
      DynamicDataAccess.executeNsMulti(EvidenceParentTypeDetails.class, key,
        false, true, sqlBuf.toString());

    return getParentTypeMap(evidenceRelatedParents);
  }

  /**
   * Folds rows sorted by child type into one entry per child, joining the parents with commas. For
   * example, rows (A,P1), (A,P2), (B,P3) give {A="P1,P2", B="P3"}. Parents are not de-duplicated,
   * so two relationship rows to P1 give "P1,P1".
   */
  private HashMap<String, String> getParentTypeMap(
    NorvoraValueList<EvidenceParentTypeDetails> evidenceRelatedParents) {
    final HashMap<String, String> evidenceRelatedParentsMap =
      new HashMap<String, String>();
    if (!evidenceRelatedParents.isEmpty()) {
      String currentChildEvType = "";

      for (final EvidenceParentTypeDetails evidenceRelation : evidenceRelatedParents) {

        // Each row is compared, case-insensitively, only with the previous child type, which is
        // why every caller sorts by evidence type before this fold.
        if (evidenceRelation.childType.equalsIgnoreCase(currentChildEvType)) {

          String parentList =
            evidenceRelatedParentsMap.get(currentChildEvType);
          parentList =
            parentList + "," + evidenceRelation.parentType;
          evidenceRelatedParentsMap.put(currentChildEvType, parentList);

        } else {

          // A new child type starts its entry with its first parent, and put replaces any earlier
          // value under that key.
          currentChildEvType = evidenceRelation.childType;
          evidenceRelatedParentsMap.put(currentChildEvType,
            evidenceRelation.parentType);
        }
      }

    }
    return evidenceRelatedParentsMap;
  }

  /**
   * For each evidence type linked to the admin integrated case, selects the link's category and
   * sort order and the number of in-edit descriptors on the case. isRecorded is '1' when at least
   * one descriptor is in edit or active, else '0'. Both subqueries add the participant filter only
   * for a non-zero participantID. Rows come back ordered by category.
   */
  protected EvidenceDashboardDetailsList
    getDynamicEvidenceDashboardDetails(final ICEvidenceDashboardKey key)
      throws AppException, InformationalException {

    final EvidenceDashboardDetailsList evidenceDashboardDetailsList =
      new EvidenceDashboardDetailsList();

    final StringBuffer sqlBuf = new StringBuffer();

    sqlBuf.append("SELECT AdminICEvidenceTypeDefLink.category, ");
    sqlBuf.append(
      "EvidenceTypeDef.evidenceTypeCode, AdminICEvidenceTypeDefLink.sortOrder, ");
    sqlBuf.append("(SELECT COUNT(*) FROM EvidenceDescriptor ");
    sqlBuf.append("WHERE EvidenceDescriptor.caseID = :caseID ");
    sqlBuf.append(
      "AND EvidenceDescriptor.evidenceType = EvidenceTypeDef.evidenceTypeCode ");
    sqlBuf.append(
      "AND EvidenceDescriptor.statusCode = :inEditStatus ");
    if (key.participantID != 0) {
      sqlBuf.append(
        "AND EvidenceDescriptor.participantID = :participantID ");
    }
    sqlBuf.append(") AS inEditCount, ");
    sqlBuf.append(
      "(CASE when (SELECT COUNT(*) FROM EvidenceDescriptor ");
    sqlBuf.append("WHERE EvidenceDescriptor.caseID = :caseID ");
    sqlBuf.append(
      "AND EvidenceDescriptor.evidenceType = EvidenceTypeDef.evidenceTypeCode ");
    sqlBuf.append(
      "AND (EvidenceDescriptor.statusCode = :inEditStatus OR EvidenceDescriptor.statusCode = :activeStatus) ");
    if (key.participantID != 0) {
      sqlBuf.append(
        "AND EvidenceDescriptor.participantID = :participantID ");
    }
    // For example, one active descriptor and none in edit give inEditCount 0 and isRecorded '1';
    // no descriptors at all give 0 and '0'.
    sqlBuf.append(") > 0 then '1' else '0' END) AS isRecorded ");
    sqlBuf.append(
      "INTO :category, :evidenceType, :sortOrder, :inEditCount, :isRecorded ");
    sqlBuf.append(
      "FROM AdminICEvidenceTypeDefLink, EvidenceTypeDef ");
    sqlBuf.append(
      "WHERE AdminICEvidenceTypeDefLink.adminIntegratedCaseID = :adminIntegratedCaseID ");
    sqlBuf.append("AND EvidenceTypeDef.recordStatus = :recordStatus ");
    sqlBuf.append(
      "AND EvidenceTypeDef.evidenceTypeDefID = AdminICEvidenceTypeDefLink.evidenceTypeDefID ");
    sqlBuf
      .append("ORDER BY AdminICEvidenceTypeDefLink.category ASC ");

    // The shared builder runs the query and adds version and relationship data to each row.
    return constructDashboardDetailsList(key, sqlBuf);
  }

  /**
   * Runs a dashboard query and enriches each row. The parent map is chosen by the key's runtime
   * type; a key of none of the four types leaves the map empty, so every selectedParentList stays
   * null. Query order is kept.
   */
  @SuppressWarnings("unchecked")
  private EvidenceDashboardDetailsList
    constructDashboardDetailsList(final Object key,
      final StringBuffer sqlBuf)
      throws AppException, InformationalException {

    final EvidenceDashboardDetailsList evidenceDashboardDetailsList =
      new EvidenceDashboardDetailsList();

    final NorvoraValueList<EvidenceDashboardDetails> norvoraValueList =
      DynamicDataAccess.executeNsMulti(EvidenceDashboardDetails.class, key,
        false, true, sqlBuf.toString());

    HashMap<String, String> selectedParentsList =
      new HashMap<String, String>();

    if (key instanceof ICEvidenceDashboardKey) {
      selectedParentsList =
        getEvidenceParentDetails((ICEvidenceDashboardKey) key);
    } else if (key instanceof ProductEvidenceDashboardKey) {
      selectedParentsList =
        getEvidenceParentDetails((ProductEvidenceDashboardKey) key);
    } else if (key instanceof EvidenceDashboardKey) {
      selectedParentsList =
        getEvidenceParentDetails((EvidenceDashboardKey) key);
    } else if (key instanceof PDCEvidenceDashboardKey) {
      selectedParentsList =
        getEvidenceParentDetails((PDCEvidenceDashboardKey) key);
    }

    // retrieve readonly indicator from EvidenceTypeVersionDef
    final EvidenceKey eKey = new EvidenceKey();
    // One EvidenceKey is reused for every row; only its evidenceType changes, and
    // getEvidenceTypeVersion reads it straight away.
    for (int i = 0; i < norvoraValueList.size(); i++) {
      eKey.evidenceType = norvoraValueList.get(i).evidenceType;

      final EvidenceTypeVersionDef etv = getEvidenceTypeVersion(eKey);
      // Rows are added only inside this branch, so a type with no version active today does not
      // appear on the dashboard at all.
      if (etv != null) {
        // readOnly and the child and parent lists come from the evidence type setup.
        // selectedParentList holds the parents recorded on this case, for example "P1,P2" from the
        // parent map, or null when the type has no relationship rows.
        norvoraValueList.get(i).readOnly = etv.isReadOnlyEvidenceType();
        norvoraValueList.get(i).childrenList = evidenceHelper
          .createDelimitedStringFromEvidenceTypeList(
            evidenceTypeRelationship.getChildTypeList(CASEEVIDENCEEntry
              .get(norvoraValueList.get(i).evidenceType)));

        // Add parents
        norvoraValueList.get(i).parentList = evidenceHelper
          .createDelimitedStringFromEvidenceTypeList(
            evidenceTypeRelationship.getParentTypeList(CASEEVIDENCEEntry
              .get(norvoraValueList.get(i).evidenceType)));

        norvoraValueList.get(i).selectedParentList =
          selectedParentsList.get(norvoraValueList.get(i).evidenceType);

        evidenceDashboardDetailsList.dtls.addRef(norvoraValueList.get(i));

      }

    }

    return evidenceDashboardDetailsList;
  }

  /**
   * convert a list of evidence codetypes into a string of comma separated
   * values for display on screen.
   *
   * @param list the list of evidence codetypes
   * @return string of comma separated evidence types with the descriptions
   * from the codetable - order by value
   * @throws AppException generic exception
   * @throws InformationalException generic exception
   */
  @Deprecated
  private StringBuffer createStringFromList(final List list)
    throws AppException, InformationalException {

    // Builds a comma-separated list of type codes, ordered by their descriptions in the program
    // locale, with a trailing comma. For example, codes X="Zeta" and Y="Alpha" give "Y,X,".
    final StringBuffer ls = new StringBuffer();

    String description = null;
    String eType = null;
    // The first map is keyed by code, so a code listed twice keeps one entry with its last
    // description.
    final Map<String, String> tm = new TreeMap<String, String>();

    for (int i = 0; i < list.size(); i++) {

      eType = ((EvidenceCodeType) list.get(i)).getEvidenceTypeCodeAsString();

      description =
        CodeTable.getOneItem(CASEEVIDENCE.TABLENAME, eType,
          TransactionInfo.getProgramLocale());

      tm.put(eType, description);

    }

    // Re-sorts the codes by description; iterating the returned map's keys gives that order.
    final Map<String, String> sortedByValueMap = sortByValue(tm);

    final List<String> types =
      new ArrayList<String>(sortedByValueMap.keySet());

    for (int i = 0; i < types.size(); i++) {
      ls.append(types.get(i)).append(",");
    }

    return ls;
  }

  /**
   * Builds a map ordered by the values of unsortedMap rather than by its keys. The comparator
   * looks values up in unsortedMap, so only keys of that map can be inserted.
   */
  @SuppressWarnings({
    "unchecked", "rawtypes"
  })
  @Deprecated
  private Map sortByValue(final Map unsortedMap) {

    final Map sortedMap = new TreeMap(new ValueComparator(unsortedMap));

    sortedMap.putAll(unsortedMap);

    return sortedMap;
  }

  /**
   * Orders keys by the Comparable values they map to in the held map; two keys with equal values
   * compare as equal.
   */
  @SuppressWarnings("rawtypes")
  @Deprecated
  private class ValueComparator implements Comparator {

    /**
     * The map is kept by reference, so later changes to it change the ordering.
     */
    Map map;

    public ValueComparator(final Map map) {

      this.map = map;
    }

    /**
     * A key missing from the map yields a null value, and compareTo then throws
     * NullPointerException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public int compare(final Object keyA, final Object keyB) {

      final Comparable valueA = (Comparable) map.get(keyA);
      final Comparable valueB = (Comparable) map.get(keyB);

      return valueA.compareTo(valueB);
    }

  }

  /**
   * Method used to return a list of evidences and their status against a
   * product case.
   *
   * @return a list of evidence dashboard details
   */
  protected EvidenceDashboardDetailsList
    getDynamicEvidenceDashboardDetails(final ProductEvidenceDashboardKey key)
      throws AppException, InformationalException {

    // Same query shape as the integrated case version, driven by ProductEvidenceTypeDefLink and
    // the key's productID: for each linked type, its category, sort order, in-edit count and an
    // isRecorded flag of '1' or '0'.
    final EvidenceDashboardDetailsList evidenceDashboardDetailsList =
      new EvidenceDashboardDetailsList();

    final StringBuffer sqlBuf = new StringBuffer();

    sqlBuf.append("SELECT ProductEvidenceTypeDefLink.category, ");
    sqlBuf.append(
      "EvidenceTypeDef.evidenceTypeCode, ProductEvidenceTypeDefLink.sortOrder, ");
    sqlBuf.append("(SELECT COUNT(*) FROM EvidenceDescriptor ");
    sqlBuf.append("WHERE EvidenceDescriptor.caseID = :caseID ");
    sqlBuf.append(
      "AND EvidenceDescriptor.evidenceType = EvidenceTypeDef.evidenceTypeCode ");
    sqlBuf.append(
      "AND EvidenceDescriptor.statusCode = :inEditStatus ");
    if (key.participantID != 0) {
      sqlBuf.append(
        "AND EvidenceDescriptor.participantID = :participantID ");
    }
    sqlBuf.append(") AS inEditCount, ");
    sqlBuf.append(
      "(CASE when (SELECT COUNT(*) FROM EvidenceDescriptor ");
    sqlBuf.append("WHERE EvidenceDescriptor.caseID =:caseID ");
    sqlBuf.append(
      "AND EvidenceDescriptor.evidenceType = EvidenceTypeDef.evidenceTypeCode ");
    sqlBuf.append(
      "AND (EvidenceDescriptor.statusCode = :inEditStatus OR EvidenceDescriptor.statusCode = :activeStatus) ");
    if (key.participantID != 0) {
      sqlBuf.append(
        "AND EvidenceDescriptor.participantID = :participantID ");
    }
    sqlBuf.append(") > 0 then '1' else '0' END) AS isRecorded ");
    sqlBuf.append(
      "INTO :category, :evidenceType, :sortOrder, :inEditCount, :isRecorded ");
    sqlBuf.append(
      "FROM ProductEvidenceTypeDefLink, EvidenceTypeDef ");
    // Only types whose definition has the key's recordStatus are listed, ordered by the link's
    // category.
    sqlBuf.append(
      "WHERE ProductEvidenceTypeDefLink.productID = :productID ");
    sqlBuf.append("AND EvidenceTypeDef.recordStatus = :recordStatus ");
    sqlBuf.append(
      "AND EvidenceTypeDef.evidenceTypeDefID = ProductEvidenceTypeDefLink.evidenceTypeDefID ");
    sqlBuf
      .append("ORDER BY ProductEvidenceTypeDefLink.category ASC ");

    return constructDashboardDetailsList(key, sqlBuf);
  }

  /**
   * Links an evidence type to a PDC type.
   *
   * @throws InformationalException generic exception
   * @throws AppException generic exception
   */
  public void linkPDCEvidenceTypeDefLink(final EvidenceTypeLinkDetails dtls)
    throws InformationalException, AppException {

    // Delegates creation of the PDC link to the admin object without checks here.
    final DynamicEvidenceTypeAdmin dynamicEvidencetypeAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();

    dynamicEvidencetypeAdmin.linkEvidenceTypeToPDC(dtls);

  }

  /**
   * Lists the dynamic evidence of the given case whose types are linked to
   * the case's configuration.
   *
   * @throws InformationalException generic exception
   * @throws AppException generic exception
   * @return EvidenceDashboardDetailsList Evidence dashboard Details
   */
  public EvidenceDashboardDetailsList
    getDynamicEvidenceDashboardDetails(final CaseIDAndParticipantIDDetails key)
      throws AppException, InformationalException {

    // Builds the case-configuration key from the case itself. Nature is fixed to dynamic, both
    // record statuses to NORMAL and the status codes to ACTIVE and INEDIT, so only caseID and
    // participantID come from the caller.
    final EvidenceDashboardKey evidenceDashboardKey =
      new EvidenceDashboardKey();
    evidenceDashboardKey.activeStatus = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
    // The admin configuration ID from the case header selects which CaseConfigEvidenceLink rows
    // are listed.
    evidenceDashboardKey.caseConfigurationID = ((CaseHeader) caseHeaderDAO
      .get(key.caseID)).getAdminConfigurationID();
    evidenceDashboardKey.caseID = key.caseID;
    evidenceDashboardKey.evidenceNature = EVIDENCENATUREEntry.DYNAMIC.getCode();
    evidenceDashboardKey.inEditStatus = EVIDENCEDESCRIPTORSTATUS.INEDIT;
    evidenceDashboardKey.participantID = key.participantID;
    evidenceDashboardKey.evidenceTypeRecordStatus = RECORDSTATUS.NORMAL;
    evidenceDashboardKey.linkRecordStatus = RECORDSTATUS.NORMAL;

    // This public method is the entry point to the private EvidenceDashboardKey overload.
    return getDynamicEvidenceDashboardDetails(evidenceDashboardKey);
  }

  /**
   * Deletes a pdc type evidence type link.
   *
   * @param key the evidence type link details
   * @throws AppException generic exception
   * @throws InformationalException generic exception
   */
  public void deletePDCEvidenceTypeDefLink(final EvidenceTypeLinkDetails key)
    throws AppException, InformationalException {

    // Only evidenceTypeLinkID and versionNo are passed on.
    final DynamicEvidenceTypeAdmin dynamicEvidencetypeAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();

    dynamicEvidencetypeAdmin
      .removeEvidenceTypeLinkToPDC(key.evidenceTypeLinkID, key.versionNo);

  }

  /**
   * Return list of pdc type evidence type links for the given pdc type
   *
   * @param key PDC type code
   * @return list of pdc type evidence type link accessors
   */
  public Set<PDCEvidenceTypeDefLink>
    listPDCEvidenceTypeDefLink(final PDCEvidenceSearchKey key)
      throws AppException, InformationalException {

    // Searches by the PDC type code, not by pdcTypeID.
    final Set<PDCEvidenceTypeDefLink> links =
      pdcEvidenceTypeDefLinkDAO.searchByType(key.typeCode);

    return links;
  }

  /**
   * Modifies a pdc type evidence type link.
   *
   * @param dtls evidence type details
   * @throws InformationalException generic exception
   * @throws AppException generic exception
   */
  public void modifyPDCEvidenceTypeDefLink(final EvidenceTypeLinkDetails dtls)
    throws InformationalException, AppException {

    final DynamicEvidenceTypeAdmin dynamicEvidencetypeAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();

    // Delegates the change to the admin object without checks here.
    dynamicEvidencetypeAdmin.modifyPDCEvidenceLink(dtls);

  }

  /**
   * This method returns details of the evidence type versions that are
   * associated with the case configuration for the specified evidence nature.
   *
   * @param key EvidenceDashboardKey - Search Key
   * @return a list of evidence type details for dashboard
   * @throws AppException - Generic exception
   * @throws InformationalException - Generic exception
   */
  private EvidenceDashboardDetailsList
    getDynamicEvidenceDashboardDetails(final EvidenceDashboardKey key)
      throws AppException, InformationalException {

    final EvidenceDashboardDetailsList evidenceDashboardDetailsList =
      new EvidenceDashboardDetailsList();

    final StringBuffer sqlBuf = new StringBuffer();

    // Lists evidence types linked to the case configuration with the key's nature and link record
    // status, plus the same in-edit count and isRecorded flag as the other dashboard queries. This
    // link table joins through evidenceTypeID rather than evidenceTypeDefID.
    sqlBuf.append("SELECT CaseConfigEvidenceLink.category, ");
    sqlBuf.append(
      "EvidenceTypeDef.evidenceTypeCode, CaseConfigEvidenceLink.sortOrder, ");
    sqlBuf.append("(SELECT COUNT(*) FROM EvidenceDescriptor ");
    sqlBuf.append("WHERE EvidenceDescriptor.caseID = :caseID ");
    sqlBuf.append(
      "AND EvidenceDescriptor.evidenceType = EvidenceTypeDef.evidenceTypeCode ");
    sqlBuf.append(
      "AND EvidenceDescriptor.statusCode = :inEditStatus ");
    // A zero participantID leaves out the filter, so descriptors of every participant on the case
    // are counted.
    if (key.participantID != 0) {
      sqlBuf.append(
        "AND EvidenceDescriptor.participantID = :participantID ");
    }
    sqlBuf.append(") AS inEditCount, ");
    sqlBuf.append(
      "(CASE when (SELECT COUNT(*) FROM EvidenceDescriptor ");
    sqlBuf.append("WHERE EvidenceDescriptor.caseID = :caseID ");
    sqlBuf.append(
      "AND EvidenceDescriptor.evidenceType = EvidenceTypeDef.evidenceTypeCode ");
    sqlBuf.append(
      "AND (EvidenceDescriptor.statusCode = :inEditStatus OR EvidenceDescriptor.statusCode = :activeStatus) ");
    if (key.participantID != 0) {
      sqlBuf.append(
        "AND EvidenceDescriptor.participantID = :participantID ");
    }
    sqlBuf.append(") > 0 then '1' else '0' END) AS isRecorded ");
    sqlBuf.append(
      "INTO :category, :evidenceType, :sortOrder, :inEditCount, :isRecorded ");
    sqlBuf.append(
      "FROM CaseConfigEvidenceLink, EvidenceTypeDef ");
    sqlBuf.append(
      "WHERE CaseConfigEvidenceLink.caseConfigurationID = :caseConfigurationID ");
    sqlBuf.append(
      "AND CaseConfigEvidenceLink.recordStatus = :linkRecordStatus ");
    sqlBuf.append(
      "AND CaseConfigEvidenceLink.evidenceNature = :evidenceNature ");
    sqlBuf.append(
      "AND EvidenceTypeDef.recordStatus = :evidenceTypeRecordStatus ");
    sqlBuf.append(
      "AND EvidenceTypeDef.evidenceTypeDefID = CaseConfigEvidenceLink.evidenceTypeID ");
    sqlBuf
      .append("ORDER BY CaseConfigEvidenceLink.category ASC ");

    return constructDashboardDetailsList(key, sqlBuf);
  }

  /**
   * Method used to return a list of evidences and their status against a
   * pdc type.
   *
   * @param key the search key
   * @return list of evidence dashboard details
   * @throws AppException - generic exception
   * @throws InformationalException - generic exception
   */
  protected EvidenceDashboardDetailsList
    getDynamicEvidenceDashboardDetails(final PDCEvidenceDashboardKey key)
      throws AppException, InformationalException {

    final EvidenceDashboardDetailsList evidenceDashboardDetailsList =
      new EvidenceDashboardDetailsList();

    final StringBuffer sqlBuf = new StringBuffer();

    // PDC version of the same query shape, driven by PDCEvidenceTypeDefLink and the key's
    // pdcTypeID, ordered by the link's category.
    sqlBuf.append("SELECT PDCEvidenceTypeDefLink.category, ");
    sqlBuf.append(
      "EvidenceTypeDef.evidenceTypeCode, PDCEvidenceTypeDefLink.sortOrder, ");
    sqlBuf.append("(SELECT COUNT(*) FROM EvidenceDescriptor ");
    sqlBuf.append("WHERE EvidenceDescriptor.caseID = :caseID ");
    sqlBuf.append(
      "AND EvidenceDescriptor.evidenceType = EvidenceTypeDef.evidenceTypeCode ");
    sqlBuf.append(
      "AND EvidenceDescriptor.statusCode = :inEditStatus ");
    if (key.participantID != 0) {
      sqlBuf.append(
        "AND EvidenceDescriptor.participantID = :participantID ");
    }
    sqlBuf.append(") AS inEditCount, ");
    sqlBuf.append(
      "(CASE when (SELECT COUNT(*) FROM EvidenceDescriptor ");
    sqlBuf.append("WHERE EvidenceDescriptor.caseID = :caseID ");
    sqlBuf.append(
      "AND EvidenceDescriptor.evidenceType = EvidenceTypeDef.evidenceTypeCode ");
    sqlBuf.append(
      "AND (EvidenceDescriptor.statusCode = :inEditStatus OR EvidenceDescriptor.statusCode = :activeStatus) ");
    if (key.participantID != 0) {
      sqlBuf.append(
        "AND EvidenceDescriptor.participantID = :participantID ");
    }
    sqlBuf.append(") > 0 then '1' else '0' END) AS isRecorded ");
    sqlBuf.append(
      "INTO :category, :evidenceType, :sortOrder, :inEditCount, :isRecorded ");
    sqlBuf.append(
      "FROM PDCEvidenceTypeDefLink, EvidenceTypeDef ");
    sqlBuf.append(
      "WHERE PDCEvidenceTypeDefLink.pdcTypeID = :pdcTypeID ");
    sqlBuf.append("AND EvidenceTypeDef.recordStatus = :recordStatus ");
    sqlBuf.append(
      "AND EvidenceTypeDef.evidenceTypeDefID = PDCEvidenceTypeDefLink.evidenceTypeDefID ");
    sqlBuf
      .append("ORDER BY PDCEvidenceTypeDefLink.category ASC ");

    return constructDashboardDetailsList(key, sqlBuf);
  }

  /**
   * return a list of pdc types for an evidence.
   *
   * @param evidenceType evidence type
   * @return list of pdc type keys
   * @throws AppException generic exception
   * @throws InformationalException generic exception
   */
  public PDCTypeKeyList listPDCTypes(final String evidenceType)
    throws AppException, InformationalException {

    // Collects the type code of every PDC type linked to the type's active definition; the list
    // stays empty when there is no active definition.
    final PDCTypeKeyList pdcTypeKeyList = new PDCTypeKeyList();

    norvora.dynamicevidence.definition.impl.EvidenceTypeDef etd;
    etd = evidenceTypeDefDAO.readActiveEvidenceTypeDefByTypeCode(evidenceType);

    final PDCTypeLink pdcTypeLink = PDCTypeLinkFactory.newInstance();
    final PDCTypeLinkKey pdcTypeLinkKey = new PDCTypeLinkKey();

    if (etd != null) {

      final Set<PDCEvidenceTypeDefLink> pdcTypeLinks = etd.getPDCLinks();

      for (final PDCEvidenceTypeDefLink link : pdcTypeLinks) {

        // Each link needs a new PDCTypeKey because each one is stored in the list. The lookup key
        // can be reused because only the read's typeCode is kept.
        final PDCTypeKey pdcTypeKey = new PDCTypeKey();

        pdcTypeLinkKey.pdcTypeID = link.getPDCTypeID();
        // One read per link; a failing read propagates as a checked exception and ends the
        // listing.
        pdcTypeKey.typeCode = pdcTypeLink.read(pdcTypeLinkKey).typeCode;
        pdcTypeKeyList.dtlsList.add(pdcTypeKey);
      }
    }

    return pdcTypeKeyList;
  }

}

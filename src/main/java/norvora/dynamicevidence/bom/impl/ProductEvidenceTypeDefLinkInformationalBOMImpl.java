/*
 * Builds display information for links between products and evidence type definitions. The listing
 * walks each evidence type definition in normal record status that has at least one active version
 * and fetches that definition's links. It turns each link ID into an identifier, and
 * getBusinessObjectInformation names it. The full list is then sorted by name, ignoring case. A
 * name joins the product type description and the evidence type description with an underscore.
 * Navigation points to a fixed page keyed by the link's product ID, and the link ID travels as the
 * decimal string of a long throughout.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.codetable.DET_VERSIONSTATUS;
import norvora.codetable.PRODUCTTYPE;
import norvora.codetable.RECORDSTATUS;
import norvora.core.fact.ProductFactory;
import norvora.core.intf.Product;
import norvora.core.struct.ProductDtls;
import norvora.core.struct.ProductKey;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeVersionDefFactory;
import norvora.dynamicevidence.sl.entity.fact.ProductEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeVersionDef;
import norvora.dynamicevidence.sl.entity.intf.ProductEvidenceTypeDefLink;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtlsList;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefDtlsList;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtlsList;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefAndStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefStatusKey;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.InformationalBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactory;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformation;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformationFactoryImpl;
import norvora.util.ctm.bom.businessobjectinformation.HomePageParameter;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;
import norvora.util.type.NotFoundIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class refers to the search object type for creating information about
 * an instance of the product evidence type def link business object. It is
 * used to display the list of all linked instances of the product evidence
 * type def link business object.
 *
 */
public class ProductEvidenceTypeDefLinkInformationalBOMImpl extends
  BusinessObjectModuleImpl implements InformationalBOM {
  /**
   * Constructor
   */
  public ProductEvidenceTypeDefLinkInformationalBOMImpl() {
    // Registers the link business object type together with a display name taken from the message
    // catalogue in the current program locale.
    super(BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectType(
      EvidenceTypeDefBusinessObjectConst.kProductEvidenceTypeDefLinkBOType
        .get(),
      DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.INF_PRODUCT_EVIDENCE_TYPE_DEF_LINK_BUSINESS_OBJECT_TYPE
        .getMessageText(TransactionInfo.getProgramLocale())), 4);
  }

  /**
   * Yields one entry per link, but only for definitions that pass both filters below; a definition
   * with links but no active version contributes nothing, and the result can be empty.
   */
  @Override
  public List<BusinessObjectInformation> getAllBusinessObjectInformation()
    throws AppException, InformationalException {
    final List<BusinessObjectInformation> boInformationList =
      new ArrayList<BusinessObjectInformation>();

    BusinessObjectInformation boInformation;

    final BusinessObjectIdentifierFactory boIdentifierFactory =
      BusinessObjectIdentifierFactoryImpl.get();

    final EvidenceTypeDef etDef = EvidenceTypeDefFactory.newInstance();
    final SearchByEvidenceTypeDefStatusKey etStatusKey =
      new SearchByEvidenceTypeDefStatusKey();

    // Restricts the outer loop to definitions whose record status is normal; definitions in any
    // other status are never examined.
    etStatusKey.recordStatus = RECORDSTATUS.NORMAL;

    // Get etDef Normal status list
    final EvidenceTypeDefDtlsList dtlsList =
      etDef.searchByStatus(etStatusKey);

    for (final EvidenceTypeDefDtls dtls : dtlsList.dtls) {
      final EvidenceTypeVersionDef etVersionDef =
        EvidenceTypeVersionDefFactory.newInstance();

      final SearchByEvidenceTypeDefAndStatusKey etVersionStatusKey =
        new SearchByEvidenceTypeDefAndStatusKey();

      etVersionStatusKey.evidenceTypeDefID = dtls.evidenceTypeDefID;

      // The active version status goes into the key's recordStatus field, so only versions in that
      // state count toward the emptiness check below.
      etVersionStatusKey.recordStatus = DET_VERSIONSTATUS.ACTIVE;

      final EvidenceTypeVersionDefDtlsList versionDtlsList =
        etVersionDef.searchByEvidenceTypeDefAndStatus(etVersionStatusKey);

      // The version list is only tested for presence; its contents are not used further.
      if (!versionDtlsList.dtls.isEmpty()) {
        final ProductEvidenceTypeDefLink productETLinkObj =
          ProductEvidenceTypeDefLinkFactory.newInstance();

        final SearchByEvidenceTypeDefKey searchETDefKey =
          new SearchByEvidenceTypeDefKey();
        searchETDefKey.evidenceTypeDefID = dtls.evidenceTypeDefID;

        final ProductEvidenceTypeDefLinkDtlsList productETLinkDtlslist =
          productETLinkObj.searchByEvidenceTypeDef(searchETDefKey);

        for (final ProductEvidenceTypeDefLinkDtls productETLinkDtls : productETLinkDtlslist.dtls
          .items()) {
          // The identifier key is the decimal text of the link ID, for example 12345 becomes
          // "12345", which getBusinessObjectInformation parses back into a long.
          final BusinessObjectIdentifier boIdentifier =
            boIdentifierFactory.createBusinessObjectIdentifier(
              EvidenceTypeDefBusinessObjectConst.kProductEvidenceTypeDefLinkBOType
                .get(),
              String.valueOf(productETLinkDtls.productEvidenceTypeDefLinkID));

          // Each link costs a further link read, product read and definition read inside
          // getBusinessObjectInformation.
          boInformation = getBusinessObjectInformation(boIdentifier);
          boInformationList.add(boInformation);
        }
      }
    }

    // Compares lowercased names, so "benefit_Income" sorts before "Childcare_Asset" even though
    // uppercase sorts first in plain comparison. Collections.sort is stable, so names equal after
    // lowercasing keep their insertion order, and empty names sort first.
    Collections.sort(boInformationList,
      new Comparator<BusinessObjectInformation>() {

        @Override
        public int compare(BusinessObjectInformation boInformation1,
          BusinessObjectInformation boInformation2) {
          return boInformation1.getName().toLowerCase().compareTo(
            boInformation2.getName().toLowerCase());
        }
      });

    return boInformationList;
  }

  /**
   * Resolves the link, then its product, then its evidence type definition, and builds the name
   * from the product type and evidence type codes. When the definition is not found, the name
   * stays the empty string but an entry is still returned.
   */
  @Override
  public BusinessObjectInformation getBusinessObjectInformation(
    final BusinessObjectIdentifier boIdentifier) throws AppException,
      InformationalException {

    // Initialize
    String businessObjectName = new String();
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();

    final ProductEvidenceTypeDefLinkKey prodETDefLinkKey =
      new ProductEvidenceTypeDefLinkKey();

    // The key text must be a decimal long; any other text makes Long.valueOf throw
    // NumberFormatException.
    prodETDefLinkKey.productEvidenceTypeDefLinkID =
      Long.valueOf(boIdentifier.getBusinessObjectKey().toString());

    final ProductEvidenceTypeDefLink productETLinkObj =
      ProductEvidenceTypeDefLinkFactory.newInstance();

    final ProductEvidenceTypeDefLinkDtls prodETLinkDtls =
      productETLinkObj.read(prodETDefLinkKey);

    // Get product dtls
    final long productID = prodETLinkDtls.productID;

    final Product productObj = ProductFactory.newInstance();

    final ProductKey productKey = new ProductKey();

    productKey.productID = productID;

    final ProductDtls productDtls = productObj.read(productKey);

    final EvidenceTypeDefKey evidenceTypeDefKey =
      new EvidenceTypeDefKey();

    evidenceTypeDefKey.evidenceTypeDefID = prodETLinkDtls.evidenceTypeDefID;

    // Get evidence type def dtls
    final EvidenceTypeDef evidenceTypeDefObj =
      EvidenceTypeDefFactory.newInstance();

    final EvidenceTypeDefDtls evidenceTypeDefDtls =
      evidenceTypeDefObj.read(nfIndicator, evidenceTypeDefKey);

    // For example, product type description "Benefit" and evidence type description "Income" give
    // "Benefit_Income". The evidence type description comes from the code table named
    // "EvidenceType", in the program locale.
    if (!nfIndicator.isNotFound()) {
      businessObjectName =
        CodeTable.getOneItem(PRODUCTTYPE.TABLENAME, productDtls.typeCode,
          TransactionInfo.getProgramLocale())
          + "_"
          + CodeTable.getOneItem("EvidenceType",
            evidenceTypeDefDtls.evidenceTypeCode,
            TransactionInfo.getProgramLocale());
    }

    final BusinessObjectInformation boInformation =
      BusinessObjectInformationFactoryImpl.get()
        .createBusinessObjectInformation(businessObjectName, boIdentifier);
    return boInformation;
  }

  /**
   * The same page name is returned for every link; the link-specific part comes from
   * getHomePageParameters.
   */
  @Override
  public String getHomePage() {
    return "Product_listEvidenceTypesLink";
  }

  /**
   * Returns a set holding one "productID" parameter when the link exists, and an empty set when
   * the read reports it not found or returns null.
   */
  @Override
  public Set<HomePageParameter> getHomePageParameters(
    final BusinessObjectIdentifier businessObjectIdentifier)
    throws AppException, InformationalException {
    // initialise the set to store the parameters
    final Set<HomePageParameter> setHomePageParam =
      new HashSet<HomePageParameter>();
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();

    final ProductEvidenceTypeDefLink productEvidenceTypeDefLinkObj =
      ProductEvidenceTypeDefLinkFactory.newInstance();

    // set the key
    final ProductEvidenceTypeDefLinkKey productEvidenceTypeDefLinkKey =
      new ProductEvidenceTypeDefLinkKey();

    // Parses the key text with Long.parseLong, so non-numeric text throws NumberFormatException
    // before any read happens.
    productEvidenceTypeDefLinkKey.productEvidenceTypeDefLinkID =
      Long.parseLong(businessObjectIdentifier.getBusinessObjectKey().get());

    // check if dtls is found
    final ProductEvidenceTypeDefLinkDtls dtls =
      productEvidenceTypeDefLinkObj.read(nfIndicator,
        productEvidenceTypeDefLinkKey);

    // if details is not null then we get the home page parameter
    if (!nfIndicator.isNotFound() && dtls != null) {
      final HomePageParameter homePageParam =
        BusinessObjectInformationFactoryImpl.get().createHomePageParameter(
          "productID",
          String.valueOf(dtls.productID));
      setHomePageParam.add(homePageParam);
    }

    return setHomePageParam;
  }

}

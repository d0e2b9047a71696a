/*
 * Publishes the integrated case evidence type definition links as informational business objects,
 * each identified by its link ID and named "<integrated case type>_<evidence type>" from code
 * tables in the program locale. getAllBusinessObjectInformation keeps only evidence type
 * definitions with NORMAL record status that have at least one ACTIVE version. For each such
 * definition it collects every link that points to it and builds that link's entry through
 * getBusinessObjectInformation. getBusinessObjectInformation reads the link, its admin integrated
 * case and its evidence type definition. getHomePageParameters reads the link again to pass its
 * admin integrated case ID to the fixed home page.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.codetable.DET_VERSIONSTATUS;
import norvora.codetable.PRODUCTCATEGORY;
import norvora.codetable.RECORDSTATUS;
import norvora.core.fact.AdminIntegratedCaseFactory;
import norvora.core.intf.AdminIntegratedCase;
import norvora.core.struct.AdminIntegratedCaseDtls;
import norvora.core.struct.AdminIntegratedCaseKey;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME;
import norvora.dynamicevidence.sl.entity.fact.AdminICEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeVersionDefFactory;
import norvora.dynamicevidence.sl.entity.intf.AdminICEvidenceTypeDefLink;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeVersionDef;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkDtlsList;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtlsList;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefDtlsList;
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
 * This class provides information and data of BusinessObjectType
 * ( integrated case evidence type definition link BO）.
 */
public class AdminICEvidenceTypeDefLinkInformationalBOMImpl extends
  BusinessObjectModuleImpl implements InformationalBOM {

  /**
   * Constructor of AdminICEvidenceTypeDefLinkInformationalBOMImpl.
   */
  public AdminICEvidenceTypeDefLinkInformationalBOMImpl() {

    // Registers the link business object type with its localized display name; every identifier
    // created in this class reuses the same type constant.
    super(
      BusinessObjectIdentifierFactoryImpl.get()
        .createBusinessObjectType(
          EvidenceTypeDefBusinessObjectConst.kAdminICEvidenceTypeDefLinkBOType.get(),
          DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.INF_INTEGRATED_CASE_EVIDENCE_TYPE_DEF_LINK_BUSINESS_OBJECT_TYPE
            .getMessageText(TransactionInfo.getProgramLocale())),
      4);
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public List<BusinessObjectInformation> getAllBusinessObjectInformation()
    throws AppException, InformationalException {

    final List<BusinessObjectInformation> boInformationList =
      new ArrayList<BusinessObjectInformation>();

    final BusinessObjectIdentifierFactory boIdentifierFactory =
      BusinessObjectIdentifierFactoryImpl.get();

    // Starts from the evidence type definitions rather than from the links, so a link appears only
    // if its definition is NORMAL and has an active version.
    final EvidenceTypeDef etDef = EvidenceTypeDefFactory.newInstance();
    final SearchByEvidenceTypeDefStatusKey etStatusKey =
      new SearchByEvidenceTypeDefStatusKey();
    etStatusKey.recordStatus = RECORDSTATUS.NORMAL;
    final EvidenceTypeDefDtlsList dtlsList =
      etDef.searchByStatus(etStatusKey);

    for (final EvidenceTypeDefDtls dtls : dtlsList.dtls) {
      final EvidenceTypeVersionDef etVersionDef =
        EvidenceTypeVersionDefFactory.newInstance();
      final SearchByEvidenceTypeDefAndStatusKey etVersionStatusKey =
        new SearchByEvidenceTypeDefAndStatusKey();
      etVersionStatusKey.evidenceTypeDefID = dtls.evidenceTypeDefID;
      etVersionStatusKey.recordStatus = DET_VERSIONSTATUS.ACTIVE;
      final EvidenceTypeVersionDefDtlsList versionDtlsList =
        etVersionDef
          .searchByEvidenceTypeDefAndStatus(etVersionStatusKey);
      // Definitions with no ACTIVE version are skipped, and so are all their links.
      if (!versionDtlsList.dtls.isEmpty()) {
        final AdminICEvidenceTypeDefLink adminICEvidenceTypeLinkObj =
          AdminICEvidenceTypeDefLinkFactory.newInstance();

        final SearchByEvidenceTypeDefKey searchByETDefKey =
          new SearchByEvidenceTypeDefKey();
        searchByETDefKey.evidenceTypeDefID = dtls.evidenceTypeDefID;

        final AdminICEvidenceTypeDefLinkDtlsList adminICETDefDtlsList =
          adminICEvidenceTypeLinkObj
            .searchByEvidenceTypeDef(searchByETDefKey);

        // Each link found for the definition becomes its own business object, keyed by the link ID
        // as a decimal string, which getBusinessObjectInformation parses back into a long.
        for (final AdminICEvidenceTypeDefLinkDtls adminICETDefDtls : adminICETDefDtlsList.dtls
          .items()) {
          final BusinessObjectIdentifier boIdentifier =
            boIdentifierFactory
              .createBusinessObjectIdentifier(EvidenceTypeDefBusinessObjectConst.kAdminICEvidenceTypeDefLinkBOType.get(),
                String.valueOf(adminICETDefDtls.adminICEvidenceTypeDefLinkID));
          // Each call re-reads the link, admin integrated case and definition records, so one
          // listing costs three reads per link on top of the searches above.
          boInformationList
            .add(getBusinessObjectInformation(boIdentifier));
        }
      }
    }
    // Orders the result by display name ignoring case. For example, "a_y" sorts before "B_x"
    // because "a_y" is less than "b_x".
    Collections.sort(boInformationList,
      new Comparator<BusinessObjectInformation>() {

        @Override
        public int compare(
          final BusinessObjectInformation boInformation1,
          final BusinessObjectInformation boInformation2) {

          // A link whose evidence type definition was not found has an empty name, and an empty
          // name sorts ahead of all others.
          return boInformation1.getName().toLowerCase()
            .compareTo(boInformation2.getName().toLowerCase());
        }
      });
    return boInformationList;
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public BusinessObjectInformation getBusinessObjectInformation(
    final BusinessObjectIdentifier boIdentifier) throws AppException,
      InformationalException {

    // Stays the empty string unless the evidence type definition is found below, in which case the
    // generated name replaces it.
    String businessObjectName = new String();
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();

    final AdminICEvidenceTypeDefLinkKey prodETDefLinkKey =
      new AdminICEvidenceTypeDefLinkKey();

    // The key must be the numeric link ID as text; a non-numeric key makes Long.valueOf throw
    // NumberFormatException.
    prodETDefLinkKey.adminICEvidenceTypeDefLinkID =
      Long.valueOf((boIdentifier.getBusinessObjectKey()).toString());

    final AdminICEvidenceTypeDefLink adminICETDefLinkObj =
      AdminICEvidenceTypeDefLinkFactory.newInstance();

    final AdminICEvidenceTypeDefLinkDtls prodETLinkDtls =
      adminICETDefLinkObj.read(prodETDefLinkKey);
    // The link's admin integrated case supplies the integrated case type, which forms the first
    // half of the display name.
    final long adminIntegratedCaseID = prodETLinkDtls.adminIntegratedCaseID;

    final AdminIntegratedCase adminICObj =
      AdminIntegratedCaseFactory.newInstance();
    final AdminIntegratedCaseKey adminICKey =
      new AdminIntegratedCaseKey();
    adminICKey.adminIntegratedCaseID = adminIntegratedCaseID;
    final AdminIntegratedCaseDtls adminICDtls =
      adminICObj.read(adminICKey);

    final EvidenceTypeDefKey evidenceTypeDefKey =
      new EvidenceTypeDefKey();
    evidenceTypeDefKey.evidenceTypeDefID =
      prodETLinkDtls.evidenceTypeDefID;

    final EvidenceTypeDef evidenceTypeDefObj =
      EvidenceTypeDefFactory.newInstance();
    // Read with a not-found indicator, so a missing definition leaves the name empty instead of
    // raising an error.
    final EvidenceTypeDefDtls evidenceTypeDefDtls =
      evidenceTypeDefObj.read(nfIndicator, evidenceTypeDefKey);

    if (!nfIndicator.isNotFound()) {
      // Joins the product category description of the integrated case type and the "EvidenceType"
      // code table description with an underscore, both in the program locale.
      businessObjectName =
        CodeTable.getOneItem(PRODUCTCATEGORY.TABLENAME,
          adminICDtls.integratedCaseType,
          TransactionInfo.getProgramLocale())
            + "_"
            + CodeTable.getOneItem("EvidenceType",
              evidenceTypeDefDtls.evidenceTypeCode,
              TransactionInfo.getProgramLocale());
    }

    final BusinessObjectInformation boInformation =
      BusinessObjectInformationFactoryImpl.get()
        .createBusinessObjectInformation(businessObjectName,
          boIdentifier);

    return boInformation;
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public String getHomePage() {

    // Every link shares this home page; getHomePageParameters supplies the case ID that
    // distinguishes one link from another.
    return "Resource_listEvidenceTypesLink";
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public Set<HomePageParameter> getHomePageParameters(
    final BusinessObjectIdentifier businessObjectIdentifier)
      throws AppException, InformationalException {

    final Set<HomePageParameter> setHomePageParam =
      new HashSet<HomePageParameter>();
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();
    final AdminICEvidenceTypeDefLink adminICETDefLinkObj =
      AdminICEvidenceTypeDefLinkFactory.newInstance();
    final AdminICEvidenceTypeDefLinkKey adminICETDefLinkKey =
      new AdminICEvidenceTypeDefLinkKey();

    // Parses the key the same way as getBusinessObjectInformation, so a non-numeric key throws
    // NumberFormatException.
    adminICETDefLinkKey.adminICEvidenceTypeDefLinkID =
      Long.parseLong(businessObjectIdentifier.getBusinessObjectKey()
        .get());
    final AdminICEvidenceTypeDefLinkDtls dtls =
      adminICETDefLinkObj.read(nfIndicator, adminICETDefLinkKey);

    // If the link is missing, the set is returned empty and no case ID is passed to the home page.
    if (!nfIndicator.isNotFound() && dtls != null) {

      // The parameter name must match what the home page expects; its value is the admin
      // integrated case ID in decimal.
      final HomePageParameter homePageParam =
        BusinessObjectInformationFactoryImpl.get()
          .createHomePageParameter("adminIntegratedCaseID",
            String.valueOf(dtls.adminIntegratedCaseID));
      setHomePageParam.add(homePageParam);
    }

    return setHomePageParam;
  }
}

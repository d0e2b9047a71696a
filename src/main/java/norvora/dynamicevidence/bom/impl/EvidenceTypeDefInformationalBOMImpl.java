/*
 * Supplies the list, display names and home-page details for evidence type definition business
 * objects. getAllBusinessObjectInformation finds definitions in NORMAL record status and keeps
 * those that have at least one ACTIVE version. It builds an identifier from each definition ID,
 * gets the name through getBusinessObjectInformation, then sorts the list by name without regard
 * to case. Display names come from the "EvidenceType" code table in the program locale. Home-page
 * parameters come from a fresh read of the definition's description.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.codetable.DET_VERSIONSTATUS;
import norvora.codetable.RECORDSTATUS;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeVersionDefFactory;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeVersionDef;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtlsList;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefDtlsList;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefAndStatusKey;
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
 * This informational bom module contains general information about the Evidence
 * Type Definition BO.
 *
 */
public class EvidenceTypeDefInformationalBOMImpl
  extends
    BusinessObjectModuleImpl
  implements
    InformationalBOM {

  /**
   * Constructor method.
   */
  public EvidenceTypeDefInformationalBOMImpl() {
    // The type's display name is resolved from the message text in the program locale when this
    // module is constructed, so it follows the locale of the transaction that creates the
    // instance.
    super(
      BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectType(
        EvidenceTypeDefBusinessObjectConst.kEvidenceTypeDefBOType.get(),
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.INF_EVIDENCE_TYPE_DEF_BUSINESS_OBJECT_TYPE.getMessageText(
          TransactionInfo.getProgramLocale())),
      EvidenceTypeDefBusinessObjectConst.kOffsetOrder);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<BusinessObjectInformation> getAllBusinessObjectInformation()
    throws AppException, InformationalException {
    List<BusinessObjectInformation> boInformationList = new ArrayList<BusinessObjectInformation>();
    BusinessObjectIdentifierFactory boIdentifierFactory = BusinessObjectIdentifierFactoryImpl.get();

    EvidenceTypeDef etDef = EvidenceTypeDefFactory.newInstance();
    SearchByEvidenceTypeDefStatusKey etStatusKey = new SearchByEvidenceTypeDefStatusKey();
    etStatusKey.recordStatus = RECORDSTATUS.NORMAL;
    EvidenceTypeDefDtlsList dtlsList = etDef.searchByStatus(etStatusKey);
    // Each NORMAL definition is listed only if the version search below finds an ACTIVE version. A
    // definition whose versions are all in another status is left out.
    for (EvidenceTypeDefDtls dtls : dtlsList.dtls) {
      EvidenceTypeVersionDef etVersionDef = EvidenceTypeVersionDefFactory.newInstance();
      SearchByEvidenceTypeDefAndStatusKey etVersionStatusKey = new SearchByEvidenceTypeDefAndStatusKey();
      etVersionStatusKey.evidenceTypeDefID = dtls.evidenceTypeDefID;
      etVersionStatusKey.recordStatus = DET_VERSIONSTATUS.ACTIVE;
      EvidenceTypeVersionDefDtlsList versionDtlsList = etVersionDef.searchByEvidenceTypeDefAndStatus(
        etVersionStatusKey);
      if (!versionDtlsList.dtls.isEmpty()) {
        BusinessObjectIdentifier boIdentifier = boIdentifierFactory.createBusinessObjectIdentifier(
          EvidenceTypeDefBusinessObjectConst.kEvidenceTypeDefBOType.get(),
          String.valueOf(dtls.evidenceTypeDefID));
        // The record is read again inside getBusinessObjectInformation by way of the identifier,
        // so each listed definition costs one version search plus one more read.
        boInformationList.add(getBusinessObjectInformation(boIdentifier));
      }
    }
    Collections.sort(boInformationList,
      new Comparator<BusinessObjectInformation>() {
        public int compare(BusinessObjectInformation boInformation1,
          BusinessObjectInformation boInformation2) {
          // Names are lowercased before comparing, so "benefit" sorts before "Child". A plain
          // compareTo would put "Child" first, because 'C' (67) is less than 'b' (98).
          return boInformation1.getName().toLowerCase().compareTo(
            boInformation2.getName().toLowerCase());
        }
      });
    return boInformationList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public BusinessObjectInformation getBusinessObjectInformation(
    BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException {

    // Starts as an empty name, so an identifier with no matching record still gets an information
    // object, named "", rather than an exception.
    String businessObjectName = new String();
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();
    EvidenceTypeDefKey evidenceTypeDefKey = new EvidenceTypeDefKey();
    // A key that is not numeric makes Long.valueOf throw NumberFormatException before any read
    // takes place.
    evidenceTypeDefKey.evidenceTypeDefID = Long.valueOf(
      boIdentifier.getBusinessObjectKey().toString());
    EvidenceTypeDef evidenceTypeDefObj = EvidenceTypeDefFactory.newInstance();
    EvidenceTypeDefDtls evidenceTypeDefDtls = evidenceTypeDefObj.read(
      nfIndicator, evidenceTypeDefKey);
    if (!nfIndicator.isNotFound()) {
      // The name is the code-table text for the evidence type code in the program locale, not the
      // definition's description field. The description field is what getHomePageParameters passes
      // as evidenceTypeName.
      businessObjectName = CodeTable.getOneItem("EvidenceType",
        evidenceTypeDefDtls.evidenceTypeCode, TransactionInfo.getProgramLocale());
    }
    BusinessObjectInformation boInformation = BusinessObjectInformationFactoryImpl.get().createBusinessObjectInformation(
      businessObjectName, boIdentifier);
    return boInformation;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getHomePage() {
    // The page named here receives the parameters built by getHomePageParameters.
    return "DynamicEvidence_viewEvidenceType"; //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Set<HomePageParameter> getHomePageParameters(
    BusinessObjectIdentifier businessObjectIdentifier)
    throws AppException, InformationalException {

    Set<HomePageParameter> setHomePageParam = new HashSet<HomePageParameter>();

    EvidenceTypeDef evidenceTypeObj = EvidenceTypeDefFactory.newInstance();

    EvidenceTypeDefKey evidenceTypeDefkey = new EvidenceTypeDefKey();

    // Long.parseLong throws NumberFormatException on a key that is not numeric.
    evidenceTypeDefkey.evidenceTypeDefID = Long.parseLong(
      businessObjectIdentifier.getBusinessObjectKey().get());

    final NotFoundIndicator nfIndicator = new NotFoundIndicator();

    EvidenceTypeDefDtls dtls = evidenceTypeObj.read(nfIndicator,
      evidenceTypeDefkey);

    // When the record is missing, the set comes back empty and the home page gets no parameters.
    if (!nfIndicator.isNotFound() && dtls != null) {

      // evidenceTypeID passes the identifier's key string unchanged, not the parsed long.
      HomePageParameter homePageParam = BusinessObjectInformationFactoryImpl.get().createHomePageParameter(
        "evidenceTypeID", businessObjectIdentifier.getBusinessObjectKey().get());

      setHomePageParam.add(homePageParam);

      homePageParam = BusinessObjectInformationFactoryImpl.get().createHomePageParameter(
        "evidenceTypeName", dtls.description);

      setHomePageParam.add(homePageParam);

      // userLocale is the program locale of the current transaction.
      homePageParam = BusinessObjectInformationFactoryImpl.get().createHomePageParameter(
        "userLocale", TransactionInfo.getProgramLocale());

      setHomePageParam.add(homePageParam);

    }

    return setHomePageParam;
  }

}

/*
 * Lists active evidence type versions as named business objects and supplies the home page
 * parameters for one of them. getAllBusinessObjectInformation reads every version through the
 * injected DAO and keeps the ACTIVE ones. For each, it builds an identifier from the version ID
 * and passes it to getBusinessObjectInformation for its display name, then sorts the results by
 * name. The DAO field is filled only by the constructor's explicit member injection, so every
 * method relies on that constructor having run.
 */
package norvora.dynamicevidence.bom.impl;

import com.google.inject.Inject;

import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.DET_VERSIONSTATUSEntry;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.util.impl.AdminCodetableUtil;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.InformationalBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactory;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectKey;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformation;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformationFactoryImpl;
import norvora.util.ctm.bom.businessobjectinformation.HomePageParameter;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implementation of the InformationalBOM interface for the 
 * EvidenceTypeVersionDef business object.
 */
public class EvidenceTypeVersionDefInformationalBOMImpl extends
  BusinessObjectModuleImpl implements InformationalBOM {

  /**
   * Filled by the injectMembers call in the constructor, not by the container that creates the
   * object.
   */
  @Inject
  protected EvidenceTypeVersionDefDAO evidenceTypeVersionDefDAO;

  protected EvidenceTypeVersionDefInformationalBOMImpl() {
    // Registers under the same dynamic evidence type version business object type as the
    // pre-commit and post-commit modules.
    super(EvidenceTypeVersionDefBOMConstant.kDynamicETVBOType, 6);
    // Injector will not automatically inject @Inject members in implementations
    GuiceWrapper.getInjector().injectMembers(this);
  }
  
  /**
   * 
   * {@inheritDoc}
   */
  @Override
  public List<BusinessObjectInformation> getAllBusinessObjectInformation()
    throws AppException, InformationalException {
    List<BusinessObjectInformation> boInformationList =
      new ArrayList<BusinessObjectInformation>();
    BusinessObjectIdentifierFactory boIdentifierFactory =
      BusinessObjectIdentifierFactoryImpl.get();
    List<EvidenceTypeVersionDef> evidenceTypeVersionDefsList =
      evidenceTypeVersionDefDAO.readAllEvidenceTypeVersions();

    for (EvidenceTypeVersionDef typeVersionDef : evidenceTypeVersionDefsList) {
      // Versions in any other status, such as in edit, are left out of the list.
      if (typeVersionDef.getStatus().equals(DET_VERSIONSTATUSEntry.ACTIVE)) {
        // The key is the decimal string of the version ID, which getBusinessObjectInformation
        // parses back into a Long.
        BusinessObjectKey businessObjectKey =
          boIdentifierFactory.createBusinessObjectKey(String
            .valueOf(typeVersionDef.getID()));
        BusinessObjectIdentifier businessObjectIdentifier =
          BusinessObjectIdentifierFactoryImpl.get()
            .createBusinessObjectIdentifier(
              EvidenceTypeVersionDefBOMConstant.kDynamicETVBOType,
              businessObjectKey);
        // Each identifier is looked up again through the DAO so that names are built in one place.
        boInformationList.add(getBusinessObjectInformation(businessObjectIdentifier));

      }
    }
    // Compares lower-cased names, so a name starting "income" sorts before one starting "Pension",
    // though a plain comparison would put the capital letter first.
    Collections.sort(boInformationList, new Comparator<BusinessObjectInformation>() {
      public int compare(BusinessObjectInformation boInformation1,
        BusinessObjectInformation boInformation2) {
        return boInformation1.getName().toLowerCase()
          .compareTo(boInformation2.getName().toLowerCase());
      }
    });
    return boInformationList;
  }

  /**
   * 
   * {@inheritDoc}
   */
  @Override
  public BusinessObjectInformation getBusinessObjectInformation(
    BusinessObjectIdentifier businessObjectIdenfier) throws AppException,
    InformationalException {
    // The key must hold a decimal long, or the Long constructor throws NumberFormatException.
    Long evidenceTypeVersionDefID =
      new Long(businessObjectIdenfier.getBusinessObjectKey().get());
    EvidenceTypeVersionDef evidenceTypeVersionDef =
      evidenceTypeVersionDefDAO.getIfExist(evidenceTypeVersionDefID);
    // getIfExist lets a missing record produce a null result instead of an exception.
    if (evidenceTypeVersionDef != null) {
      EvidenceTypeDef evidenceTypeDef =
        evidenceTypeVersionDef.getEvidenceTypeDef();
      // Joins the evidence type's description in the program locale with the effective-from date.
      // For a type described as "Income", this gives "Income_" followed by the date's string form.
      String businessObjectName =
        CodeTable.getOneItem(CASEEVIDENCE.TABLENAME,
          CASEEVIDENCEEntry.get(evidenceTypeDef.getEvidenceTypeCode())
            .getCode(), TransactionInfo.getProgramLocale())
          + "_" + evidenceTypeVersionDef.getEffectiveFromDate();
      return BusinessObjectInformationFactoryImpl.get()
        .createBusinessObjectInformation(businessObjectName,
          businessObjectIdenfier);
    }
    return null;
  }

  /**
   * 
   * {@inheritDoc}
   */
  @Override
  public String getHomePage() {
    // The same page identifier serves every version; only the parameters from
    // getHomePageParameters differ.
    return "DynamicEvidence_viewEvidenceTypeVersion";
  }

  /**
   * 
   * {@inheritDoc}
   */
  @Override
  public Set<HomePageParameter> getHomePageParameters(
    BusinessObjectIdentifier boIdentifier) throws AppException,
    InformationalException {
    // An empty set is returned when the version or its evidence type cannot be found.
    Set<HomePageParameter> homePageParameterSet =
      new HashSet<HomePageParameter>();

    Long evidenceTypeVersionDefID =
      new Long(boIdentifier.getBusinessObjectKey().get());
    EvidenceTypeVersionDef evidenceTypeVersionDef =
      evidenceTypeVersionDefDAO.getIfExist(evidenceTypeVersionDefID);
    if (evidenceTypeVersionDef != null) {

      EvidenceTypeDef evidenceTypeDef =
        evidenceTypeVersionDef.getEvidenceTypeDef();
      // All four parameters are added only when both the version and its type definition exist, so
      // the page gets either all of them or none.
      if (evidenceTypeDef != null) {

        HomePageParameter evidenceTypePageParameter =
          BusinessObjectInformationFactoryImpl
            .get()
            .createHomePageParameter("evidenceTypeVersionID",
              String.valueOf(evidenceTypeVersionDef.getID()));
        homePageParameterSet.add(evidenceTypePageParameter);

        // Reads the type description without the cache, unlike the display name, which comes from
        // CodeTable.getOneItem.
        String evidenceTypeName =
          AdminCodetableUtil.getNonCachedCodetableItemDescription(
            CASEEVIDENCE.TABLENAME, evidenceTypeDef.getEvidenceTypeCode());
        HomePageParameter evidenceTypeNamePageParameter =
          BusinessObjectInformationFactoryImpl.get().createHomePageParameter(
            "evidenceTypeName", evidenceTypeName);
        homePageParameterSet.add(evidenceTypeNamePageParameter);

        HomePageParameter effectiveFromPageParameter =
          BusinessObjectInformationFactoryImpl.get()
            .createHomePageParameter("effectiveFrom",
              evidenceTypeVersionDef.getEffectiveFromDate().toString());
        homePageParameterSet.add(effectiveFromPageParameter);

        // Passes the transaction's program locale so the page can match the language of the other
        // values.
        HomePageParameter userLocalePageParameter =
          BusinessObjectInformationFactoryImpl.get().createHomePageParameter(
            "userLocale", TransactionInfo.getProgramLocale());
        homePageParameterSet.add(userLocalePageParameter);
      }
    }
    return homePageParameterSet;

  }
}

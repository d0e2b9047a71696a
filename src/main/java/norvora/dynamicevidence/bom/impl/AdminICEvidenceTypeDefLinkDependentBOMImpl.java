/*
 * Finds the business objects an AdminICEvidenceTypeDefLink depends on: the admin integrated case
 * and the evidence type definition it points to. Each helper reads the link by the numeric ID
 * parsed from the identifier's key, then reads the target record with a not-found indicator. It
 * builds an identifier only when that target exists. The public entry point merges both helper
 * results into one set, so the result holds zero, one or two identifiers.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.core.bom.impl.BusinessObjectConst;
import norvora.core.fact.AdminIntegratedCaseFactory;
import norvora.core.intf.AdminIntegratedCase;
import norvora.core.struct.AdminIntegratedCaseDtls;
import norvora.core.struct.AdminIntegratedCaseKey;
import norvora.dynamicevidence.sl.entity.fact.AdminICEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.intf.AdminICEvidenceTypeDefLink;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.DependentBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactory;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

import java.util.HashSet;
import java.util.Set;

/**
 * Class containing methods to get all the dependents of the AdminICEvidenceTypeDefLink Business Object
 * 
 */

public class AdminICEvidenceTypeDefLinkDependentBOMImpl extends
    BusinessObjectModuleImpl implements DependentBOM {

  /**
   * 
   * Constructor. This will register the business-object-type in the bo-metadata.
   * 
   */
  public AdminICEvidenceTypeDefLinkDependentBOMImpl(){

    super(EvidenceTypeDefBusinessObjectConst.kAdminICEvidenceTypeDefLinkBOType,
      4);
  }

  @Override
  public Set<BusinessObjectIdentifier> getDependentBusinessObjectIdentifiers(
    BusinessObjectIdentifier boIdentifier) throws AppException,
    InformationalException {

    /*
     * Returns the BO identifiers for the Integrated Case and Evidence Type
     * Def associated with the AdminICEvidenceTypeDefLink, whose identifier is
     * input to query, as dependents
     */
    Set<BusinessObjectIdentifier> boIdentifierSet =
      new HashSet<BusinessObjectIdentifier>();
    Set<BusinessObjectIdentifier> tempBOIdentifierSet =
      new HashSet<BusinessObjectIdentifier>();

    // Replaces the empty set allocated above with the integrated case result.
    tempBOIdentifierSet = getDependentIntegratedCaseBO(boIdentifier);

    // Only a non-null, non-empty result is merged; addAll into a HashSet drops identifiers that
    // are equal to ones already present.
    if (null != tempBOIdentifierSet && tempBOIdentifierSet.size() != 0) {
      boIdentifierSet.addAll(tempBOIdentifierSet);
    }

    tempBOIdentifierSet = new HashSet<BusinessObjectIdentifier>();

    // The evidence type definition lookup reads the same link again rather than reusing the first
    // helper's read.
    tempBOIdentifierSet = getDependentEvidenceTypeDefBO(boIdentifier);

    if (null != tempBOIdentifierSet && tempBOIdentifierSet.size() != 0) {
      boIdentifierSet.addAll(tempBOIdentifierSet);
    }

    // For example, a link whose case and evidence type both exist gives a set of two identifiers,
    // one of kAdminICBOType and one of kEvidenceTypeDefBOType.
    return boIdentifierSet;
  }

  /**
   * Method to get all the dependent Integrated Case BO's associated with the
   * AdminICEvidenceTypeDefLink
   * 
   * @param boIdentifier
   * @throws AppException
   * @throws InformationalException
   */
  public Set<BusinessObjectIdentifier> getDependentIntegratedCaseBO(
    BusinessObjectIdentifier boIdentifier) throws AppException,
    InformationalException {

    Set<BusinessObjectIdentifier> boIdentifierSet =
      new HashSet<BusinessObjectIdentifier>();

    // Get the AdminICEvidenceTypeDefLink
    AdminICEvidenceTypeDefLink adminICETDefLinkObj =
      AdminICEvidenceTypeDefLinkFactory.newInstance();
    AdminICEvidenceTypeDefLinkKey adminICETDefLinkKey =
      new AdminICEvidenceTypeDefLinkKey();
    // The key's value from get() is parsed as a Long; a non-numeric value throws
    // NumberFormatException.
    adminICETDefLinkKey.adminICEvidenceTypeDefLinkID = Long.valueOf(boIdentifier.
      getBusinessObjectKey().get());

    // This read of the link takes no not-found indicator, unlike the case read below; its
    // adminIntegratedCaseID field selects the case to look up.
    AdminICEvidenceTypeDefLinkDtls adminICETDefLinkDtls =
      adminICETDefLinkObj.read(adminICETDefLinkKey);

    AdminIntegratedCaseKey adminICKey = new AdminIntegratedCaseKey();
    adminICKey.adminIntegratedCaseID = adminICETDefLinkDtls.adminIntegratedCaseID;

    AdminIntegratedCase adminICObj = AdminIntegratedCaseFactory.newInstance();

    NotFoundIndicator nfIndicator = new NotFoundIndicator();
    // The not-found indicator is checked next, so a link whose case record is absent yields an
    // empty set.
    AdminIntegratedCaseDtls adminICDtls =
      adminICObj.read(nfIndicator, adminICKey);

    if (!nfIndicator.isNotFound()) {

      // Get dependent Integrated Case BO
      BusinessObjectIdentifierFactory boIdentifierFactory =
        BusinessObjectIdentifierFactoryImpl.get();

      // The business object key is the case ID written in decimal, so case 7 gives the key "7".
      BusinessObjectKey boKey =
        boIdentifierFactory.createBusinessObjectKey(String
          .valueOf(adminICDtls.adminIntegratedCaseID));

      // The case identifier is tagged with the core admin IC type constant, not one of this
      // module's constants.
      boIdentifierSet.add(BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
        BusinessObjectConst.kAdminICBOType, boKey));
    }

    // Holds at most one identifier.
    return boIdentifierSet;

  }

  /***
   * Method to get all the dependent EvidenceTypeDef BO's associated with the
   * AdminICEvidenceTypeDefLink
   * 
   * @param boIdentifier
   * @throws AppException
   * @throws InformationalException
   */
  public Set<BusinessObjectIdentifier> getDependentEvidenceTypeDefBO(
    BusinessObjectIdentifier boIdentifier) throws AppException,
    InformationalException {

    Set<BusinessObjectIdentifier> boIdentifierSet =
      new HashSet<BusinessObjectIdentifier>();

    // Get the AdminICEvidenceTypeDefLink
    AdminICEvidenceTypeDefLink adminICETDefLinkObj =
      AdminICEvidenceTypeDefLinkFactory.newInstance();
    AdminICEvidenceTypeDefLinkKey adminICETDefLinkKey =
      new AdminICEvidenceTypeDefLinkKey();
    // Same parsing as the integrated case helper: the key's value becomes the link ID.
    adminICETDefLinkKey.adminICEvidenceTypeDefLinkID = Long.valueOf(boIdentifier.
      getBusinessObjectKey().get());

    AdminICEvidenceTypeDefLinkDtls adminICETDefLinkDtls =
      adminICETDefLinkObj.read(adminICETDefLinkKey);

    NotFoundIndicator nfIndicator = new NotFoundIndicator();

    EvidenceTypeDef evidenceTypeDefObj =
      EvidenceTypeDefFactory.newInstance();
    EvidenceTypeDefKey evidenceTypeDefKey = new EvidenceTypeDefKey();
    // The link's evidenceTypeDefID selects the evidence type definition record to look up.
    evidenceTypeDefKey.evidenceTypeDefID = adminICETDefLinkDtls.evidenceTypeDefID;

    EvidenceTypeDefDtls evidenceTypeDefDtls =
      evidenceTypeDefObj.read(nfIndicator, evidenceTypeDefKey);

    // An identifier is added only when the evidence type definition record was found; otherwise an
    // empty set is returned.
    if (!nfIndicator.isNotFound()) {

      // Get dependent Evidence Type Def BO
      BusinessObjectIdentifierFactory boIdentifierFactory =
        BusinessObjectIdentifierFactoryImpl.get();

      // The key is the definition ID from the record that was read, written as a decimal string.
      BusinessObjectKey boKey =
        boIdentifierFactory.createBusinessObjectKey(String
          .valueOf(evidenceTypeDefDtls.evidenceTypeDefID));

      boIdentifierSet.add(BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
        EvidenceTypeDefBusinessObjectConst.kEvidenceTypeDefBOType, boKey));

    }

    // Holds at most one identifier, typed kEvidenceTypeDefBOType.
    return boIdentifierSet;
  }

}

/*
 * Holds the shared identifiers for the dynamic evidence business objects. It covers evidence type
 * definitions, product evidence type links, integrated case evidence type links and ruleset
 * dependencies, grouping their entity names, entity interface classes, primary key field names,
 * home page names and operation strings. Each BusinessObjectType constant is built through
 * BusinessObjectIdentifierFactoryImpl when the class is first initialized, so that factory must be
 * usable by then. Three String fields are not final, and any caller can reassign them for every
 * later reader.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.core.sl.intf.EvidenceTypeDefinition;
import norvora.dynamicevidence.sl.entity.intf.AdminICEvidenceTypeDefLink;
import norvora.dynamicevidence.sl.entity.intf.EvidenceRulesetDef;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef;
import norvora.dynamicevidence.sl.entity.intf.ProductEvidenceTypeDefLink;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;

public class EvidenceTypeDefBusinessObjectConst {

  public static final int kOffsetOrder = 6;

  /**
   * Created once, during static initialization, from the same label text that kEvidenceTypeDef
   * holds.
   */
  public static final BusinessObjectType kEvidenceTypeDefBOType = BusinessObjectIdentifierFactoryImpl.get().
      createBusinessObjectType("Dynamic Evidence Type");

  /**
   * Not final, so an assignment anywhere changes this label for all code that reads it afterwards.
   */
  public static String kEvidenceTypeDef = "Dynamic Evidence Type";

  public static final String kEvidenceTypeDefEntityName = "EvidenceTypeDef";

  /**
   * The entity name, this interface class and the primary key field name below together identify
   * the evidence type definition entity.
   */
  public static final Class<EvidenceTypeDef> kEvidenceTypeDefClass = EvidenceTypeDef.class;

  public static final String kEvidenceTypeDefPrimaryKey = "evidenceTypeDefID";

  public static final String kEvidenceTypeID = "evidenceTypeID";

  /**
   * The value is "evidenceTypeName", not a code field name, so code that uses this constant reads
   * that field.
   */
  public static final String kEvidenceTypeCode = "evidenceTypeName";

  public static final String kuserLocale = "userLocale";

  public static final String kCodeTableNameforEvidenceType = "EvidenceType";

  public static final String kEvidenceTypeDefBOHomePage = "DynamicEvidence_viewEvidenceType";

  /**
   * Pairs with the entity name and core interface class below to identify the core evidence type
   * definition.
   */
  public static final String kEvidenceTypeDefinitionPrimaryKey = "evidenceTypeDefinitionID";

  public static final String kEvidenceTypeDefinitionEntityName = "EvidenceTypeDefinition";

  public static final Class<EvidenceTypeDefinition> kEvidenceTypeDefintionClass = EvidenceTypeDefinition.class;

  /**
   * Not final, so the properties file name can be replaced at run time for all readers.
   */
  public static String kDynamicEvidenceTypeDescriptionProperties = "DynEvd_EvidenceTypeDescriptions.properties";

  /**
   * The evidence type operations are named as strings in the form Class.method, here all under
   * DynamicEvidenceAdmin.
   */
  public static final String kListActiveEvidenceTypeDef = "DynamicEvidenceAdmin.listEvidenceTypes";

  public static final String kReadEvidenceTypeDef = "DynamicEvidenceAdmin.readEvidenceType";

  public static final String kCreateEvidenceTypeDef = "DynamicEvidenceAdmin.createEvidenceType";

  public static final String kModifyEvidenceTypeDef = "DynamicEvidenceAdmin.modifyEvidenceType";

  public static final String kCancelEvidenceTypeDef = "DynamicEvidenceAdmin.cancelEvidenceType";

  /**
   * Path to an XSD schema that sits under a tests directory.
   */
  public static final String kSchemaFileName = "/components/DynamicEvidence/tests/norvora/test/dynamicevidence/bom/impl/BusinessObjectContent.xsd";

  // Product Evidence Type def Link

  public static final BusinessObjectType kProductEvidenceTypeDefLinkBOType = BusinessObjectIdentifierFactoryImpl.get().
      createBusinessObjectType("Dynamic Product Evidence Type Link");

  /**
   * Entity name, interface class and primary key field name that identify the product evidence
   * type link entity.
   */
  public static final String kProductEvidenceTypeDefLinkEntityName = "ProductEvidenceTypeDefLink";

  public static final Class<ProductEvidenceTypeDefLink> kProductEvidenceTypeDefLinkClass = ProductEvidenceTypeDefLink.class;

  public static final String kProductEvidenceTypeDefLinkPrimaryKey = "productEvidenceTypeDefLinkID";

  public static final String kProductEvidenceTypeLinkID = "productEvidenceTypeLinkDefID";

  public static final String kProductID = "productID";

  public static final String kProductEvidenceTypeDefLinkBOHomePage = "Product_listEvidenceTypesLink";

  /**
   * The product link operations are named as strings under EvidenceTypesLink.
   */
  public static final String kListProductEvidenceTypeDefLink = "EvidenceTypesLink.listProductEvidenceLinks";

  public static final String kListActiveProductEvidenceTypeDefLink = "EvidenceTypesLink.listCurrentActiveProductEvidenceMetadata";

  public static final String kListProductEvidenceTypes = "EvidenceTypesLink.listProductEvidenceTypes";

  public static final String kCreateProductEvidenceTypeDefLink = "EvidenceTypesLink.createProductEvidenceLink";

  public static final String kModifyProductEvidenceTypeDefLink = "EvidenceTypesLink.modifyProductEvidenceLink";

  public static final String kCancelProductEvidenceTypeDefLink = "EvidenceTypesLink.deleteProductEvidenceLink";

  /**
   * The enable and disable constants map to the operations that set and unset the shareable
   * indicator.
   */
  public static final String kEnableProductEvidenceTypeDefLink = "EvidenceTypesLink.setProductEvidenceShareableInd";

  public static final String kDisableProductEvidenceTypeDefLink = "EvidenceTypesLink.unSetProductEvidenceShareableInd";

  // Integrated Case Evidence Type Def Link

  public static final BusinessObjectType kAdminICEvidenceTypeDefLinkBOType = BusinessObjectIdentifierFactoryImpl.get().
      createBusinessObjectType("Integrated Case Evidence Type Link");

  /**
   * Entity name, interface class and primary key field name that identify the integrated case
   * evidence type link entity.
   */
  public static final String kAdminICEvidenceTypeDefLinkEntityName = "AdminICEvidenceTypeDefLink";

  public static final Class<AdminICEvidenceTypeDefLink> kAdminICEvidenceTypeDefLinkClass = AdminICEvidenceTypeDefLink.class;

  public static final String kAdminEvidenceTypeDefLinkPrimaryKey = "adminICEvidenceTypeDefLinkID";

  /**
   * Matches the adminIntegratedCaseID field of AdminICEvidenceTypeDefLinkDtls, which
   * AdminICEvidenceTypeLinkValidator passes to validateIntegratedCase.
   */
  public static final String kAdminIntegratedCaseID = "adminIntegratedCaseID";

  public static final String kAdminICEvidenceTypeDefLinkBOHomePage = "Resource_listEvidenceTypesLink";

  public static final String kListAdminICEvidenceTypeDefLink = "EvidenceTypesLink.listICEvidenceTypeLink";

  public static final String kListCurrentActiveICEvidenceMetadata = "EvidenceTypesLink.listCurrentActiveICEvidenceMetadata";

  public static final String kListICEvidenceTypes = "EvidenceTypesLink.listICEvidenceTypes";

  public static final String kCreateAdminICEvidenceTypeDefLink = "EvidenceTypesLink.createICEvidenceLink";

  public static final String kModifyAdminICEvidenceTypeDefLink = "EvidenceTypesLink.modifyICEvidenceLink";

  /**
   * The operation string is kept exactly as written, so a lookup by this value needs the same
   * spelling.
   */
  public static final String kCancelAdminICEvidenceTypeDefLink = "EvidenceTypesLink.deleteICEvidenceLlink";

  public static final String kEnableAdminICEvidenceTypeDefLink = "EvidenceTypesLink.setICEvidenceShareableInd";

  public static final String kDisableAdminICEvidenceTypeDefLink = "EvidenceTypesLink.unsetICEvidenceShareableInd";

  // EvidenceRulesetDef Dependency
  public static final String kEvidenceRuleSetDefEntityName = "EvidenceRuleSetDef";

  /**
   * Entity name, interface class and primary key field name of the ruleset definition that
   * evidence types depend on.
   */
  public static final Class<EvidenceRulesetDef> kEvidenceRuleSetDefClass = EvidenceRulesetDef.class;

  public static final String kEvidenceRuleSetDefPrimaryKey = "evidenceRuleSetDefID";

  /**
   * Not final, so the dependency label can be reassigned by any caller.
   */
  public static String kCerRuleSetDependenyName = "CER Rule Set";

  /**
   * The two CER product business object types are also created once, during static initialization.
   */
  public static final BusinessObjectType kCERBenefitProductBOType = BusinessObjectIdentifierFactoryImpl.get().
      createBusinessObjectType("CER Benefit Product");

  public static final BusinessObjectType kCERLiabilityProductBOType = BusinessObjectIdentifierFactoryImpl.get().
      createBusinessObjectType("CER Liability Product");
}

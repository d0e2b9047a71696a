/*
 * Holds the shared business object type and the string names used by the evidence type version
 * definition modules. The delete, dependent and existence modules in this package each pass
 * kDynamicETVBOType to their superclass constructor, so all three are built on the same type. The
 * remaining values are plain strings with no behavior of their own.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;

/**
 *This class is Constant used in Dynamic evidence Type Version Def BO
 */
public class EvidenceTypeVersionDefBOMConstant {

  /**
   * Built once, when this class is first loaded, through the factory singleton; every module that
   * refers to it shares this one instance.
   */
  public static final BusinessObjectType kDynamicETVBOType = BusinessObjectIdentifierFactoryImpl
    .get().createBusinessObjectType("Dynamic Evidence Type Version");

  public static final String kEvidenceTypeVersionDefEntityName = "EvidenceTypeVersionDef";

  public static final String kCREOLEInEditActionEntityName = "CREOLERuleSetEditAction";

  /**
   * Fully qualified name of the interface in the sl.entity.intf package, held as text so this
   * class does not import it.
   */
  public static final String kEvidenceTypeVersionDefInterfaceName = "norvora.dynamicevidence.sl.entity.intf.EvidenceTypeVersionDef";

  /**
   * Same spelling as the evidenceTypeVersionDefID key field of the version definition record.
   */
  public static final String kEvidenceTypeVersionDefPrimaryKey = "evidenceTypeVersionDefID";

  public static final String kCreoleRuleSetEditActionPrimaryKey = "creoleRuleSetEditActionID";

  /**
   * From here on, each value is "DynamicEvidenceAdmin." followed by an operation name;
   * kCreateICEvidenceLink, which uses the "EvidenceTypesLink." prefix, and
   * kDynamicEvidenceTypeVersionDefHome, which has no dotted prefix, are the exceptions.
   */
  public static final String kReadEffectiveFromDate = "DynamicEvidenceAdmin.readEffectiveFromDate";

  public static final String kListEvidenceTypeVersions = "DynamicEvidenceAdmin.listEvidenceTypeVersions";

  public static final String kListEvidenceTypes = "DynamicEvidenceAdmin.listEvidenceTypes";

  public static final String kReadEvidenceType = "DynamicEvidenceAdmin.readEvidenceType";

  public static final String kReadToCopyEvidenceTypeVersion = "DynamicEvidenceAdmin.readToCopyEvidenceTypeVersion";

  public static final String kReadXMLMetadata = "DynamicEvidenceAdmin.readXMLMetadata";

  public static final String kReadUserLocale = "DynamicEvidenceAdmin.readUserLocale ";

  public static final String kReadEvidenceEditorInitialData = "DynamicEvidenceAdmin.readEvidenceEditorInitialData";

  public static final String kDynamicEvidenceTypeVersionDefHome = "DynamicEvidence_viewEvidenceTypeVersion";

  public static final String kCreateEvidenceType = "DynamicEvidenceAdmin.createEvidenceType";

  public static final String kModifyEffectiveFromDate = "DynamicEvidenceAdmin.modifyEffectiveFromDate";

  public static final String kCreateEvidenceTypeVersion = "DynamicEvidenceAdmin.createEvidenceTypeVersion";

  public static final String kModifyEvidenceType = "DynamicEvidenceAdmin.modifyEvidenceType";

  public static final String kCancelEvidenceType = "DynamicEvidenceAdmin.cancelEvidenceType";

  public static final String kCancelEvidenceTypeVersion = "DynamicEvidenceAdmin.cancelEvidenceTypeVersion";

  public static final String kActivateEvidenceTypeVersion = "DynamicEvidenceAdmin.activateEvidenceTypeVersion";

  public static final String kCreateInEditEvidenceTypeVersionCopy = "DynamicEvidenceAdmin.createInEditEvidenceTypeVersionCopy";

  public static final String kModifyXMLMetadata = "DynamicEvidenceAdmin.modifyXMLMetadata";

  public static final String kCreateICEvidenceLink = "EvidenceTypesLink.createICEvidenceLink";

  /**
   * These last values are bare camel-case names with no dotted prefix.
   */
  public static final String kEvidenceTypeID = "evidenceTypeID";

  public static final String kUserLocale = "userLocale";

  public static final String kEvidenceTypeName = "evidenceTypeName";

  public static final String kEvidenceTypeVersionID = "evidenceTypeVersionID";

  public static final String kEffectiveFrom = "effectiveFrom";

  public static final String kMode = "mode";

}

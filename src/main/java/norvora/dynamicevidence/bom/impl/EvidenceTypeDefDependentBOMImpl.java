package norvora.dynamicevidence.bom.impl;

import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.TEMPORAL_EVIDENCE_TYPE_APPROVAL;
import norvora.core.sl.fact.EvidenceTypeDefinitionFactory;
import norvora.core.sl.intf.EvidenceTypeDefinition;
import norvora.core.sl.struct.EvidenceTypeCode;
import norvora.core.sl.struct.EvidenceTypeDefinitionDtls;
import norvora.core.sl.struct.EvidenceTypeDefinitionDtlsList;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.DependentBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.HashSet;
import java.util.Set;

/**
 * Specific implementation for dependent business object of evidence type
 * definition
 */

public class EvidenceTypeDefDependentBOMImpl
  extends
    BusinessObjectModuleImpl
  implements
    DependentBOM {

  // Prefix for Dynamic evidence name introduced for uniqueness.
  private static final String kDynamicEvidenceResourceNamePrefix = "DynEvd";

  /**
   * Constructor method.
   */
  public EvidenceTypeDefDependentBOMImpl() {
    // Uses the same type and offset constants as the delete and existence modules.
    super(EvidenceTypeDefBusinessObjectConst.kEvidenceTypeDefBOType,
      EvidenceTypeDefBusinessObjectConst.kOffsetOrder);
  }

  /**
   * The user can configure any number of custom dependent business objects and
   * can get the dependent business object identifier by overriding this method.
   * {@inheritDoc}
   */
  @Override
  public Set<BusinessObjectIdentifier> getDependentBusinessObjectIdentifiers(
    final BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException {

    // Merges four sources into one HashSet. Identifiers that are equal appear once, and the result
    // has no defined order.
    Set<BusinessObjectIdentifier> boIdentifierSet = new HashSet<BusinessObjectIdentifier>();

    // 1. codetable entries dependent business object identifier
    boIdentifierSet.addAll(this.getDependentCodeTableBO());

    // 2. security group dependent business object identifier
    Set<BusinessObjectIdentifier> tempBOIdentifierSet = new HashSet<BusinessObjectIdentifier>();
    // Unlike the code table identifiers, this entry depends on the definition's stored security
    // group.
    tempBOIdentifierSet = this.getDependentSecurityBO(boIdentifier);
    // A null or empty result is skipped; only non-empty sets are merged.
    if (null != tempBOIdentifierSet && tempBOIdentifierSet.size() != 0) {
      boIdentifierSet.addAll(tempBOIdentifierSet);
    }

    // 3. app resource dependent business object identifier
    tempBOIdentifierSet = new HashSet<BusinessObjectIdentifier>();
    // Shared resource bundle identifiers, the same for every definition.
    tempBOIdentifierSet = this.getDependentAppResourceBO();
    if (null != tempBOIdentifierSet && tempBOIdentifierSet.size() != 0) {
      boIdentifierSet.addAll(tempBOIdentifierSet);
    }

    // 4. evidence type properties resource dependent business object identifier
    tempBOIdentifierSet = new HashSet<BusinessObjectIdentifier>();
    // The per-definition properties resource, whose name is built from the logical name.
    tempBOIdentifierSet = this.getNewETPropertiesDependentSecurityBO(
      boIdentifier);
    if (null != tempBOIdentifierSet && tempBOIdentifierSet.size() != 0) {
      boIdentifierSet.addAll(tempBOIdentifierSet);
    }
    return boIdentifierSet;
  }

  /**
   * Get the identifiers of dependent codetable business objects.
   *
   * @return the codetable business object identifiers
   */
  public Set<BusinessObjectIdentifier> getDependentCodeTableBO() {

    // These three code tables do not depend on boIdentifier, so every definition reports the same
    // entries. CASEEVIDENCE and TEMPORAL_EVIDENCE_TYPE_APPROVAL are the tables the delete module
    // edits.
    Set<BusinessObjectIdentifier> boIdentifierSet = new HashSet<BusinessObjectIdentifier>();

    boIdentifierSet.add(
      BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
        "Codetable", RECORDSTATUS.TABLENAME));

    boIdentifierSet.add(
      BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
        "Codetable", CASEEVIDENCE.TABLENAME));

    boIdentifierSet.add(
      BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
        "Codetable", TEMPORAL_EVIDENCE_TYPE_APPROVAL.TABLENAME));

    return boIdentifierSet;
  }

  /**
   * Fetches the security group associated with evidence type definition.
   *
   * @param boIdentifier
   *          This structure contains unique identifier of BusinessObject
   * @return This structure contains unique identifier of BusinessObject
   * @throws AppException
   *           Generic Applications exception.
   * @throws InformationalException
   *           Generic Informational Exception.
   */
  public Set<BusinessObjectIdentifier> getDependentSecurityBO(
    BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException {

    // Security Group BO
    Set<BusinessObjectIdentifier> boIdentifierSet = new HashSet<BusinessObjectIdentifier>();

    EvidenceTypeDef evidenceTypeDefObj = EvidenceTypeDefFactory.newInstance();
    EvidenceTypeDefKey evidenceTypeDefKey = new EvidenceTypeDefKey();
    // The key text must parse as a long; otherwise Long.valueOf throws NumberFormatException.
    evidenceTypeDefKey.evidenceTypeDefID = Long.valueOf(
      boIdentifier.getBusinessObjectKey().get());
    EvidenceTypeDefDtls evidenceTypeDefDtls = evidenceTypeDefObj.read(
      evidenceTypeDefKey);
    // The dependent security group is the one named on the definition record.
    String groupName = evidenceTypeDefDtls.securityGroupName;

    boIdentifierSet.add(
      BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
        "SecurityGroup".toString().trim(), groupName));
    return boIdentifierSet;

  }

  /**
   * Fetches the properties resource associated with new evidence type
   * definition.
   *
   * @param boIdentifier
   *          This structure contains unique identifier of BusinessObject
   * @return This structure contains unique identifier of BusinessObject
   * @throws AppException
   *           Generic Applications exception.
   * @throws InformationalException
   *           Generic Informational Exception.
   */
  public Set<BusinessObjectIdentifier> getNewETPropertiesDependentSecurityBO(
    BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException {
    Set<BusinessObjectIdentifier> boIdentifierSet = new HashSet<BusinessObjectIdentifier>();

    EvidenceTypeDef evidenceTypeDefObj = EvidenceTypeDefFactory.newInstance();
    EvidenceTypeDefKey evidenceTypeDefKey = new EvidenceTypeDefKey();
    evidenceTypeDefKey.evidenceTypeDefID = Long.valueOf(
      boIdentifier.getBusinessObjectKey().get());
    EvidenceTypeDefDtls evidenceTypeDefDtls = evidenceTypeDefObj.read(
      evidenceTypeDefKey);
    String logicalName = evidenceTypeDefDtls.logicalName;

    // The name is built as prefix, "EvidenceType" and the logical name, joined by underscores. For
    // example, logical name "Income" gives "DynEvd_EvidenceType_Income".
    String newResourceName = kDynamicEvidenceResourceNamePrefix.concat("_").concat(
      "EvidenceType").concat("_").concat(logicalName);

    boIdentifierSet.add(
      BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
        "PropertiesAppResource".toString().trim(), newResourceName));

    return boIdentifierSet;
  }

  /**
   * Get the identifier of dependent resource bundle business object.
   *
   * @throws AppException
   *           Generic Applications exception.
   * @throws InformationalException
   *           Generic Informational Exception.
   */
  public Set<BusinessObjectIdentifier> getDependentAppResourceBO()
    throws AppException, InformationalException {

    Set<BusinessObjectIdentifier> boIdentifierSet = new HashSet<BusinessObjectIdentifier>();

    // Points at the shared description properties bundle, the same one for every definition.
    boIdentifierSet.add(
      BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
        "PropertiesAppResource",
        EvidenceTypeDefBusinessObjectConst.kDynamicEvidenceTypeDescriptionProperties));

    boIdentifierSet.add(
      BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
        "PropertiesAppResource",
        EvidenceTypeDefBusinessObjectConst.kDynamicEvidenceTypeDescriptionProperties));

    return boIdentifierSet;

  }

  /**
   * Fetches the evidence-type nature properties associated with evidence type
   * definition as parent.
   *
   * @param boIdentifier
   *          This structure contains unique identifier of BusinessObject
   * @return This structure contains unique identifier of BusinessObject
   * @throws AppException
   *           Generic Applications exception.
   * @throws InformationalException
   *           Generic Informational Exception.
   */
  public Set<BusinessObjectIdentifier> getEvidenceTypeNature(
    BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException {
    // EvidenceTypeDefinition business object identifiers

    Set<BusinessObjectIdentifier> boIdentifierSet = new HashSet<BusinessObjectIdentifier>();

    EvidenceTypeDef evidenceTypeDefObj = EvidenceTypeDefFactory.newInstance();
    EvidenceTypeDefKey evidenceTypeDefKey = new EvidenceTypeDefKey();
    evidenceTypeDefKey.evidenceTypeDefID = Long.valueOf(
      boIdentifier.getBusinessObjectKey().get());

    EvidenceTypeDefDtls evidenceTypeDefDtls = evidenceTypeDefObj.read(
      evidenceTypeDefKey);

    EvidenceTypeCode evidenceTypeCode = new EvidenceTypeCode();
    // Matching is by the definition's evidence type code, not by its ID.
    evidenceTypeCode.evidenceType = evidenceTypeDefDtls.evidenceTypeCode;

    EvidenceTypeDefinition evidenceTypeDefinitionObj = EvidenceTypeDefinitionFactory.newInstance();

    EvidenceTypeDefinitionDtlsList evidenceTypeDefinitionDtlsList = evidenceTypeDefinitionObj.searchByEvidencetype(
      evidenceTypeCode);

    // Adds one identifier per matching EvidenceTypeDefinition row. With no matching rows the set
    // comes back empty.
    for (EvidenceTypeDefinitionDtls dtls : (EvidenceTypeDefinitionDtls[]) evidenceTypeDefinitionDtlsList.dtls.items()) {
      boIdentifierSet.add(
        BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
          "EvidenceTypeDefinition", dtls.evidenceType));
    }
    return boIdentifierSet;
  }

}

package norvora.dynamicevidence.bom.impl;

import com.google.inject.Inject;

import norvora.codetable.DET_VERSIONSTATUS;
import norvora.core.sl.infrastructure.bom.creole.ruleset.impl.RuleSetBOMConst;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.SummaryInformation;
import norvora.dynamicevidence.summary.impl.SummaryCERRulesetExpression;
import norvora.dynamicevidence.summary.impl.SummaryExpression;
import norvora.dynamicevidence.validation.impl.CerValidator;
import norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.DependentBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import java.util.HashSet;
import java.util.Set;

/**
 * This class is implementing dependent BOM logic
 */
public class EvidenceTypeVersionDefDependentBOMImpl
  extends BusinessObjectModuleImpl implements DependentBOM {

  @Inject
  private EvidenceTypeVersionDefDAO evidenceTypeVersionDefDAO;

  protected EvidenceTypeVersionDefDependentBOMImpl() {
    super(EvidenceTypeVersionDefBOMConstant.kDynamicETVBOType, 6);
    // Injects the services provided by certain Guice modules into this
    // object's dependencies.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * This method is implemented to get all the dependents of Dynamic Evidence
   * Type Version
   *
   * @param boIdentifier BusinessObjectIdentifier
   *
   */
  public Set<BusinessObjectIdentifier> getDependentBusinessObjectIdentifiers(
    BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException {
    // Collects the owning evidence type, the version status code table and any CER rule sets. Rule
    // sets named more than once collapse only as far as BusinessObjectIdentifier equality allows.
    Set<BusinessObjectIdentifier> boIdentifierSet = new HashSet<>();
    // The key text must parse as a long, for example "1234" becomes 1234.
    Long evidenceTypeVersionDefID = Long.valueOf(boIdentifier.getBusinessObjectKey().get());
    boIdentifierSet.addAll(getDynamicETDependentBO(evidenceTypeVersionDefID));
    boIdentifierSet.addAll(getDependentCodeTableBO());
    boIdentifierSet.addAll(getCERDependentBO(evidenceTypeVersionDefID));
    return boIdentifierSet;
  }

  /**
   * Each helper loads the version definition itself by the same ID. Up to three rule sets may be
   * added: validator, calculated attributes and summary.
   */
  private Set<BusinessObjectIdentifier> getCERDependentBO(Long evidenceTypeVersionDefID)
    throws AppException, InformationalException {

    EvidenceTypeVersionDef evidenceTypeVersionDef = (EvidenceTypeVersionDef)evidenceTypeVersionDefDAO.get(evidenceTypeVersionDefID);
    Set<BusinessObjectIdentifier> boIdentifierSet = new HashSet<>();

    // Get the validator from the validations structure. If there is a
    // validator of validator type cer, its CER RuleSet is added as a
    // dependent business object identifier.
    DynamicEvidenceValidator validator = evidenceTypeVersionDef.getValidations().getValidator();
    // A null validator or any non-CER validator adds nothing. getValidations() itself must be
    // non-null.
    if (validator instanceof CerValidator) {
      CerValidator cerValidator = (CerValidator)validator;
      String validatorRuleSetName = cerValidator.getRuleSetName();
      if (null != validatorRuleSetName) {
        addCREOLEBusinessObjects(validatorRuleSetName,boIdentifierSet);
      }
    }

    // Get the calculated ruleset name, if specified, then its BO is also
    // added.
    String calculatedRuleSetName = evidenceTypeVersionDef.getRuleSetNameForCalculatedAttributes();
    // A null name means no calculated-attribute rule set, and nothing is added.
    if (null != calculatedRuleSetName) {
      addCREOLEBusinessObjects(calculatedRuleSetName,boIdentifierSet);
    }

    // Get the summary information associated with this ETV, if specified we
    // check that the summary expression is of type CREOLE rule set and if
    // that is the case its rule set is also added.
    SummaryInformation summaryInformation = evidenceTypeVersionDef.getSummaryInformation();
    // Only a summary expression backed by a CER rule set adds a dependency. Other expression types
    // are ignored.
    if (summaryInformation != null) {
      SummaryExpression summaryExpression = summaryInformation.getSummaryExpression();
      if (summaryExpression instanceof SummaryCERRulesetExpression) {
        SummaryCERRulesetExpression expression = (SummaryCERRulesetExpression)summaryExpression;
        String summaryRuleSetName = expression.getRuleSetName();
        if (null != summaryRuleSetName) {
          addCREOLEBusinessObjects(summaryRuleSetName,boIdentifierSet);
        }
      }
    }
    return boIdentifierSet;
  }

  /**
   * Private utility method that creates a business object key for the CREOLE
   * rule set name and instantiates and sets the business object identifier
   * with the business object key and the CREOLE rule set type business
   * object type. The business object identifier is added to the set of
   * business object identifiers being populated.
   *
   * @param ruleSetName The CREOLE rule set name being added.
   * @param boIdentifierSet where the built business object identifier is
   * added.
   */
  private void addCREOLEBusinessObjects(String ruleSetName,
    Set<BusinessObjectIdentifier> boIdentifierSet) {
    // The rule set name itself is the key, typed as a CER rule set business object.
    BusinessObjectKey boKey = BusinessObjectIdentifierFactoryImpl.get()
      .createBusinessObjectKey(ruleSetName);
    boIdentifierSet.add(
      BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
        RuleSetBOMConst.kCERRuleSetBOType, boKey));

  }

  /**
   * Always exactly one entry, the parent evidence type keyed by its numeric ID as text. For
   * example, ID 1234 gives key "1234".
   */
  private Set<BusinessObjectIdentifier> getDynamicETDependentBO(Long evidenceTypeVersionDefID){
    Set<BusinessObjectIdentifier> boETSet = new HashSet<>();
    EvidenceTypeVersionDef evidenceTypeVersionDef = (EvidenceTypeVersionDef)evidenceTypeVersionDefDAO.get(evidenceTypeVersionDefID);
    EvidenceTypeDef evidenceTypeDef = evidenceTypeVersionDef.getEvidenceTypeDef();
    BusinessObjectKey boKey = BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectKey(String.valueOf(evidenceTypeDef.getID()));
    boETSet.add(BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(EvidenceTypeDefBusinessObjectConst.kEvidenceTypeDefBOType, boKey));
    return boETSet;
  }


 /**
  * This method return code table dependents of Evidence Type Version Definition
  * @return the code table business object identifiers
  */
  private Set<BusinessObjectIdentifier> getDependentCodeTableBO() {
    Set<BusinessObjectIdentifier> boIdentifierSet = new HashSet<>();
    // Fixed entry: the version status code table is a dependent of every version, whatever its
    // content.
    boIdentifierSet.add(BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier("Codetable", DET_VERSIONSTATUS.TABLENAME));
    return boIdentifierSet;
  }


}

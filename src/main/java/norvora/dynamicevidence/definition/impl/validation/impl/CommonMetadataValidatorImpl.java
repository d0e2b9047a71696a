package norvora.dynamicevidence.definition.impl.validation.impl;

import com.google.inject.Inject;

import norvora.core.sl.infrastructure.impl.ValidationManager;
import norvora.core.sl.infrastructure.impl.ValidationManagerFactory;
import norvora.creole.storage.database.RuleSetEditAction;
import norvora.creole.storage.database.RuleSetEditActionDAO;
import norvora.creole.storage.database.RuleSetManager;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.ConsolidatedMetadataAccess;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.SummaryInformation;
import norvora.dynamicevidence.definition.impl.Validation;
import norvora.dynamicevidence.impl.CalculatedAttributesHook;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEADMINISTRATION;
import norvora.dynamicevidence.message.METADATAVALIDATION;
import norvora.dynamicevidence.summary.impl.SummaryCERRulesetExpression;
import norvora.dynamicevidence.summary.impl.SummaryExpression;
import norvora.dynamicevidence.util.impl.DynamicRuleSetReader;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.dynamicevidence.validation.impl.CerValidator;
import norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.message.CatEntry;
import norvora.util.persistence.GuiceWrapper;

import java.util.Map;
import java.util.Set;

/**
 * Common validations on Metadata
 * 
 */
final class CommonMetadataValidatorImpl
  implements
    MetadataValidator {

  /**
   * For checking for RuleSet edit actions in database
   */
  @Inject
  private RuleSetEditActionDAO editActionDAO;

  /**
   * RuleSetManager to read rule sets by name
   */
  @Inject
  private RuleSetManager ruleSetManager;

  public CommonMetadataValidatorImpl() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * norvora.dynamicevidence.definition.impl.validation.impl.MetadataValidator#validate
   * (norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef,
   * norvora.dynamicevidence.definition.impl.ConsolidatedMetadataAccess)
   */
  @Override
  public void validate(EvidenceTypeVersionDef evidenceVersion,
    ConsolidatedMetadataAccess metadataAccess)
    throws InformationalException {

    validateReadOnlyVersion(evidenceVersion);

    validateMandatoryAttribute(evidenceVersion);

    validateStartAndEndDate(evidenceVersion, metadataAccess);

    validateJavaHookForCalculatedAttributes(evidenceVersion);

    // The dynamic rule set names are read once and shared by the three rule set checks below. They
    // are consulted only when no edit action ID is recorded.
    DynamicRuleSetReader dynamicRuleSetReader = new DynamicRuleSetReader();

    Map<String, Long> ruleSetMap = dynamicRuleSetReader.getRuleSets();

    validateRulesetForCalculatedAttributes(evidenceVersion, ruleSetMap);

    validateRulesetInSummaryInfo(evidenceVersion, ruleSetMap);

    validateRulesetInValidations(evidenceVersion, ruleSetMap);
  }

  /**
   * This method validates the ruleset added for calculated attributes.
   * 
   * @param evidenceVersion Evidence Type Version
   */
  private void validateRulesetForCalculatedAttributes(
    EvidenceTypeVersionDef evidenceVersion, Map<String, Long> ruleSetMap) {

    // The Java hook case is checked by validateJavaHookForCalculatedAttributes, so exactly one of
    // the two paths applies to any calculated attributes.
    if (evidenceVersion.getCalculatedAttributes().size() > 0
      && !evidenceVersion.useHookForCalculatedAttributes()) {

      // A blank name gives the missing error. A non-zero edit action ID means the name must be
      // readable or the edit action row must exist. An ID of 0 means the name must be readable or
      // present in the dynamic rule set map.
      String rulesetName =
        evidenceVersion.getRuleSetNameForCalculatedAttributes();

      // Case 1: Ruleset name not exists
      if (rulesetName == null || rulesetName.trim().length() == 0) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_MISSING_RULESET_FOR_CALCULATED_ATTRIBUTES);
      } else {
        // rule set name exists
        // get the rule set id for calculated attributes
        if (evidenceVersion.getCalculatedAttributesEditActionID() != 0) {
          // Check if the ruleset is appearing in snapshot
          long editActionID =
            evidenceVersion.getCalculatedAttributesEditActionID();

          // Case 2: Ruleset is not available in the database
          if (!isRulesetInDatabase(rulesetName, editActionID)) {
            ValidationUtil.addInformationalError(
              METADATAVALIDATION.ERR_INVALID_RULESET_FOR_CALCULATED_ATTRIBUTES,
              rulesetName);
          }
        } else {
          // no snapshot available
          // Check through RuleSet Name
          if (!isRuleSetExist(rulesetName)
            && !ruleSetMap.containsKey(rulesetName)) {
            // Add error as ruleset does not exists
            ValidationUtil.addInformationalError(
              METADATAVALIDATION.ERR_INVALID_RULESET_FOR_CALCULATED_ATTRIBUTES,
              rulesetName);
          }
        }
      }
    }
  }

  /**
   * Check if the Ruleset exists
   * 
   * @param ruleSetName Name of Rule Set
   * @return Status of RuleSet existence
   */
  private boolean isRuleSetExist(String ruleSetName) {

    // A null or empty name returns false without querying. Callers have already rejected names
    // that are blank after trimming.
    boolean ruleSetExists = false;

    if (null != ruleSetName && ruleSetName.length() != 0) {

      norvora.creole.ruleitem.RuleSet ruleSet =
        this.ruleSetManager.readRuleSet(ruleSetName);

      ruleSetExists = (ruleSet != null) ? true : false;
    }

    return ruleSetExists;
  }

  /**
   * This method validates the ruleset for summary information.
   * 
   * @param evidenceVersion Evidence Type Version Def object
   */
  private void validateRulesetInSummaryInfo(
    EvidenceTypeVersionDef evidenceVersion, Map<String, Long> ruleSetMap) {

    SummaryInformation summaryInfo = evidenceVersion.getSummaryInformation();

    if (summaryInfo != null) {

      SummaryExpression summaryExpression =
        summaryInfo.getSummaryExpression();

      if (summaryExpression != null) {
        // Only CER rule set expressions name a rule set, so other expression types skip this
        // check.
        if (summaryExpression instanceof SummaryCERRulesetExpression) {
          String rulesetName =
            ((SummaryCERRulesetExpression) summaryExpression)
              .getRuleSetName();

          // The edit action ID is read before the name check but is used only once the name is
          // known to be non-blank.
          long editActionID =
            evidenceVersion.getSummaryRuleSetEditActionID();

          // Case 1: Ruleset name not exists
          if (rulesetName == null || rulesetName.trim().length() == 0) {
            ValidationUtil.addInformationalError(
              METADATAVALIDATION.ERR_MISSING_RULESET_FOR_SUMMARY_INFORMATION);
          } else {
            // rule set name exists
            // Check if the ruleset is appearing in snapshot
            if (editActionID != 0) {

              // Case 2: Ruleset is not available in the database
              if (!isRulesetInDatabase(rulesetName, editActionID)) {
                ValidationUtil.addInformationalError(
                  METADATAVALIDATION.ERR_INVALID_RULESET_FOR_SUMMARY_INFORMATION,
                  rulesetName);
              }

            } else {
              // no snapshot available
              // Check through RuleSet Name
              if (!isRuleSetExist(rulesetName)
                && !ruleSetMap.containsKey(rulesetName)) {

                // Add error as ruleset does not exists
                ValidationUtil.addInformationalError(
                  METADATAVALIDATION.ERR_INVALID_RULESET_FOR_SUMMARY_INFORMATION,
                  rulesetName);
              }
            }
          }
        }
      }
    }
  }

  /**
   * This method validates the ruleset for validations.
   * 
   * @param evidenceVersion Evidence Type Version Def object
   */
  private void validateRulesetInValidations(
    EvidenceTypeVersionDef evidenceVersion, Map<String, Long> ruleSetMap) {

    Validation validations = evidenceVersion.getValidations();

    if (validations != null) {

      DynamicEvidenceValidator validator = validations.getValidator();

      // Only CER validators are checked. A null validator also fails the instanceof test.
      if (validator != null && validator instanceof CerValidator) {
        String rulesetName = ((CerValidator) validator).getRuleSetName();

        long editActionID =
          evidenceVersion.getValidationRuleSetEditActionID();

        // Case 1: Ruleset name not exists
        if (rulesetName == null || rulesetName.trim().length() == 0) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_MISSING_RULESET_FOR_VALIDATIONS);
        } else {
          // rule set name exists
          // Check if the ruleset is appearing in snapshot
          if (editActionID != 0) {
            // Case 2: Ruleset is not available in the database
            if (!isRulesetInDatabase(rulesetName, editActionID)) {
              ValidationUtil.addInformationalError(
                METADATAVALIDATION.ERR_INVALID_RULESET_FOR_VALIDATIONS,
                rulesetName);
            }
          } else {
            // no snapshot available
            // Check through RuleSet Name
            if (!isRuleSetExist(rulesetName)
              && !ruleSetMap.containsKey(rulesetName)) {
              // Add error as ruleset does not exists
              ValidationUtil.addInformationalError(
                METADATAVALIDATION.ERR_INVALID_RULESET_FOR_VALIDATIONS,
                rulesetName);
            }
          }
        }
      }
    }
  }

  /**
   * Check if the rule set can be read by name, otherwise if the edit action
   * exists in the database.
   * 
   * @param rulesetName Name of Rule Set
   * @param editActionID RulesetEditActionID
   * @return True if found otherwise False
   */
  private boolean isRulesetInDatabase(String rulesetName,
    long editActionID) {

    // A rule set readable by name is accepted whatever the edit action ID. Otherwise the edit
    // action row decides. The dynamic rule set map is not consulted on this path.
    boolean isRuleSetInDatabase = false;

    if (null != rulesetName && rulesetName.length() != 0) {

      norvora.creole.ruleitem.RuleSet ruleSet =
        this.ruleSetManager.readRuleSet(rulesetName);

      if (ruleSet == null) {
        isRuleSetInDatabase = editActionExists(editActionID);
      } else {
        isRuleSetInDatabase = true;
      }
    }

    return isRuleSetInDatabase;
  }

  /**
   * Validates that the evidence version defines at least one attribute.
   * 
   * @param evidenceVersion
   */
  private void validateMandatoryAttribute(
    EvidenceTypeVersionDef evidenceVersion) {

    // At least one attribute of any kind is required. The related employment attribute is a single
    // value that may be null, not a list.
    if (evidenceVersion.getDataAttributes().size() == 0
      && evidenceVersion.getCalculatedAttributes().size() == 0
      && evidenceVersion.listRelatedCaseParticipantAttributes().size() == 0
      && evidenceVersion.getAddressAttributes().size() == 0
      && evidenceVersion.getRelatedEmploymentAttribute() == null) {

      ValidationUtil
        .addInformationalError(METADATAVALIDATION.ERR_NO_ATTRIBUTES);
    }
  }

  /**
   * Validates for the start and end date of evidence version. If the evidence
   * versions exists then modification to the attribute is not allowed.
   * 
   * @param evidenceVersion
   */
  private void validateStartAndEndDate(
    EvidenceTypeVersionDef evidenceVersion,
    ConsolidatedMetadataAccess metadataAccess) {

    Attribute startDate = evidenceVersion.getBusinessStartDateAttributeGen();

    Attribute endDate = evidenceVersion.getBusinessEndDateAttributeGen();

    // The start date attribute is assumed to have a domain type. Only its data type is compared
    // with DE_DATE.
    if (startDate != null && !DE_DATATYPEEntry.DE_DATE
      .equals(startDate.getDomainType().getDataType())) {

      ValidationUtil.addInformationalError(
        METADATAVALIDATION.ERR_INVALID_START_DATE);
    }

    if (endDate != null && !DE_DATATYPEEntry.DE_DATE
      .equals(endDate.getDomainType().getDataType())) {

      ValidationUtil
        .addInformationalError(METADATAVALIDATION.ERR_INVALID_END_DATE);
    }

    // check for modified attribute only if active versions exist
    if (metadataAccess.hasActiveVersions()) {

      checkForModifiedBusinessDateDefinition(
        metadataAccess.getBusinessStartDateAttributeGen(), startDate,
        METADATAVALIDATION.ERR_BUSINESS_START_DATE_CANNOT_BE_CHANGED);

      checkForModifiedBusinessDateDefinition(
        metadataAccess.getBusinessEndDateAttributeGen(), endDate,
        METADATAVALIDATION.ERR_BUSINESS_END_DATE_CANNOT_BE_CHANGED);
    }
  }

  /**
   * Check if the existing and new definition of business date are different. If
   * they are different the error message passed is added.
   * 
   * @param existingBusinessDate
   * @param newBusinessDate
   * @param errMessage
   */
  private void checkForModifiedBusinessDateDefinition(
    Attribute existingBusinessDate, Attribute newBusinessDate,
    CatEntry errMessage) {

    // Only names are compared. Both null passes. If exactly one is null, adding or removing a
    // business date counts as a change, for example existing null with new "startDate" gives the
    // error.
    if (existingBusinessDate != null && newBusinessDate != null) {

      if (!existingBusinessDate.getName().equals(newBusinessDate.getName())) {

        ValidationUtil.addInformationalError(errMessage);
      }

    } else if (existingBusinessDate != null || newBusinessDate != null) {

      ValidationUtil.addInformationalError(errMessage);
    }
  }

  /**
   * This validation checks the class name added for calculated attributes. It
   * checks if the class exists, if the class is instantiatable and if it is
   * accessible.
   * 
   * @param evidenceVersion Evidence Type Version Def
   * 
   * @throws InformationalException
   */
  private void validateJavaHookForCalculatedAttributes(
    EvidenceTypeVersionDef evidenceVersion)
    throws InformationalException {

    // Runs only when the hook is used. This is the complement of the rule set check for calculated
    // attributes.
    if (evidenceVersion.getCalculatedAttributes().size() > 0
      && evidenceVersion.useHookForCalculatedAttributes()) {
      String javaClassName =
        evidenceVersion.getJavaHookClassNameForCalculatedAttributes();

      if (javaClassName == null || javaClassName.length() == 0) {
        // If java class is null or an empty one, we can not implement the
        // hook and therefore needs to an validation error
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_NO_JAVA_CLASS_FOR_CALCULATED_ATTRIBUTES);
        return;
      } else {
        Class<? extends CalculatedAttributesHook> hookImplementationClass =
          null;
        // forName loads and initialises the class. asSubclass throws ClassCastException when the
        // class does not implement CalculatedAttributesHook. Both failures report the same
        // not-found error and stop here.
        try {
          // See if there is a class defined for the java name given
          hookImplementationClass =
            Class.forName(javaClassName).asSubclass(
              CalculatedAttributesHook.class);
        } catch (ClassNotFoundException ex) {
          // If class is not found add an validation error message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_JAVA_CLASS_FOR_CALCULATED_ATTRIBUTES_NOT_FOUND,
            javaClassName);
          return;
        } catch (ClassCastException ex) {
          // If no hook implementation is found add an validation error message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_JAVA_CLASS_FOR_CALCULATED_ATTRIBUTES_NOT_FOUND,
            javaClassName);
          return;
        }

        // If the class is found, try to instantiate the class and see if it is
        // instantiatable and accessible
        try {
          // A real instance is created and discarded, so the hook's no-argument constructor runs
          // during validation. Only InstantiationException and IllegalAccessException become
          // errors, and anything else the constructor throws propagates.
          hookImplementationClass.newInstance();
        } catch (InstantiationException e) {
          // If the class is not instantiatable add an validation error
          // message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_JAVA_CLASS_FOR_CALCULATED_ATTRIBUTES_NOT_INSTANTIATABLE,
            javaClassName);
        } catch (IllegalAccessException e) {
          // If the class is not accessible, add an validation error message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_JAVA_CLASS_FOR_CALCULATED_ATTRIBUTES_NOT_ACCESSIBLE,
            javaClassName);
        }
      }
    }
  }

  /**
   * Check if this edit action exists in the database
   * 
   * @param ruleSetEditActionID RulesetEditActionID
   * @return True if Exists otherwise False
   */
  private boolean editActionExists(long ruleSetEditActionID) {

    // An ID of 0 means no edit action was recorded, so the DAO is not called.
    if (ruleSetEditActionID == 0) {
      return false;
    } else {
      try {
        RuleSetEditAction editAction =
          editActionDAO.get(ruleSetEditActionID);
        // A null result and RecordNotFoundException both count as absent.
        return (editAction != null);

      } catch (RecordNotFoundException ex) {
        return false;
      }
    }

  }

  /**
   * Check if the version is read only for the evidence type.
   * 
   * @param evidenceTypeVersion
   */
  private void validateReadOnlyVersion(
    EvidenceTypeVersionDef evidenceTypeVersion) {

    // The current version's read-only flag must match every active version of the same evidence
    // type. Each error is raised only if the ValidationManager has it enabled.
    boolean isCurrentVersionReadOnly =
      evidenceTypeVersion.isReadOnlyEvidenceType();
    EvidenceTypeDef evidenceTypeDef =
      evidenceTypeVersion.getEvidenceTypeDef();
    Set<EvidenceTypeVersionDef> listEvidenceTypeVersionDef =
      evidenceTypeDef.getActiveEvidenceTypeVersions();
    ValidationManager validationManager =
      ValidationManagerFactory.getManager();
    // With no active versions there is nothing to compare against, so no error is possible.
    if (listEvidenceTypeVersionDef != null
      && listEvidenceTypeVersionDef.size() > 0) {
      boolean isExistingVersionAsReadOnly = false;
      for (EvidenceTypeVersionDef evidenceTypeVersionDef : listEvidenceTypeVersionDef) {

        isExistingVersionAsReadOnly =
          evidenceTypeVersionDef.isReadOnlyEvidenceType();
        if (isCurrentVersionReadOnly && !isExistingVersionAsReadOnly
          && validationManager.enabled(
            DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_NOT_READ_ONLY,
            "a", 0)) {

          ValidationUtil.addInformationalError(
            DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_NOT_READ_ONLY);
          // The loop stops at the first mismatch, so at most one read-only error is added per
          // call.
          break;
        } else if (!isCurrentVersionReadOnly
          && isExistingVersionAsReadOnly && validationManager.enabled(
            DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_READ_ONLY,
            "a", 0)) {

          ValidationUtil.addInformationalError(
            DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_READ_ONLY);
          break;
        }
      }
    }

  }

}

package norvora.dynamicevidence.definition.impl.validation.impl;

import norvora.dynamicevidence.codetable.DE_DATATYPE;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.AttributeCategory;
import norvora.dynamicevidence.definition.impl.CalculatedAttribute;
import norvora.dynamicevidence.definition.impl.CaseParticipantSearchType;
import norvora.dynamicevidence.definition.impl.CodetableOptions;
import norvora.dynamicevidence.definition.impl.ConsolidatedMetadataAccess;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.DomainType;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.NumericOptions;
import norvora.dynamicevidence.definition.impl.PatternValidationImpl;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.definition.impl.RelatedEmploymentAttribute;
import norvora.dynamicevidence.definition.impl.StringOptions;
import norvora.dynamicevidence.definition.ui.impl.ClusterCategory;
import norvora.dynamicevidence.definition.ui.impl.ClusterCommon;
import norvora.dynamicevidence.definition.ui.impl.FieldCommon;
import norvora.dynamicevidence.definition.ui.impl.RelCPCluster;
import norvora.dynamicevidence.definition.ui.impl.RelatedEmploymentCluster;
import norvora.dynamicevidence.definition.ui.impl.StandardField;
import norvora.dynamicevidence.definition.ui.impl.UserInterface;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetailsFactory;
import norvora.dynamicevidence.message.METADATAVALIDATION;
import norvora.dynamicevidence.type.impl.DynamicEvidenceTypeConverter;
import norvora.dynamicevidence.util.impl.AdminCodetableUtil;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.dynamicevidence.validation.impl.ComparisonValidator;
import norvora.dynamicevidence.validation.impl.DependentAttributeValidator;
import norvora.dynamicevidence.validation.impl.DuplicateValidator;
import norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator;
import norvora.dynamicevidence.validation.impl.ParticipantDatesValidator;
import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.administration.struct.CodeTableAdminListAllItemsAndDefaultOut;
import norvora.util.administration.struct.CodeTableAdminListAllTablesOut;
import norvora.util.administration.struct.CodeTableHeaderDetails;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DateConversionException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.message.CatEntry;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Validator implementation to validate the metadata attributes.
 */
final class MetadataAttributesValidatorImpl
  implements MetadataValidator {

  /**
   * Shared by checkForHiddenAttributes and both addToHiddenAttributeList overloads.
   * checkForHiddenAttributes replaces it with a new list at the start of every call, so it only
   * holds the result of the latest call.
   */
  private List<String> hiddenAttributes = new ArrayList<String>();

  /**
   * Runs the checks for data, calculated, related case participant and address attributes, then
   * for the optional comments and related employment attributes. Which checks apply depends on the
   * kind of attribute, and every problem found is added as an informational error.
   */
  @Override
  public void validate(final EvidenceTypeVersionDef evidenceVersion,
    final ConsolidatedMetadataAccess metadataAccess)
    throws InformationalException {

    Map<String, Attribute> latestVersionAttributes =
      metadataAccess.getLatestVersionAttributes();
    Map<String, Attribute> removedAttributes =
      metadataAccess.getRemovedAttributes();

    for (DataAttribute attribute : evidenceVersion.getDataAttributes()) {
      // The flag is also false when there is no default value. Later range checks on the default
      // therefore run only when a non-blank default converted without error.
      boolean isDefaultValueTypeValid =
        validateDefaultValueType(evidenceVersion, attribute);
      validateCodetableType(attribute);
      validateNumericOptions(attribute, isDefaultValueTypeValid);
      validateDateOptions(evidenceVersion, attribute,
        isDefaultValueTypeValid);
      validateStringOptions(attribute);
      validateAttributeForSpecialDates(attribute);
      checkForHiddenAttributes(evidenceVersion, attribute);
      checkForInvisibleMandatoryAttribute(evidenceVersion, attribute);
      validateOnCreateCalculator(attribute);
      validateDefaultValueCalculator(attribute);

      // The category check runs first. When it reports a change it returns true, and the data type
      // and volatility checks for this attribute are skipped, so a changed category gives one
      // error rather than several.
      if (!checkForModifiedCategoryOfExistingAttribute(attribute,
        latestVersionAttributes)) {
        // the above method execution will add the required informational error.
        // If category of the an existing attribute is modified then skip
        // the data type check as it is already invalid.
        boolean isExisting = checkForModifiedDataTypeOfExistingAttribute(
          attribute, latestVersionAttributes);
        checkForModifiedVolatilityOfExistingAttribute(attribute,
          latestVersionAttributes);
        // isExisting comes from the data type check. That check returns true whenever the name is
        // in the latest version, whether or not the type changed.
        if (!isExisting) {
          // Only check against the removed attributes when the attribute
          // does not exist in the latest version.
          if (!checkForModifiedCategoryOfReintroducedAttribute(attribute,
            removedAttributes)) {
            // the above method execution will add the required informational error.
            // If category of the reintroduced attribute is modified then skip
            // the data type check.
            checkForModifiedDataTypeOfReintroducedAttribute(attribute,
              removedAttributes);
            checkForModifiedVolatilityOfReintroducedAttribute(attribute,
              removedAttributes);
          }
        }
      }
    }
    for (CalculatedAttribute attribute : evidenceVersion
      .getCalculatedAttributes()) {
      validateCodetableType(attribute);
      // Calculated attributes pass false, so the default value range checks in
      // validateNumericOptions never run for them.
      validateNumericOptions(attribute, false);
      validateAttributeForSpecialDates(attribute);
      if (!checkForModifiedCategoryOfExistingAttribute(attribute,
        latestVersionAttributes)) {
        // the above method execution will add the required informational error.
        // If category of the an existing attribute is modified then skip
        // the data type check as it is already invalid.
        boolean isExisting = checkForModifiedDataTypeOfExistingAttribute(
          attribute, latestVersionAttributes);
        if (!isExisting) {
          // Only check against the removed attributes when the attribute
          // does not exist in the latest version.
          if (!checkForModifiedCategoryOfReintroducedAttribute(attribute,
            removedAttributes)) {
            // the above method execution will add the required informational error.
            // If category of the reintroduced attribute is modified then skip
            // the data type check.
            checkForModifiedDataTypeOfReintroducedAttribute(attribute,
              removedAttributes);
          }
        }
      }
    }

    for(RelatedCaseParticipantAttribute attribute :
      evidenceVersion.listRelatedCaseParticipantAttributes()){
      validateRelatedCPattribute(attribute);
      validateAttributeForSpecialDates(attribute);
      checkForInvisibleMandatoryAttribute(evidenceVersion, attribute);
      checkForInvisibleRelatedCPCluster(evidenceVersion, attribute);
      if (!checkForModifiedCategoryOfExistingAttribute(attribute,
        latestVersionAttributes)) {
        // the above method execution will add the required informational error.
        // If category of the an existing attribute is modified then skip
        // the check as it is already invalid.
        boolean isExisting = checkForModifiedVolatilityOfExistingAttribute(
          attribute, latestVersionAttributes);
        if (!isExisting) {
          // Only check against the removed attributes when the attribute
          // does not exist in the latest version.
          if (!checkForModifiedCategoryOfReintroducedAttribute(attribute,
            removedAttributes)) {
            // the above method execution will add the required
            // informational error.
            // If category of the reintroduced attribute is modified then
            // skip the check.
            checkForModifiedVolatilityOfReintroducedAttribute(attribute,
              removedAttributes);
          }
        }
      }
    }

    for (Attribute attribute :
      evidenceVersion.getAddressAttributes()) {
      checkForInvisibleMandatoryAttribute(evidenceVersion, attribute);
      if (!checkForModifiedCategoryOfExistingAttribute(attribute,
        latestVersionAttributes)) {
        // the above method execution will add the required informational error.
        // If category of the an existing attribute is modified then skip
        // the check as it is already invalid.
        boolean isExisting = checkForModifiedVolatilityOfExistingAttribute(
          attribute, latestVersionAttributes);
        if (!isExisting) {
          // Only check against the removed attributes when the attribute
          // does not exist in the latest version.
          if (!checkForModifiedCategoryOfReintroducedAttribute(attribute,
            removedAttributes)) {
            // the above method execution will add the required
            // informational error.
            // If category of the reintroduced attribute is modified then
            // skip the check.
            checkForModifiedVolatilityOfReintroducedAttribute(attribute,
              removedAttributes);
          }
        }
      }
    }

    // The comments attribute is optional. Only its visibility and category are checked, not its
    // data type or volatility.
    Attribute commentsAttribute = evidenceVersion.getCommentsAttribute();
    if (commentsAttribute != null) {
      checkForInvisibleMandatoryAttribute(evidenceVersion, commentsAttribute);
      if (!checkForModifiedCategoryOfExistingAttribute(commentsAttribute,
        latestVersionAttributes)) {
        // the above method execution will add the required informational error.
        // If category of the an existing attribute is modified then skip
        // the check as it is already invalid.
        checkForModifiedCategoryOfReintroducedAttribute(commentsAttribute,
          removedAttributes);
      }
    }

    // Optional as well. Its visibility check needs a matching field in a related employment
    // cluster on the create page.
    Attribute relatedEmpAttribute = evidenceVersion
      .getRelatedEmploymentAttribute();
    if (relatedEmpAttribute != null) {
      // The cast requires the related employment attribute to be a RelatedEmploymentAttribute; any
      // other type throws ClassCastException.
      checkForInvisibleRelatedEmploymnentAttribute(evidenceVersion,
        (RelatedEmploymentAttribute) relatedEmpAttribute);
      if (!checkForModifiedCategoryOfExistingAttribute(relatedEmpAttribute,
        latestVersionAttributes)) {
        // the above method execution will add the required informational error.
        // If category of the an existing attribute is modified then skip
        // the check as it is already invalid.
        checkForModifiedCategoryOfReintroducedAttribute(relatedEmpAttribute,
          removedAttributes);
      }
    }
  }

  /**
   * Validate that the OnCreate calculator has the correct codetable and datatype
   * @param attribute The attribute being validated
   */
  private void validateOnCreateCalculator(DataAttribute attribute) {
    // The calculator must produce the attribute's data type and, for code types, use the same
    // codetable.
    CalculatedAttribute onCreateCalculator = attribute.getOnCreateCalculator();
    if (onCreateCalculator != null) {
      // A data type mismatch is reported on its own. Codetable names are compared only when both
      // sides are code types.
      if (!attribute.getDomainType().getDataType().equals(onCreateCalculator
        .getDomainType().getDataType())) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_ONCREATE_CALCULATOR_INCORRECT_DATA_TYPE,
          attribute.getName(), attribute.getDomainType().getDataType()
            .toUserLocaleString());
      } else if (DE_DATATYPEEntry.DE_CODE.equals(onCreateCalculator
        .getDomainType().getDataType())) {
        String attributeCodetableName =
          getCodetableName(attribute.getDomainType());
        String calcAttributeCodetableName =
          getCodetableName(onCreateCalculator.getDomainType());
        // Nothing is reported here when the attribute has no codetable name, because
        // validateCodetableType reports that. A calculator without a codetable name counts as a
        // mismatch.
        if (attributeCodetableName != null && !attributeCodetableName
          .equals(calcAttributeCodetableName)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_ONCREATE_CALCULATOR_INCORRECT_CODETABLE,
            attribute.getName(),
            attribute.getDomainType().getCodeTableOptions().getCodetableName());
        }
      }
    }
  }

  /**
   * Validate that the Default Value calculator has the correct codetable and
   * datatype
   * @param attribute The attribute being validated
   */
  private void validateDefaultValueCalculator(DataAttribute attribute) {
    // Same rules as the on-create calculator: matching data type and, for code types, the same
    // codetable.
    CalculatedAttribute defValueCalculator = attribute
      .getDefaultValueCalculator();
    if (defValueCalculator != null) {
      if (!attribute.getDomainType().getDataType().equals(defValueCalculator
        .getDomainType().getDataType())) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_DEFAULT_VALUE_CALCULATOR_INCORRECT_DATA_TYPE,
          attribute.getName(), attribute.getDomainType().getDataType()
            .toUserLocaleString());
      } else if (DE_DATATYPEEntry.DE_CODE.equals(defValueCalculator
        .getDomainType().getDataType())) {
        String attributeCodetableName =
          getCodetableName(attribute.getDomainType());
        String calcAttributeCodetableName =
          getCodetableName(defValueCalculator.getDomainType());
        if (attributeCodetableName != null && !attributeCodetableName
          .equals(calcAttributeCodetableName)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DEFAULT_VALUE_CALCULATOR_INCORRECT_CODETABLE,
            attribute.getName(),
            attribute.getDomainType().getCodeTableOptions().getCodetableName());
        }
      }
    }
  }

  /**
   * Returns the name of a domain type's code table.
   *
   * @param domainType The domain type
   * @return The code table's name, or null where the domain type has no code
   * table options
   */
  private static String getCodetableName(DomainType domainType) {
    CodetableOptions codetableOptions = domainType.getCodeTableOptions();
    return codetableOptions == null ? null
      : codetableOptions.getCodetableName();
  }

  /**
   * Reports an error when no related employment cluster on the create page takes its field from
   * the attribute.
   */
  private void checkForInvisibleRelatedEmploymnentAttribute(
    EvidenceTypeVersionDef evidenceVersion,
    RelatedEmploymentAttribute attribute) {
    boolean isInvisible = true;

    for (ClusterCommon cluster : evidenceVersion.getUserInterface()
      .getClustersList()) {
      // The cast relies on every cluster of this category being a RelatedEmploymentCluster. The
      // field must also be on the create page; being on view or modify pages alone still counts as
      // invisible.
      if (ClusterCategory.RELATED_EMP_CLUSTER == cluster
        .getClusterCategory()) {
        StandardField field = ((RelatedEmploymentCluster) cluster).getField();
        if (attribute.getName().equals(field.getSource())
          && cluster.isOnCreatePage()) {
          isInvisible = false;
          break;
        }
      }
      if (!isInvisible)
        break;
    }
    if (isInvisible) {
      ValidationUtil.addInformationalError(
        METADATAVALIDATION.ERR_INVISIBLE_RELATED_EMPLOYMENT_FIELD,
        attribute.getName());
    }
  }

  /**
   * Reports an error when no related case participant cluster has a field sourced from the
   * attribute.
   */
  private void checkForInvisibleRelatedCPCluster(
    EvidenceTypeVersionDef evidenceVersion,
    RelatedCaseParticipantAttribute attribute) {
    boolean isInvisible = true;

    for (ClusterCommon cluster : evidenceVersion.getUserInterface()
      .getClustersList()) {
      // Unlike the related employment check, a related case participant cluster on any page makes
      // the attribute visible.
      if (ClusterCategory.RELATED_CP_CLUSTER == cluster.getClusterCategory()) {
        StandardField field = ((RelCPCluster) cluster).getField();
        if (attribute.getName().equals(field.getSource())) {
          isInvisible = false;
          break;
        }
      }
      if (!isInvisible)
        break;
    }
    if (isInvisible) {
      ValidationUtil.addInformationalError(
        METADATAVALIDATION.ERR_INVISIBLE_RELATED_CP_FIELD,
        attribute.getName());
    }
  }

  /**
   * Collects the names used by duplicate, comparison, dependent attribute and participant dates
   * validators that appear only on view-only clusters. All of them are reported in one error.
   */
  private void checkForHiddenAttributes(
    EvidenceTypeVersionDef evidenceVersion, DataAttribute attribute) {

    PatternValidationImpl allPatterns =
      evidenceVersion.getValidations().getPatternValidators();
    List<DynamicEvidenceValidator> patternValidators =
      allPatterns.getValidators();
    DynamicEvidenceDataDetails details =
      DynamicEvidenceDataDetailsFactory.newInstance(evidenceVersion);
    hiddenAttributes = new ArrayList<String>();

    for (DynamicEvidenceValidator patternValidator : patternValidators) {
      if (patternValidator instanceof DuplicateValidator) {
        DuplicateValidator duplicateValidator =
          (DuplicateValidator) patternValidator;
        DataAttribute startDateMapping =
          duplicateValidator.getStartDateMapping();
        DataAttribute endDateMapping = duplicateValidator.getEndDateMapping();
        // Start and end date mappings are considered only as a pair; when one is missing, neither
        // is checked.
        if(startDateMapping != null && endDateMapping != null) {
          addToHiddenAttributeList(details, startDateMapping.getName(),
            endDateMapping.getName());
        }
        List<String> otherAttributes =
          duplicateValidator.getDuplicateCheckAttributes();
        addToHiddenAttributeList(details, otherAttributes);
      }
      if (patternValidator instanceof ComparisonValidator) {
        ComparisonValidator comparisonValidator =
          (ComparisonValidator) patternValidator;
        String source = comparisonValidator.getSourceFieldMapping();
        String target = comparisonValidator.getTargetFieldMapping();
        if(source != null && target != null) {
          addToHiddenAttributeList(details, source, target);
        }
      }
      if (patternValidator instanceof DependentAttributeValidator) {
        DependentAttributeValidator dependentValidator =
          (DependentAttributeValidator) patternValidator;
        String source = dependentValidator.getSourceMapping();
        String target = dependentValidator.getTargetMapping();
        if(source != null && target != null) {
          addToHiddenAttributeList(details, source, target);
        }
      }
      if (patternValidator instanceof ParticipantDatesValidator) {
        ParticipantDatesValidator dobValidator =
          (ParticipantDatesValidator) patternValidator;
        String inputDate = dobValidator.getInputDateMapping();
        String relCP = dobValidator.getRelatedCPMapping().getName();
        if(inputDate != null && relCP != null) {
          addToHiddenAttributeList(details, inputDate, relCP);
        }
      }
    }

    // All hidden names are joined with commas into a single message argument.
    String hiddenAttributesToDisplay = "";

    for (String hiddenAttribute : hiddenAttributes) {
      if (hiddenAttributesToDisplay.length() == 0) {
        hiddenAttributesToDisplay = hiddenAttribute;
      } else {
        // Each name goes in front of the names already joined, so the message lists them in
        // reverse of the order they were found. For example, a list of a, b, c is shown as
        // "c,b,a".
        hiddenAttributesToDisplay = hiddenAttribute + ","
          + hiddenAttributesToDisplay;
      }
    }

    if (hiddenAttributesToDisplay.length() > 0) {
      ValidationUtil.addInformationalError(
        METADATAVALIDATION.ERR_INVISIBLE_FIELD_FOR_VALIDATION,
        hiddenAttributesToDisplay);
    }
  }

  /**
   * Records each given name that is the source of a field in a view-only cluster, once.
   */
  private void addToHiddenAttributeList(
    DynamicEvidenceDataDetails details, List<String> attributes) {

    UserInterface userInterface =
      details.getEvidenceTypeVersionDefinition().getUserInterface();
    List<ClusterCommon> clusterCommonList = userInterface.getClustersList();

    for (ClusterCommon clusterCommon : clusterCommonList) {
      // Only clusters shown on the view page but on neither the create nor the modify page count
      // as hidden.
      if (clusterCommon != null && clusterCommon.isOnViewPage()
        && !clusterCommon.isOnModifyPage()
        && !clusterCommon.isOnCreatePage()) {
        List<FieldCommon> fieldCommonList = clusterCommon.getFields();

        for (FieldCommon fieldCommon : fieldCommonList) {
          String fieldName = fieldCommon.getSource();
          for (String attribute : attributes) {

            // Matching ignores case, and the name stored is the UI field's own spelling. The
            // two-name overload stores the validator's spelling instead. The contains check is
            // case-sensitive, so names that differ only in case are kept as separate entries.
            if (fieldName != null && fieldName.equalsIgnoreCase(attribute)) {
              if (!hiddenAttributes.contains(fieldName)) {
                hiddenAttributes.add(fieldName);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Records source and target, each once, when it is the source of a field in a view-only cluster.
   */
  private void addToHiddenAttributeList(
    DynamicEvidenceDataDetails details, String source, String target) {

    UserInterface userInterface =
      details.getEvidenceTypeVersionDefinition().getUserInterface();
    List<ClusterCommon> clusterCommonList = userInterface.getClustersList();

    for (ClusterCommon clusterCommon : clusterCommonList) {
      if (clusterCommon != null && clusterCommon.isOnViewPage()
        && !clusterCommon.isOnModifyPage()
        && !clusterCommon.isOnCreatePage()) {
        List<FieldCommon> fieldCommonList = clusterCommon.getFields();

        for (FieldCommon fieldCommon : fieldCommonList) {
          String fieldName = fieldCommon.getSource();
          if (fieldName != null && fieldName
            .equalsIgnoreCase(source)) {
            if (!hiddenAttributes.contains(source)) {
              hiddenAttributes.add(source);
            }
          }
          if (fieldName != null && fieldName
            .equalsIgnoreCase(target)) {
            if (!hiddenAttributes.contains(target)) {
              hiddenAttributes.add(target);
            }
          }
        }
      }
    }
  }

  /**
   * A mandatory attribute must be the source of some field in a cluster on the create or modify
   * page. Non-mandatory attributes are not checked.
   */
  private void checkForInvisibleMandatoryAttribute(
    EvidenceTypeVersionDef evidenceVersion, Attribute attribute) {
    if (!attribute.isMandatory()) {
      return;
    }
    boolean isInvisible = true;
    for (ClusterCommon cluster : evidenceVersion.getUserInterface()
      .getClustersList()) {
      for (FieldCommon field : cluster.getFields()) {
        if (attribute.getName().equals(field.getSource())
          && (cluster.isOnCreatePage() || cluster.isOnModifyPage())) {
          isInvisible = false;
          break;
        }
      }
      if (!isInvisible)
        break;
    }
    if (isInvisible) {
      ValidationUtil.addInformationalError(
        METADATAVALIDATION.ERR_INVISIBLE_MANDATORY_FIELD,
        attribute.getName());
    }
  }

  /**
   * evidenceReceivedDate and evidenceEffectiveDateOfChange are reserved names. The match is exact
   * and case-sensitive, and all three overloads apply the same rule.
   */
  private void validateAttributeForSpecialDates(CalculatedAttribute attribute) {
    if (attribute.getName().equals("evidenceReceivedDate")
      || attribute.getName().equals("evidenceEffectiveDateOfChange")) {
      ValidationUtil.addInformationalError(
        METADATAVALIDATION.ERR_RESTRICTED_ATTRIBUTE_NAME,
        attribute.getName());
    }
  }

  private void validateAttributeForSpecialDates(
    RelatedCaseParticipantAttribute attribute) {
    if (attribute.getName().equals("evidenceReceivedDate")
      || attribute.getName().equals("evidenceEffectiveDateOfChange")) {
      ValidationUtil.addInformationalError(
        METADATAVALIDATION.ERR_RESTRICTED_ATTRIBUTE_NAME,
        attribute.getName());
    }
  }

  private void validateAttributeForSpecialDates(
    DataAttribute attribute) {
    if (attribute.getName().equals("evidenceReceivedDate")
      || attribute.getName().equals("evidenceEffectiveDateOfChange")) {
      ValidationUtil.addInformationalError(
        METADATAVALIDATION.ERR_RESTRICTED_ATTRIBUTE_NAME,
        attribute.getName());
    }
  }

  /**
   * Checks for modified EvidenceTypeVersionDef by checking the data type of an
   * existing attribute.
   *
   * @param attributeToCheck
   * The attribute to check.
   * @param latestVersionAttributes
   * The latest metadata version of the existing attributes.
   * @return Returns true if the attribute exists in the latest version, else
   * false.
   * @throws InformationalException
   */
  private boolean checkForModifiedDataTypeOfExistingAttribute(
    Attribute attributeToCheck,
    Map<String, Attribute> latestVersionAttributes)
    throws InformationalException {

    // Returns true whenever the name is present, even when an error was added, because callers use
    // the result as an existence flag.
    Attribute previousAttribute =
      latestVersionAttributes.get(attributeToCheck.getName());

    if (previousAttribute != null) {
      checkForModifiedAttributeDataType(previousAttribute,
        attributeToCheck,
        METADATAVALIDATION.ERR_ATTRIBUTE_DATATYPE_CANNOT_BE_CHANGED);

      return true;
    }

    return false;
  }

  /**
   * Checks for modified EvidenceTypeVersionDef by checking the data type of a
   * removed or reintroduced attribute.
   *
   * @param attributeToCheck
   * The attribute to check.
   * @param removedAttributes
   * The removed attributes.
   * @throws InformationalException
   */
  private void checkForModifiedDataTypeOfReintroducedAttribute(
    Attribute attributeToCheck, Map<String, Attribute> removedAttributes)
    throws InformationalException {

    Attribute removedAttribute =
      removedAttributes.get(attributeToCheck.getName());

    if (removedAttribute != null) {
      checkForModifiedAttributeDataType(removedAttribute,
        attributeToCheck,
        METADATAVALIDATION
          .ERR_REINTRODUCED_ATTRIBUTE_DATATYPE_CANNOT_BE_CHANGED);

    }
  }

  /**
   * Checks for modified data type of the source attribute.
   *
   * @param sourceAttribute
   * The source attribute.
   * @param attributeToCheck
   * The attribute to check.
   * @param errMessage
   * The error message to add when the data type differs.
   * @throws InformationalException
   */
  private void checkForModifiedAttributeDataType(Attribute sourceAttribute,
    Attribute attributeToCheck, CatEntry errMessage)
    throws InformationalException {

    // get the DE_DATATYPEEntry of the source attribute.
    DE_DATATYPEEntry sourceAttributeDataType = sourceAttribute
      .getDomainType().getDataType();

    // get the data type of the attribute which has been marked as modified.
    DE_DATATYPEEntry attributeDataType =
      attributeToCheck.getDomainType().getDataType();

    // if the data type of the source attribute and modified attribute is the same
    // then skip the modification check and continue with the validation.
    if (!sourceAttributeDataType.equals(attributeDataType)) {

      // Both data types are shown by their DE_DATATYPE item descriptions.
      ValidationUtil.addInformationalError(errMessage,
        attributeToCheck.getName(),
        AdminCodetableUtil.getNonCachedCodetableItemDescription(
          DE_DATATYPE.TABLENAME, sourceAttributeDataType.getCode()),
        AdminCodetableUtil.getNonCachedCodetableItemDescription(
          DE_DATATYPE.TABLENAME, attributeDataType.getCode()));

    }
  }

  /**
   * Checks for modified EvidenceTypeVersionDef by checking the volatility of an
   * existing attribute.
   *
   * @param attributeToCheck
   * The attribute to check.
   * @param latestVersionAttributes
   * The latest metadata version of the existing attributes.
   * @return Returns true if the attribute exists in the latest version, else
   * false.
   * @throws InformationalException
   */
  private boolean checkForModifiedVolatilityOfExistingAttribute(
    Attribute attributeToCheck,
    Map<String, Attribute> latestVersionAttributes)
    throws InformationalException {

    Attribute previousAttribute =
      latestVersionAttributes.get(attributeToCheck.getName());

    if (previousAttribute != null) {
      checkForModifiedAttributeVolatility(previousAttribute,
        attributeToCheck,
        METADATAVALIDATION.ERR_ATTRIBUTE_VOLATILITY_CANNOT_BE_CHANGED);

      return true;
    }

    return false;
  }

  /**
   * Checks for modified EvidenceTypeVersionDef by checking the volatility of a
   * removed or reintroduced attribute.
   *
   * @param attributeToCheck
   * The attribute to check.
   * @param removedAttributes
   * The removed attributes.
   * @throws InformationalException
   */
  private void checkForModifiedVolatilityOfReintroducedAttribute(
    Attribute attributeToCheck, Map<String, Attribute> removedAttributes)
    throws InformationalException {

    Attribute removedAttribute =
      removedAttributes.get(attributeToCheck.getName());

    if (removedAttribute != null) {
      checkForModifiedAttributeVolatility(removedAttribute,
        attributeToCheck,
        METADATAVALIDATION
          .ERR_REINTRODUCED_ATTRIBUTE_VOLATILITY_CANNOT_BE_CHANGED);

    }
  }

  /**
   * Checks for modified volatility of the source attribute.
   *
   * @param sourceAttribute
   * The source attribute.
   * @param attributeToCheck
   * The attribute to check.
   * @param errMessage
   * The error message to add when the volatility differs.
   * @throws InformationalException
   */
  private void checkForModifiedAttributeVolatility(Attribute sourceAttribute,
    Attribute attributeToCheck, CatEntry errMessage)
    throws InformationalException {

    // If the volatility of the source attribute and modified attribute is
    // different then validation fails.
    if (sourceAttribute.isVolatile() != attributeToCheck.isVolatile()) {

      // Volatility is shown as localized words in the program locale.
      LocalisableString from = null, to = null;
      if (sourceAttribute.isVolatile()) {
        from = new LocalisableString(METADATAVALIDATION.INF_VOLATILE);
      } else {
        from = new LocalisableString(METADATAVALIDATION.INF_NON_VOLATILE);
      }

      if (attributeToCheck.isVolatile()) {
        to = new LocalisableString(METADATAVALIDATION.INF_VOLATILE);
      } else {
        to = new LocalisableString(METADATAVALIDATION.INF_NON_VOLATILE);
      }

      ValidationUtil.addInformationalError(errMessage,
        attributeToCheck.getName(),
        from.getMessage(TransactionInfo.getProgramLocale()),
        to.getMessage(TransactionInfo.getProgramLocale()));

    }
  }

  /**
   * Checks for modified EvidenceTypeVersionDef by checking the category of an
   * existing attribute.
   *
   * @param attributeToCheck
   * The attribute to check.
   * @param latestVersionAttributes
   * The latest metadata version of the existing attributes.
   * @return Returns true if the category of the attribute has changed, else
   * false.
   * @throws InformationalException
   */
  private boolean checkForModifiedCategoryOfExistingAttribute(
    Attribute attributeToCheck,
    Map<String, Attribute> latestVersionAttributes)
    throws InformationalException {

    Attribute previousAttribute =
      latestVersionAttributes.get(attributeToCheck.getName());

    if (previousAttribute != null) {
      final AttributeCategory previousAttributeCategory =
        previousAttribute.getAttributeCategory();
      final AttributeCategory attributeCategory =
        attributeToCheck.getAttributeCategory();
      if (previousAttributeCategory != attributeCategory) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_ATTRIBUTE_CATEGORY_CANNOT_BE_CHANGED,
          attributeToCheck.getName(),
          previousAttributeCategory.getDisplayCategoryName(),
          attributeCategory.getDisplayCategoryName());
        // True tells the caller to skip the data type and volatility checks for this attribute.
        return true;
      }

    }

    // Also false when the name is not in the latest version at all.
    return false;
  }

  /**
   * Checks for modified EvidenceTypeVersionDef by checking the category of a
   * removed or reintroduced attribute.
   *
   * @param attributeToCheck
   * The attribute to check.
   * @param removedAttributes
   * The removed attributes.
   * @return Returns true if the category of the attribute has changed, else
   * false.
   * @throws InformationalException
   */
  private boolean checkForModifiedCategoryOfReintroducedAttribute(
    Attribute attributeToCheck, Map<String, Attribute> removedAttributes)
    throws InformationalException {

    Attribute removedAttribute =
      removedAttributes.get(attributeToCheck.getName());

    if (removedAttribute != null) {
      final AttributeCategory removefAttributeCategory =
        removedAttribute.getAttributeCategory();
      final AttributeCategory attributeCategory =
        attributeToCheck.getAttributeCategory();
      if (removefAttributeCategory != attributeCategory) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_REINTRODUCED_ATTRIBUTE_CATEGORY_CANNOT_BE_CHANGED,
          attributeToCheck.getName(),
          removefAttributeCategory.getDisplayCategoryName());
        return true;
      }
    }
    return false;
  }

  /**
   * Validates if default value has valid type.
   *
   * @param evidenceVersion The evidence type version definition with all
   * event definitions and metadata.
   * @param attribute The data attribute to validate.
   * @return True if the type is correct, otherwise false.
   */
  private boolean validateDefaultValueType(
    final EvidenceTypeVersionDef evidenceVersion, final DataAttribute attribute) {

    DynamicEvidenceDataDetails details =
      DynamicEvidenceDataDetailsFactory.newInstance(evidenceVersion);

    String defaultValue = attribute.getDefaultValue();

    if (defaultValue != null && defaultValue.length() > 0) {
      // The result is used without a null check, so the attribute's name must resolve in details
      // built from the same definition.
      DynamicEvidenceDataAttributeDetails evidenceAttribute =
        details.getAttribute(attribute.getName());
      evidenceAttribute.setValue(defaultValue);
      try {
        // Only DateConversionException and NumberFormatException become an informational error.
        // Any other exception from the conversion leaves this method.
        DynamicEvidenceTypeConverter.convert(evidenceAttribute);
        return true;
      } catch (DateConversionException e) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_INVALID_DEFAULT_VALUE_TYPE, defaultValue,
          attribute.getName());
        return false;
      } catch (NumberFormatException e) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_INVALID_DEFAULT_VALUE_TYPE, defaultValue,
          attribute.getName());
        return false;
      }
    }
    // An absent or empty default returns false without an error. The false only tells callers to
    // skip checks that read the default value.
    return false;
  }

  /**
   * Validates the string related options of an attribute.
   *
   * @param attribute
   * The attribute to be validated.
   */
  private void validateStringOptions(Attribute attribute) {

    if (!DE_DATATYPEEntry.DE_STRING
      .equals(attribute.getDomainType().getDataType())) {
      // do not validate minimum and maximum length for non-string
      // attributes..
      return;
    }
    StringOptions options = attribute.getDomainType()
      .getStringOptions();
    if (options != null) {
      int minSize = options.getMinSize();
      int maxSize = options.getMaxSize();
      String pattern = options.getPatternMatch();
      if (pattern != null) {
        // --------------------------------------------------
        // validate user defined pattern by trying to compile
        // --------------------------------------------------
        try {
          Pattern.compile(pattern);
        } catch (PatternSyntaxException p) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_INVALID_STRING_PATTERN,
            attribute.getName());
          // An uncompilable pattern ends the method, so the length and default value checks are
          // not reported for this attribute until the pattern compiles.
          return;
        }
      }
      // A size of zero or less means no limit, so the comparison runs only when both sizes are
      // positive. For example, min 5 with max 0 passes.
      if ((minSize > 0) && (maxSize > 0) && (minSize > maxSize)) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_MIN_LENGTH_GREATER_THAN_MAX_LENGTH,
          attribute.getName(), String.valueOf(minSize),
          String.valueOf(maxSize));
        // When min exceeds max, the default value is not checked against either size.
        return;
      }
      if (AttributeCategory.DATA_ATTRIBUTE
        .equals(attribute.getAttributeCategory())) {

        String defaultValue = ((DataAttribute) attribute).getDefaultValue();

        // Whitespace-only defaults are skipped, but the length tested is that of the untrimmed
        // value. For example, "  ab" counts as 4 characters.
        if (defaultValue != null && defaultValue.trim().length() > 0) {
          if ((minSize > 0) && (defaultValue.length() < minSize)) {
            ValidationUtil.addInformationalError(
              METADATAVALIDATION.ERR_DEFAULT_VALUE_SHORTER_THAN_MIN_LENGTH,
              defaultValue, attribute.getName(), String.valueOf(minSize));
          } else if ((maxSize > 0) && (defaultValue.length() > maxSize)) {
            ValidationUtil.addInformationalError(
              METADATAVALIDATION.ERR_DEFAULT_VALUE_LONGER_THAN_MAX_LENGTH,
              defaultValue, attribute.getName(), String.valueOf(maxSize));
          }
        }
      }
    }
  }

  /**
   * Validates the numeric option of the metadata attributes.
   *
   * @param attribute
   * The attribute to validate.
   * @param hasDefaultValueWithValidType
   * If default value is provided for the metadata attribute,
   * this parameter indicates whether the default value has the same
   * datatype as the specified type of the attribute.
   */
  private void validateNumericOptions(Attribute attribute,
    boolean hasDefaultValueWithValidType) {

    NumericOptions numericOptions = attribute.getDomainType().getNumericOptions();
    if (numericOptions != null) {
      final boolean hasCorrectMinValue = validateMinMaxValueDataType(
        numericOptions.getMinValue(), attribute,
        METADATAVALIDATION.ERR_INVALID_NUMERIC_OPTION_MIN_VALUE_TYPE);
      final boolean hasCorrectMaxValue = validateMinMaxValueDataType(
        numericOptions.getMaxValue(), attribute,
        METADATAVALIDATION.ERR_INVALID_NUMERIC_OPTION_MAX_VALUE_TYPE);

      // validateMinMaxValueDataType returns false both for a blank bound and for a malformed one.
      // The min/max comparison therefore only happens when both bounds are present and parse.
      if (hasCorrectMinValue && hasCorrectMaxValue) {
        if (isMinValueGreaterThanMaxValue(attribute)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_MIN_VALUE_GREATER_THAN_MAX_VALUE,
            numericOptions.getMinValue(), numericOptions.getMaxValue(),
            attribute.getName());
          // A reversed range returns here, so the default value is not compared against bounds
          // that cannot both hold.
          return;
        }
      }

      if (AttributeCategory.DATA_ATTRIBUTE
        .equals(attribute.getAttributeCategory())
        && hasDefaultValueWithValidType) {

        DataAttribute dataAttribute = (DataAttribute) attribute;
        String defaultValue = dataAttribute.getDefaultValue();

        // The else-if allows at most one default value error per attribute. The maximum is checked
        // only when the default is not below the minimum.
        if (hasCorrectMinValue && isDefaultValueLessThanMinValue(dataAttribute)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DEFAULT_VALUE_LESS_THAN_MIN_VALUE,
            defaultValue, dataAttribute.getName(),
            String.valueOf(numericOptions.getMinValue()));
        } else if (hasCorrectMaxValue && isDefaultValueGreaterThanMaxValue(dataAttribute)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DEFAULT_VALUE_GREATER_THAN_MAX_VALUE,
            defaultValue, dataAttribute.getName(),
            String.valueOf(numericOptions.getMaxValue()));
        }
      }
    }
  }

  /**
   * Checks if default value is less than the minimum value of the data attribute.
   *
   * @param attribute The data attribute which has default value and minimum value.
   * @return True if default value is less than minimum value, otherwise false.
   */
  private boolean isDefaultValueLessThanMinValue(
    final DataAttribute attribute) {

    final DE_DATATYPEEntry dataType =
      attribute.getDomainType().getDataType();
    String minValue =
      attribute.getDomainType().getNumericOptions().getMinValue();
    String defaultValue = attribute.getDefaultValue();

    // Integers compare as long, and real and money values as double. Any other data type returns
    // false, so no range error is raised for it.
    if (DE_DATATYPEEntry.DE_INTEGER.equals(dataType)) {
      return Long.parseLong(defaultValue) < Long.parseLong(minValue);
    } else if (DE_DATATYPEEntry.DE_REAL.equals(dataType)
      || DE_DATATYPEEntry.DE_MONEY.equals(dataType)) {
      return Double.parseDouble(defaultValue) < Double.parseDouble(minValue);
    } else if (DE_DATATYPEEntry.DE_DATE.equals(dataType)) {
      Date defDate = Date.fromISO8601(defaultValue);
      Date minDate = Date.fromISO8601(minValue);
      return defDate.before(minDate);
    } else if (DE_DATATYPEEntry.DE_TIME.equals(dataType)) {
      // Both sides are parsed with Long.parseLong, so the order follows the numeric order of the
      // strings. For the fixed-width yyyyMMddHHmm form accepted by isTypeOfMinMaxValueValid,
      // numeric order matches time order.
      DateTime defDateTime = new DateTime(Long.parseLong(defaultValue));
      DateTime minDateTime = new DateTime(Long.parseLong(minValue));
      return defDateTime.before(minDateTime);
    }
    return false;
  }

  /**
   * Checks if default value is greater than the maximum value of the data attribute.
   *
   * @param attribute The data attribute which has default value and maximum value.
   * @return True if default value is greater than maximum value, otherwise false.
   */
  private boolean isDefaultValueGreaterThanMaxValue(
    final DataAttribute attribute) {

    final DE_DATATYPEEntry dataType =
      attribute.getDomainType().getDataType();
    String maxValue =
      attribute.getDomainType().getNumericOptions().getMaxValue();
    String defaultValue = attribute.getDefaultValue();

    if (DE_DATATYPEEntry.DE_INTEGER.equals(dataType)) {
      return Long.parseLong(defaultValue) > Long.parseLong(maxValue);
    } else if (DE_DATATYPEEntry.DE_REAL.equals(dataType)
      || DE_DATATYPEEntry.DE_MONEY.equals(dataType)) {
      return Double.parseDouble(defaultValue) > Double.parseDouble(maxValue);
    } else if (DE_DATATYPEEntry.DE_DATE.equals(dataType)) {
      Date defDate = Date.fromISO8601(defaultValue);
      Date maxDate = Date.fromISO8601(maxValue);
      return defDate.after(maxDate);
    } else if (DE_DATATYPEEntry.DE_TIME.equals(dataType)) {
      DateTime defDateTime = new DateTime(Long.parseLong(defaultValue));
      DateTime maxDateTime = new DateTime(Long.parseLong(maxValue));
      return defDateTime.after(maxDateTime);
    }
    return false;
  }

  /**
   * Checks if minimum value is greater than maximum value of the attribute.
   *
   * @param attribute The attribute has minimum value and maximum value.
   * @return True if maximum value is less than minimum value, otherwise false.
   */
  private boolean isMinValueGreaterThanMaxValue(
    final Attribute attribute) {

    final DE_DATATYPEEntry dataType =
      attribute.getDomainType().getDataType();
    final String minValueString =
      attribute.getDomainType().getNumericOptions().getMinValue();
    final String maxValueString =
      attribute.getDomainType().getNumericOptions().getMaxValue();

    // Data types other than integer, real, money, date and time return false, so no range error is
    // raised for them.
    if (DE_DATATYPEEntry.DE_INTEGER.equals(dataType)) {
      return Long.parseLong(minValueString) > Long
        .parseLong(maxValueString);
    } else if (DE_DATATYPEEntry.DE_REAL.equals(dataType)
      || DE_DATATYPEEntry.DE_MONEY.equals(dataType)) {
      return Double.parseDouble(minValueString) > Double
        .parseDouble(maxValueString);
    } else if (DE_DATATYPEEntry.DE_DATE.equals(dataType)) {
      Date minDate = Date.fromISO8601(minValueString);
      Date maxDate = Date.fromISO8601(maxValueString);
      return minDate.after(maxDate);
    } else if (DE_DATATYPEEntry.DE_TIME.equals(dataType)) {
      DateTime minDateTime = new DateTime(Long.parseLong(minValueString));
      DateTime maxDateTime = new DateTime(Long.parseLong(maxValueString));
      return minDateTime.after(maxDateTime);
    }

    return false;
  }

  /**
   * Validates the datatype of the minimum and maximum values of the numeric
   * options.
   *
   * @param value
   * The value to validate
   * @param attribute
   * The attribute which contains the value to be validated.
   * @param catEntry
   * The error message to display when the datatype does not match.
   * @return True if a value is given and has the correct datatype, else false.
   */
  private boolean validateMinMaxValueDataType(final String value,
    final Attribute attribute,
    final CatEntry catEntry) {

    if (value != null && value.trim().length() > 0) {
      DE_DATATYPEEntry dataType =
        attribute.getDomainType().getDataType();
      if (!isTypeOfMinMaxValueValid(value, dataType)) {
        String codetableDescription = "";
        try {
          // A failure to read the data type description is rethrown as AppRuntimeException. This
          // ends the whole validation instead of adding an informational error.
          codetableDescription = CodeTable.getOneItem(DE_DATATYPE.TABLENAME,
            attribute.getDomainType().getDataType().getCode(),
            TransactionInfo.getProgramLocale());
        } catch (Exception e) {
          throw new AppRuntimeException(e);
        }
        ValidationUtil.addInformationalError(catEntry, value,
          attribute.getName(), codetableDescription);
        return false;
      }
      return true;
    }
    // A blank bound returns false without adding an error. Here false means "no bound to compare",
    // not "wrong type".
    return false;
  }

  /**
   * Checks if the minimum and maximum value of the attribute has the specified
   * datatype.
   *
   * @param value The minimum or maximum value of the attribute.
   * @param dataType The attribute datatype.
   * @return True if value has the correct datatype, else False.
   */
  private boolean isTypeOfMinMaxValueValid(String value,
    DE_DATATYPEEntry dataType) {

    try {
      // Only whether parsing succeeds matters; NumberFormatException and DateConversionException
      // become false. Data types not listed here, such as code or string, always pass.
      if (DE_DATATYPEEntry.DE_INTEGER.equals(dataType)) {
        Long.parseLong(value);
      } else if (DE_DATATYPEEntry.DE_REAL.equals(dataType)) {
        Double.parseDouble(value);
      } else if (DE_DATATYPEEntry.DE_DATE.equals(dataType)) {
        Date.fromISO8601(value);
      } else if (DE_DATATYPEEntry.DE_TIME.equals(dataType)) {
        SimpleDateFormat dateFormat =
          new SimpleDateFormat("yyyyMMddHHmm");
        // With lenient parsing off, out-of-range fields such as month 13 or minute 60 are rejected
        // instead of being rolled over into the next unit.
        dateFormat.setLenient(false);
        // parse with a ParsePosition returns null on failure instead of throwing, hence the null
        // check.
        if (dateFormat.parse(value, new ParsePosition(0)) == null) {
          return false;
        }
      } else if (DE_DATATYPEEntry.DE_MONEY.equals(dataType)) {
        // The Money instance is discarded; only the double parse in its argument can fail here.
        new Money(Double.parseDouble(value));
      }
    } catch (NumberFormatException e) {
      return false;
    } catch (DateConversionException e) {
      return false;
    }
    return true;
  }

  /**
   * Validates the existence of codetable name if the attribute is a codetable
   * type.
   *
   * @param attribute The attribute to be validated.
   */
  private void validateCodetableType(Attribute attribute)
    throws InformationalException {

    if (DE_DATATYPEEntry.DE_CODE
      .equals(attribute.getDomainType().getDataType())) {

      CodetableOptions options = attribute
        .getDomainType().getCodeTableOptions();

      if (options == null || options.getCodetableName() == null
        || options.getCodetableName().trim().length() == 0) {

        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_MISSING_CODETABLE_NAME,
          attribute.getName());
        return;

      }

      CodeTableAdmin codeTableAdminObj = CodeTableAdminFactory.newInstance();
      String tableName = options.getCodetableName();

      // ------------------------------------------------------
      // check if the given codetable name is a valid user
      // defined codetable name
      // ------------------------------------------------------
      boolean isTableNameValid = false;
      try {
        CodeTableAdminListAllTablesOut tables =
          codeTableAdminObj.listAllTables();
        // The name must equal a listed table name exactly, including case. A failure to list the
        // tables is rethrown as AppRuntimeException.
        for (CodeTableHeaderDetails tableDetais : tables.dtls) {
          if (tableName.equals(tableDetais.tableName)) {
            isTableNameValid = true;
            break;
          }
        }
      } catch (AppException e) {
        throw new AppRuntimeException(e);
      }

      if (!isTableNameValid) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_INVALID_CODETABLE_NAME, tableName,
          attribute.getName());
        return;
      }

      // Only data attributes carry a default value. The cast in
      // validateDefaultValueForCodetableDataAttribute relies on this check.
      if (AttributeCategory.DATA_ATTRIBUTE == attribute.getAttributeCategory()) {
        validateDefaultValueForCodetableDataAttribute(attribute, codeTableAdminObj, tableName);
      }
    }
  }

  /**
   * Validates the default value for the codetable data attribute.
   *
   * @param attribute The attribute to be validated.
   * @param codeTableAdminObj The code table object
   * @param tableName The code table name.
   */
  private void validateDefaultValueForCodetableDataAttribute(
    Attribute attribute, CodeTableAdmin codeTableAdminObj, String tableName)
    throws InformationalException {

    String defaultValue = ((DataAttribute) attribute).getDefaultValue();

    if (defaultValue != null && defaultValue.trim().length() > 0) {
      CodeTableAdminListAllItemsAndDefaultOut allItems = null;
      CodeTableItemDetails ctItem = null;
      CodeTableItemDetails defaultValueCtItem = null;

      try {
        allItems = codeTableAdminObj.listAllItems(tableName);
      } catch (AppException e) {
        throw new AppRuntimeException(e);
      }

      Iterator iterator = allItems.dtls.iterator();

      while (iterator.hasNext()) {
        ctItem = (CodeTableItemDetails) iterator.next();
        // The default must equal an item code exactly. An unknown code and a disabled item give
        // different errors.
        if (defaultValue.equals(ctItem.code)) {
          defaultValueCtItem = ctItem;
          break;
        }
      }

      if (defaultValueCtItem == null) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_INVALID_DEFAULT_VALUE_FOR_CODETABLE_ATTRIBUTE,
          defaultValue, attribute.getName(), tableName);
        return;
      } else if (!defaultValueCtItem.isEnabled) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION
            .ERR_DEFAULT_VALUE_FOR_CODETABLE_ATTRIBUTE_IS_DISABLED_CODETABLE_TITEM,
          defaultValue, attribute.getName(), tableName);
      }
    }
  }

  /**
   * Reports an unresolvable role type, and at most one unresolvable search type, for the
   * attribute.
   */
  private void validateRelatedCPattribute
    (RelatedCaseParticipantAttribute attribute){

    try{
      // The returned value is discarded. The call is made only to see whether it throws
      // AppRuntimeException, which is reported as an invalid role type.
      attribute.getCpRoleType();
    } catch(AppRuntimeException e) {
      ValidationUtil.addInformationalError(
        METADATAVALIDATION.ERR_CP_ROLE_TYPE, attribute.getName());
    }
    for(CaseParticipantSearchType  cpSearchType :
      attribute.getEvidenceCPSearchTypeDefs()) {

      try{
        cpSearchType.getTypeCode();
      } catch(AppRuntimeException e){
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_CP_SEARCH_TYPE, attribute.getName());
        // At most one error is added per attribute, however many search types fail.
        break;
      }
    }
  }

    /**
     * Validates the date option of the metadata attributes.
     *
     * @param evidenceVersion
     * The evidence type version definition with all event definitions and metadata.
     * @param attribute
     * The attribute to validate.
     * @param hasDefaultValueWithValidType
     * If default value is provided for the metadata attribute,
     * this parameter indicates whether the default value has the same
     * datatype as the specified type of the attribute.
     */
    private void validateDateOptions(
      final EvidenceTypeVersionDef evidenceVersion, final DataAttribute attribute,
      boolean hasDefaultValueWithValidType) {
      DynamicEvidenceDataDetails details =
        DynamicEvidenceDataDetailsFactory.newInstance(evidenceVersion);
      DynamicEvidenceDataAttributeDetails evidenceAttribute =
        details.getAttribute(attribute.getName());
      DomainType domainType =
        evidenceAttribute.getMetadata().getDomainType();

      // Only date attributes that have date options are checked. The data types are compared by
      // code.
      if (domainType.getDataType().getCode().equals(DE_DATATYPEEntry.DE_DATE.getCode()) && domainType.getDateOptions() != null) {
        String currentDateComparisonOperator = domainType.getDateOptions().getCurrentDateOption();
        // Only an empty current date option is reported; its content is not otherwise checked.
        if (currentDateComparisonOperator.length() == 0) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DATE_OPTION_IS_INVALID, attribute.getName());
        }
      }
    }
  }

package norvora.dynamicevidence.definition.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.DET_VERSIONSTATUSEntry;
import norvora.dynamicevidence.definition.ui.impl.ClusterCommon;
import norvora.dynamicevidence.definition.ui.impl.RelCPCluster;
import norvora.dynamicevidence.definition.ui.impl.RelatedEmploymentCluster;
import norvora.dynamicevidence.definition.ui.impl.UserInterface;
import norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.Date;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * A version of an evidence type definition. A version holds the XML metadata
 * that describes the evidence type (its attributes, relationships,
 * validations, summary and user interface) from its effective date onwards,
 * and moves through the states in edit, pending activation, active, pending
 * cancellation and canceled.
 */
@ImplementedBy(EvidenceTypeVersionDefImpl.class)
public interface EvidenceTypeVersionDef extends StandardEntity, Insertable,
  OptimisticLockModifiable, Comparable<EvidenceTypeVersionDef>,
  StandardEvidenceTypeVersionDef<Long> {

  /**
   * Gets the unique identifier of the evidence type version.
   *
   * @return The evidence type version ID.
   */
  @Override
  Long getID();

  /**
   * Gets the version number of the record, used for optimistic locking.
   *
   * @return The version number.
   */
  @Override
  int getVersionNo();

  /**
   * Removes the evidence type version.
   *
   * @param versionNo The version number the caller read.
   *
   * @throws InformationalException If the version cannot be removed.
   * @throws AppException Generic exception signature.
   */
  void remove(int versionNo) throws InformationalException, AppException;

  /**
   * Gets the description of the evidence type version, as given in its
   * metadata.
   *
   * @return The description.
   */
  String getDescription();

  /**
   * Gets the date from which this version is effective.
   *
   * @return The effective from date.
   */
  @Override
  Date getEffectiveFromDate();

  /**
   * Sets the date from which this version is effective.
   *
   * @param effectiveFromDate The effective from date.
   */
  void setEffectiveFromDate(Date effectiveFromDate);

  /**
   * Gets the evidence type definition this version belongs to.
   *
   * @return The evidence type definition, or null if none is set.
   */
  EvidenceTypeDef getEvidenceTypeDef();

  /**
   * Sets the evidence type definition this version belongs to.
   *
   * @param etd The evidence type definition.
   */
  void setEvidenceTypeDef(EvidenceTypeDef etd);

  /**
   * Gets the status of the version.
   *
   * @return The version status.
   */
  @Override
  DET_VERSIONSTATUSEntry getStatus();

  /**
   * Activates the version.
   *
   * @param versionNo The version number the caller read.
   *
   * @throws InformationalException If the version cannot be activated.
   * @throws AppException Generic exception signature.
   */
  void activate(int versionNo) throws InformationalException, AppException;

  /**
   * Marks the version as pending activation.
   *
   * @param versionNo The version number the caller read.
   *
   * @throws InformationalException If the version cannot be activated.
   */
  void prepareToActivate(int versionNo) throws InformationalException;

  /**
   * Puts the version back in edit after its activation failed.
   *
   * @param versionNo The version number the caller read.
   *
   * @throws InformationalException If the version cannot be modified.
   */
  void updateActivationFailure(int versionNo) throws InformationalException;

  /**
   * Marks the version as active.
   *
   * @param versionNo The version number the caller read.
   *
   * @throws InformationalException If the version cannot be modified.
   */
  void updateToActive(int versionNo) throws InformationalException;

  /**
   * Marks the version as in edit.
   *
   * @param versionNo The version number the caller read.
   *
   * @throws InformationalException If the version cannot be modified.
   */
  void updateToInEdit(int versionNo) throws InformationalException;

  /**
   * Cancels the version.
   *
   * @param versionNo The version number the caller read.
   *
   * @throws InformationalException If the version cannot be canceled.
   */
  void cancel(int versionNo) throws InformationalException;

  /**
   * Marks the version as pending cancellation.
   *
   * @param versionNo The version number the caller read.
   *
   * @throws InformationalException If the version cannot be modified.
   */
  void prepareToCancel(int versionNo) throws InformationalException;

  /**
   * Indicates whether the version is active.
   *
   * @return true if the version is active.
   */
  @Override
  boolean isActive();

  /**
   * Indicates whether the version is pending activation.
   *
   * @return true if the version is pending activation.
   */
  @Override
  boolean isPendingActivation();

  /**
   * Indicates whether the version is pending cancellation.
   *
   * @return true if the version is pending cancellation.
   */
  @Override
  boolean isPendingCancellation();

  /**
   * Indicates whether the version is canceled.
   *
   * @return true if the version is canceled.
   */
  @Override
  boolean isCanceled();

  /**
   * Indicates whether the version is in edit.
   *
   * @return true if the version is in edit.
   */
  @Override
  boolean isInEdit();

  /**
   * Indicates whether the version is a customer's version.
   *
   * @return true if the version is custom.
   */
  @Override
  boolean isCustom();

  /**
   * Sets whether the version is a customer's version.
   *
   * @param custom true if the version is custom.
   */
  void setCustom(boolean custom);

  /**
   * Gets the XML metadata of the version.
   *
   * @return The XML metadata.
   */
  String getXmlMetadata();

  /**
   * Sets the XML metadata of the version, after checking its structure.
   *
   * @param xmlMetadata The XML metadata.
   *
   * @throws InformationalException If the metadata is too long or its
   * structure is not valid.
   */
  void setXmlMetadata(String xmlMetadata) throws InformationalException;

  /**
   * Gets the localizable properties of the version for a locale.
   *
   * @param locale The locale.
   *
   * @return The properties, or null if there are none.
   */
  Properties getLocalizableProperties(Locale locale);

  /**
   * Sets the localizable properties of the version.
   *
   * @param properties The properties.
   */
  void setProperties(Properties properties);

  /**
   * Indicates whether the save and new action is enabled for evidence of this
   * version.
   *
   * @return true if save and new is enabled.
   */
  boolean isSaveAndNewEnabled();

  /**
   * Indicates whether evidence of this version can be modified.
   *
   * @return true if evidence can be modified.
   */
  boolean isModifiable();

  /**
   * Indicates whether evidence of this version is read only.
   *
   * @return true if the evidence type is read only.
   */
  boolean isReadOnlyEvidenceType();

  /**
   * Indicates whether evidence of this version can only be corrected.
   *
   * @return true if the evidence type is correction only.
   */
  boolean isCorrectionOnlyEvidenceType();

  /**
   * Indicates whether evidence of this version can be maintained for many case
   * members at once.
   *
   * @return true if multi member operations are enabled.
   */
  boolean isMultiCaseMemberOperationEnabled();

  /**
   * Gets the optional parents of the version.
   *
   * @return The optional parents.
   */
  List<OptionalParent> listOptionalParents();

  /**
   * Gets the mandatory parents of the version.
   *
   * @return The mandatory parents.
   */
  List<MandatoryParent> listMandatoryParents();

  /**
   * Gets the evidence types whose active versions name this version's
   * evidence type as a parent.
   *
   * @return The children.
   *
   * @throws AppException Generic exception signature.
   * @throws InformationalException Generic exception signature.
   */
  List<Child> listChildren() throws AppException, InformationalException;

  /**
   * Gets the evidence type codes of all the parents of the version.
   *
   * @return The parent evidence type codes.
   */
  List<String> getAllParentEvidenceTypeCodes();

  /**
   * Gets the data attributes of the version.
   *
   * @return The data attributes.
   */
  List<DataAttribute> getDataAttributes();

  /**
   * Gets the calculated attributes of the version.
   *
   * @return The calculated attributes.
   */
  List<CalculatedAttribute> getCalculatedAttributes();

  /**
   * Gets the address attributes of the version.
   *
   * @return The address attributes.
   */
  List<Attribute> getAddressAttributes();

  /**
   * Gets the related case participant attributes of the version.
   *
   * @return The related case participant attributes.
   */
  List<RelatedCaseParticipantAttribute> listRelatedCaseParticipantAttributes();

  /**
   * Gets the related case participant of the evidence, its first related case
   * participant attribute.
   *
   * @return The related participant attribute, or null if there is none.
   */
  RelatedCaseParticipantAttribute getRelatedParticipant();

  /**
   * Gets the related employment attribute of the version.
   *
   * @return The related employment attribute, or null if there is none.
   */
  RelatedEmploymentAttribute getRelatedEmploymentAttribute();

  /**
   * Gets the comments attribute of the version.
   *
   * @return The comments attribute, or null if there is none.
   */
  Attribute getCommentsAttribute();

  /**
   * Gets all the attributes of the version by name.
   *
   * @return The attributes keyed by name.
   */
  Map<String, Attribute> getNameToAttributeMapping();

  /**
   * Gets the business start date attribute, if it is a data attribute.
   *
   * @return The business start date attribute, or null.
   */
  DataAttributeImpl getBusinessStartDateAttribute();

  /**
   * Gets the business end date attribute, if it is a data attribute.
   *
   * @return The business end date attribute, or null.
   */
  DataAttributeImpl getBusinessEndDateAttribute();

  /**
   * Gets the business start date attribute.
   *
   * @return The business start date attribute, or null if none is named.
   */
  Attribute getBusinessStartDateAttributeGen();

  /**
   * Gets the business end date attribute.
   *
   * @return The business end date attribute, or null if none is named.
   */
  Attribute getBusinessEndDateAttributeGen();

  /**
   * Gets the name of the rule set that calculates the calculated attributes.
   *
   * @return The rule set name.
   */
  String getRuleSetNameForCalculatedAttributes();

  /**
   * Gets the name of the Java hook class that calculates the calculated
   * attributes.
   *
   * @return The class name.
   */
  String getJavaHookClassNameForCalculatedAttributes();

  /**
   * Indicates whether the calculated attributes are calculated by a Java hook
   * rather than by a rule set.
   *
   * @return true if the hook is used.
   */
  boolean useHookForCalculatedAttributes();

  /**
   * Gets the rule set edit action of the calculated attributes rule set.
   *
   * @return The edit action ID.
   */
  long getCalculatedAttributesEditActionID();

  /**
   * Sets the rule set edit action of the calculated attributes rule set.
   *
   * @param ruleSetEditActionID The edit action ID.
   */
  void setCalculatedAttributesRuleSetEditActionID(long ruleSetEditActionID);

  /**
   * Gets the rule set edit action of the validation rule set.
   *
   * @return The edit action ID.
   */
  long getValidationRuleSetEditActionID();

  /**
   * Sets the rule set edit action of the validation rule set.
   *
   * @param editActionID The edit action ID.
   */
  void setValidationRuleSetEditActionID(long editActionID);

  /**
   * Gets the rule set edit action of the summary rule set.
   *
   * @return The edit action ID.
   */
  long getSummaryRuleSetEditActionID();

  /**
   * Sets the rule set edit action of the summary rule set.
   *
   * @param editActionID The edit action ID.
   */
  void setSummaryRuleSetEditActionID(long editActionID);

  /**
   * Gets the validations of the version.
   *
   * @return The validations.
   */
  Validation getValidations();

  /**
   * Gets the pattern validators of the version.
   *
   * @return The pattern validators.
   */
  List<DynamicEvidenceValidator> getPatternValidators();

  /**
   * Gets the custom validator and the pattern validators of the version.
   *
   * @return All the validators.
   */
  List<DynamicEvidenceValidator> getAllValidations();

  /**
   * Gets the name of the validation rule set, if the validations use one.
   *
   * @return The rule set name, or null.
   */
  String getValidationRulesetName();

  /**
   * Gets the summary information of the version.
   *
   * @return The summary information, or null if there is none.
   */
  SummaryInformation getSummaryInformation();

  /**
   * Gets the name of the summary rule set, if the summary uses one.
   *
   * @return The rule set name, or null.
   */
  String getSummaryInformationRulesetName();

  /**
   * Gets the user interface definition of the version.
   *
   * @return The user interface, or null if there is none.
   */
  UserInterface getUserInterface();

  /**
   * Gets the cluster that shows a related case participant attribute.
   *
   * @param attribute The attribute.
   *
   * @return The cluster, or null.
   */
  RelCPCluster getClusterForRelatedCPAttribute(
    RelatedCaseParticipantAttribute attribute);

  /**
   * Gets the related employment cluster that shows a related employment
   * attribute.
   *
   * @param attribute The attribute.
   *
   * @return The cluster, or null.
   */
  RelatedEmploymentCluster getClusterForRelatedEmpAttribute(
    RelatedEmploymentAttribute attribute);

  /**
   * Gets the address, related case participant or comments cluster that shows
   * an attribute.
   *
   * @param attribute The attribute.
   *
   * @return The cluster, or null.
   */
  ClusterCommon getClusterForAttribute(Attribute attribute);

  /**
   * Events raised as the configuration of evidence type versions changes.
   */
  interface EvidenceTypeVersionConfigurationEvents {

    /**
     * Raised after a version was inserted.
     *
     * @param evidenceTypeVersion The version.
     *
     * @throws AppException Generic exception signature.
     * @throws InformationalException Generic exception signature.
     */
    void postInsert(EvidenceTypeVersionDef evidenceTypeVersion)
      throws AppException, InformationalException;

    /**
     * Raised before the metadata of a version is modified.
     *
     * @param evidenceTypeVersionDef The version.
     *
     * @throws AppException Generic exception signature.
     * @throws InformationalException Generic exception signature.
     */
    void preModifyMetadata(EvidenceTypeVersionDef evidenceTypeVersionDef)
      throws AppException, InformationalException;

    /**
     * Raised after the metadata of a version was modified.
     *
     * @param evidenceTypeVersionDef The version.
     *
     * @throws AppException Generic exception signature.
     * @throws InformationalException Generic exception signature.
     */
    void postModifyMetadata(EvidenceTypeVersionDef evidenceTypeVersionDef)
      throws AppException, InformationalException;

    /**
     * Raised after a version was prepared for activation.
     *
     * @param evidenceTypeVersionDef The version.
     *
     * @throws AppException Generic exception signature.
     * @throws InformationalException Generic exception signature.
     */
    void postActivatePreparation(EvidenceTypeVersionDef evidenceTypeVersionDef)
      throws AppException, InformationalException;

    /**
     * Raised after a version was canceled.
     *
     * @param evidenceTypeVersion The version.
     * @param statusBeforeCancel The status of the version before it was
     * canceled.
     *
     * @throws AppException Generic exception signature.
     * @throws InformationalException Generic exception signature.
     */
    void postCancel(EvidenceTypeVersionDef evidenceTypeVersion,
      DET_VERSIONSTATUSEntry statusBeforeCancel)
      throws AppException, InformationalException;
  }
}

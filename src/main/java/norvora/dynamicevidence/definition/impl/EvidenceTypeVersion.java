package norvora.dynamicevidence.definition.impl;

import norvora.dynamicevidence.definition.ui.impl.UserInterface;
import norvora.dynamicevidence.definition.ui.impl.UserInterfaceImpl;
import norvora.dynamicevidence.validation.impl.DuplicateValidator;
import norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator;
import norvora.dynamicevidence.validation.impl.ParticipantDatesValidator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The object model of the XML metadata of an evidence type version, the root
 * element of the metadata:
 *
 * <pre>
 * &lt;EvidenceTypeVersion description="..." saveAndNewEnabled="..."
 *   modifiable="..." readOnly="..." correctionOnly="..."&gt;
 *   &lt;Model businessStartDate="..." businessEndDate="..."
 *     calculatedAttributesRuleSet="..." calculatedAttributesHook="..."
 *     useCalculatedAttributesHook="..."&gt;
 *     &lt;Attributes&gt;...&lt;/Attributes&gt;
 *     &lt;Relationships&gt;...&lt;/Relationships&gt;
 *   &lt;/Model&gt;
 *   &lt;Validations&gt;...&lt;/Validations&gt;
 *   &lt;SummaryInformation&gt;...&lt;/SummaryInformation&gt;
 *   &lt;UserInterface&gt;...&lt;/UserInterface&gt;
 * &lt;/EvidenceTypeVersion&gt;
 * </pre>
 */
@XmlRootElement(name = "EvidenceTypeVersion")
public class EvidenceTypeVersion {

  /**
   * Description of the evidence type version.
   */
  private String description;

  /**
   * Indicates whether the save and new action is enabled.
   */
  private boolean saveAndNewEnabled;

  /**
   * Indicates whether evidence of this version can be modified.
   */
  private boolean modifiable = true;

  /**
   * Indicates whether evidence of this version is read only.
   */
  private boolean readOnly;

  /**
   * Indicates whether evidence of this version can only be corrected.
   */
  private boolean correctionOnly;

  /**
   * The data model of the version.
   */
  private Model model = new Model();

  /**
   * The validations of the version.
   */
  private ValidationImpl validations = new ValidationImpl();

  /**
   * The summary information of the version.
   */
  private SummaryInformation summaryInformation;

  /**
   * The user interface definition of the version.
   */
  private UserInterface userInterface = new UserInterfaceImpl();

  /**
   * Gets the description of the version.
   *
   * @return The description.
   */
  @XmlAttribute(name = "description")
  public String getDescription() {

    return description;
  }

  /**
   * Sets the description of the version.
   *
   * @param description The description.
   */
  public void setDescription(final String description) {

    this.description = description;
  }

  /**
   * Indicates whether the save and new action is enabled.
   *
   * @return true if it is enabled.
   */
  @XmlAttribute(name = "saveAndNewEnabled")
  public boolean isSaveAndNewEnabled() {

    return saveAndNewEnabled;
  }

  /**
   * Sets whether the save and new action is enabled.
   *
   * @param saveAndNewEnabled true if it is enabled.
   */
  public void setSaveAndNewEnabled(final boolean saveAndNewEnabled) {

    this.saveAndNewEnabled = saveAndNewEnabled;
  }

  /**
   * Indicates whether evidence of this version can be modified.
   *
   * @return true if it can be modified.
   */
  @XmlAttribute(name = "modifiable")
  public boolean isModifiable() {

    return modifiable;
  }

  /**
   * Sets whether evidence of this version can be modified.
   *
   * @param modifiable true if it can be modified.
   */
  public void setModifiable(final boolean modifiable) {

    this.modifiable = modifiable;
  }

  /**
   * Indicates whether evidence of this version is read only.
   *
   * @return true if it is read only.
   */
  @XmlAttribute(name = "readOnly")
  public boolean isReadOnly() {

    return readOnly;
  }

  /**
   * Sets whether evidence of this version is read only.
   *
   * @param readOnly true if it is read only.
   */
  public void setReadOnly(final boolean readOnly) {

    this.readOnly = readOnly;
  }

  /**
   * Indicates whether evidence of this version can only be corrected.
   *
   * @return true if it can only be corrected.
   */
  @XmlAttribute(name = "correctionOnly")
  public boolean isCorrectionOnly() {

    return correctionOnly;
  }

  /**
   * Sets whether evidence of this version can only be corrected.
   *
   * @param correctionOnly true if it can only be corrected.
   */
  public void setCorrectionOnly(final boolean correctionOnly) {

    this.correctionOnly = correctionOnly;
  }

  /**
   * Gets the data model of the version.
   *
   * @return The model.
   */
  @XmlElement(name = "Model")
  public Model getModel() {

    return model;
  }

  /**
   * Sets the data model of the version.
   *
   * @param model The model.
   */
  public void setModel(final Model model) {

    this.model = model;
  }

  /**
   * Gets the validations of the version, with the attributes their pattern
   * validators name resolved.
   *
   * @return The validations.
   */
  @XmlElement(name = "Validations")
  public ValidationImpl getValidations() {

    // Resolve the date range of duplicate validators and the related case
    // participant of participant dates validators.
    for (final DynamicEvidenceValidator validator : validations
      .getPatternValidators().getValidators()) {
      if (validator instanceof DuplicateValidator) {
        final DuplicateValidator duplicate = (DuplicateValidator) validator;

        duplicate.setStartDateMapping(getAttributeNamed(
          DataAttributeImpl.class, duplicate.getStartDateMappingXML()));
        duplicate.setEndDateMapping(getAttributeNamed(DataAttributeImpl.class,
          duplicate.getEndDateMappingXML()));
      } else if (validator instanceof ParticipantDatesValidator) {
        final ParticipantDatesValidator participantDates =
          (ParticipantDatesValidator) validator;

        participantDates.setRelatedCPMapping(getAttributeNamed(
          RelatedCaseParticipantAttributeImpl.class,
          participantDates.getRelatedCPMappingXML()));
      }
    }
    return validations;
  }

  /**
   * Sets the validations of the version.
   *
   * @param validations The validations.
   */
  public void setValidations(final ValidationImpl validations) {

    this.validations = validations;
  }

  /**
   * Gets the summary information of the version.
   *
   * @return The summary information, or null if there is none.
   */
  @XmlElement(name = "SummaryInformation",
    type = SummaryInformationImpl.class)
  public SummaryInformation getSummaryInformation() {

    return summaryInformation;
  }

  /**
   * Sets the summary information of the version.
   *
   * @param summaryInformation The summary information.
   */
  public void setSummaryInformation(
    final SummaryInformation summaryInformation) {

    this.summaryInformation = summaryInformation;
  }

  /**
   * Gets the user interface definition of the version.
   *
   * @return The user interface; without one in the metadata, an empty one.
   */
  @XmlElement(name = "UserInterface", type = UserInterfaceImpl.class)
  public UserInterface getUserInterface() {

    return userInterface;
  }

  /**
   * Sets the user interface definition of the version.
   *
   * @param userInterface The user interface.
   */
  public void setUserInterface(final UserInterface userInterface) {

    this.userInterface = userInterface;
  }

  /**
   * Gets the optional parents of the version.
   *
   * @return The optional parents.
   */
  public List<OptionalParent> getOptionalParents() {

    return model.getRelationships().getOptionalParents();
  }

  /**
   * Gets the mandatory parents of the version.
   *
   * @return The mandatory parents.
   */
  public List<MandatoryParent> getMandatoryParents() {

    return model.getRelationships().getMandatoryParents();
  }

  /**
   * Gets the evidence type codes of the mandatory and optional parents of the
   * version, each once.
   *
   * @return The parent evidence type codes.
   */
  public List<String> getAllParentEvidenceTypeCodes() {

    final List<String> parentCodes = new ArrayList<>();
    final List<EvidenceCodeType> parents = new ArrayList<>();

    parents.addAll(getMandatoryParents());
    parents.addAll(getOptionalParents());
    for (final EvidenceCodeType parent : parents) {
      final String code = parent.getEvidenceTypeCodeAsString();
      if (code != null && !parentCodes.contains(code)) {
        parentCodes.add(code);
      }
    }
    return parentCodes;
  }

  /**
   * Gets the data attributes of the version.
   *
   * @return The data attributes.
   */
  public List<DataAttribute> getDataAttributes() {

    return model.getAttributes().getDataAttributes();
  }

  /**
   * Gets the calculated attributes of the version.
   *
   * @return The calculated attributes.
   */
  public List<CalculatedAttribute> getCalculatedAttributes() {

    return model.getAttributes().getCalculatedAttributes();
  }

  /**
   * Gets the address attributes of the version.
   *
   * @return The address attributes.
   */
  public List<Attribute> getAddressAttributes() {

    return model.getAttributes().getAddressAttributes();
  }

  /**
   * Gets the related case participant attributes of the version.
   *
   * @return The related case participant attributes.
   */
  public List<RelatedCaseParticipantAttribute> getRelatedCaseParticipantAttributes() {

    return model.getAttributes().getRelatedCaseParticipantAttributes();
  }

  /**
   * Gets the related case participant of the evidence: the first related case
   * participant attribute of the version.
   *
   * @return The attribute, or null if the version has none.
   */
  public RelatedCaseParticipantAttribute getRelatedParticipant() {

    final List<RelatedCaseParticipantAttribute> relatedParticipants =
      getRelatedCaseParticipantAttributes();

    if (relatedParticipants.isEmpty()) {
      return null;
    }
    return relatedParticipants.get(0);
  }

  /**
   * Gets the related employment attribute of the version.
   *
   * @return The attribute, or null if the version has none.
   */
  public RelatedEmploymentAttribute getRelatedEmploymentAttribute() {

    return model.getAttributes().getRelatedEmpAttribute();
  }

  /**
   * Gets the comments attribute of the version.
   *
   * @return The attribute, or null if the version has none.
   */
  public Attribute getCommentsAttribute() {

    return model.getAttributes().getCommentsAttribute();
  }

  /**
   * Gets every attribute of the version (data, calculated, related case
   * participant, address, related employment and comments attributes) by
   * name.
   *
   * @return The attributes keyed by name, in the order of the metadata
   * categories.
   */
  public Map<String, Attribute> getNameToAttributeMapping() {

    final Map<String, Attribute> nameToAttribute = new LinkedHashMap<>();

    for (final Attribute attribute : getDataAttributes()) {
      nameToAttribute.put(attribute.getName(), attribute);
    }
    for (final Attribute attribute : getCalculatedAttributes()) {
      nameToAttribute.put(attribute.getName(), attribute);
    }
    for (final Attribute attribute : getRelatedCaseParticipantAttributes()) {
      nameToAttribute.put(attribute.getName(), attribute);
    }
    for (final Attribute attribute : getAddressAttributes()) {
      nameToAttribute.put(attribute.getName(), attribute);
    }
    final Attribute relatedEmploymentAttribute =
      getRelatedEmploymentAttribute();
    if (relatedEmploymentAttribute != null) {
      nameToAttribute.put(relatedEmploymentAttribute.getName(),
        relatedEmploymentAttribute);
    }
    final Attribute commentsAttribute = getCommentsAttribute();
    if (commentsAttribute != null) {
      nameToAttribute.put(commentsAttribute.getName(), commentsAttribute);
    }
    return nameToAttribute;
  }

  /**
   * Gets the attribute that holds the business start date.
   *
   * @return The attribute, or null if the model names none or names one that
   * does not exist.
   */
  public Attribute getBusinessStartDateAttribute() {

    return getAttributeNamed(model.getBusinessStartDate());
  }

  /**
   * Gets the attribute that holds the business end date.
   *
   * @return The attribute, or null if the model names none or names one that
   * does not exist.
   */
  public Attribute getBusinessEndDateAttribute() {

    return getAttributeNamed(model.getBusinessEndDate());
  }

  /**
   * Gets the name of the rule set that calculates the calculated attributes.
   *
   * @return The rule set name, or null if there is none.
   */
  public String getRuleSetNameForCalculatedAttributes() {

    return model.getCalculatedAttributesRuleSet();
  }

  /**
   * Gets the name of the Java hook class that calculates the calculated
   * attributes.
   *
   * @return The class name, or null if there is none.
   */
  public String getJavaHookClassNameForCalculatedAttributes() {

    return model.getCalculatedAttributesHook();
  }

  /**
   * Indicates whether the calculated attributes are calculated by the Java
   * hook rather than by the rule set.
   *
   * @return true if the hook is used.
   */
  public boolean useHookForCalculatedAttributes() {

    return model.isUseCalculatedAttributesHook();
  }

  /**
   * Gets an attribute of the version by name.
   *
   * @param attributeName The attribute name.
   * @return The attribute, or null if the name is blank or no attribute has
   * that name.
   */
  private Attribute getAttributeNamed(final String attributeName) {

    if (attributeName == null || attributeName.trim().length() == 0) {
      return null;
    }
    return getNameToAttributeMapping().get(attributeName.trim());
  }

  /**
   * Gets an attribute of the version by name, where it is of a type.
   *
   * @param type The attribute type.
   * @param attributeName The attribute name.
   * @return The attribute, or null if no attribute of the type has that name.
   */
  private <ATTRIBUTE> ATTRIBUTE getAttributeNamed(final Class<ATTRIBUTE> type,
    final String attributeName) {

    final Attribute attribute = getAttributeNamed(attributeName);

    return type.isInstance(attribute) ? type.cast(attribute) : null;
  }
}

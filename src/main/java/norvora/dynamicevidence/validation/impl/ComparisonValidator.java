/*
 * Holds a comparison rule read from XML through JAXB. The rule is either a single
 * source/operator/target comparison given as attributes or, when useClause is set, a Group of
 * clauses joined by a conjunction, plus an optional custom message. At validation time it first
 * checks the transaction's suppressValidations setting through isEnabled. It then hands itself to
 * ComplexClauseValidator for clause groups or to ClauseValidator otherwise, and those validators
 * read the rule back through the getters. validate first reloads the stored evidence by ID and
 * passes both that record and the incoming details, while validateDetails passes only the data
 * details.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceTypeKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.sl.impl.EvidenceGenericSLFactory;
import norvora.dynamicevidence.sl.impl.EvidenceServiceInterface;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.validation.custom.impl.ClauseImpl;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageInformationImpl;
import norvora.evidence.impl.EvidenceValidationMode;
import norvora.evidence.impl.Indicator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.XMLBinding;
import norvora.util.transaction.TransactionInfo;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Implementation of {@link DynamicEvidenceValidator} for validations of type
 * {@link ComparisonValidator}.
 *
 */
@XmlRootElement(name = "ComparisonValidator")
public class ComparisonValidator implements DynamicEvidenceValidator {

  /**
   * Clause group bound from the Group element; the conjunction and every multiple-clause list
   * below are read from it, so those getters need it to be set before they are called.
   */
  private GroupImpl group;

  @XmlElement(name = "Group", type = GroupImpl.class)
  public GroupImpl getGroup() {
    return group;
  }

  public void setGroup(GroupImpl group) {
    this.group = group;
  }

  /*
   * property : sourceFieldMapping The value of the source field.
   */
  private String sourceFieldMapping;

  /* Setter for sourceFieldMapping */
  public void setSourceFieldMapping(String sourceFieldMapping) {
    this.sourceFieldMapping = sourceFieldMapping;
  }

  @XmlAttribute(name = "source")
  public String getSourceFieldMapping() {
    return sourceFieldMapping;
  }

  /*
   * Property : target The target field.
   */
  private String targetFieldMapping;

  private String operatorMapping;

  private boolean isShallow;

  private boolean isLiteral;

  /**
   * Bound from useClause; it alone decides whether validation goes to ComplexClauseValidator
   * (true) or to ClauseValidator (false).
   */
  private boolean isMultipleClause;

  /**
   * Holds the conjunction last read from the group; both conjunction getters overwrite it on every
   * call, so a value given to the setter is replaced on the next read.
   */
  private String multipleClauseConjunction;

  /* Setter for operatorField */
  public void setOperatorMapping(String operatorMapping) {
    this.operatorMapping = operatorMapping;
  }

  /* Setter for targetField */
  public void setTargetFieldMapping(String targetFieldMapping) {
    this.targetFieldMapping = targetFieldMapping;
  }

  @XmlAttribute(name = "target")
  public String getTargetFieldMapping() {
    return targetFieldMapping;
  }

  public void setShallow(boolean isShallow) {
    this.isShallow = isShallow;
  }

  @XmlAttribute(name = "shallow")
  public boolean isShallow() {
    return isShallow;
  }

  @XmlAttribute(name = "operator")
  public String getOperatorMapping() {
    return operatorMapping;
  }

  public void setLiteral(boolean isLiteral) {
    this.isLiteral = isLiteral;
  }

  @XmlAttribute(name = "useLiteral")
  public boolean isLiteral() {
    return isLiteral;
  }

  public void setMultipleClause(boolean isMultipleClause) {
    this.isMultipleClause = isMultipleClause;
  }

  @XmlAttribute(name = "useClause")
  public boolean getMultipleClause() {
    return isMultipleClause;
  }

  /**
   * Same flag as getMultipleClause, used by both validation entry points and by
   * ComplexClauseValidator to pick the clause-group path.
   */
  public boolean hasComplexValidations() {
    return isMultipleClause;
  }

  public void setMultipleClauseConjunction(
    String multipleClauseConjunction) {
    this.multipleClauseConjunction = multipleClauseConjunction;
  }

  public String getMultipleClauseConjunction() {
    // Reloaded from the group on each call, so the result always reflects the group's current
    // conjunction rather than the field's earlier value.
    multipleClauseConjunction = group.getConjunction();
    return multipleClauseConjunction;
  }

  public String getConjunctionType() {
    multipleClauseConjunction = group.getConjunction();
    return multipleClauseConjunction;
  }

  /**
   * Collects clause sources in group order, skipping null or empty ones, so this list can be
   * shorter than the shallow and literal lists, which hold one entry per clause.
   */
  public List<String> getMultipleClauseSourceFieldMapping() {
    List<String> multipleClauseSourceFieldMapping = new ArrayList<>();
    for (ClauseImpl clause : group.getClauseList()) {
      if (clause.getSource() != null && !clause.getSource().isEmpty()) {
        multipleClauseSourceFieldMapping.add(clause.getSource());
      }
    }
    return multipleClauseSourceFieldMapping;
  }

  /**
   * Same filtering as the source list: clauses with a null or empty target contribute nothing
   * here.
   */
  public List<String> getMultipleClauseTargetFieldMapping() {
    List<String> multipleClauseTargetFieldMapping = new ArrayList<>();
    for (ClauseImpl clause : group.getClauseList()) {
      if (clause.getTarget() != null && !clause.getTarget().isEmpty()) {
        multipleClauseTargetFieldMapping.add(clause.getTarget());
      }
    }
    return multipleClauseTargetFieldMapping;
  }

  /**
   * Same filtering again: null or empty operators are left out.
   */
  public List<String> getMultipleClauseOperatorFieldMapping() {
    List<String> multipleClauseOperatorMapping = new ArrayList<>();
    for (ClauseImpl clause : group.getClauseList()) {
      if ((clause.getOperator() != null)
          && (!clause.getOperator().isEmpty())) {
        multipleClauseOperatorMapping.add(clause.getOperator());
      }
    }
    return multipleClauseOperatorMapping;
  }

  /**
   * Adds one entry for every clause with no filtering, so its indexes follow the group's clause
   * list directly.
   */
  public List<Boolean> getMultipleClauseIsShallow() {
    List<Boolean> multipleClauseIsShallow = new ArrayList<>();
    for (ClauseImpl clause : group.getClauseList()) {
      multipleClauseIsShallow.add(clause.isShallow());
    }
    return multipleClauseIsShallow;
  }

  public List<Boolean> getMultipleClauseIsLiteral() {
    List<Boolean> multipleClauseIsLiteral = new ArrayList<>();
    for (ClauseImpl clause : group.getClauseList()) {
      multipleClauseIsLiteral.add(clause.getUseLiteral());
    }
    return multipleClauseIsLiteral;

  }

  /**
   * Optional custom message bound from the ValidationMessageInformation element; when present,
   * ComplexClauseValidator records no failed clauses and takes the error text from its expression
   * instead.
   */
  private ValidationMessageInformationImpl customMessage;

  public void setCustomMessage(
    ValidationMessageInformationImpl customMessage) {
    this.customMessage = customMessage;
  }

  @XmlElement(name = "ValidationMessageInformation",
    type = ValidationMessageInformationImpl.class)
  public ValidationMessageInformationImpl getCustomMessage() {
    return this.customMessage;
  }

  public boolean hasCustomMessageDefined() {
    // Only null-ness counts, so any bound message element makes this true whatever it contains.
    if (getCustomMessage() != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Comparison checks run only in validateDetails and validate; the four create and modify hooks
   * are empty, so those stages do nothing for this validator.
   */
  @Override
  public void postCreate(GenericSLDataDetails details,
    ReturnEvidenceDetails retDetails)
    throws AppException, InformationalException {

  }

  @Override
  public void postModify(GenericSLDataDetails details,
    ReturnEvidenceDetails retDetails)
    throws AppException, InformationalException {

  }

  @Override
  public void preCreate(GenericSLDataDetails details)
    throws AppException, InformationalException {

  }

  @Override
  public void preModify(GenericSLDataDetails details)
    throws AppException, InformationalException {

  }

  @Override
  public void validateDetails(DynamicEvidenceDataDetails details)
    throws AppException, InformationalException {
    // Checks only the data details, so null is passed where validate passes the ValidationDetails;
    // in the complex path special-date comparisons and custom message evaluation then get no
    // context.
    if (isEnabled()) {
      if (hasComplexValidations()) {
        ComplexClauseValidator validator = new ComplexClauseValidator();
        validator.validate(details, null, this);
      } else {
        ClauseValidator validator = new ClauseValidator();
        validator.validate(details, null, this);
      }

    }
  }

  @Override
  public void validate(ValidateMode mode, ValidationDetails evidenceDetails)
    throws AppException, InformationalException {
    if (isEnabled()) {
      // The type code comes from the evidence type definition attached to the incoming details
      // and, together with the record ID, forms the key used to read the stored evidence.
      String evidenceTypeCode = evidenceDetails.getDtls()
        .getEvidenceTypeVersionDefinition().getEvidenceTypeDef()
        .getEvidenceTypeCode();
      // create evidence case key and evidence type key along with evidence id
      EvidenceCaseKey key = new EvidenceCaseKey();
      key.evidenceKey.evidenceID = evidenceDetails.getDtls().getID();
      key.evidenceKey.evType = evidenceTypeCode;

      EvidenceTypeKey eType = new EvidenceTypeKey();
      eType.evidenceType = key.evidenceKey.evType;

      // The service is chosen by the factory from the evidence ID, boxed as a Long, and
      // readEvidence returns the stored record for that key.
      EvidenceServiceInterface evidenceServiceInterface = EvidenceGenericSLFactory
        .instance(new Long(key.evidenceKey.evidenceID));
      ReadEvidenceDetails readEvidenceDetails = evidenceServiceInterface
        .readEvidence(key);

      // Both validators receive the stored record's data details as the subject and the incoming
      // ValidationDetails as context; the complex path uses that context for special-date targets
      // and custom messages.
      if (hasComplexValidations()) {
        ComplexClauseValidator validator = new ComplexClauseValidator();
        validator.validate(readEvidenceDetails.dtls, evidenceDetails,
          this);
      } else {

        ClauseValidator validator = new ClauseValidator();
        validator.validate(readEvidenceDetails.dtls, evidenceDetails, this);
      }
    }
  }

  /**
   * Parses an XML string whose root element is ComparisonValidator into a new instance, with only
   * this class bound, and casts the result.
   */
  public static ComparisonValidator unmarshal(String xml) throws AppException {

    return (ComparisonValidator) XMLBinding.unmarshal(new StringReader(xml),
      new Class[] {ComparisonValidator.class });
  }

  @Override
  public boolean isEnabled() {
    // Reads the transaction's suppressValidations object; when it has not been set, all
    // validations count as enabled and this returns true.
    Object validationObject = TransactionInfo
      .getFacadeScopeObject("suppressValidations");
    boolean allValidationsEnabled = true;
    boolean comparisonValidationsEnabled = false;

    if (null != validationObject) {
      final EvidenceValidationMode evidenceValidationModeObj = (EvidenceValidationMode) validationObject;
      final Indicator validationDisabledInd = evidenceValidationModeObj
        .areValidationsDisabled();
      // All validations are off when the disabled indicator is missing or set
      allValidationsEnabled = ((validationDisabledInd != null)
        && (validationDisabledInd.indicator == false));
      // Comparison validations may still be switched on on their own
      comparisonValidationsEnabled = evidenceValidationModeObj
        .comparisonValidationsEnabled();
    }

    // Example: with the disabled indicator true but comparisonValidationsEnabled true, the result
    // is false || true, so comparisons still run; with a null indicator and comparison validations
    // off, the result is false.
    return allValidationsEnabled || comparisonValidationsEnabled;
  }

}

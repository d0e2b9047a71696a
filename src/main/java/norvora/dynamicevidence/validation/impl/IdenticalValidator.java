/*
 * Checks whether a dynamic evidence record that is being added, updated or corrected duplicates
 * another record of the same type on the case, and raises informational errors if it does.
 * validateEvidence gets candidate keys from getEvidenceValidationList. These are the whole case
 * for types without parents, or the same-type siblings under a shared parent otherwise. It then
 * filters them by status through the evidence controller and calls validate(ValidationDetails,
 * ReadEvidenceDetails) for each comparable pair. That method compares every attribute from
 * getDuplicateCheckAttributes. Only when all of them match does addSystemInformationalError record
 * one message per attribute and store shared instance IDs in a transaction-local cache. The
 * key-based validate overload rebuilds the details from stored data and delegates to
 * validateEvidence.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.fact.AddressFactory;
import norvora.core.intf.Address;
import norvora.core.sl.entity.fact.CaseParticipantRoleFactory;
import norvora.core.sl.entity.intf.CaseParticipantRole;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.fact.EvidenceRelationshipFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.intf.EvidenceRelationship;
import norvora.core.sl.infrastructure.entity.struct.CaseIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.ChildKey;
import norvora.core.sl.infrastructure.entity.struct.ChildKeyList;
import norvora.core.sl.infrastructure.entity.struct.ChildTypeAndStatusesKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.ParentKey;
import norvora.core.sl.infrastructure.entity.struct.ParentKeyList;
import norvora.core.sl.infrastructure.entity.struct.ParentTypeAndStatusesKey;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.impl.EvidenceControllerInterface;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceDescriptorDetails;
import norvora.core.sl.struct.EvidenceTypeKey;
import norvora.core.sl.struct.ReadCaseParticipantDetails;
import norvora.core.struct.AddressDtls;
import norvora.core.struct.AddressKey;
import norvora.core.struct.OtherAddressData;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastoreFactory;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.AttributeDataType;
import norvora.dynamicevidence.definition.impl.AttributeValue;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEVALIDATION;
import norvora.dynamicevidence.sl.impl.EvidenceGenericSLFactory;
import norvora.dynamicevidence.sl.impl.EvidenceServiceInterface;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.sl.struct.impl.RelatedEmploymentDetails;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.dynamicevidence.validation.util.impl.CompareString;
import norvora.evidence.impl.EvidenceValidationMode;
import norvora.util.cache.Cache;
import norvora.util.cache.CacheManagerEjb;
import norvora.util.cache.internal.admin.CacheConfiguration;
import norvora.util.cache.internal.admin.ConfigurableCache;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A class to detect and handle identical evidence objects.
 */
public class IdenticalValidator {

  /**
   * Evidence Validation Mode
   */
  private EvidenceValidationMode evidenceValidationMode;

  /**
   * Constructor
   */
  public IdenticalValidator() {
  }

  /**
   * Constructor with Evidence Validation Mode argument.
   *
   * @param evidenceValidationMode
   */
  public IdenticalValidator(EvidenceValidationMode evidenceValidationMode) {

    // validateEvidence calls a method on this field, so an instance that reaches it needs a mode
    // set through this constructor; the no-argument constructor leaves it unset.
    this.evidenceValidationMode = evidenceValidationMode;
  }

  /**
   * Validate the evidence object being added, updated or corrected against the
   * set of existing evidence objects to determine if it is identical.
   *
   * @param mode
   * - in which validation applies the changes to the evidence object
   * @param evidenceDetails
   * - Details the information for evidence to be added/updated
   *
   */
  public void validateEvidence(ValidateMode mode,
    ValidationDetails evidenceDetails)
    throws AppException, InformationalException {

    // The type code of the record under validation is used to build the candidate search key and,
    // later, to skip any candidate whose stored type differs.
    String evidenceTypeCode = evidenceDetails.getDtls().getEvidenceTypeVersionDefinition().
      getEvidenceTypeDef().getEvidenceTypeCode();

    // Create an instance of the EvidenceDescriptor Entity Class.
    EvidenceDescriptor evidenceDescriptorObj = EvidenceDescriptorFactory.newInstance();

    // Create an instance of the EIEvidenceKeyList struct and temporarily assign it into this.
    EIEvidenceKeyList eiEvidenceKeyList = new EIEvidenceKeyList();

    // get the evidence validation list
    CaseIDAndEvidenceTypeKey caseIDAndEvidenceTypeKey =
      new CaseIDAndEvidenceTypeKey();
    // Candidates are limited to the case that owns the record being validated.
    caseIDAndEvidenceTypeKey.caseID = evidenceDetails.getDescriptor().caseID;
    caseIDAndEvidenceTypeKey.evidenceType = evidenceTypeCode;

    // Depending on the parent evidence type get the list based on the parent
    // evidence type
    eiEvidenceKeyList.assign(getEvidenceValidationList(evidenceDescriptorObj,
      caseIDAndEvidenceTypeKey, evidenceDetails));

    EIEvidenceKey eiEvidenceKey = new EIEvidenceKey();
    eiEvidenceKey.evidenceID = evidenceDetails.getDescriptor().relatedID;
    eiEvidenceKey.evidenceType = evidenceTypeCode;

    // The controller only filters the candidate list by status; it does not compare attribute
    // values.
    EvidenceControllerInterface evidenceControllerObj =
      (EvidenceControllerInterface) EvidenceControllerFactory.newInstance();
    // This starts empty, so when the incoming check is disabled only the status filters below add
    // keys to it.
    EIEvidenceKeyList eiEvidenceKeyListToCompare = new EIEvidenceKeyList();

    // Compare against identical incoming evidence only when that validation is enabled
    if (evidenceValidationMode.identicalWithIncomingValidationsEnabled()) {
      // This replaces the empty list with the identical-incoming subset; the status filters below
      // append to it rather than replace it.
      eiEvidenceKeyListToCompare = evidenceControllerObj.filterIndenticalIncomingEvidences(eiEvidenceKeyList);
    }
    if (mode.applyChanges) {
      // If we need to apply the changes to the Case Evidence we want to compare
      // against
      // other active evidence.
      eiEvidenceKeyListToCompare.dtls.addAll(evidenceControllerObj.filterActive(eiEvidenceKeyList).dtls);
    } else {
      // and if we do not need to apply the changes then we are interested
      // in Evidence
      // that is either active or has pending changes.
      eiEvidenceKeyListToCompare.dtls.addAll(evidenceControllerObj.filterActiveAndPendingChanges(eiEvidenceKeyList).dtls);
    }

    // This key is reused: it reads the record's own descriptor here, and its relatedID is then
    // overwritten for each candidate in the loop; evidenceType stays fixed, which fits because
    // every candidate key has this type.
    RelatedIDAndEvidenceTypeKey relatedIDAndEvidenceTypeKey =
      new RelatedIDAndEvidenceTypeKey();
    relatedIDAndEvidenceTypeKey.evidenceType = evidenceTypeCode;
    relatedIDAndEvidenceTypeKey.relatedID =
      evidenceDetails.getDescriptor().relatedID;

    // Read the evidenceDescriptorDetails for the currently added evidence
    EvidenceDescriptorDtls updatedEvidenceDescriptorDtls =
      evidenceDescriptorObj.readByRelatedIDAndType(relatedIDAndEvidenceTypeKey);

    // Go around the loop compare evidence
    for (int i = 0; i < eiEvidenceKeyListToCompare.dtls.size(); i++) {

      // A fresh key is built for each candidate so that readEvidence gets that candidate's ID and
      // type.
      EvidenceCaseKey key = new EvidenceCaseKey();

      key.evidenceKey.evidenceID =
        eiEvidenceKeyListToCompare.dtls.item(i).evidenceID;
      key.evidenceKey.evType =
        eiEvidenceKeyListToCompare.dtls.item(i).evidenceType;
      EvidenceTypeKey eType = new EvidenceTypeKey();
      eType.evidenceType = key.evidenceKey.evType;
      // Retrieve into evidenceController object read evidence for evidence type
      EvidenceServiceInterface evidenceServiceInterface =
        EvidenceGenericSLFactory.instance(new Long(key.evidenceKey.evidenceID));
      // The read details carry the candidate's attribute values plus the case participant and
      // employment details that addSystemInformationalError later uses to word the message.
      ReadEvidenceDetails readEvidenceDetails =
        evidenceServiceInterface.readEvidence(key);

      // This is the type code of the stored candidate, as opposed to the type code of the key it
      // was found under.
      String readEvidenceTypeCode = readEvidenceDetails.dtls.
        getEvidenceTypeVersionDefinition().getEvidenceTypeDef().
        getEvidenceTypeCode();

      // The shared key now points at the candidate, so the next read returns the candidate's
      // descriptor, not the record's.
      relatedIDAndEvidenceTypeKey.relatedID =
        eiEvidenceKeyListToCompare.dtls.item(i).evidenceID;
      // Read the EvidenceDescriptorDetails for the existing evidence
      EvidenceDescriptorDtls currentEvidenceDescriptorDtls =
        evidenceDescriptorObj.readByRelatedIDAndType(relatedIDAndEvidenceTypeKey);

      // Get the evidence type versions for both read and existing evidence

      EvidenceTypeVersionDef evidenceTypeVersionRead =
        evidenceServiceInterface.getEvidenceTypeVersion();

      // Records whose type version definitions differ are never compared, so the attribute names
      // looked up in validate always come from one definition.
      EvidenceTypeVersionDef evidenceTypeVersionExisting =
        evidenceDetails.getDtls().getEvidenceTypeVersionDefinition();

      // If the existing and new evidence have same evidence type code and
      // same evidence version then validate else no validation required
      if (readEvidenceTypeCode.equals(evidenceTypeCode) &&
        evidenceTypeVersionRead.equals(evidenceTypeVersionExisting)) {
        // If the record is IDENTICALINEDIT and not pending removal, it is compared with every
        // candidate except itself, by descriptor ID. Otherwise a candidate is compared only if
        // both its correction set and its succession ID differ from the record's. For example, a
        // candidate with the same successionID is skipped even when its correctionSetID differs.
        if (updatedEvidenceDescriptorDtls.statusCode.equals(EVIDENCEDESCRIPTORSTATUS.IDENTICALINEDIT)
          && !updatedEvidenceDescriptorDtls.pendingRemovalInd) {
          // While correcting the new evidence should not match with the
          // existing evidence
          if (currentEvidenceDescriptorDtls.evidenceDescriptorID !=
            updatedEvidenceDescriptorDtls.evidenceDescriptorID) {
            // Detect and handle the identical evidence
            validate(evidenceDetails, readEvidenceDetails);
          }
        } else if (!currentEvidenceDescriptorDtls.correctionSetID.equals(
          updatedEvidenceDescriptorDtls.correctionSetID) &&
          currentEvidenceDescriptorDtls.successionID != updatedEvidenceDescriptorDtls.successionID) {
          // Detect and handle the identical evidence
          validate(evidenceDetails, readEvidenceDetails);
        }
      }

    }
  }

  /**
   * Method that retrieves list of evidences which need to be validated against
   * the evidence being added/updated.
   *
   * @param evidenceDescriptorObj
   * evidenceDescriptorObj to represent EvidenceDescriptor object
   * @param caseIDAndEvidenceTypeKey
   * caseIDAndEvidenceTypeKey to represent struct containing caseID
   * and evidence type
   * @param evidenceDetails
   * evidenceDetails to represent information for evidence to be added
   * @return eiEvidenceKeyList to represent struct containing evidenceID and
   * evidence type
   */
  private EIEvidenceKeyList getEvidenceValidationList(
    EvidenceDescriptor evidenceDescriptorObj,
    CaseIDAndEvidenceTypeKey caseIDAndEvidenceTypeKey,
    ValidationDetails evidenceDetails)
    throws AppException, InformationalException {

    // Struct whose objects can contain an evidence ID + its type as the key for
    // referencing a single instance of an evidence.
    EIEvidenceKeyList eiEvidenceKeyList = new EIEvidenceKeyList();

    // get the evidence type version details
    EvidenceTypeVersionDef etv =
      evidenceDetails.getDtls().getEvidenceTypeVersionDefinition();

    // if no parent sub types exist then all evidences for that case
    // needs to be validated
    if (etv.listMandatoryParents().size() == 0 &&
      etv.listOptionalParents().size() == 0) {

      // When the type has no mandatory or optional parents, every record of this type on the case
      // is a candidate, and the record itself is among them; validateEvidence filters it out
      // through the descriptor checks.
      eiEvidenceKeyList.assign(evidenceDescriptorObj.searchAllByTypeForCase(
        caseIDAndEvidenceTypeKey));
    } else {
      // get the details of the current child
      EvidenceRelationship relationship =
        EvidenceRelationshipFactory.newInstance();

      // This is replaced by the search result below, so the empty instance only sets the declared
      // type.
      ParentKeyList parentKeyList = new ParentKeyList();
      ChildTypeAndStatusesKey currChildKey = new ChildTypeAndStatusesKey();

      currChildKey.childID = evidenceDetails.getDescriptor().relatedID;
      currChildKey.childType = evidenceDetails.getDtls().
        getEvidenceTypeVersionDefinition().getEvidenceTypeDef().
        getEvidenceTypeCode();
      // Parents are searched only in the active, in-edit and identical-in-edit statuses; parents
      // in other statuses contribute no siblings.
      currChildKey.statusCode1 = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
      currChildKey.statusCode2 = EVIDENCEDESCRIPTORSTATUS.INEDIT;
      currChildKey.statusCode3 = EVIDENCEDESCRIPTORSTATUS.IDENTICALINEDIT;

      // This finds every parent that the record hangs under; an empty result leaves the returned
      // list empty, so nothing is compared.
      parentKeyList = (ParentKeyList) relationship.
        searchByChildAndStatuses(currChildKey);
      EIEvidenceKeyList tmpList = new EIEvidenceKeyList();

      // For each parent, the same-type children of that parent are collected, so candidates are
      // siblings that share at least one parent. Lists from different parents are appended without
      // de-duplication, so a sibling under two shared parents appears twice.
      for (ParentKey parentKey : parentKeyList.dtls) {
        // tmpList is reused across parents and must be cleared first, or the children of earlier
        // parents would be appended again.
        tmpList.dtls.clear();
        ParentTypeAndStatusesKey sharedParentKey =
          new ParentTypeAndStatusesKey();
        RelatedIDAndEvidenceTypeKey relEvKey =
          new RelatedIDAndEvidenceTypeKey();

        relEvKey.evidenceType = parentKey.parentType;
        relEvKey.relatedID = parentKey.parentID;

        ChildKeyList childKeyList = new ChildKeyList();

        sharedParentKey.parentType = parentKey.parentType;
        sharedParentKey.parentID = parentKey.parentID;
        // The children are filtered by the same three statuses as the parent search above.
        sharedParentKey.statusCode1 = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
        sharedParentKey.statusCode2 = EVIDENCEDESCRIPTORSTATUS.INEDIT;
        sharedParentKey.statusCode3 = EVIDENCEDESCRIPTORSTATUS.IDENTICALINEDIT;

        // This returns all children of the parent, of any type; the type check below narrows them.
        childKeyList = (ChildKeyList) relationship.
          searchByParentAndStatuses(sharedParentKey);

        for (ChildKey childKey : childKeyList.dtls) {

          EIEvidenceKey eiKey = new EIEvidenceKey();
          eiKey.evidenceID = childKey.childID;
          eiKey.evidenceType = childKey.childType;
          eiKey.evidenceType = childKey.childType;

          // Children of other types under the same parent are dropped, because only records of one
          // type can be identical.
          if (eiKey.evidenceType.equals(currChildKey.childType)) {
            tmpList.dtls.add(eiKey);
          }
        }
        eiEvidenceKeyList.dtls.addAll(tmpList.dtls);
      }
    } // else
    // The list includes the record itself, since it is a child of its own parents.
    return eiEvidenceKeyList;
  }

  /**
   * Validate the dynamic evidence structs for duplications.
   *
   * @param currentEvidenceDetails
   * @param existingEvidenceDetails
   *
   */
  public void validate(ValidationDetails currentEvidenceDetails,
    ReadEvidenceDetails existingEvidenceDetails)
    throws AppException, InformationalException {

    // Attribute values of the stored candidate are read from here; those of the incoming record
    // come from currentEvidenceDetails.getDtls().
    DynamicEvidenceDataDetails existingEvidenceDetailsPara =
      existingEvidenceDetails.dtls;

    // The comparison result follows CompareString's convention: 0 means equal and any other value
    // means different; -1 is the default "not equal".
    int comparisonVal = -1;
    String operator = "EqualTo";
    // Attribute names come from the incoming record's definition. The caller only passes pairs
    // with equal type version definitions, so each name should also resolve on the candidate.
    List<String> attrsToCheck = getDuplicateCheckAttributes(currentEvidenceDetails);
    // A duplicate needs a match on every listed attribute, so the match count is checked against
    // this length at the end.
    int otherAttributesLength = attrsToCheck.size();
    // Each matched name is recorded once, so a name that appears twice in attrsToCheck counts
    // once. For example, with [a, b, a] all equal the count is 2 against a length of 3, and no
    // error is raised.
    ArrayList<String> lstTempAttributes = new ArrayList<>();
    int duplicateAttributeCount = 0;
    for (Iterator<String> i = attrsToCheck.iterator(); i.hasNext();) {
      String attribute = i.next();
      String currentAttributeName = currentEvidenceDetails.getDtls().
        getAttribute(attribute).getName();
      String currentAttributeValue = currentEvidenceDetails.getDtls().
        getAttribute(attribute).getValue();
      String existingAttributeName = existingEvidenceDetailsPara.
        getAttribute(attribute).getName();
      String existingAttributeValue = existingEvidenceDetailsPara.
        getAttribute(attribute).getValue();

      // The metadata's domain data type decides which of the three comparisons is used.
      Attribute currentAttribute =
        currentEvidenceDetails.getDtls().getAttribute(currentAttributeName).getMetadata();

      Attribute existingAttribute =
        existingEvidenceDetailsPara.getAttribute(currentAttributeName).getMetadata();

      // The result is reset for each attribute so that a match on an earlier attribute cannot
      // carry over.
      comparisonVal = -1;

      // Names are compared without regard to case; if they differ the attribute is not counted, so
      // the pair cannot be reported as duplicates.
      if (existingAttributeName.equalsIgnoreCase(currentAttributeName)) {
        if (currentAttribute.getDomainType().getDataType().equals(
          DE_DATATYPEEntry.DE_RELATEDCP)
          && existingAttribute.getDomainType().getDataType().equals(
            DE_DATATYPEEntry.DE_RELATEDCP)) {

          // Related case participant values are role IDs, so they are compared by the participant
          // role they resolve to rather than as text.
          comparisonVal = compareRelCP(currentEvidenceDetails,
            existingEvidenceDetailsPara, attribute);

        } else if (currentAttribute.getDomainType().getDataType().equals(
          DE_DATATYPEEntry.DE_ADDRESS)
          && existingAttribute.getDomainType().getDataType().equals(
            DE_DATATYPEEntry.DE_ADDRESS)) {

          // Address values are address IDs, so the stored address data is compared rather than the
          // IDs themselves.
          comparisonVal = compareAddresses(currentEvidenceDetails,
            existingEvidenceDetailsPara, attribute);
        } else {
          // All other types are compared as their stored string values with the EqualTo operator.
          comparisonVal = CompareString.compare(currentAttributeValue, existingAttributeValue,
            operator);
        }
        if ((comparisonVal == 0) &&
          !lstTempAttributes.contains(currentAttributeName)) {
          lstTempAttributes.add(currentAttributeName);
          duplicateAttributeCount++;
        }
      }
    }
    // For example, with 5 attributes that all match, 5 error messages are added, one per
    // attribute; with 4 matches, none are added. With no attributes at all, both counts are 0 and
    // the loop adds nothing.
    if (duplicateAttributeCount == otherAttributesLength) {
      for (Iterator<String> i = lstTempAttributes.iterator(); i.hasNext();) {

        addSystemInformationalError(currentEvidenceDetails,
          existingEvidenceDetails, i.next());
      }
    }
  }

  /**
   * Validate the evidence object being added, updated or corrected against the
   * set of existing evidence objects to determine if it is identical.
   *
   * @param evKey
   * @param eiEvidenceKeyList
   * @param mode
   * - Represents mode of validation
   *
   */
  public void validate(EIEvidenceKey evKey,
    EIEvidenceKeyList eiEvidenceKeyList, ValidateMode mode)
    throws AppException, InformationalException {

    // The details are rebuilt from persisted data, so this overload validates a record that is
    // already stored, identified only by its key.
    ValidationDetails evidenceDetails = new ValidationDetails();

    RelatedIDAndEvidenceTypeKey relatedIDAndEvidenceTypeKey =
      new RelatedIDAndEvidenceTypeKey();
    relatedIDAndEvidenceTypeKey.relatedID = evKey.evidenceID;
    relatedIDAndEvidenceTypeKey.evidenceType = evKey.evidenceType;

    // Create an instance of the EvidenceDescriptor Entity Class.
    EvidenceDescriptor evidenceDescriptorObj = EvidenceDescriptorFactory.newInstance();

    // The descriptor supplies the case ID and the status, correction set and succession fields
    // that validateEvidence checks.
    EvidenceDescriptorDtls evidenceDescriptorDtls =
      evidenceDescriptorObj.readByRelatedIDAndType(
        relatedIDAndEvidenceTypeKey);

    // The attribute values and type version definition come from the dynamic evidence datastore,
    // keyed by the evidence ID.
    evidenceDetails.setDtls(
      DynamicEvidenceDatastoreFactory.newDatastoreInstance().readEvidence(
        evKey.evidenceID));
    EvidenceDescriptorDetails evidenceDescriptorDetails =
      new EvidenceDescriptorDetails();

    // The descriptor is copied into the details struct that ValidationDetails expects.
    evidenceDescriptorDetails.assign(evidenceDescriptorDtls);

    evidenceDetails.setDescriptor(evidenceDescriptorDetails);

    // The case key is set from the descriptor so that the record carries its own case.
    evidenceDetails.setCaseKey(evidenceDescriptorDtls.caseID);

    // The eiEvidenceKeyList argument is not passed on; validateEvidence rebuilds the candidate
    // list from the case or the parents.
    validateEvidence(mode, evidenceDetails);

  }

  /**
   * Compare the related case participants
   *
   * @param currentEvidenceDetails The current evidence details to be validated
   * against
   * @param existingEvidenceDetails The existing evidence details
   * @param attribute
   *
   * @return 0 if equal
   */
  private int compareRelCP(ValidationDetails currentEvidenceDetails,
    DynamicEvidenceDataDetails existingEvidenceDetails, String attribute)
    throws AppException, InformationalException {

    // This stays -1 unless one of the two equality cases at the end sets it to 0.
    int comparisonVal = -1;

    List<RelatedCaseParticipantAttribute> existingRelCPList =
      existingEvidenceDetails.getEvidenceTypeVersionDefinition().listRelatedCaseParticipantAttributes();

    List<RelatedCaseParticipantAttribute> currentRelCPList =
      currentEvidenceDetails.getDtls().getEvidenceTypeVersionDefinition().listRelatedCaseParticipantAttributes();

    String currentAttributeName = currentEvidenceDetails.getDtls().
      getAttribute(attribute).getName();

    String currentAttributeValue = currentEvidenceDetails.getDtls().
      getAttribute(attribute).getValue();
    // A role ID of 0 stands for "no participant resolved", which is the outcome when a value is
    // blank or 0 or its role cannot be read.
    String existingTypeCode = "";
    long existingParRoleID = 0;
    String currentTypeCode = "";
    long currentParRoleID = 0;
    String existingAttributeName = existingEvidenceDetails.getAttribute(
      attribute).getName();
    String existingAttributeValue = existingEvidenceDetails.getAttribute(
      attribute).getValue();

    // This looks for the attribute among the related case participant attributes of the candidate
    // and resolves its value, a case participant role ID, to a participant role. The result is
    // held in the current* variables; since the final test treats both sides alike, which variable
    // holds which side does not change the result.
    for (Iterator<RelatedCaseParticipantAttribute> i = existingRelCPList.iterator();
      i.hasNext();) {

      RelatedCaseParticipantAttribute existingRelCP = i.next();
      String relCPName = existingRelCP.getName();

      // Blank and "0" values are skipped before the role is read. A non-numeric value makes
      // Long.parseLong throw NumberFormatException.
      if (existingAttributeName.equalsIgnoreCase(relCPName)
        && (existingAttributeValue.length() != 0)
        && (Long.parseLong(existingAttributeValue) != 0)) {

        CaseParticipantRoleKey caseParticipantRoleKey =
          new CaseParticipantRoleKey();
        caseParticipantRoleKey.caseParticipantRoleID =
          Long.parseLong(existingAttributeValue);

        CaseParticipantRole caseParticipantRoleObj =
          CaseParticipantRoleFactory.newInstance();

        CaseParticipantRoleDtls caseParticipantRoleDtls =
          caseParticipantRoleObj.read(caseParticipantRoleKey);

        // The loop stops at the first resolved role, so later attributes with the same name are
        // ignored.
        if (caseParticipantRoleDtls != null) {
          currentTypeCode = caseParticipantRoleDtls.typeCode;
          currentParRoleID = caseParticipantRoleDtls.participantRoleID;
          break;
        }
      }
    }

    // The same resolution is applied to the incoming record's attribute, and its result is stored
    // in the existing* variables.
    for (Iterator<RelatedCaseParticipantAttribute> i = currentRelCPList.iterator();
      i.hasNext();) {

      RelatedCaseParticipantAttribute currentRelCP = i.next();
      String relCPName = currentRelCP.getName();

      if (currentAttributeName.equalsIgnoreCase(relCPName)
        && (currentAttributeValue.length() != 0)
        && (Long.parseLong(currentAttributeValue) != 0)) {

        CaseParticipantRoleKey caseParticipantRoleKey =
          new CaseParticipantRoleKey();

        caseParticipantRoleKey.caseParticipantRoleID =
          Long.parseLong(currentAttributeValue);

        CaseParticipantRole caseParticipantRoleObj =
          CaseParticipantRoleFactory.newInstance();

        CaseParticipantRoleDtls caseParticipantRoleDtls =
          caseParticipantRoleObj.read(caseParticipantRoleKey);

        if (caseParticipantRoleDtls != null) {
          existingTypeCode = caseParticipantRoleDtls.typeCode;
          existingParRoleID = caseParticipantRoleDtls.participantRoleID;
          break;
        }
      }
    }

    // For example, roles 101 and 101 give 0, 101 and 0 give -1, and 0 and 0 give 0. Type codes are
    // read above but are not part of this test.
    if ((existingParRoleID != 0) && (currentParRoleID != 0)) {
      if (existingParRoleID == currentParRoleID) {
        comparisonVal = 0;
      }
    } else if ((existingParRoleID == 0) && (currentParRoleID == 0)) {
      comparisonVal = 0;
    }
    return comparisonVal;
  }

  /**
   * Compare the addresses
   *
   * @param currentEvidenceDetails The current evidence details to be validated
   * against
   * @param existingEvidenceDetails The existing evidence details
   * @param attribute
   *
   * @return 0 if equal
   */
  private int compareAddresses(ValidationDetails currentEvidenceDetails,
    DynamicEvidenceDataDetails existingEvidenceDetails, String attribute)
    throws AppException, InformationalException {

    // One Address instance is used to read both addresses and to test them for emptiness and
    // equality.
    Address addressObj = AddressFactory.newInstance();
    List<Attribute> existingAddressList =
      existingEvidenceDetails.getEvidenceTypeVersionDefinition().getAddressAttributes();

    List<Attribute> currentAddressList =
      currentEvidenceDetails.getDtls().getEvidenceTypeVersionDefinition().getAddressAttributes();

    int comparisonVal = -1;

    String existingAttributeName = existingEvidenceDetails.getAttribute(
      attribute).getName();
    String existingAttributeValue = existingEvidenceDetails.getAttribute(
      attribute).getValue();

    String currentAttributeName = currentEvidenceDetails.getDtls().
      getAttribute(attribute).getName();

    String currentAttributeValue = currentEvidenceDetails.getDtls().
      getAttribute(attribute).getValue();

    // Both start empty and are filled only when a matching, non-blank address ID is found, so a
    // missing address counts as empty.
    OtherAddressData existingAddressData = new OtherAddressData();
    OtherAddressData currentAddressData = new OtherAddressData();

    // This loop has no break, so if several address attributes share the name, the last match sets
    // the data.
    for (Iterator<Attribute> i = existingAddressList.iterator(); i.hasNext();) {
      Attribute existingAddress = i.next();
      String addressName = existingAddress.getName();

      if (existingAttributeName.equalsIgnoreCase(addressName)
        && (existingAttributeValue.length() != 0)) {

        AddressKey addressKey = new AddressKey();

        // The attribute value is an address ID; a non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        addressKey.addressID = Long.parseLong(existingAttributeValue);

        AddressDtls existingAddressDtls = addressObj.read(addressKey);

        existingAddressData.addressData = existingAddressDtls.addressData;
      }
    }

    for (Iterator<Attribute> i = currentAddressList.iterator(); i.hasNext();) {
      Attribute currentAddress = i.next();
      String addressName = currentAddress.getName();

      if (currentAttributeName.equalsIgnoreCase(addressName)
        && (currentAttributeValue.length() != 0)) {

        AddressKey addressKey = new AddressKey();

        addressKey.addressID = Long.parseLong(currentAttributeValue);

        AddressDtls currentAddressDtls = addressObj.read(addressKey);

        currentAddressData.addressData = currentAddressDtls.addressData;

      }
    }

    // Two non-empty addresses give 0 only if isEqual reports them equal. Two empty addresses give
    // 0. One empty and one filled give -1.
    if (!(addressObj.isEmpty(existingAddressData).emptyInd)
      && !(addressObj.isEmpty(currentAddressData).emptyInd)) {
      if ((addressObj.isEqual(existingAddressData, currentAddressData).
        equalInd)) {
        comparisonVal = 0;
      }
    } else if ((addressObj.isEmpty(existingAddressData).emptyInd)
      && (addressObj.isEmpty(currentAddressData).emptyInd)) {
      comparisonVal = 0;
    }
    return comparisonVal;
  }

  /**
   * Adds an informational error when duplicate evidence attribute values are
   * detected.
   *
   * @param validationDetails the current evidence details
   * @param readEvidenceDetails the existing evidence details
   */
  private void addSystemInformationalError(ValidationDetails validationDetails,
    ReadEvidenceDetails readEvidenceDetails, String attributeName)
    throws AppException, InformationalException {
    // Each branch below assigns this before it is used, with a message chosen by the attribute's
    // data type.
    AppException appException = null;
    DynamicEvidenceDataDetails evidenceDetails = validationDetails.getDtls();
    // With no dynamic evidence data, no message is added and the cache is not written.
    if (evidenceDetails != null) {
      Attribute attribute =
        evidenceDetails.getAttribute(attributeName).getMetadata();
      AttributeDataType dataType = new AttributeDataType();
      String value = "";

      // Messages are gathered on the transaction's informational manager rather than thrown here.
      InformationalManager informationalManager =
        TransactionInfo.getInformationalManager();

      // Obtain the display label of the attribute
      String attributeDisplayName =
        GeneralUtility.getFieldLabel(evidenceDetails.getEvidenceTypeVersionDefinition(),
          evidenceDetails.getAttribute(attributeName).getMetadata());

      // Related participant values are role IDs, so the message shows the participant's name taken
      // from the candidate's read details, looked up by attribute name.
      if (dataType.isRelatedCPAttribute(attribute)) {
        ReadCaseParticipantDetails readCaseParticipantDetails =
          readEvidenceDetails.caseParticipantDetails.get(attributeName);

        value = readCaseParticipantDetails.caseParticipantName;
        appException = new AppException(
          DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_EXISTS);
        appException.arg(attributeDisplayName);
        appException.arg(value);
      }

      else if (dataType.isRelatedEmpAttribute(attribute)) {
        RelatedEmploymentDetails readEmploymentDetails =
          readEvidenceDetails.relatedEmploymentDetails;
        // The value is shown as participant name and employer name joined by a hyphen, both taken
        // from the candidate's read details.
        String employerName = readEmploymentDetails.getEmployerName();
        String participantName = readEmploymentDetails.getParticipantName();
        value = participantName + "-" + employerName;
        appException = new AppException(
          DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_EXISTS);
        appException.arg(attributeDisplayName);
        appException.arg(value);
      } else if (dataType.isDateType(attribute)) {
        // Date and date-time attributes use their own message codes and pass the typed value read
        // from the incoming record, not its raw string.
        AttributeValue attributeValue = new AttributeValue();
        Date date =
          (Date) attributeValue.getValue(
            evidenceDetails.getAttribute(attributeName));
        appException = new AppException(
          DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_DATE_ATTRIBUTE_EXISTS);
        appException.arg(attributeDisplayName);
        appException.arg(date);
      } else if (dataType.isDateTimeType(attribute)) {
        AttributeValue attributeValue = new AttributeValue();
        DateTime dateTime =
          (DateTime) attributeValue.getValue(
            evidenceDetails.getAttribute(attributeName));
        appException = new AppException(
          DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_DATE_TIME_ATTRIBUTE_EXISTS);
        appException.arg(attributeDisplayName);
        appException.arg(dateTime);
      } else if (dataType.isCodetableType(attribute)) {
        appException = new AppException(
          DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_EXISTS);
        appException.arg(attributeDisplayName);
        AttributeValue attributeValue = new AttributeValue();
        // For code table attributes the message shows the code's description when one is found, or
        // the raw stored code otherwise.
        String codetableItem = attributeValue.getCodetableItem(attribute,
          evidenceDetails.getAttribute(attributeName).getValue());
        if (codetableItem != null) {
          appException.arg(codetableItem);
        } else {
          appException.arg(
            evidenceDetails.getAttribute(attributeName).getValue());
        }
      } else {
        // Any other type shows the incoming record's raw attribute value.
        value = evidenceDetails.getAttribute(attributeName).getValue();
        appException = new AppException(
          DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_EXISTS);
        appException.arg(attributeDisplayName);
        appException.arg(value);
      }

      // The message is added as kError, so it is treated as an error in the transaction rather
      // than as a warning.
      informationalManager.addInformationalMsg(appException, "",
        InformationalElement.InformationalType.kError);

      // Write the relevant Shared Instance IDs and the evidence type to a cache
      Cache<String, String> evidenceDataCache =
        CacheManagerEjb.getTransactionLocalCacheGroup().getCache(
          "IdenticalEvidenceData");

      // Disable soft references for this cache if they are unset or enabled
      CacheConfiguration conf =
        ((ConfigurableCache) evidenceDataCache).getConfiguration();

      // Entries in a soft-referenced cache can be cleared by the garbage collector under memory
      // pressure, so soft references are turned off before the IDs are written.
      if (conf.getUseSoftReferences() == null
        || conf.getUseSoftReferences() == true) {
        // cloneAndUpdate keeps the rest of the existing configuration and applies the
        // soft-reference change.
        CacheConfiguration newConf =
          conf.cloneAndUpdate(new CacheConfiguration(null /* expiration */,
            null /* maxSlots */, 0 /* startupPriming */, 0 /* maxSlotSize */,
            false /* softReferences */));

        ((ConfigurableCache) evidenceDataCache).configure(newConf);
      }
      // Every call writes the same three keys, so a later duplicate in the same transaction writes
      // over the values of an earlier one.
      evidenceDataCache.put("ExistingSharedInstanceID",
        String.valueOf(readEvidenceDetails.descriptor.sharedInstanceID));
      evidenceDataCache.put("NewSharedInstanceID",
        String.valueOf(validationDetails.getDescriptor().sharedInstanceID));
      evidenceDataCache.put("SharedEvidenceType",
        String.valueOf(validationDetails.getDescriptor().evidenceType));

    }
  }

  /**
   * @param currentEvidenceDetails the current evidence details
   * @return the attributes that are to be validated for duplicates
   */
  ArrayList<String> getDuplicateCheckAttributes(
    ValidationDetails currentEvidenceDetails) {

    // Names are gathered in the order of address, plain data, then related case participant
    // attributes, and that order sets the order of the messages.
    ArrayList<String> dupAttrsToCheck = new ArrayList<>();

    // Only the incoming record's type version definition is read; validateEvidence ensures that
    // the candidate uses the same one.
    EvidenceTypeVersionDef etv =
      currentEvidenceDetails.getDtls().getEvidenceTypeVersionDefinition();

    for (Iterator<Attribute> i = etv.getAddressAttributes().iterator(); i.hasNext();) {
      Attribute attribute = i.next();

      dupAttrsToCheck.add(attribute.getName());
    }

    // The data attributes are iterated through a wildcard type, because getDataAttributes may
    // return a subtype of Attribute.
    for (Iterator<? extends Attribute> i = etv.getDataAttributes().iterator(); i.hasNext();) {
      Attribute attribute = i.next();

      dupAttrsToCheck.add(attribute.getName());
    }

    for (Iterator<RelatedCaseParticipantAttribute> i =
      etv.listRelatedCaseParticipantAttributes().iterator(); i.hasNext();) {
      RelatedCaseParticipantAttribute attribute = i.next();

      dupAttrsToCheck.add(attribute.getName());
    }

    // Names are not de-duplicated here; validate's lstTempAttributes check decides how a repeated
    // name is counted.
    return dupAttrsToCheck;

  }

}

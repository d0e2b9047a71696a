package norvora.dynamicevidence.sl.util.impl;

import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.CONCERNROLETYPE;
import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.fact.ConcernRoleFactory;
import norvora.core.fact.PersonFactory;
import norvora.core.fact.ProspectPersonFactory;
import norvora.core.intf.ConcernRole;
import norvora.core.intf.Person;
import norvora.core.intf.ProspectPerson;
import norvora.core.sl.entity.struct.CaseIDAndParticipantRoleIDDetails;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.fact.CaseParticipantRoleFactory;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.ChildKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.ParentKey;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.fact.EvidenceRelationshipFactory;
import norvora.core.sl.infrastructure.impl.EvidenceControllerInterface;
import norvora.core.sl.infrastructure.intf.EvidenceRelationship;
import norvora.core.sl.infrastructure.struct.ChildList;
import norvora.core.sl.infrastructure.struct.ECRetrieveEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.infrastructure.struct.ParentList;
import norvora.core.sl.intf.CaseParticipantRole;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.ConcernRoleTypeDetails;
import norvora.core.struct.PersonKey;
import norvora.core.struct.ProspectPersonKey;
import norvora.core.struct.ReadDateOfBirthDetails;
import norvora.core.struct.ReadProspectPersonDOBDetails;
import norvora.dynamicevidence.message.EVIDENCEUTILITY;
import norvora.dynamicevidence.sl.util.fact.EvidenceUtilityFactory;
import norvora.dynamicevidence.sl.util.struct.ChildEvidenceAndParentTypeKey;
import norvora.dynamicevidence.sl.util.struct.ValidateDate;
import norvora.dynamicevidence.sl.util.struct.ValidateParticipantDatesIn;
import norvora.dynamicevidence.sl.util.struct.ValidateParticipantDatesOut;
import norvora.dynamicevidence.sl.util.struct.ValidatedDate;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTableItemIdentifier;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;

/**
 * Utility operations for Dynamic Evidence.
 */
public class EvidenceUtility extends norvora.dynamicevidence.sl.util.base.EvidenceUtility {

  /**
   * Check for informationals of type error or fatal error, and fail the current
   * transaction if errors exist
   *
   * This method does not check for any warnings set against the transaction and
   * as such it may be used to fail transactions at any point in the
   * transactions rather than just at the end. The client may wish to call this
   * method prior to the final return of the transaction just in case there are
   * any warnings that need to get fail the transaction.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void checkForInformationals() throws AppException,
  InformationalException {

    // Get all the informationals raised at this point in the transaction for my
    // field key.
    LinkedList informationals = TransactionInfo.getInformationalManager().
      getMessagesForField("");

    // Every error or fatal error found triggers failOperation. Warnings and other types never fail
    // the transaction here.
    for (int i = 0; i < informationals.size(); i++) {
      final InformationalElement element = (InformationalElement) informationals.
        get(i);

      // Check if any of the informationals are fatal errors or errors and abort
      // the transaction if this is the case.
      if ((element.getInformationalType().equals(
        InformationalElement.InformationalType.kError)) ||
        (element.getInformationalType().equals(
          InformationalElement.InformationalType.kFatalError))) {
        TransactionInfo.getInformationalManager().failOperation();
      }
    }
  }

  /**
   * Method to retrieve only active children for the given parent
   *
   * @param parentKey Key that identifies the parent record
   * @param retrieveEvidenceKey Key that identifies the type of the children
   * @return List of active children for the given parent
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public ChildList retrieveChildrenForParent(EIEvidenceKey parentKey,
    ECRetrieveEvidenceKey retrieveEvidenceKey) throws AppException,
  InformationalException {

    // Initialisation
    final ChildList childList = new ChildList();

    // Retrieve the child list for the given parent
    final ChildList tempChildList = EvidenceRelationshipFactory.newInstance().
      getChildKeyList(parentKey);

    // One lookup key is reused for every child. Its evidence type stays fixed, and only relatedID
    // changes per iteration.
    final RelatedIDAndEvidenceTypeKey relatedIDAndEvidenceTypeKey =
      new RelatedIDAndEvidenceTypeKey();

    relatedIDAndEvidenceTypeKey.evidenceType = retrieveEvidenceKey.evidenceType;

    EvidenceDescriptorDtls evidenceDescriptorDtls;
    final EvidenceDescriptor evidenceDescriptorObj =
      EvidenceDescriptorFactory.newInstance();

    /*
     * Iterate through the tempChildList and add all the active child ids to
     * childList
     */
    for (int i = 0; i < tempChildList.list.dtls.size(); i++) {

      // Each child is looked up under the requested evidence type. The child's own type in the
      // relationship list is not read.
      relatedIDAndEvidenceTypeKey.relatedID = tempChildList.list.dtls.item(i).childID;

      // Retrieve the status of the evidence for the child id
      evidenceDescriptorDtls = evidenceDescriptorObj.
        readByRelatedIDAndType(relatedIDAndEvidenceTypeKey);

      // Retrieve only the active children of the parent
      if (evidenceDescriptorDtls.statusCode.
        equals(EVIDENCEDESCRIPTORSTATUS.ACTIVE)) {


        // A new key is built for each match rather than reused like the lookup key, so list
        // entries never share one object.
        final ChildKey childKey = new ChildKey();
        childKey.childID = tempChildList.list.dtls.item(i).childID;
        childKey.childType = retrieveEvidenceKey.evidenceType;

        childList.list.dtls.addRef(childKey);
      }
    }

    // The list is empty when the parent has no children or none of them is active.
    return childList;
  }

  /**
   * Retrieve an active parent ID Record of a type under a given mode
   *
   * @param childEvidenceAndParentTypeKey Struct containing the following values
   * - childID, childType, parentType
   * @param evKeyList List of active parent evidence IDs for any of the
   * registered modes
   * @return Parent Key structure for the requested parent
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public ParentKey retrieveParentForChildByMode(
    final ChildEvidenceAndParentTypeKey childEvidenceAndParentTypeKey,
    final EIEvidenceKeyList evKeyList) throws AppException,
  InformationalException {

    // If a valid ParentID is found, this is set to be greater than 0.
    long parentID = 0;

    // Check if the parent is part of the evKeyList for any of the modes
    for (int i = 0; i < evKeyList.dtls.size(); i++) {
      // The first entry of the requested parent type wins and the loop stops there. Detection
      // relies on evidence IDs being greater than 0, since 0 means not found.
      if (evKeyList.dtls.item(i).evidenceType.equals(
        childEvidenceAndParentTypeKey.parentType)) {
        parentID = evKeyList.dtls.item(i).evidenceID;
        break;
      }
    }

    InformationalManager informationalManager;
    informationalManager = TransactionInfo.getInformationalManager();

    final EvidenceControllerInterface evidenceControllerObj = (EvidenceControllerInterface) EvidenceControllerFactory.
      newInstance();

    /*
     * if parentID is 0, child also needs to be checked for any evidence
     * relationships to other instances of the same parent type
     */

    if (parentID == 0) {

      // Initialisation
      final EvidenceRelationship evidenceRelationshipObj = EvidenceRelationshipFactory.
        newInstance();

      EIEvidenceKey eiEvidenceKey = new EIEvidenceKey();

      eiEvidenceKey.evidenceID = childEvidenceAndParentTypeKey.childID;
      eiEvidenceKey.evidenceType = childEvidenceAndParentTypeKey.childType;

      // Retrieves the actual parent list for the child record
      final ParentList parentList = evidenceRelationshipObj.
        getParentKeyList(eiEvidenceKey);

      // Only continue if actual parents are linked to the child
      if (parentList.list.dtls.size() != 0) {
        // Build the key list of the actual parents with the specified parent
        // type

        EIEvidenceKeyList parentEvidenceKeyList = new EIEvidenceKeyList();

        for (int i = 0; i < parentList.list.dtls.size(); i++) {

          EIEvidenceKey listEvidenceKey = new EIEvidenceKey();
          listEvidenceKey.evidenceID = parentList.list.dtls.item(i).parentID;
          // Each parent ID is tagged with the requested parentType rather than its own stored
          // type, so the filter below judges every linked parent as that type.
          listEvidenceKey.evidenceType = childEvidenceAndParentTypeKey.parentType;
          parentEvidenceKeyList.dtls.addRef(listEvidenceKey);

        }

        // Only parents that are active or have pending changes remain in the list.
        parentEvidenceKeyList = evidenceControllerObj.
          filterActiveAndPendingChanges(parentEvidenceKeyList);

        // Keeps parentID at 0 when the filter removes every parent.
        parentID = 0;

        // Check again if parentID is in the newly set evKeyList for any of the
        // modes
        for (int i = 0; i < parentEvidenceKeyList.dtls.size(); i++) {
          // Every entry was tagged with parentType above, so in effect the first parent that
          // survives the filter is taken.
          if (parentEvidenceKeyList.dtls.item(i).evidenceType.equals(
            childEvidenceAndParentTypeKey.parentType)) {
            // Valid parentID found
            parentID = parentEvidenceKeyList.dtls.item(i).evidenceID;
            break;
          }
        }

        // if parentID is still 0, we have correctly identified that registered
        // parent does not exist as per mode parameter
        if (parentID == 0) {
          // A valid parent could not be found, abort with error informational
          AppException appException = new AppException(null);
          // The message arguments are the child type, then the parent type, both given as
          // CASEEVIDENCE code table items.
          appException.arg(new CodeTableItemIdentifier(CASEEVIDENCE.TABLENAME,
            childEvidenceAndParentTypeKey.childType));
          appException.arg(new CodeTableItemIdentifier(CASEEVIDENCE.TABLENAME,
            childEvidenceAndParentTypeKey.parentType));

          informationalManager.addInformationalMsg(appException, "",
            InformationalElement.InformationalType.kError);

          final norvora.dynamicevidence.sl.util.intf.EvidenceUtility evidenceUtilityObj = EvidenceUtilityFactory.
            newInstance();

          // The error informational just added is what this check finds, so the transaction is
          // failed here.
          evidenceUtilityObj.checkForInformationals();
        } else {
          // Check that the evidence descriptor for parent record is not in edit
          // Initialisation
          EvidenceDescriptorDtls parentEvidenceDescriptorDtls;
          final EvidenceDescriptor parentEvidenceDescriptorObj =
            EvidenceDescriptorFactory.newInstance();

          RelatedIDAndEvidenceTypeKey parRelatedIDAndEvidenceTypeKey =
            new RelatedIDAndEvidenceTypeKey();

          parRelatedIDAndEvidenceTypeKey.evidenceType =
            childEvidenceAndParentTypeKey.parentType;
          // The descriptor is read for the parent found above under the requested parent type.
          parRelatedIDAndEvidenceTypeKey.relatedID = parentID;

          // Retrieve the status of the evidence for the parent id
          parentEvidenceDescriptorDtls =
            parentEvidenceDescriptorObj.
              readByRelatedIDAndType(parRelatedIDAndEvidenceTypeKey);

          // Evidence status is inedit - abort with error informational
          if (parentEvidenceDescriptorDtls.statusCode.
            equals(EVIDENCEDESCRIPTORSTATUS.INEDIT)) {

            // Same arguments and handling as the missing-parent case, but raised because the
            // parent evidence is still in edit.
            AppException appException = new AppException(null);
            appException.arg(new CodeTableItemIdentifier(CASEEVIDENCE.TABLENAME,
              childEvidenceAndParentTypeKey.childType));
            appException.arg(new CodeTableItemIdentifier(CASEEVIDENCE.TABLENAME,
              childEvidenceAndParentTypeKey.parentType));

            informationalManager.addInformationalMsg(appException, "",
              InformationalElement.InformationalType.kError);

            final norvora.dynamicevidence.sl.util.intf.EvidenceUtility evidenceUtilityObj = EvidenceUtilityFactory.
              newInstance();

            evidenceUtilityObj.checkForInformationals();
          }
        }
      }
    }

    // The returned parentID is 0, with no error raised, when the child has no parent relationships
    // at all. A parent found directly in evKeyList is returned without any status or in-edit
    // check.
    final ParentKey parentKey = new ParentKey();

    parentKey.parentID = parentID;
    parentKey.parentType = childEvidenceAndParentTypeKey.parentType;

    return parentKey;
  }

  /**
   * Parses the given date; the result is currently always reported as valid.
   *
   * @param date The date to check
   *
   * @return Struct whose valid indicator is set to true
   */
  @Override
  public ValidatedDate validateDate(ValidateDate date) throws AppException, InformationalException {
    
    ValidatedDate validatedDate = new ValidatedDate();
    validatedDate.valid = true;
    
    // Construct a format for the date.
    DateFormat myDateFormat = new SimpleDateFormat("YYmmdd");
    Date validateDate = new Date();
    
    try{
      validateDate = myDateFormat.parse(date.date.toString());
      
      
    } catch (ParseException pe) {
      // An unparsable date is ignored
    }
    
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(validateDate);
        
    return validatedDate;
  }
  
    /**
   * Checks whether the input date lies before the participant's date of birth.
   *
   * @param dtls The participant (participant role or case participant role)
   * and the input date to check
   *
   * @return The participant's date of birth and whether the input date is
   * before it
   */
  @Override
  public ValidateParticipantDatesOut validateParticipantDates(ValidateParticipantDatesIn dtls)
    throws AppException, InformationalException {
    
    // At least one of the two IDs must be given, or the participant cannot be resolved.
    if (dtls.caseParticipantRoleID == 0 && dtls.participantRoleID == 0) {
      throw new AppException(EVIDENCEUTILITY.ERR_EVIDENCEUTILITY_FV_PARTICIPANT_EMPTY);
    }
        
    ValidateParticipantDatesOut validateParticipantDatesOut = new ValidateParticipantDatesOut();
    // Defaults to false so that every path not proving the date is before the birth date reports
    // it as not before.
    validateParticipantDatesOut.inputDateBeforeDOBInd = false;
      
    ConcernRoleKey concernRoleKey = new ConcernRoleKey();
    concernRoleKey.concernRoleID = dtls.participantRoleID;
    
    // When both IDs are set, participantRoleID wins and caseParticipantRoleID is ignored. The case
    // participant role is read only when no participant role ID was given.
    if (concernRoleKey.concernRoleID == 0) {
      
      CaseParticipantRoleKey caseParticipantRoleEoKey = new CaseParticipantRoleKey();
      final CaseParticipantRole caseParticipantRoleBoObj = CaseParticipantRoleFactory.newInstance();      
      caseParticipantRoleEoKey.caseParticipantRoleID = dtls.caseParticipantRoleID;
        
      CaseIDAndParticipantRoleIDDetails caseIDAndParticipantRoleIDDetails =
      caseParticipantRoleBoObj.readCaseIDandParticipantID(caseParticipantRoleEoKey);
      
      // Resolves the case participant role to its underlying participant so the type and
      // date-of-birth reads use one concern role ID.
      concernRoleKey.concernRoleID = caseIDAndParticipantRoleIDDetails.participantRoleID;
    }
    
    final ConcernRole concernRoleObj = ConcernRoleFactory.newInstance();
    ConcernRoleTypeDetails concernRoleTypeDetails = concernRoleObj.readConcernRoleType(concernRoleKey);
    
    PersonKey personKey = new PersonKey();
    // For role types other than person and prospect person, no date of birth is set and the
    // indicator stays false.
    if (concernRoleTypeDetails.concernRoleType.equals(CONCERNROLETYPE.PERSON)) {
      personKey.concernRoleID = concernRoleKey.concernRoleID;
      
      Person personObj = PersonFactory.newInstance();
      
      ReadDateOfBirthDetails readDateOfBirthDetails = personObj.readDateOfBirth(personKey);
      
      validateParticipantDatesOut.dateOfBirth = readDateOfBirthDetails.dateOfBirth;
      
      // The check is strict, so an input date equal to the date of birth does not count as before
      // it.
      if (readDateOfBirthDetails.dateOfBirth.after(dtls.inputDate)) {
        validateParticipantDatesOut.inputDateBeforeDOBInd = true;
      }
      
    } else if (concernRoleTypeDetails.concernRoleType.equals(CONCERNROLETYPE.PROSPECTPERSON)) {
      
      final ProspectPerson prospectPersonObj = ProspectPersonFactory.newInstance();
      ProspectPersonKey prospectPersonKey = new ProspectPersonKey();
      prospectPersonKey.concernRoleID = concernRoleKey.concernRoleID;
      
      ReadProspectPersonDOBDetails readProspectPersonDOBDetails =
        prospectPersonObj.readProspectPersonDOB(prospectPersonKey);
     
      validateParticipantDatesOut.dateOfBirth = readProspectPersonDOBDetails.dateOfBirth;
            
      // A prospect person may have no recorded date of birth
      if (!validateParticipantDatesOut.dateOfBirth.equals(norvora.util.type.Date.kZeroDate) &&
        readProspectPersonDOBDetails.dateOfBirth.after(dtls.inputDate)) {
        validateParticipantDatesOut.inputDateBeforeDOBInd = true;
      }
    }
          
    return validateParticipantDatesOut;
  }
}

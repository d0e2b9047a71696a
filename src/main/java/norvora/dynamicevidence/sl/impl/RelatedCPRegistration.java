/*
 * Links a related participant to a case as a case participant role and returns that role's ID.
 * Each public method first picks the participant: the one behind a nominated case participant
 * role, else a nominated participant role, else a new representative registered from the adaptor's
 * details, announced through postCreateRepresentative on the injected dispatcher. Each then looks
 * for a normal-status role with that participant, type and case, and inserts a new role only when
 * none is found. The person variant validates first, while the organisation variant falls back to
 * a locale default address. The constructor injects members, so the dispatcher is ready before
 * either method runs.
 */
package norvora.dynamicevidence.sl.impl;

import com.google.inject.Inject;

import norvora.codetable.CASEPARTICIPANTROLETYPE;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.core.facade.struct.CaseParticipantRoleIDKey;
import norvora.core.fact.AddressDataFactory;
import norvora.core.fact.AddressFactory;
import norvora.core.sl.entity.struct.CaseIDAndParticipantRoleIDDetails;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.ReadByParticipantRoleTypeAndCaseDetails;
import norvora.core.sl.entity.struct.ReadByParticipantRoleTypeAndCaseKey;
import norvora.core.sl.entity.struct.RepresentativeNamesAndID;
import norvora.core.sl.fact.CaseParticipantRoleFactory;
import norvora.core.sl.intf.CaseParticipantRole;
import norvora.core.sl.struct.CaseIDKey;
import norvora.core.sl.struct.CaseParticipantRoleDetails;
import norvora.core.sl.struct.RepresentativeRegistrationDetails;
import norvora.core.struct.EmptyIndStruct;
import norvora.core.struct.OtherAddressData;
import norvora.dynamicevidence.definition.impl.ParticipantType;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.type.Date;
import norvora.util.type.Implementable;
import norvora.util.type.NotFoundIndicator;

/**
 * This class handles registration of a Employer/Application CP.
 */
public class RelatedCPRegistration {

  /**
   * Filled by the member injection in the constructor rather than by a constructor argument, so it
   * is only usable after that constructor has run.
   */
  @Inject
  protected EventDispatcherFactory<RepresentativeRegistrationEvent> eventDispatcherFactory;

  /**
   * Subclasses reach this constructor through super, so every instance gets its fields injected
   * whichever concrete type is created.
   */
  protected RelatedCPRegistration() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Registers or reuses an employer or other organisation-style participant for the case; the
   * returned key holds an existing matching case participant role ID or the ID of the role
   * inserted here.
   */
  public CaseParticipantRoleIDKey registerOrgRepresentative(
    CaseIDKey caseIDKey, CpDetailsAdaptor dtls,
    RelatedCaseParticipantAttribute cPAttrDef) throws AppException,
      InformationalException {

    boolean empRegisteredParticipant = false;

    CaseParticipantRoleIDKey caseParticipantRoleIDKey =
      new CaseParticipantRoleIDKey();
    CaseParticipantRole caseParticipantRoleObj =
      CaseParticipantRoleFactory.newInstance();
    CaseParticipantRoleDetails caseParticipantRoleDetails =
      new CaseParticipantRoleDetails();
    CaseParticipantRoleKey caseParticipantRoleKey =
      new CaseParticipantRoleKey();
    ReadByParticipantRoleTypeAndCaseKey readByParticipantRoleTypeAndCaseKey =
      new ReadByParticipantRoleTypeAndCaseKey();
    NotFoundIndicator notFoundIndicator = new NotFoundIndicator();

    long relParticipantRoleID = 0;

    // create a Representative as the Provider
    norvora.core.sl.intf.Representative empRepresentativeObj =
      norvora.core.sl.fact.RepresentativeFactory.newInstance();
    RepresentativeRegistrationDetails empRepresentativeRegistrationDetails =
      new RepresentativeRegistrationDetails();

    norvora.core.intf.Address empAddressObj = AddressFactory.newInstance();
    OtherAddressData empOtherAddressData = new OtherAddressData();

    empRegisteredParticipant = false;

    // A nominated case participant role ID takes precedence: if both IDs are set, for example role
    // 7 and participant 9, only role 7 is read and participant 9 is ignored.
    if (dtls.getCaseParticipantRoleID() != 0) {
      // A case participant has been nominated
      empRegisteredParticipant = true;
      caseParticipantRoleKey.caseParticipantRoleID =
        dtls.getCaseParticipantRoleID();
      CaseIDAndParticipantRoleIDDetails caseIDAndParticipantRoleIDDetails =
        caseParticipantRoleObj.readCaseIDandParticipantID(
          caseParticipantRoleKey);
      // Only the participant behind the nominated role is kept, so the link below is made for that
      // participant on this case rather than reusing the nominated role record itself.
      relParticipantRoleID = caseIDAndParticipantRoleIDDetails.participantRoleID;
    } else if (dtls.getParticipantRoleID() != 0) {
      // A participant, from the same attribute's cluster type, has been
      // nominated
      empRegisteredParticipant = true;
      relParticipantRoleID = dtls.getParticipantRoleID();
    }

    // Reached only when both nominated IDs are zero, so a new representative is created from the
    // free-text details.
    if (!empRegisteredParticipant) {

      // Register new Provider as a Representative
      if (cPAttrDef.getParticipantType().equals(ParticipantType.Employer)) {

        empRepresentativeRegistrationDetails.representativeDtls.representativeName =
          dtls.getParticipantName();
      } else {
        empRepresentativeRegistrationDetails.representativeDtls.representativeName =
          dtls.getParticipantName() + " " + dtls.getParticipantSecondName();
      }
      empRepresentativeRegistrationDetails.representativeRegistrationDetails.phoneAreaCode =
        dtls.getPhoneAreaCode();
      empRepresentativeRegistrationDetails.representativeRegistrationDetails.phoneNumber =
        dtls.getPhoneNumber();
      empRepresentativeRegistrationDetails.representativeRegistrationDetails.registrationDate =
        Date.getCurrentDate();

      empOtherAddressData.addressData = dtls.getAddress();
      // The address is tested for emptiness before it is used, so registration always receives
      // address data, either the caller's or the locale default.
      EmptyIndStruct empAddressEmpty = empAddressObj.isEmpty(empOtherAddressData);
      // Fall back to the locale's empty address data when no address is given
      if (empAddressEmpty.emptyInd) {
        empRepresentativeRegistrationDetails.representativeRegistrationDetails.addressData =
          AddressDataFactory.newInstance().getAddressDataForLocale().addressData;
      } else {
        empRepresentativeRegistrationDetails.representativeRegistrationDetails.addressData =
          dtls.getAddress();
      }

      empRepresentativeObj
        .registerRepresentative(empRepresentativeRegistrationDetails);

      // The concern role ID is read back from the same struct after registration, so this line
      // must follow the registerRepresentative call.
      relParticipantRoleID =
        empRepresentativeRegistrationDetails.representativeDtls.concernRoleID;

      RepresentativeNamesAndID namesAndID = new RepresentativeNamesAndID();

      namesAndID.firstName = dtls.getParticipantName();
      namesAndID.lastName = dtls.getParticipantSecondName();
      namesAndID.concernRoleID =
        empRepresentativeRegistrationDetails.representativeDtls.concernRoleID;

      // Posted only after registration so that implementations of the event receive the new
      // representative's concern role ID together with the split first and last names.
      eventDispatcherFactory.get(RepresentativeRegistrationEvent.class)
        .postCreateRepresentative(namesAndID);
    }

    // Store the participant as a case participant role on the case
    caseParticipantRoleDetails.dtls.caseID = caseIDKey.caseID;
    caseParticipantRoleDetails.dtls.fromDate = Date.getCurrentDate();
    // The role always starts today with the zero date as its end date and normal status, whichever
    // branch chose the participant.
    caseParticipantRoleDetails.dtls.participantRoleID = relParticipantRoleID;
    caseParticipantRoleDetails.dtls.recordStatus = RECORDSTATUS.NORMAL;
    caseParticipantRoleDetails.dtls.toDate = Date.kZeroDate;
    // The type code is set only when the attribute defines a role type; with no role type it stays
    // at whatever the details struct holds by default.
    if (cPAttrDef.getCpRoleType() != null) {
      caseParticipantRoleDetails.dtls.typeCode =
        cPAttrDef.getCpRoleType().toString();
    }

    // The lookup key mirrors the details about to be inserted, so an existing normal-status role
    // for the same participant, type and case is reused instead of being added twice.
    readByParticipantRoleTypeAndCaseKey.participantRoleID =
      relParticipantRoleID;
    if (cPAttrDef.getCpRoleType() != null) {
      readByParticipantRoleTypeAndCaseKey.typeCode =
        cPAttrDef.getCpRoleType().toString();
    }
    readByParticipantRoleTypeAndCaseKey.recordStatus = RECORDSTATUS.NORMAL;
    readByParticipantRoleTypeAndCaseKey.caseID = caseIDKey.caseID;

    // No match is reported through notFoundIndicator rather than by an exception, and the later
    // branches test that indicator.
    ReadByParticipantRoleTypeAndCaseDetails readByParticipantRoleTypeAndCaseDetails =
      norvora.core.sl.entity.fact.CaseParticipantRoleFactory.newInstance()
        .readCaseParticipantRoleIDByParticipantRoleIDCaseIDTypeAndRecordStatus(
          notFoundIndicator, readByParticipantRoleTypeAndCaseKey);

    // When the role type is absent or member and the first read missed, a second read looks for
    // the participant as primary; the same indicator is reused, so the test below reflects this
    // second read. A participant already primary on the case is therefore not added again as a
    // member.
    if ((cPAttrDef.getCpRoleType() == null || cPAttrDef.getCpRoleType().equals(
      CASEPARTICIPANTROLETYPEEntry.MEMBER))
      && notFoundIndicator.isNotFound()) {

      // Not found as a member, so look for the participant as primary client
      readByParticipantRoleTypeAndCaseKey.typeCode =
        CASEPARTICIPANTROLETYPE.PRIMARY;
      readByParticipantRoleTypeAndCaseDetails =
        norvora.core.sl.entity.fact.CaseParticipantRoleFactory.newInstance()
          .readCaseParticipantRoleIDByParticipantRoleIDCaseIDTypeAndRecordStatus(
            notFoundIndicator, readByParticipantRoleTypeAndCaseKey);
    }

    // The inserted record keeps the attribute's own type code, never primary, because
    // caseParticipantRoleDetails was not changed by the primary retry.
    if (notFoundIndicator.isNotFound()) {
      caseParticipantRoleObj
        .insertCaseParticipantRole(caseParticipantRoleDetails);

      // The insert call fills the new ID into the details struct, which is then copied into the
      // returned key.
      caseParticipantRoleIDKey.caseParticipantRoleID =
        caseParticipantRoleDetails.dtls.caseParticipantRoleID;

    } else {
      // Holds the ID from whichever read matched last, the typed read or the primary retry.
      caseParticipantRoleIDKey.caseParticipantRoleID =
        readByParticipantRoleTypeAndCaseDetails.caseParticipantRoleID;
    }

    return caseParticipantRoleIDKey;
  }

  /**
   * Same flow as the organisation variant for a person, with clusterName passed to the validator
   * as the argument shown in its error messages.
   */
  public CaseParticipantRoleIDKey registerPersonRepresentative(
    CaseIDKey caseIDKey, CpDetailsAdaptor dtls,
    RelatedCaseParticipantAttribute cPAttrDef, String clusterName)
    throws AppException, InformationalException {

    boolean registeredParticipant = false;

    long relParticipantRoleID = 0;

    CaseParticipantRoleIDKey caseParticipantRoleIDKey =
      new CaseParticipantRoleIDKey();
    CaseParticipantRole caseParticipantRoleObj =
      CaseParticipantRoleFactory.newInstance();
    CaseParticipantRoleDetails caseParticipantRoleDetails =
      new CaseParticipantRoleDetails();
    CaseParticipantRoleKey caseParticipantRoleKey =
      new CaseParticipantRoleKey();
    ReadByParticipantRoleTypeAndCaseKey readByParticipantRoleTypeAndCaseKey =
      new ReadByParticipantRoleTypeAndCaseKey();
    NotFoundIndicator notFoundIndicator = new NotFoundIndicator();

    RelatedCPValidator cpValidator = new RelatedCPValidator();

    // Validation runs before any lookup or registration; passing false means details with nothing
    // filled in still produce errors instead of an early return, and the boolean result is not
    // used here.
    cpValidator.validateDetails(dtls, false, clusterName);

    registeredParticipant = false;

    if (dtls.getCaseParticipantRoleID() != 0) {
      // A case participant has been nominated
      registeredParticipant = true;
      caseParticipantRoleKey.caseParticipantRoleID =
        dtls.getCaseParticipantRoleID();
      CaseIDAndParticipantRoleIDDetails caseIDAndParticipantRoleIDDetails =
        caseParticipantRoleObj.readCaseIDandParticipantID(
          caseParticipantRoleKey);
      relParticipantRoleID = caseIDAndParticipantRoleIDDetails.participantRoleID;
    } else if (dtls.getParticipantRoleID() != 0) {
      // A participant, from the same attribute's cluster type, has been
      // nominated
      registeredParticipant = true;
      relParticipantRoleID = dtls.getParticipantRoleID();
    }

    if (!registeredParticipant) {

      norvora.core.sl.intf.Representative representativeObj =
        norvora.core.sl.fact.RepresentativeFactory.newInstance();

      RepresentativeRegistrationDetails representativeRegistrationDetails =
        new RepresentativeRegistrationDetails();

      representativeRegistrationDetails.representativeDtls.representativeName =
        dtls.getParticipantName() + " " + dtls.getParticipantSecondName();

      // The alternate ID is set only for a non-null, non-empty SSN, so a blank SSN leaves the
      // struct's default in place.
      if (dtls.getSsn() != null && dtls.getSsn().length() > 0) {
        representativeRegistrationDetails.representativeDtls.alternateID =
          dtls.getSsn();
      }

      representativeRegistrationDetails.representativeRegistrationDetails.phoneAreaCode =
        dtls.getPhoneAreaCode();
      representativeRegistrationDetails.representativeRegistrationDetails.phoneNumber =
        dtls.getPhoneNumber();
      representativeRegistrationDetails.representativeRegistrationDetails.registrationDate =
        Date.getCurrentDate();
      // Unlike the organisation variant, there is no locale default here; the address is taken as
      // given, and the validator flags a name supplied without an address.
      representativeRegistrationDetails.representativeRegistrationDetails.addressData =
        dtls.getAddress();

      // Called immediately before registration so that any informationals queued by this point are
      // checked before a representative is created.
      ValidationUtil.checkForInformationals();
      representativeObj.registerRepresentative(representativeRegistrationDetails);

      relParticipantRoleID =
        representativeRegistrationDetails.representativeDtls.concernRoleID;

      RepresentativeNamesAndID namesAndID = new RepresentativeNamesAndID();

      namesAndID.firstName = dtls.getParticipantName();
      namesAndID.lastName = dtls.getParticipantSecondName();
      namesAndID.concernRoleID =
        representativeRegistrationDetails.representativeDtls.concernRoleID;

      // As in the organisation variant, the event follows registration so that its listeners see
      // the new concern role ID.
      eventDispatcherFactory.get(RepresentativeRegistrationEvent.class)
        .postCreateRepresentative(namesAndID);
    }

    // Store the participant as a case participant role on the case
    caseParticipantRoleDetails.dtls.caseID = caseIDKey.caseID;
    caseParticipantRoleDetails.dtls.fromDate = Date.getCurrentDate();
    caseParticipantRoleDetails.dtls.participantRoleID = relParticipantRoleID;
    caseParticipantRoleDetails.dtls.recordStatus = RECORDSTATUS.NORMAL;
    caseParticipantRoleDetails.dtls.toDate = Date.kZeroDate;
    if (cPAttrDef.getCpRoleType() != null) {
      caseParticipantRoleDetails.dtls.typeCode =
        cPAttrDef.getCpRoleType().toString();
    }

    readByParticipantRoleTypeAndCaseKey.participantRoleID =
      relParticipantRoleID;
    if (cPAttrDef.getCpRoleType() != null) {
      readByParticipantRoleTypeAndCaseKey.typeCode =
        cPAttrDef.getCpRoleType().toString();
    }
    readByParticipantRoleTypeAndCaseKey.recordStatus = RECORDSTATUS.NORMAL;
    readByParticipantRoleTypeAndCaseKey.caseID = caseIDKey.caseID;

    ReadByParticipantRoleTypeAndCaseDetails readByParticipantRoleTypeAndCaseDetails =
      norvora.core.sl.entity.fact.CaseParticipantRoleFactory.newInstance()
        .readCaseParticipantRoleIDByParticipantRoleIDCaseIDTypeAndRecordStatus(
          notFoundIndicator, readByParticipantRoleTypeAndCaseKey);

    // Same primary fallback as the organisation variant: when the type is absent or member and the
    // first read misses, the participant is searched as primary before a new role is inserted.
    if ((cPAttrDef.getCpRoleType() == null || cPAttrDef.getCpRoleType().equals(
      CASEPARTICIPANTROLETYPEEntry.MEMBER))
      && notFoundIndicator.isNotFound()) {

      readByParticipantRoleTypeAndCaseKey.typeCode =
        CASEPARTICIPANTROLETYPE.PRIMARY;
      readByParticipantRoleTypeAndCaseDetails =
        norvora.core.sl.entity.fact.CaseParticipantRoleFactory.newInstance()
          .readCaseParticipantRoleIDByParticipantRoleIDCaseIDTypeAndRecordStatus(
            notFoundIndicator, readByParticipantRoleTypeAndCaseKey);
    }

    if (notFoundIndicator.isNotFound()) {
      caseParticipantRoleObj
        .insertCaseParticipantRole(caseParticipantRoleDetails);

      caseParticipantRoleIDKey.caseParticipantRoleID =
        caseParticipantRoleDetails.dtls.caseParticipantRoleID;

    } else {
      caseParticipantRoleIDKey.caseParticipantRoleID =
        readByParticipantRoleTypeAndCaseDetails.caseParticipantRoleID;
    }

    return caseParticipantRoleIDKey;
  }

  /**
   * Interface to manage the extension point of RepresentativeRegistration
   * event.
   *
   */
  @Implementable
  public interface RepresentativeRegistrationEvent {

    /**
     * Method to manage the RepresentativeRegistration event.
     *
     * @param detail
     *          Struct containing the information which is required by
     *          post-processing events.
     *
     * @throws AppException
     *           Generic Exception Signature.
     * @throws InformationalException
     *           Generic Exception Signature.
     */
    void postCreateRepresentative(RepresentativeNamesAndID detail)
      throws AppException, InformationalException;

  }
}

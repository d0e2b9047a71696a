/*
 * Wraps another evidence service so that, when evidence is created, people who are only named on
 * related case participants can be registered first. For each related case participant attribute
 * flagged for registration that has neither a participant role ID nor a case participant role ID,
 * preCreate validates the registration details and registers a person. It then adds the new
 * concern role ID as that attribute's participant in the GenericSLDataDetails, which is shared
 * with the wrapped service. Create, modify and read each run a pre hook, delegate to the wrapped
 * service, then run a post hook. Every hook except preCreate is empty.
 */
package norvora.dynamicevidence.sl.impl;

import norvora.codetable.CONCERNROLEADDRESSTYPE;
import norvora.codetable.PHONETYPE;
import norvora.core.fact.PersonRegistrationFactory;
import norvora.core.intf.PersonRegistration;
import norvora.core.sl.struct.CaseParticipantDetails;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.core.struct.PersonRegistrationDetails;
import norvora.core.struct.RegistrationIDDetails;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEGENERAL;
import norvora.dynamicevidence.sl.struct.impl.CPRegisterPersonDetails;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.sl.struct.impl.RelatedCPSearchDetails;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.message.BPOVALIDATEPERSONDETAILS;
import norvora.message.GENERALCONCERN;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

/**
 * An evidence pattern class that extends the PatternDecorator class and
 * implements the preCreate method in order to register new persons for
 * related case participants before the evidence is created.
 */
public class CPRegistrationPattern extends PatternDecorator {

  /** The search cp pattern. */
  private final EvidenceServiceInterface searchCPPattern;

  /**
   * Cp registration pattern.
   *
   * @param esi The evidence service interface
   */
  public CPRegistrationPattern(EvidenceServiceInterface esi) {
    // Takes the evidence type version from the wrapped service, so the evTypeVersion read in
    // preCreate describes the same evidence type the delegate handles.
    super(esi.getEvidenceTypeVersion());
    searchCPPattern = esi;
  }

  /**
   * Apply create pattern.
   *
   * @param genericDtls the generic dtls
   * @return the long
   * @throws AppException the app exception
   * @throws InformationalException the informational exception
   */
  @Override
  protected long applyCreatePattern(GenericSLDataDetails genericDtls)
    throws AppException, InformationalException {
    // preCreate must run before the delegate so that any newly registered person is already in the
    // related case participant details when the wrapped service creates the evidence.
    preCreate(genericDtls);
    long result = searchCPPattern.applyCreatePattern(genericDtls);
    postCreate(genericDtls);
    return result;
  }

  /**
   * Apply modify pattern.
   *
   * @param genericDtls the generic dtls
   * @param retDtls the ret dtls
   * @throws AppException the app exception
   * @throws InformationalException the informational exception
   */
  @Override
  protected void applyModifyPattern(GenericSLDataDetails genericDtls,
    ReturnEvidenceDetails retDtls) throws AppException, InformationalException {
    preModify(genericDtls, retDtls);
    // Modify passes straight through, because preModify and postModify do nothing.
    searchCPPattern.applyModifyPattern(genericDtls, retDtls);
    postModify(genericDtls, retDtls);
  }

  /**
   * Apply read pattern.
   *
   * @param key the key
   * @param currDtls the current details
   * @return the read evidence details
   * @throws AppException the app exception
   * @throws InformationalException the informational exception
   */
  @Override
  protected ReadEvidenceDetails applyReadPattern(EvidenceCaseKey key,
    ReadEvidenceDetails currDtls) throws AppException, InformationalException {
    preRead(key);
    searchCPPattern.applyReadPattern(key, currDtls);
    postRead(key, currDtls);
    // The caller gets back the same currDtls object that was passed in; the delegate's return
    // value is not used.
    return currDtls;
  }

  /**
   * Pre create.
   *
   * @param details the details
   * @throws AppException the app exception
   * @throws InformationalException the informational exception
   */
  @Override
  public void preCreate(GenericSLDataDetails details)
    throws AppException, InformationalException {
    final RelatedCPSearchDetails dtls = details.getRelCpDtls();

    // Only attributes whose registerPerson() is true are considered; all others are left as the
    // caller supplied them.
    for (final RelatedCaseParticipantAttribute relCp : evTypeVersion
      .listRelatedCaseParticipantAttributes()) {
      if (relCp.registerPerson()) {

        final String cpName = relCp.getName();
        // The raw details are looked up by attribute name and read through CpDetailsAdaptor, which
        // supplies the IDs, names, address and phone used below.
        final Object cpDetails = dtls.getRelCpMap().get(cpName);
        final CpDetailsAdaptor cpAdapter = new CpDetailsAdaptor(cpDetails);
        final CPRegisterPersonDetails regDetails =
          details.getRegDetails(cpName);
        // A zero ID means no existing participant was chosen for this attribute.
        final boolean participantSpecified =
          cpAdapter.getParticipantRoleID() != 0;
        final boolean casePartificipantSpecified =
          cpAdapter.getCaseParticipantRoleID() != 0;

        // Registration happens only when neither ID is set; because && short-circuits,
        // validateRegister does not run at all for attributes that already reference a
        // participant.
        if (!participantSpecified
          && !casePartificipantSpecified
          && validateRegister(regDetails, cpAdapter)) {
          final CaseParticipantDetails caseParticipantDetails =
            new CaseParticipantDetails();
          final long participantRoleID =
            registerPerson(regDetails, cpAdapter);
          // Only participantRoleID is set on the new CaseParticipantDetails; its other fields keep
          // their defaults.
          caseParticipantDetails.participantRoleID = participantRoleID;
          // Records the registered person under the same attribute name the details were read
          // from.
          details.getRelCpDtls().addRelCp(relCp.getName(),
            caseParticipantDetails);
        }
      }
    }
  }

  /**
   * The empty hooks below keep the delegate's create, modify and read behaviour unchanged apart
   * from the registration done in preCreate.
   */
  @Override
  public void postCreate(GenericSLDataDetails details) {

  }

  @Override
  public void preModify(GenericSLDataDetails details,
    ReturnEvidenceDetails curDtls) {

  }

  @Override
  public void postModify(GenericSLDataDetails details,
    ReturnEvidenceDetails curDtls) {

  }

  @Override
  public void preRead(EvidenceCaseKey key) {

  }

  @Override
  public void postRead(EvidenceCaseKey key, ReadEvidenceDetails curDtls) {

  }

  /**
   * Validate register.
   *
   * @param unRegDetails the un reg details
   * @param cpa the cpa
   * @return true, if successful
   * @throws AppException the app exception
   * @throws InformationalException the informational exception
   */
  private boolean validateRegister(final CPRegisterPersonDetails unRegDetails,
    final CpDetailsAdaptor cpa) throws AppException, InformationalException {
    final InformationalManager informationalManager =
      TransactionInfo.getInformationalManager();
    final Date currentDate = Date.getCurrentDate();
    boolean successInd = true;
    final String cpaParticipantName = cpa.getParticipantName();
    final String cpaParticipantSecondName = cpa.getParticipantSecondName();
    // If there is no participant role ID and both names are null or empty, the missing-details
    // error is raised on its own and the remaining checks are skipped. For example, a name of ""
    // and a second name of null give this early return.
    if (cpa.getParticipantRoleID() == 0
      && (cpaParticipantName == null || cpaParticipantName.length() == 0)
      && (cpaParticipantSecondName == null || cpaParticipantSecondName
        .length() == 0)) {
      final AppException appException =
        new AppException(DYNAMICEVIDENCEGENERAL.ERR_PERSON_DETAILS_MISSING);
      informationalManager.addInformationalMsg(appException, "",
        norvora.util.exception.InformationalElement.InformationalType.kError);
      successInd = false;
      // checkForInformationals is called here, with the error already recorded, before false is
      // returned.
      ValidationUtil.checkForInformationals();
      return successInd;
    }
    // validation for date of birth
    if (unRegDetails.getDateOfBirth().isZero()) {
      final AppException appException =
        new AppException(GENERALCONCERN.ERR_PERSON_FV_DOB_EMPTY);
      informationalManager.addInformationalMsg(appException, "",
        norvora.util.exception.InformationalElement.InformationalType.kError);
      successInd = false;
    }
    // validation for registration date
    if (unRegDetails.getRegistrationDate().isZero()) {
      final AppException appException =
        new AppException(GENERALCONCERN.ERR_PERSON_XFV_REGISTRATIONDATE_EMPTY);
      informationalManager.addInformationalMsg(appException, "",
        norvora.util.exception.InformationalElement.InformationalType.kError);
      successInd = false;
    } else {
      // A registration date later than the current date is rejected; a registration date of today
      // passes.
      if (unRegDetails.getRegistrationDate().after(currentDate)) {
        final AppException appException =
          new AppException(GENERALCONCERN.ERR_PERSON_XFV_REG_DATE_LARGE);
        informationalManager.addInformationalMsg(appException, "",
          norvora.util.exception.InformationalElement.InformationalType.kError);
        successInd = false;
      }
      // The before-birth check runs only when the date of birth is set, so an empty date of birth
      // gives only the DOB-empty error. A registration date one day before the date of birth adds
      // the REG_DATE_DOB error.
      if (!unRegDetails.getDateOfBirth().isZero() && unRegDetails
        .getRegistrationDate().before(unRegDetails.getDateOfBirth())) {
        final AppException appException =
          new AppException(GENERALCONCERN.ERR_PERSON_XFV_REG_DATE_DOB);
        informationalManager.addInformationalMsg(appException, "",
          norvora.util.exception.InformationalElement.InformationalType.kError);
        successInd = false;
      }
    }
    // validation for gender
    if (unRegDetails.getGender().length() == 0) {
      final AppException appException =
        new AppException(GENERALCONCERN.ERR_PERSON_FV_GENDER);
      informationalManager.addInformationalMsg(appException, "",
        norvora.util.exception.InformationalElement.InformationalType.kError);
      successInd = false;
    }

    // validation for marital status
    if (unRegDetails.getMaritalStatus().length() == 0) {
      final AppException appException =
        new AppException(BPOVALIDATEPERSONDETAILS.ERR_PERSON_FV_MARITAL_STATUS);
      informationalManager.addInformationalMsg(appException, "",
        norvora.util.exception.InformationalElement.InformationalType.kError);
      successInd = false;
    }

    // Country of birth is required in the same way as marital status.
    if (unRegDetails.getCountryOfBirth().length() == 0) {
      final AppException appException =
        new AppException(BPOVALIDATEPERSONDETAILS.ERR_PERSON_FV_BIRTH_COUNTRY);
      informationalManager.addInformationalMsg(appException, "",
        norvora.util.exception.InformationalElement.InformationalType.kError);
      successInd = false;
    }

    // Nationality is required in the same way as country of birth.
    if (unRegDetails.getNationality().length() == 0) {
      final AppException appException =
        new AppException(BPOVALIDATEPERSONDETAILS.ERR_PERSON_FV_NATIONALITY);
      informationalManager.addInformationalMsg(appException, "",
        norvora.util.exception.InformationalElement.InformationalType.kError);
      successInd = false;
    }
    // throw any validation errors collected above
    ValidationUtil.checkForInformationals();
    // successInd is false if any check above recorded an error.
    return successInd;
  }

  /**
   * Register person.
   *
   * @param registerPerson the register person
   * @param cpa the cpa
   * @return the long
   * @throws AppException the app exception
   * @throws InformationalException the informational exception
   */
  private long registerPerson(
    final CPRegisterPersonDetails registerPerson, final CpDetailsAdaptor cpa)
    throws AppException, InformationalException {
    // Builds the registration request from two sources: names, address and phone come from the
    // related case participant adaptor, and the demographic fields come from the registration
    // details.
    final PersonRegistration personRegistrationObj =
      PersonRegistrationFactory.newInstance();
    final PersonRegistrationDetails personRegistrationDetails =
      new PersonRegistrationDetails();
    personRegistrationDetails.firstForename = cpa.getParticipantName();
    personRegistrationDetails.surname = cpa.getParticipantSecondName();
    personRegistrationDetails.addressData = cpa.getAddress();
    // Every person registered here gets the private address type.
    personRegistrationDetails.addressType =
      CONCERNROLEADDRESSTYPE.PRIVATE;
    personRegistrationDetails.phoneAreaCode = cpa.getPhoneAreaCode();
    personRegistrationDetails.phoneNumber = cpa.getPhoneNumber();
    // A phone type is set only when some phone data exists. For example, an empty area code with
    // number "5551234" gets the default phone type, and both empty leaves phoneType unset.
    if (cpa.getPhoneAreaCode().length() != 0
      || cpa.getPhoneNumber().length() != 0) {
      personRegistrationDetails.phoneType = PHONETYPE.DEFAULTCODE;
    }
    personRegistrationDetails.birthCountry = registerPerson.getCountryOfBirth();
    personRegistrationDetails.dateOfBirth = registerPerson.getDateOfBirth();
    personRegistrationDetails.sex = registerPerson.getGender();
    personRegistrationDetails.currentMaritalStatus =
      registerPerson.getMaritalStatus();
    personRegistrationDetails.nationality = registerPerson.getNationality();
    personRegistrationDetails.registrationDate =
      registerPerson.getRegistrationDate();
    final RegistrationIDDetails registrationIDDetails =
      personRegistrationObj.registerPerson(personRegistrationDetails);
    // The returned concernRoleID is what preCreate stores as the participantRoleID for the related
    // case participant.
    return registrationIDDetails.concernRoleID;

  }
}

/*
 * Wraps another evidence service so that create, modify and read also keep each related case
 * participant's alternate ID, gender and date of birth in line with the participant's own records.
 * Only related case participant attributes with an alternate ID extension are handled. On read,
 * the hooks fill in the employer trading name, the non-cancelled insurance number, and the
 * person's gender and date of birth. On create, the entered alternate ID is copied into the
 * participant details and validated. On modify, a changed gender or date of birth is written back
 * to the person record, and a changed insurance number to the alternate ID and representative
 * records. Each apply*Pattern method runs its pre hook, then the wrapped service, then its post
 * hook.
 */
package norvora.dynamicevidence.sl.impl;

import norvora.codetable.CONCERNROLEALTERNATEID;
import norvora.codetable.RECORDSTATUS;
import norvora.core.fact.ConcernRoleAlternateIDFactory;
import norvora.core.fact.EmployerFactory;
import norvora.core.fact.MaintainConcernRoleAltIDFactory;
import norvora.core.fact.PersonFactory;
import norvora.core.intf.ConcernRoleAlternateID;
import norvora.core.intf.Employer;
import norvora.core.intf.MaintainConcernRoleAltID;
import norvora.core.intf.Person;
import norvora.core.sl.entity.fact.RepresentativeFactory;
import norvora.core.sl.entity.intf.Representative;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.ParticipantRoleIDAndNameDetails;
import norvora.core.sl.entity.struct.RepresentativeDtls;
import norvora.core.sl.entity.struct.RepresentativeKey;
import norvora.core.sl.fact.CaseParticipantRoleFactory;
import norvora.core.sl.intf.CaseParticipantRole;
import norvora.core.sl.struct.CaseParticipantDetails;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.core.struct.AlternateIDDetails;
import norvora.core.struct.AlternateIDRMDtls;
import norvora.core.struct.ConcernRoleAlternateIDDtls;
import norvora.core.struct.ConcernRoleAlternateIDKey;
import norvora.core.struct.EmployerDtls;
import norvora.core.struct.EmployerKey;
import norvora.core.struct.MaintainConcernRoleAltIDKey;
import norvora.core.struct.PersonDtls;
import norvora.core.struct.PersonKey;
import norvora.core.struct.ReadmultiByConcernRoleIDAltIDResult;
import norvora.dynamicevidence.definition.impl.CaseParticipantAlternateIdExtensionImpl;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEVALIDATION;
import norvora.dynamicevidence.sl.struct.impl.AltIdDetails;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.type.impl.DateConverter;
import norvora.dynamicevidence.type.impl.DynamicEvidenceTypeConverter;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public class CPAltIdPattern extends PatternDecorator {

  /**
   * Wrapped service that does the actual evidence work; each apply*Pattern method delegates to it
   * between this class's hooks.
   */
  private final EvidenceServiceInterface searchCPPattern;

  /**
   * Passes the wrapped service's evidence type version up, so the evTypeVersion these hooks
   * iterate describes the same related case participant attributes the wrapped service handles.
   */
  public CPAltIdPattern(EvidenceServiceInterface esi) {
    super(esi.getEvidenceTypeVersion());
    this.searchCPPattern = esi;
  }

  /**
   * Nothing to do after create, because the alternate ID was already copied into the participant
   * details in preCreate.
   */
  @Override
  public void postCreate(GenericSLDataDetails details) {
    return;
  };

  /**
   * Nothing to do after modify, because preModify already wrote the changes to the person,
   * alternate ID and representative records.
   */
  @Override
  public void postModify(GenericSLDataDetails details, ReturnEvidenceDetails curDtls) {
    return;
  }

  /**
   * Enriches the evidence the wrapped service just read, using live participant data for each
   * related case participant attribute that has an alternate ID extension.
   */
  @Override
  public void postRead(EvidenceCaseKey key,
    ReadEvidenceDetails readEvidenceDetails) throws InformationalException, AppException {

    for (RelatedCaseParticipantAttribute relCp : evTypeVersion.listRelatedCaseParticipantAttributes()) {

      CaseParticipantAlternateIdExtensionImpl altId = relCp.getAlternateID();

      if (altId != null) {
        String cpName = relCp.getName();

        Employer employerObj = EmployerFactory.newInstance();

        EmployerKey employerKey = new EmployerKey();

        // The attribute named by the extension's alternate ID holds an employer concern role ID as
        // text. Long.valueOf throws NumberFormatException on an empty or non-numeric value, so the
        // attribute must hold a number, where 0 means no employer.
        long empId =
          Long.valueOf(readEvidenceDetails.dtls.getAttribute(altId.getAlternateID()).getValue());

        if (empId != 0) {

          employerKey.concernRoleID = empId;

          EmployerDtls employerDtls = employerObj.read(employerKey);

          readEvidenceDetails.getAltIdDtls(cpName).setEmployerName(
            employerDtls.tradingName);

        }

        MaintainConcernRoleAltID maintainConcernRoleAlternateIDObj =
          MaintainConcernRoleAltIDFactory.newInstance();
        MaintainConcernRoleAltIDKey maintainConcernRoleAltIDKey =
          new MaintainConcernRoleAltIDKey();

        CaseParticipantRole caseParticipantRoleObj =
          CaseParticipantRoleFactory.newInstance();
        CaseParticipantRoleKey caseParticipantRoleKey =
          new CaseParticipantRoleKey();
        // The attribute named after the related participant holds its case participant role ID. It
        // is resolved to the participant's concern role ID, which keys the alternate ID, person
        // and representative lookups below.
        caseParticipantRoleKey.caseParticipantRoleID =
          Long.valueOf(readEvidenceDetails.dtls.getAttribute(cpName).getValue());
        long relParticipantID =
          caseParticipantRoleObj.readParticipantRoleIDAndParticpantName(caseParticipantRoleKey).participantRoleID;

        maintainConcernRoleAltIDKey.concernRoleID = relParticipantID;

        ReadmultiByConcernRoleIDAltIDResult readmultiByConcernRoleIDAltIDResult =
          maintainConcernRoleAlternateIDObj.readmultiByConcernRoleID(maintainConcernRoleAltIDKey);

        // Every insurance number that is not cancelled overwrites the previous one, so with
        // several matches the last in list order wins. With none, the alternate ID in the read
        // details is left as the wrapped service returned it.
        for (int i = 0; i < readmultiByConcernRoleIDAltIDResult.details.dtls.size(); i++) {

          if (((AlternateIDRMDtls) readmultiByConcernRoleIDAltIDResult.details.dtls.item(i)).typeCode.equals(
            CONCERNROLEALTERNATEID.INSURANCENUMBER)
            && !((AlternateIDRMDtls) readmultiByConcernRoleIDAltIDResult.details.dtls.item(i)).statusCode.equals(
              RECORDSTATUS.CANCELLED)) {

            readEvidenceDetails.getAltIdDtls(cpName).setAltId(((AlternateIDRMDtls) readmultiByConcernRoleIDAltIDResult.details.dtls.item(i)).alternateID);

          }

        }

        // A participant with no person record makes read throw RecordNotFoundException. It is
        // swallowed, so gender and date of birth stay as read, and the alternate ID set above is
        // kept.
        try {
          Person personObj = PersonFactory.newInstance();
          PersonKey personKey = new PersonKey();
          PersonDtls personDtls = new PersonDtls();

          personKey.concernRoleID = relParticipantID;
          personDtls = personObj.read(personKey);

          readEvidenceDetails.dtls.getAttribute(altId.getGenderID()).setValue(
            personDtls.gender);
          // The Date is turned into its string form because evidence attributes hold string
          // values.
          readEvidenceDetails.dtls.getAttribute(altId.getDobID()).setValue(
            new DateConverter().toString(personDtls.dateOfBirth));
        } catch (RecordNotFoundException e) {
        }

      }
    }

  }

  /**
   * Runs before the wrapped create, so the participant details it passes on already carry the
   * entered alternate ID.
   */
  @Override
  public void preCreate(GenericSLDataDetails details) throws AppException,
      InformationalException {

    CpDetailsAdaptor cpa;

    for (RelatedCaseParticipantAttribute relCp : evTypeVersion.listRelatedCaseParticipantAttributes()) {

      if (relCp.getAlternateID() != null) {

        String cpName = relCp.getName();

        // instanceof is false for a null map entry, so attributes with no related participant
        // details supplied are skipped.
        if (details.getRelCpDtls().getRelCpMap().get(cpName) instanceof CaseParticipantDetails) {

          CaseParticipantDetails cpd =
            (CaseParticipantDetails) details.getRelCpDtls().getRelCpMap().get(
              cpName);

          cpa =
            new CpDetailsAdaptor(details.getRelCpDtls().getRelCpMap().get(
              cpName));

          // cpd is the map's own entry, so setting ssn here changes what the wrapped create
          // receives, and the adaptor built above sees the same object.
          cpd.ssn = details.getAltIdDtls(cpName).getAltId();

          details.getRelCpDtls().getRelCpMap().put(cpName, cpd);

          // perform validation
          validateInsert(details, cpa, relCp);
        }

      }
    }

  }

  /**
   * Compares the stored evidence with the submitted data and pushes any differences to participant
   * records before the wrapped service saves the evidence.
   */
  @Override
  public void preModify(GenericSLDataDetails details, ReturnEvidenceDetails retDtls)
      throws AppException, InformationalException {

    CaseParticipantRole caseParticipantRoleObj =
      CaseParticipantRoleFactory.newInstance();
    // One key is reused across iterations; its ID is overwritten for each related participant
    // before every lookup.
    CaseParticipantRoleKey caseParticipantRoleKey =
      new CaseParticipantRoleKey();

    for (RelatedCaseParticipantAttribute relCp : this.evTypeVersion.listRelatedCaseParticipantAttributes()) {

      CaseParticipantAlternateIdExtensionImpl altId = relCp.getAlternateID();

      // if there is an alternate ID extension defined, then process the data relating to the related CP
      if (altId != null) {

        String cpName = relCp.getName();

        caseParticipantRoleKey.caseParticipantRoleID =
          Long.valueOf(details.getData().getAttribute(cpName).getValue());
        ParticipantRoleIDAndNameDetails participantRoleIDAndNameDetails =
          caseParticipantRoleObj.readParticipantRoleIDAndParticpantName(caseParticipantRoleKey);

        Representative representativeObj =
          RepresentativeFactory.newInstance();

        RepresentativeKey representativeKey = new RepresentativeKey();

        representativeKey.concernRoleID =
          participantRoleIDAndNameDetails.participantRoleID;

        EvidenceCaseKey evidenceCaseKey = new EvidenceCaseKey();
        evidenceCaseKey.caseIDKey = details.getCaseIdKey();
        evidenceCaseKey.evidenceKey.evidenceID = details.getData().getID();
        evidenceCaseKey.evidenceKey.evType =
          details.getDescriptor().evidenceType;
        // Stored copy of this evidence, identified by case, evidence ID and evidence type, used as
        // the before image for the comparisons below.
        ReadEvidenceDetails readEvidenceDetails = readEvidence(evidenceCaseKey);

        String genderId = altId.getGenderID();
        String dobId = altId.getDobID();

        // Strings are compared as they stand, so a stored empty date of birth against any
        // submitted date counts as a change. Either difference triggers a rewrite of both gender
        // and date of birth.
        if (!readEvidenceDetails.dtls.getAttribute(genderId).getValue().equals(
          details.getData().getAttribute(genderId).getValue())
          || !readEvidenceDetails.dtls.getAttribute(dobId).getValue().equals(
            details.getData().getAttribute(dobId).getValue())) {

          // As in postRead, a participant with no person record is skipped silently, leaving the
          // evidence change to proceed.
          try {
            Person personObj = PersonFactory.newInstance();
            PersonKey personKey = new PersonKey();
            PersonDtls personDtls = new PersonDtls();

            personKey.concernRoleID =
              participantRoleIDAndNameDetails.participantRoleID;
            personDtls = personObj.read(personKey);

            personDtls.gender =
              details.getData().getAttribute(altId.getGenderID()).getValue();

            // Converted from the attribute value to a Date so it fits the person record's date
            // field.
            personDtls.dateOfBirth =
              (Date) DynamicEvidenceTypeConverter.convert(details.getData().getAttribute(
                altId.getDobID()));

            personObj.modify(personKey, personDtls);
          } catch (RecordNotFoundException e) {
          }

        }

        AltIdDetails altIdDtls = readEvidenceDetails.getAltIdDtls(cpName);

        // Alternate ID sync happens only when stored alternate ID details exist for this
        // participant and the submitted insurance number differs from the stored one.
        if (altIdDtls != null) {
          if (!altIdDtls.getAltId().equals(
            details.getAltIdDtls(cpName).getAltId())) {
            AlternateIDDetails alternateIDDetails = new AlternateIDDetails();

            MaintainConcernRoleAltID maintainConcernRoleAlternateIDObj =
              MaintainConcernRoleAltIDFactory.newInstance();
            MaintainConcernRoleAltIDKey maintainConcernRoleAltIDKey =
              new MaintainConcernRoleAltIDKey();

            maintainConcernRoleAltIDKey.concernRoleID =
              participantRoleIDAndNameDetails.participantRoleID;

            ReadmultiByConcernRoleIDAltIDResult readmultiByConcernRoleIDAltIDResult =
              maintainConcernRoleAlternateIDObj.readmultiByConcernRoleID(maintainConcernRoleAltIDKey);

            // Only the participant's alternate ID rows that equal the stored insurance number,
            // have the insurance number type and are not cancelled are rewritten. If the stored
            // value matches no such row, nothing is updated.
            for (int i = 0; i < readmultiByConcernRoleIDAltIDResult.details.dtls.size(); i++) {

              if (((AlternateIDRMDtls) readmultiByConcernRoleIDAltIDResult.details.dtls.item(i)).alternateID.equals(
                readEvidenceDetails.getAltIdDtls(cpName).getAltId())
                && ((AlternateIDRMDtls) readmultiByConcernRoleIDAltIDResult.details.dtls.item(i)).typeCode.equals(
                  CONCERNROLEALTERNATEID.INSURANCENUMBER)
                && !((AlternateIDRMDtls) readmultiByConcernRoleIDAltIDResult.details.dtls.item(i)).statusCode.equals(
                  RECORDSTATUS.CANCELLED)) {

                ConcernRoleAlternateIDKey concernRoleAlternateIDKey =
                  new ConcernRoleAlternateIDKey();
                ConcernRoleAlternateID concernRoleAlternateIDObj =
                  ConcernRoleAlternateIDFactory.newInstance();

                concernRoleAlternateIDKey.concernRoleAlternateID =
                  ((AlternateIDRMDtls) readmultiByConcernRoleIDAltIDResult.details.dtls.item(i)).concernRoleAlternateID;
                ConcernRoleAlternateIDDtls concernRoleAlternateIDDtls =
                  concernRoleAlternateIDObj.read(concernRoleAlternateIDKey);

                // Starts from the full stored alternate ID record so fields not set below keep
                // their values. Only the ID value, primary indicator and type are then taken from
                // the new input and the matched row.
                alternateIDDetails.assign((Struct) concernRoleAlternateIDDtls);

                alternateIDDetails.alternateID =
                  details.getAltIdDtls(cpName).getAltId();
                alternateIDDetails.primaryAlternateInd =
                  ((AlternateIDRMDtls) readmultiByConcernRoleIDAltIDResult.details.dtls.item(i)).primaryInd;
                alternateIDDetails.typeCode =
                  ((AlternateIDRMDtls) readmultiByConcernRoleIDAltIDResult.details.dtls.item(i)).typeCode;

                maintainConcernRoleAlternateIDObj.modifyAlternateID(
                  maintainConcernRoleAltIDKey, alternateIDDetails);

                // The representative record, keyed by the same concern role ID, gets the new
                // alternate ID too. A participant that is not a representative raises
                // RecordNotFoundException, which is swallowed.
                try {

                  RepresentativeDtls representativeDtls =
                    representativeObj.read(representativeKey);

                  representativeDtls.alternateID =
                    details.getAltIdDtls(cpName).getAltId();

                  representativeObj.modify(representativeKey,
                    representativeDtls);
                } catch (RecordNotFoundException e) {
                }

              }

            }
          }
        }
      }
    }

  }

  /**
   * No preparation is needed before read; all enrichment happens in postRead.
   */
  @Override
  public void preRead(EvidenceCaseKey key) {
    return;
  }

  /**
   * preCreate must run before the delegate so the ssn and validation messages are in place before
   * the record is created.
   */
  @Override
  protected long applyCreatePattern(GenericSLDataDetails genericDtls)
      throws AppException, InformationalException {

    preCreate(genericDtls);
    long result = searchCPPattern.applyCreatePattern(genericDtls);
    postCreate(genericDtls);
    return result;
  }

  /**
   * preModify runs first because it reads the stored evidence to find what changed. After the
   * delegate saves, the old values would be gone.
   */
  @Override
  protected void applyModifyPattern(GenericSLDataDetails genericDtls, ReturnEvidenceDetails retDtls)
      throws AppException, InformationalException {

    preModify(genericDtls, retDtls);
    searchCPPattern.applyModifyPattern(genericDtls, retDtls);
    postModify(genericDtls, retDtls);

  }

  /**
   * The delegate fills currDtls in place, and postRead then adds participant data to that same
   * object, which is returned.
   */
  @Override
  protected ReadEvidenceDetails applyReadPattern(EvidenceCaseKey key,
    ReadEvidenceDetails currDtls) throws AppException, InformationalException {

    preRead(key);
    searchCPPattern.applyReadPattern(key, currDtls);
    postRead(key, currDtls);
    return currDtls;

  }

  /**
   * Applies only when the participant role ID is nonzero; in that case alternate ID, date of birth
   * and gender must all be blank. Each violation is queued on the transaction's informational
   * manager rather than thrown, so all three errors can be reported together.
   */
  private void validateInsert(GenericSLDataDetails dtls, CpDetailsAdaptor cpa, RelatedCaseParticipantAttribute relCp)
      throws AppException, InformationalException {

    InformationalManager informationalManager =
      TransactionInfo.getInformationalManager();

    String cpName = relCp.getName();

    if (cpa.getParticipantRoleID() != 0) {

      if (dtls.getAltIdDtls(cpName).getAltId().length() > 0) {

        AppException appException =
          new AppException(
            DYNAMICEVIDENCEVALIDATION.ERR_ALTID_MUST_NOT_BE_ENTERED);
        informationalManager.addInformationalMsg(appException, "",
          InformationalElement.InformationalType.kError);

      }

      Date dob = (Date) DynamicEvidenceTypeConverter.convert(
        dtls.getData().getAttribute(relCp.getAlternateID().getDobID()));

      // A zero date counts as not entered, so only a real date raises the error.
      if (!dob.isZero()) {

        AppException appException =
          new AppException(
            DYNAMICEVIDENCEVALIDATION.ERR_DOB_MUST_NOT_BE_ENTERED
            );
        informationalManager.addInformationalMsg(appException, "",
          InformationalElement.InformationalType.kError);

      }

      if (dtls.getData().getAttribute(relCp.getAlternateID().getGenderID()).getValue().length() > 0) {

        AppException appException =
          new AppException(
            DYNAMICEVIDENCEVALIDATION.ERR_GENDER_MUST_NOT_BE_ENTERED);
        informationalManager.addInformationalMsg(appException, "",
          InformationalElement.InformationalType.kError);

      }

    }

  }

}

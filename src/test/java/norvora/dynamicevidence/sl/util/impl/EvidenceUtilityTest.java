/*
 * Tests two operations of the evidence utility: checking an input date against a participant's
 * date of birth, and failing on queued informational messages. validate packs a participant role
 * ID, a case participant role ID and a date string into the input structure, where zero stands for
 * an ID not given, so each ID can be tried alone. The informational test adds messages to the
 * transaction's informational manager, and checkForInformationals then reads them from there.
 */
package norvora.dynamicevidence.sl.util.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.core.fact.PersonRegistrationFactory;
import norvora.core.sl.fact.CaseParticipantRoleFactory;
import norvora.core.sl.struct.CaseParticipantRoleDetails;
import norvora.core.struct.PersonRegistrationDetails;
import norvora.dynamicevidence.facade.impl.InTransaction;
import norvora.dynamicevidence.message.EVIDENCEUTILITY;
import norvora.dynamicevidence.sl.util.fact.EvidenceUtilityFactory;
import norvora.dynamicevidence.sl.util.intf.EvidenceUtility;
import norvora.dynamicevidence.sl.util.struct.ValidateParticipantDatesIn;
import norvora.dynamicevidence.sl.util.struct.ValidateParticipantDatesOut;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import org.junit.jupiter.api.Test;

/**
 * The evidence utility process's operations.
 */
class EvidenceUtilityTest extends InTransaction {

  private final EvidenceUtility utility = EvidenceUtilityFactory
    .newInstance();

  /**
   * inputDate is a yyyyMMdd string converted by Date.getDate.
   */
  private ValidateParticipantDatesOut validate(final long participantRoleID,
    final long caseParticipantRoleID, final String inputDate)
    throws Exception {

    final ValidateParticipantDatesIn details = new ValidateParticipantDatesIn();

    details.participantRoleID = participantRoleID;
    details.caseParticipantRoleID = caseParticipantRoleID;
    details.inputDate = Date.getDate(inputDate);
    return utility.validateParticipantDates(details);
  }

  @Test
  void participantDatesAreCheckedAgainstTheDateOfBirth() throws Exception {

    final PersonRegistrationDetails person = new PersonRegistrationDetails();

    person.firstForename = "Anna";
    person.surname = "Berg";
    person.dateOfBirth = Date.getDate("19900501");
    person.registrationDate = Date.getDate("20260101");
    // registerPerson returns the new concern role ID, which is then used as the participant role
    // ID.
    final long personID = PersonRegistrationFactory.newInstance()
      .registerPerson(person).concernRoleID;
    final CaseParticipantRoleDetails caseParticipant =
      new CaseParticipantRoleDetails();

    // caseID 1 is fixed test data. The insert fills caseParticipantRoleID, which a later validate
    // call passes.
    caseParticipant.dtls.caseID = 1;
    caseParticipant.dtls.participantRoleID = personID;
    CaseParticipantRoleFactory.newInstance().insertCaseParticipantRole(
      caseParticipant);

    // A date one day before the birth date is flagged, and the date of birth is returned with the
    // result.
    final ValidateParticipantDatesOut before = validate(personID, 0,
      "19900430");

    assertTrue(before.inputDateBeforeDOBInd);
    assertEquals(person.dateOfBirth, before.dateOfBirth);
    // The birth date itself is not flagged, so the comparison is strict.
    assertFalse(validate(personID, 0, "19900501").inputDateBeforeDOBInd);
    // With only the case participant role given, the person is reached through that role and an
    // earlier date is still flagged.
    assertTrue(validate(0, caseParticipant.dtls.caseParticipantRoleID,
      "19891231").inputDateBeforeDOBInd);
    // With neither ID given, the call throws an AppException instead of returning a result.
    assertEquals(EVIDENCEUTILITY.ERR_EVIDENCEUTILITY_FV_PARTICIPANT_EMPTY,
      assertThrows(AppException.class, () -> validate(0, 0, "20260101"))
        .getCatEntry());
  }

  @Test
  void informationalsFailTheTransactionOnlyWhereTheyAreErrors()
    throws Exception {

    final AppException message = new AppException(
      EVIDENCEUTILITY.ERR_EVIDENCEUTILITY_FV_PARTICIPANT_EMPTY);

    // A warning alone is queued but does not make checkForInformationals throw.
    TransactionInfo.getInformationalManager().addInformationalMsg(message, "",
      InformationalElement.InformationalType.kWarning);
    utility.checkForInformationals();
    // Once an error is added to the same manager, the check throws an InformationalException.
    TransactionInfo.getInformationalManager().addInformationalMsg(message, "",
      InformationalElement.InformationalType.kError);
    assertThrows(InformationalException.class,
      utility::checkForInformationals);
  }
}

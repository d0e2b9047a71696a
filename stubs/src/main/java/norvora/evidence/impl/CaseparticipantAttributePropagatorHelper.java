/*
 * Stand-in for the platform's class norvora.evidence.impl.CaseparticipantAttributePropagatorHelper.
 */
package norvora.evidence.impl;

import norvora.codetable.RECORDSTATUS;
import norvora.core.sl.entity.fact.CaseParticipantRoleFactory;
import norvora.core.sl.entity.intf.CaseParticipantRole;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.ReadByParticipantRoleTypeAndCaseDetails;
import norvora.core.sl.entity.struct.ReadByParticipantRoleTypeAndCaseKey;
import norvora.core.sl.struct.CaseParticipantRoleDetails;
import norvora.core.struct.CaseHeaderDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.Date;
import norvora.util.type.NotFoundIndicator;

/**
 * Shares an attribute that holds a case participant role: the record of the
 * other case must name a case participant role of that case.
 */
public class CaseparticipantAttributePropagatorHelper {

  private final EvidenceAttributeDetails attribute;

  /**
   * Creates the helper for a source attribute.
   *
   * @param attribute the attribute shared, or null where the source record
   * has none of that name.
   */
  public CaseparticipantAttributePropagatorHelper(
    final EvidenceAttributeDetails attribute) {
    this.attribute = attribute;
  }

  /**
   * Tells whether the attribute holds a case participant role.
   *
   * @return whether its value is the ID of a case participant role.
   * @throws AppException where the role cannot be read.
   * @throws InformationalException where the role cannot be read.
   */
  public boolean isRelatedCP() throws AppException, InformationalException {
    return readRole() != null;
  }

  /**
   * Gives the case participant role on another case of the participant the
   * attribute names, in the same role type; creates it where the participant
   * has no such role on that case.
   *
   * @param targetCase the other case.
   * @return the case participant role on that case.
   * @throws AppException where the role cannot be read or created.
   * @throws InformationalException where the role cannot be created.
   */
  public Long createCaseParticipant(final CaseHeaderDtls targetCase)
    throws AppException, InformationalException {

    final CaseParticipantRoleDtls source = readRole();

    if (source == null) {
      throw new RecordNotFoundException();
    }
    final ReadByParticipantRoleTypeAndCaseKey key =
      new ReadByParticipantRoleTypeAndCaseKey();

    key.caseID = targetCase.caseID;
    key.participantRoleID = source.participantRoleID;
    key.typeCode = source.typeCode;
    key.recordStatus = RECORDSTATUS.NORMAL;
    final NotFoundIndicator notFound = new NotFoundIndicator();
    final ReadByParticipantRoleTypeAndCaseDetails existing =
      CaseParticipantRoleFactory.newInstance()
        .readCaseParticipantRoleIDByParticipantRoleIDCaseIDTypeAndRecordStatus(
          notFound, key);

    if (!notFound.isNotFound()) {
      return existing.caseParticipantRoleID;
    }
    final CaseParticipantRoleDetails details = new CaseParticipantRoleDetails();

    details.dtls.caseID = targetCase.caseID;
    details.dtls.participantRoleID = source.participantRoleID;
    details.dtls.typeCode = source.typeCode;
    details.dtls.fromDate = Date.getCurrentDate();
    details.dtls.recordStatus = RECORDSTATUS.NORMAL;
    norvora.core.sl.fact.CaseParticipantRoleFactory.newInstance()
      .insertCaseParticipantRole(details);
    return details.dtls.caseParticipantRoleID;
  }

  /**
   * Reads the case participant role the attribute's value identifies.
   *
   * @return the role, or null where the value identifies none.
   */
  private CaseParticipantRoleDtls readRole()
    throws AppException, InformationalException {

    if (attribute == null || !(attribute.getValue() instanceof Number)
      || ((Number) attribute.getValue()).longValue() == 0L) {
      return null;
    }
    final CaseParticipantRole roleObj = CaseParticipantRoleFactory.newInstance();
    final CaseParticipantRoleKey key = new CaseParticipantRoleKey();

    key.caseParticipantRoleID = ((Number) attribute.getValue()).longValue();
    final NotFoundIndicator notFound = new NotFoundIndicator();
    final CaseParticipantRoleDtls role = roleObj.read(notFound, key);

    return notFound.isNotFound() ? null : role;
  }
}

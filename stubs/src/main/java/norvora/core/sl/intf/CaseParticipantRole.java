/*
 * Stand-in for the platform's class norvora.core.sl.intf.CaseParticipantRole.
 */
package norvora.core.sl.intf;

import norvora.core.sl.entity.struct.CaseIDAndParticipantRoleIDDetails;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.ParticipantRoleIDAndNameDetails;
import norvora.core.sl.struct.CaseParticipantRoleDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Maintains the participants of cases.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface CaseParticipantRole {

  /**
   * Reads the case and participant of a case participant role.
   *
   * @param key the case participant role's identifier.
   * @return the case's and the participant's identifiers.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  CaseIDAndParticipantRoleIDDetails readCaseIDandParticipantID(
    CaseParticipantRoleKey key) throws AppException, InformationalException;

  /**
   * Reads the participant and its name of a case participant role.
   *
   * @param key the case participant role's identifier.
   * @return the participant's concern role identifier and name.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ParticipantRoleIDAndNameDetails readParticipantRoleIDAndParticpantName(
    CaseParticipantRoleKey key) throws AppException, InformationalException;

  /**
   * Adds a participant to a case.
   *
   * @param details the case participant role; its identifier is set where
   * it has none.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insertCaseParticipantRole(CaseParticipantRoleDetails details)
    throws AppException, InformationalException;
}

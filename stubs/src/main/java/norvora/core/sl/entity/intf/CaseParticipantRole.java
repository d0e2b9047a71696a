/*
 * Stand-in for the platform's class norvora.core.sl.entity.intf.CaseParticipantRole.
 */
package norvora.core.sl.entity.intf;

import norvora.core.sl.entity.struct.CaseIDTypeCodeKey;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtlsList;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.CaseParticipantRole_eoCaseIDKey;
import norvora.core.sl.entity.struct.CaseParticipantRole_eoCaseIDStatusKey;
import norvora.core.sl.entity.struct.FullNameDetails;
import norvora.core.sl.entity.struct.ParticipantRoleIDAndNameDetails;
import norvora.core.sl.entity.struct.ReadByParticipantRoleTypeAndCaseDetails;
import norvora.core.sl.entity.struct.ReadByParticipantRoleTypeAndCaseKey;
import norvora.core.sl.struct.CaseParticipantRoleDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * The case participant role entity: the part a participant (concern role)
 * takes in a case.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface CaseParticipantRole {

  /**
   * Inserts a case participant role.
   *
   * @param details the case participant role, with its identifier.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(CaseParticipantRoleDtls details) throws AppException,
    InformationalException;

  /**
   * Reads a case participant role.
   *
   * @param key its identifier.
   * @return the case participant role.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  CaseParticipantRoleDtls read(CaseParticipantRoleKey key)
    throws AppException, InformationalException;

  /**
   * Reads a case participant role that may not exist.
   *
   * @param notFoundIndicator set where it does not exist.
   * @param key its identifier.
   * @return the case participant role, or null where it does not exist.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  CaseParticipantRoleDtls read(NotFoundIndicator notFoundIndicator,
    CaseParticipantRoleKey key) throws AppException, InformationalException;

  /**
   * Reads the case participant role of a type on a case (the primary
   * participant, ...).
   *
   * @param key the case and the role type.
   * @return the case participant role.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  CaseParticipantRoleDetails readByCaseIDAndTypeCode(CaseIDTypeCodeKey key)
    throws AppException, InformationalException;

  /**
   * Reads the full name of a case participant role's participant.
   *
   * @param key the case participant role's identifier.
   * @return the participant's name.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  FullNameDetails readFullName(CaseParticipantRoleKey key)
    throws AppException, InformationalException;

  /**
   * Reads the case participant role a participant takes in a case in a role
   * type and with a record status.
   *
   * @param notFoundIndicator set where there is none.
   * @param key the participant, case, role type and record status.
   * @return the case participant role's identifier, or null where there is
   * none.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ReadByParticipantRoleTypeAndCaseDetails
    readCaseParticipantRoleIDByParticipantRoleIDCaseIDTypeAndRecordStatus(
      NotFoundIndicator notFoundIndicator,
      ReadByParticipantRoleTypeAndCaseKey key) throws AppException,
      InformationalException;

  /**
   * Lists the case participant roles of a case.
   *
   * @param key the case's identifier.
   * @return the case participant roles.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  CaseParticipantRoleDtlsList searchByCaseID(
    CaseParticipantRole_eoCaseIDKey key) throws AppException,
    InformationalException;

  /**
   * Reads the participant and its name of a case participant role.
   *
   * @param key the case participant role's identifier.
   * @return the participant's concern role identifier and name.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ParticipantRoleIDAndNameDetails readNameAndParticipantRoleID(
    CaseParticipantRoleKey key) throws AppException, InformationalException;

  /**
   * Lists the case participant roles of a case with a record status.
   *
   * @param key the case's identifier and the record status.
   * @return the case participant roles.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  CaseParticipantRoleDtlsList searchByCaseIDStatus(
    CaseParticipantRole_eoCaseIDStatusKey key) throws AppException,
    InformationalException;
}

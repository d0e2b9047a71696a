/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.intf.GeneralUtility.
 */
package norvora.core.sl.infrastructure.intf;

import norvora.core.sl.infrastructure.struct.ConcatenateNameAndAlternateIDSSNDetails;
import norvora.core.sl.infrastructure.struct.ConcatenateNameAndAlternateIDSSNKey;
import norvora.core.sl.struct.SearchCaseParticipantDetailsKey;
import norvora.core.sl.struct.SearchCaseParticipantDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Helpers of the evidence pages for the participants of a case.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface GeneralUtility {

  /**
   * Lists the case participants of some types that are active today.
   *
   * @param key the case, and the participant role types separated by "|" or
   * tabs; an item matches the types it is the start of.
   * @return the case participants.
   * @throws AppException where they cannot be read.
   * @throws InformationalException where they cannot be read.
   */
  SearchCaseParticipantDetailsList listActiveCaseParticipantsByCaseIDType(
    SearchCaseParticipantDetailsKey key)
    throws AppException, InformationalException;

  /**
   * Lists the case participants of some types, whatever their dates.
   *
   * @param key the case, and the participant role types separated by "|" or
   * tabs; an item matches the types it is the start of.
   * @return the case participants.
   * @throws AppException where they cannot be read.
   * @throws InformationalException where they cannot be read.
   */
  SearchCaseParticipantDetailsList listCaseParticipantByCaseIDType(
    SearchCaseParticipantDetailsKey key)
    throws AppException, InformationalException;

  /**
   * Writes a case participant's name followed by an alternate ID of theirs.
   *
   * @param key the case participant, their name, and the type and status of
   * the alternate ID.
   * @return the name, and the alternate ID in brackets where they have one.
   * @throws AppException where the participant cannot be read.
   * @throws InformationalException where the participant cannot be read.
   */
  ConcatenateNameAndAlternateIDSSNDetails concatenateNameAndAlternateIDSSN(
    ConcatenateNameAndAlternateIDSSNKey key)
    throws AppException, InformationalException;
}

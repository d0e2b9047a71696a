package norvora.dynamicevidence.sl.util.intf;

import norvora.core.sl.infrastructure.entity.struct.ParentKey;
import norvora.core.sl.infrastructure.struct.ChildList;
import norvora.core.sl.infrastructure.struct.ECRetrieveEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.dynamicevidence.sl.util.struct.ChildEvidenceAndParentTypeKey;
import norvora.dynamicevidence.sl.util.struct.ValidateDate;
import norvora.dynamicevidence.sl.util.struct.ValidateParticipantDatesIn;
import norvora.dynamicevidence.sl.util.struct.ValidateParticipantDatesOut;
import norvora.dynamicevidence.sl.util.struct.ValidatedDate;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Process interface for evidence utilities. Every operation can raise AppException or
 * InformationalException, so callers must handle both. validateParticipantDates returns results in
 * the same order as the input identifiers, so callers can match results to inputs by position.
 * validateDate is the single-range form of that check. checkForInformationals has no return value,
 * so any informationals it detects do not come back as a result.
 */
@SuppressWarnings("all")
@BizInterface(BizInterfaceType.PROCESS)
public interface EvidenceUtility {

  /**
   * Retrieves the parent for a given Participant Attribute Type (or Evidence
   * Type) acting as a child.
   * 
   * @param childKey
   * The Parent Type, Child Type and Parent Identifier for the current
   * Participant Attribute Type.
   * @param evidenceKeyList
   * The list of evidences from which to try and retrieve the parent -
   * typically the list of all evidence descriptors for the current
   * participant.
   * 
   * @returns The key of the parent evidence.
   * 
   * @throws AppException
   * @throws InformationalException
   */
  public ParentKey retrieveParentForChildByMode(
    ChildEvidenceAndParentTypeKey childKey, EIEvidenceKeyList evidenceKeyList)
    throws AppException, InformationalException;

  /**
   * This process method validates the date range and also the date within the
   * date range for the available identifiers to provide an enumerated
   * validation result.
   * 
   * @param details
   * The details to use for the validation. These contain a list of
   * details for a set of date ranges.
   * 
   * @return The results of the validation. This contains a list of the same
   * identifiers passed along with the enumerated validation results in
   * the same order from the input.
   * 
   * @throws AppException
   * @throws InformationalException
   */
  public ValidateParticipantDatesOut validateParticipantDates(
    ValidateParticipantDatesIn details) throws AppException,
      InformationalException;

  /**
   * This process method validates the date range and also the date within the
   * date range for the available identifiers to provide an enumerated
   * validation result.
   * 
   * @param details
   * The details to use for the validation. These contain one date range.
   * 
   * @return The results of the validation.
   * 
   * @throws AppException
   * @throws InformationalException
   */
  public ValidatedDate validateDate(ValidateDate details) throws AppException,
      InformationalException;

  /**
   * This method Retrieves all child's of given evidenceType for a given
   * Participant.
   * 
   * @param parentKey
   * The key for parent evidence type of which it will return children.
   * @param evidenceDescriptorKey
   * The Evidence Type of the child of the parent .
   * 
   * @returns The list of children of the parent evidence.
   * 
   * @throws AppException
   * @throws InformationalException
   */
  public ChildList retrieveChildrenForParent(EIEvidenceKey parentKey,
    ECRetrieveEvidenceKey evidenceDescriptorKey) throws AppException,
      InformationalException;

  /**
   * Returns any informationals that have been detected.
   */
  public void checkForInformationals() throws AppException,
      InformationalException;

}

/*
 * Checks a related participant's details and queues error informationals in the transaction's
 * informational manager, returning whether any participant details were supplied. A nominated case
 * participant role bypasses the field checks. Otherwise it enforces one participant option at
 * most, requires a name or some details, requires an address with a name, and requires area code
 * and phone number together. It then calls checkForInformationals and, when the current multi-fail
 * validation type is PARTICIPANT, sets the facade scope key to INFRASTRUCTURAL.
 */
package norvora.dynamicevidence.sl.impl;

import norvora.core.fact.AddressFactory;
import norvora.core.intf.Address;
import norvora.core.struct.EmptyIndStruct;
import norvora.core.struct.OtherAddressData;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEGENERAL;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.dynamicevidence.validation.impl.MultiFailOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.transaction.TransactionInfo;

public class RelatedCPValidator {

  /**
   * Validates the details of a related case participant.
   */
  public boolean validateDetails(CpDetailsAdaptor details,
    boolean alreadyEntered, String participantName)
    throws AppException, InformationalException {

    InformationalManager informationalManager =
      TransactionInfo.getInformationalManager();

    boolean detailsArePresentFor = false;

    String participantArg = participantName;

    boolean registeredParticipant = false;
    boolean caseParticipant = false;

    // A case participant role ID sets both flags, so the test below is true exactly when that ID
    // is non-zero.
    if (details.getCaseParticipantRoleID() != 0) {
      // A case participant has been nominated
      caseParticipant = true;
      registeredParticipant = true;
    } else if (details.getParticipantRoleID() != 0) {
      // A participant, from the same attribute's cluster type, has been
      // nominated
      registeredParticipant = true;
    }

    // A nominated case participant needs no further validation.
    if (caseParticipant && registeredParticipant) {
      // A nominated case participant counts as present and skips every field check below.
      detailsArePresentFor = true;
    } else {
      boolean nameProvided =
        details.getParticipantName() != null
          && details.getParticipantName().length() != 0;

      // Determine whether an address has been supplied.
      Address addressObj = AddressFactory.newInstance();
      OtherAddressData otherAddressData = new OtherAddressData();
      otherAddressData.addressData = details.getAddress();
      // Default to considering the address empty.
      EmptyIndStruct addressEmpty = new EmptyIndStruct();
      // A null address is treated as empty without calling isEmpty on it.
      addressEmpty.emptyInd = true;
      if (otherAddressData.addressData != null) {
        addressEmpty.emptyInd = addressObj.isEmpty(otherAddressData).emptyInd;
      }
      // Null and zero-length both count as empty, but a whitespace-only area code or number counts
      // as supplied.
      boolean areaCodeEmpty =
        (((details.getPhoneAreaCode() != null) && details.getPhoneAreaCode()
          .length() == 0) || details.getPhoneAreaCode() == null);
      boolean phoneNumberEmpty =
        (((details.getPhoneNumber() != null) && details.getPhoneNumber()
          .length() == 0) || details.getPhoneNumber() == null);

      // Any ID, a name, a non-empty address or either phone part is enough to count as details
      // supplied.
      detailsArePresentFor =
        (details.getCaseParticipantRoleID() != 0
          || details.getParticipantRoleID() != 0 || nameProvided
          || !addressEmpty.emptyInd || !areaCodeEmpty || !phoneNumberEmpty);

      // With alreadyEntered set and nothing supplied, the method returns false before any error is
      // queued and before the informational check at the end.
      if (alreadyEntered && !detailsArePresentFor) {
        // Already entered but is empty, therefore nothing to check
        return false;
      }

      // Only one of the participant options may be provided.
      if ((details.getCaseParticipantRoleID() != 0 && details
        .getParticipantRoleID() != 0)
        || (details.getCaseParticipantRoleID() != 0 && nameProvided)
        || (details.getParticipantRoleID() != 0 && nameProvided)) {
        AppException appException =
          new AppException(
            DYNAMICEVIDENCEGENERAL.ERR_XFV_MORE_THAN_ONE_PART);
        appException.arg(participantArg);
        informationalManager.addInformationalMsg(appException, "",
          InformationalElement.InformationalType.kError);
      }

      // Reached only when no participant role ID is nominated, so the details must be complete
      // enough to create a new participant.
      if (!caseParticipant && !registeredParticipant) {
        if (!nameProvided) {
          // When no name is given and nothing else is either, a participant-empty error is queued;
          // when some contact details are given without a name, a details-without-name error is
          // queued instead.
          if (addressEmpty.emptyInd && areaCodeEmpty && phoneNumberEmpty) {
            AppException appException =
              new AppException(
                DYNAMICEVIDENCEGENERAL.ERR_FV_PARTICIPANT_EMPTY);
            appException.arg(participantArg);
            informationalManager.addInformationalMsg(appException, "",
              InformationalElement.InformationalType.kError);
          } else {
            AppException appException =
              new AppException(
                DYNAMICEVIDENCEGENERAL.ERR_FV_CREATE_PROVIDER_DETAILS_SET_NO_NAME);
            appException.arg(participantArg);
            informationalManager.addInformationalMsg(appException, "",
              InformationalElement.InformationalType.kError);
          }
        }
        // A name without an address is rejected, since a new participant needs both.
        if (addressEmpty.emptyInd && nameProvided) {
          AppException appException =
            new AppException(
              DYNAMICEVIDENCEGENERAL.ERR_FV_CREATE_PROVIDER_NAME_SET_NO_ADDRESS);
          appException.arg(participantArg);
          informationalManager.addInformationalMsg(appException, "",
            InformationalElement.InformationalType.kError);
        }
        // The phone parts must come as a pair: this branch flags a number without an area code,
        // and the next flags an area code without a number.
        if (areaCodeEmpty && !phoneNumberEmpty) {
          AppException appException =
            new AppException(
              DYNAMICEVIDENCEGENERAL.ERR_XFV_PHONE_AREA_CODE);
          informationalManager.addInformationalMsg(appException, "",
            InformationalElement.InformationalType.kError);
        }
        if (!areaCodeEmpty && phoneNumberEmpty) {
          AppException appException =
            new AppException(
              DYNAMICEVIDENCEGENERAL.ERR_XFV_PHONE_NUMBER);
          informationalManager.addInformationalMsg(appException, "",
            InformationalElement.InformationalType.kError);
        }
      }
    }

    // The validation type is read before the informational check, and the facade scope key is
    // switched only after that check.
    MultiFailOperation.ValidationType validationType =
      MultiFailOperation.getCurrentValidationType();
    ValidationUtil.checkForInformationals();
    if (validationType == MultiFailOperation.ValidationType.PARTICIPANT) {
      TransactionInfo.setFacadeScopeObject(
        "meoTransactionKey",
        MultiFailOperation.ValidationType.INFRASTRUCTURAL);
    }
    // False only when the details are empty in this branch; errors alone do not change the
    // returned value.
    return detailsArePresentFor;
  }
}

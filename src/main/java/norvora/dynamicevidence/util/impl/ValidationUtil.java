package norvora.dynamicevidence.util.impl;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.sl.infrastructure.entity.fact.EvidenceRelationshipFactory;
import norvora.core.sl.infrastructure.entity.struct.ChildTypeAndStatusesKey;
import norvora.core.sl.infrastructure.entity.struct.ParentKey;
import norvora.core.sl.infrastructure.entity.struct.ParentKeyList;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.validation.impl.MultiFailOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.message.CatEntry;
import norvora.util.transaction.TransactionInfo;

import java.util.LinkedList;

/**
 * Static helpers over the informational manager of the current transaction.
 */
public class ValidationUtil {

  /**
   * Operations that add informationals call this method to check if the
   * operation has failed.
   *
   * @throws InformationalException these are to do with general warnings and
   * messages
   */

  public static void checkForInformationals()
    throws InformationalException {

    // Using InformationalManager and other methods from
    // norvora.util.transaction.TransactionInfo
    LinkedList<InformationalElement> list =
      TransactionInfo.getInformationalManager()
        .getMessagesForField("");
    // check if the informational list contains at least one informational
    // element with an error or fatal error, and fail the operation if so
    for (int i = 0; i < list.size(); i++) {
      // Only messages recorded under the empty field name are examined, which is the field the add
      // methods in this class use.
      InformationalElement element = list.get(i);
      if (element.getInformationalType().equals(
        InformationalElement.InformationalType.kError) ||

        element
          .getInformationalType()
          .equals(InformationalElement.InformationalType.kFatalError)) {
        // This is reached for every error or fatal-error entry. Warnings and other informational
        // types never trigger it.
        MultiFailOperation.failOperationWithMPO();
      }
    }
  }

  /***
   * Find the active and in-edit parent records of the given evidence,
   * filtered to active and pending changes.
   * 
   * @param evidenceData
   * @return the parent evidence keys
   * @throws InformationalException
   * @throws AppException
   */
  public static EIEvidenceKeyList getParentRecordsForValidation(
    DynamicEvidenceDataDetails evidenceData)
    throws AppException, InformationalException {
    // Parents are searched by child ID and evidence type code, limited to relationships in ACTIVE
    // or INEDIT status.
    ChildTypeAndStatusesKey childTypeAndStatusesKey =
      new ChildTypeAndStatusesKey();
    childTypeAndStatusesKey.childID = evidenceData.getID();
    childTypeAndStatusesKey.childType =
      evidenceData.getEvidenceTypeVersionDefinition()
        .getEvidenceTypeDef()
        .getEvidenceTypeCode();
    childTypeAndStatusesKey.statusCode1 =
      EVIDENCEDESCRIPTORSTATUS.ACTIVE;
    childTypeAndStatusesKey.statusCode2 =
      EVIDENCEDESCRIPTORSTATUS.INEDIT;

    ParentKeyList parents =
      EvidenceRelationshipFactory.newInstance()
        .searchByChildAndStatuses(childTypeAndStatusesKey);
    EIEvidenceKeyList eiEvidenceKeyList = new EIEvidenceKeyList();

    // Each ParentKey is copied into an EIEvidenceKey. With no parents, an empty list is passed on
    // to the filter.
    for (int i = 0; i < parents.dtls.size(); i++) {
      EIEvidenceKey listEvidenceKey = new EIEvidenceKey();
      listEvidenceKey.evidenceID =
        ((ParentKey) parents.dtls.item(i)).parentID;
      listEvidenceKey.evidenceType =
        ((ParentKey) parents.dtls.item(i)).parentType;
      eiEvidenceKeyList.dtls.addRef(listEvidenceKey);
    }
    // This narrows the list again, to active records and pending changes.
    eiEvidenceKeyList =
      EvidenceControllerFactory.newInstance().filterActiveAndPendingChanges(eiEvidenceKeyList);
    return eiEvidenceKeyList;
  }

  /**
   * Adds the internationalised informational message to TransactionInfo
   * as an error.
   *
   * @param catEntry
   *          - A reference to the string entry
   * @param args
   *          - The message arguments
   * @return the informational message
   */
  public static LocalisableString addInformationalError(
    CatEntry catEntry, String... args) {
    LocalisableString errMessage =
      new LocalisableString(catEntry);
    // Arguments are appended in the order given. With none, the catalogue entry is used as is.
    for (String arg : args) {
      errMessage.arg(arg);
    }
    try {
      TransactionInfo.getInformationalManager().addInformationalMsg(
        errMessage, "",
        InformationalElement.InformationalType.kError);

    } catch (InformationalException e) {
      // The checked exception is wrapped so callers need not declare it. The fatal variant below
      // lets it propagate instead.
      throw new AppRuntimeException(e);
    }
    return errMessage;
  }

  /**
   * Adds the internationalised informational message to TransactionInfo
   * as a fatal error.
   *
   * @param catEntry
   *          - A reference to the string entry
   * @param args
   *          - The message arguments
   */
  public static void addInformationalFatalError(CatEntry catEntry,
    String... args) throws InformationalException {
    LocalisableString errMessage =
      new LocalisableString(catEntry);
    for (String arg : args) {
      errMessage.arg(arg);
    }
    // Unlike addInformationalError, an InformationalException here reaches the caller, and the
    // message is not returned.
    TransactionInfo.getInformationalManager().addInformationalMsg(
      errMessage, "",
      InformationalElement.InformationalType.kFatalError);

  }

  /**
   * The error flag is always true. The text is the localized message of the transaction's
   * informationals gathered into one exception.
   */
  public static ValidationMessage operationHasInformational() {
    ValidationMessage validationMessage =
      new ValidationMessage(true, TransactionInfo
        .getInformationalManager()
        .obtainInformationalAsException().getLocalizedMessage());
    return validationMessage;
  }

  /**
   * This is true for informationals of any type, not only errors.
   */
  public static boolean hasInformational() {
    return TransactionInfo.getInformationalManager()
      .operationHasInformationals();
  }
}

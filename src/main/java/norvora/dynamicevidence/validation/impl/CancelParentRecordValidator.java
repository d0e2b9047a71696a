/*
 * Checks that a parent evidence record being cancelled has no child records still ACTIVE or
 * INEDIT. It searches the relationship table for such children, converts them to evidence keys and
 * passes them through the evidence controller's filter. It records one error informational for
 * each child left after filtering. Nothing is thrown here: errors only queue on the transaction's
 * informational manager, so a later informational check decides whether the cancel stops.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.entity.fact.EvidenceRelationshipFactory;
import norvora.core.sl.infrastructure.entity.struct.ChildKey;
import norvora.core.sl.infrastructure.entity.struct.ChildKeyList;
import norvora.core.sl.infrastructure.entity.struct.ParentTypeAndStatusesKey;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.intf.EvidenceController;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.INFRASTRUCTURALVALIDATION;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.transaction.TransactionInfo;

/**
 * When you cancel a parent evidence record, that record must not include any
 * related ACTIVE or INEDIT evidence records.
 *
 */
public class CancelParentRecordValidator implements TEFInfrastructuralValidator {

  /**
   * With no qualifying children, both loops do nothing and no informational is added.
   */
  @Override
  public void validate(DynamicEvidenceDataDetails evidenceData)
    throws AppException, InformationalException {

    EvidenceController evidenceControllerObj = EvidenceControllerFactory.
      newInstance();

    ParentTypeAndStatusesKey parentTypeAndStatusesKey =
      new ParentTypeAndStatusesKey();

    // The search key pairs the parent's evidence ID with its type code, so children of a different
    // parent type that happen to share the ID are not matched.
    parentTypeAndStatusesKey.parentID = evidenceData.getID();

    parentTypeAndStatusesKey.parentType = evidenceData.
      getEvidenceTypeVersionDefinition().getEvidenceTypeDef()
        .getEvidenceTypeCode();

    // ACTIVE
    parentTypeAndStatusesKey.statusCode1 = EVIDENCEDESCRIPTORSTATUS.ACTIVE;

    // INEDIT
    parentTypeAndStatusesKey.statusCode2 = EVIDENCEDESCRIPTORSTATUS.INEDIT;

    // get list of child records for parent record
    ChildKeyList childKeyList = EvidenceRelationshipFactory.newInstance().
      searchByParentAndStatuses(parentTypeAndStatusesKey);

    // Child keys are copied into an EIEvidenceKeyList because the controller's filter takes and
    // returns that list type.
    EIEvidenceKeyList eiEvidenceKeyList = new EIEvidenceKeyList();

    for (int i = 0; i < childKeyList.dtls.size(); i++) {

      EIEvidenceKey listEvidenceKey = new EIEvidenceKey();

      // Each relationship row carries the child's ID and type, and these become the evidence key.
      listEvidenceKey.evidenceID = ((ChildKey)childKeyList.dtls.item(i)).
        childID;

      listEvidenceKey.evidenceType = ((ChildKey)childKeyList.dtls.item(i)).
        childType;

      eiEvidenceKeyList.dtls.addRef(listEvidenceKey);
    }

    // filter list for ineffective records
    eiEvidenceKeyList = evidenceControllerObj.
      filterActiveAndPendingChanges(eiEvidenceKeyList);

    // add appropriate informational for each active or inedit record found
    for (int i = 0; i < eiEvidenceKeyList.dtls.size(); i++) {

      // A new exception is built per child so each message names that child's type. The four arg
      // calls run parent, child, parent, child, and that order decides which placeholder gets
      // which name.
      AppException appException = new AppException(
        INFRASTRUCTURALVALIDATION.ERR_CHILD_EXISTS_FOR_PARENT_TO_DISCARD);

      // parent type
      appException.arg(CASEEVIDENCEEntry.get(evidenceData.
        getEvidenceTypeVersionDefinition().getEvidenceTypeDef()
          .getEvidenceTypeCode()).toUserLocaleString());

      // child type
      appException.arg(CASEEVIDENCEEntry.get(((EIEvidenceKey)eiEvidenceKeyList.
        dtls.item(i)).evidenceType).toUserLocaleString());

      // parent type
      appException.arg(CASEEVIDENCEEntry.get(evidenceData.
        getEvidenceTypeVersionDefinition().getEvidenceTypeDef()
          .getEvidenceTypeCode()).toUserLocaleString());

      // child type
      appException.arg(CASEEVIDENCEEntry.get(((EIEvidenceKey)eiEvidenceKeyList.
        dtls.item(i)).evidenceType).toUserLocaleString());

      // Each error is queued with an empty field identifier and kError type, so the whole list is
      // reported together later rather than failing on the first child.
      InformationalManager informationalManager = TransactionInfo.
        getInformationalManager();

      // add to list of informationals for output
      informationalManager.addInformationalMsg(appException, "",
        InformationalElement.InformationalType.kError);

    }

  }

}

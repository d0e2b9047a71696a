package norvora.dynamicevidence.bom.impl;

import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.EVIDENCENATURE;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.TEMPORAL_EVIDENCE_TYPE_APPROVAL;
import norvora.core.sl.fact.EvidenceTypeDefinitionFactory;
import norvora.core.sl.intf.EvidenceTypeDefinition;
import norvora.core.sl.struct.EvidenceNatureCode;
import norvora.core.sl.struct.EvidenceTypeKey;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.administration.struct.CodeTableAdminListAllItemsAndDefaultOut;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.DeleteBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.CodeTable;
import norvora.util.type.NotFoundIndicator;

import org.w3c.dom.Document;

/**
 * This class provides implementation of DeleteBOM defined for
 * EvidenceTypeDefBOM.
 */
public class EvidenceTypeDefDeleteBOMImpl extends BusinessObjectModuleImpl
  implements DeleteBOM {

  /**
   * Constructor method.
   */
  public EvidenceTypeDefDeleteBOMImpl() {
    // Uses the same type and offset constants as the other evidence type definition modules, so
    // all of them act on one business object type.
    super(EvidenceTypeDefBusinessObjectConst.kEvidenceTypeDefBOType,
      EvidenceTypeDefBusinessObjectConst.kOffsetOrder);
    // This object is built with its constructor rather than by the injector, so its injected
    // members are filled only by this call.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void delete(BusinessObjectIdentifier boIdentifier,
    Document xmlDocument) throws AppException, InformationalException {

    EvidenceTypeDefKey evidenceTypeDefKey = new EvidenceTypeDefKey();

    // The business object key is the definition ID as decimal text. Non-numeric text makes
    // Long.valueOf throw NumberFormatException.
    evidenceTypeDefKey.evidenceTypeDefID = Long.valueOf(boIdentifier.getBusinessObjectKey()
      .toString());
    this.deleteEvidenceTypeDef(evidenceTypeDefKey);

  }

  /**
   * This method delete the evidence type definition on the basis of the given input.
   *
   * @param evidenceTypeDefKey
   *          This structure contains unique identifier of evidenceTypeDef
   * @throws AppException
   *           Generic Applications exception.
   * @throws InformationalException
   *           Generic Informational Exception.
   */
  public void deleteEvidenceTypeDef(EvidenceTypeDefKey evidenceTypeDefKey)
    throws AppException, InformationalException {

    // note: deletion means updating the record_status = Cancelled

    // get the details of evidence type definition to be deleted
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();

    EvidenceTypeDef evidenceTypeObj = EvidenceTypeDefFactory.newInstance();

    // read the dynamic evidence data related to provided evidence type def key
    EvidenceTypeDefDtls evidenceTypeDefDtls = evidenceTypeObj.read(nfIndicator,
      evidenceTypeDefKey);

    // An unknown ID is ignored: nothing is removed and no exception is raised.
    if (!nfIndicator.isNotFound()) {

      String evidenceTypeCode = evidenceTypeDefDtls.evidenceTypeCode;
      String logicalName = evidenceTypeDefDtls.logicalName;

      // The nature row and the description properties go before the status update. The code table
      // items go after it.
      deleteFromEvidenceTypeNature(evidenceTypeCode);

      deleteEvidenceTypeDescriptionFromResourceStore(logicalName);

      // change the status of evidence type to Cancelled
      EvidenceTypeDef evidenceTypeDefObj = EvidenceTypeDefFactory.newInstance();
      // Only recordStatus changes; every other field is written back exactly as it was read.
      evidenceTypeDefDtls.recordStatus = RECORDSTATUS.CANCELLED;
      evidenceTypeDefObj.modify(evidenceTypeDefKey, evidenceTypeDefDtls);

      // Runs after modify, so if modify throws, the code table items stay in place.
      deleteEvidenceTypeCodeFromCodetable(evidenceTypeCode);
    }

  }

  /**
   * This method deletes a row from evidence type definition based on given
   * evidence type code.
   *
   * @param evidenceTypeCode
   *          the evidence type code for the evidence type
   */
  private void deleteFromEvidenceTypeNature(String evidenceTypeCode)
    throws AppException, InformationalException {

    // The nature lookup is keyed by the evidence type code, not by the definition ID.
    EvidenceTypeKey key = new EvidenceTypeKey();
    key.evidenceType = evidenceTypeCode;
    EvidenceTypeDefinition evidenceTypeDefinition = EvidenceTypeDefinitionFactory.newInstance();

    // Get the evidence nature of current evidence type which is been removed.
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();
    // The not-found indicator is not checked here. A null result is what stops the removal.
    EvidenceNatureCode evdNatureCode = evidenceTypeDefinition.readEvidenceNatureByType(
      nfIndicator, key);

    // Removes entry from evidence type definition table only if it is Dynamic.
    if (evdNatureCode != null
      && evdNatureCode.evidenceNature.equals(EVIDENCENATURE.DYNAMIC)) {

      evidenceTypeDefinition.removeByEvidenceType(key);
    }
  }

  /**
   * This method deletes a row from codetable entry based on given key.
   *
   * @param evidenceTypeCode
   *          the evidence type code for the evidence type
   */
  private void deleteEvidenceTypeCodeFromCodetable(String evidenceTypeCode)
    throws AppException, InformationalException {
    // get the codetable items for case evidence codetable
    CodeTableAdmin codetableAdminObj = CodeTableAdminFactory.newInstance();
    // Lists the items of CASEEVIDENCE in every locale, so each locale copy of the code is matched
    // separately.
    CodeTableAdminListAllItemsAndDefaultOut allItems = codetableAdminObj.listAllItems(
      CASEEVIDENCE.TABLENAME);

    // delete the codetable entry related to the evidence type only
    for (CodeTableItemDetails item : allItems.dtls) {
      // Each matching locale is removed from both tables. A code held in two locales gives four
      // deletes. A TEMPORAL_EVIDENCE_TYPE_APPROVAL item is removed only for locales where the code
      // also appears in CASEEVIDENCE.
      if (item.code.equals(evidenceTypeCode)) {
        // delete record from case evidence table
        CodeTable.deleteCodeTableItem(CASEEVIDENCE.TABLENAME,
          evidenceTypeCode, item.locale);

        // delete record from TEMPORAL_EVIDENCE_TYPE_APPROVAL codetable
        CodeTable.deleteCodeTableItem(
          TEMPORAL_EVIDENCE_TYPE_APPROVAL.TABLENAME, evidenceTypeCode,
          item.locale);
      }
    }
  }

  /**
   * Deletes property entries of given evidence type in all supported languages
   * in resource Dynamic Evidence Type Definition.
   *
   */
  private void deleteEvidenceTypeDescriptionFromResourceStore(
    String logicalName) {

    // Properties are keyed by the logical name, not by the evidence type code.
    GeneralUtility.deleteEvidenceTypePropertiesResource(logicalName);
  }

}

/*
 * Declares the case-level facade for dynamic evidence: reading and saving evidence records,
 * listing participants, employments and parent evidence, driving create and modify wizards, auto
 * end dating, and adding or modifying incoming evidence. Several wizard calls are keyed by a
 * UniqueToken, the type getUniqueToken returns for a case and evidence type, often paired with a
 * WizardStateID. Create, modify, incoming add, incoming modify and auto end date creation each
 * take a DynEvdModifyDetails alongside the data being saved. Every method declares both
 * AppException and InformationalException, so callers must handle both.
 */
package norvora.dynamicevidence.facade.intf;

import norvora.core.facade.infrastructure.struct.AutoEndDateEvidenceDetails;
import norvora.core.facade.infrastructure.struct.AutoEndDateReturnEvidenceDetails;
import norvora.core.facade.infrastructure.struct.CaseIDAndLongEvidenceTypeList;
import norvora.core.facade.infrastructure.struct.EvidenceDates;
import norvora.core.sl.infrastructure.entity.struct.CaseIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.SuccessionID;
import norvora.core.sl.infrastructure.struct.BusinessObjectSummaryList;
import norvora.core.sl.infrastructure.struct.ECParentDtls;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceKey;
import norvora.core.sl.struct.OptionalParticipantDetails;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.core.sl.struct.SearchCaseParticipantDetailsList;
import norvora.core.sl.struct.WizardStateID;
import norvora.dynamicevidence.facade.struct.CaseIDAndEvidenceType;
import norvora.dynamicevidence.facade.struct.CreateAutoEndDateEvidenceDetails;
import norvora.dynamicevidence.facade.struct.CreatedAutoEndDateEvidenceDetails;
import norvora.dynamicevidence.facade.struct.DynEvdModifyDetails;
import norvora.dynamicevidence.facade.struct.DynEvdParentType;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceData;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceDataWizardResult;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceObjectHeaderDetails;
import norvora.dynamicevidence.facade.struct.EvidenceCPInfo;
import norvora.dynamicevidence.facade.struct.EvidenceDescriptorKey;
import norvora.dynamicevidence.facade.struct.EvidenceWizardKey;
import norvora.dynamicevidence.facade.struct.ListEmployments;
import norvora.dynamicevidence.facade.struct.PageNameDtls;
import norvora.dynamicevidence.facade.struct.PageNameTokenDtls;
import norvora.dynamicevidence.facade.struct.ParentDefaultDetails;
import norvora.dynamicevidence.facade.struct.ParticipantIndicator;
import norvora.dynamicevidence.facade.struct.ReadOnly;
import norvora.dynamicevidence.facade.struct.RedirectInfoKey;
import norvora.dynamicevidence.facade.struct.RedirectInfoResult;
import norvora.dynamicevidence.facade.struct.RelatedCPID;
import norvora.dynamicevidence.facade.struct.TokenAndEvDtls;
import norvora.dynamicevidence.facade.struct.UniqueToken;
import norvora.dynamicevidence.facade.struct.WizardProperties;
import norvora.guidedchanges.facade.struct.WizardKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Facade for maintaining dynamic evidence on a case.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface DynamicEvidenceMaintenance {

  /**
   * This and listEmployments take the same EvidenceCaseKey and EvidenceCPInfo pair, so a caller
   * holding one pair can issue either query.
   */
  public SearchCaseParticipantDetailsList listCaseParticipant(
    EvidenceCaseKey caseKey, EvidenceCPInfo info)
    throws AppException,
      InformationalException;

  /**
   * Takes an entity-level key from the core infrastructure package rather than a facade struct,
   * and answers with the core ECParentDtls type.
   */
  public ECParentDtls getEvidenceListByType(CaseIDAndEvidenceTypeKey key)
    throws AppException,
      InformationalException;

  /**
   * Shares its full signature with modifyEvidence and addIncomingEvidenceToCase, so only the
   * method chosen decides whether the data is created, modified or added from incoming evidence.
   */
  public ReturnEvidenceDetails createEvidence(DynamicEvidenceData evidenceData,
    DynEvdModifyDetails modifyDetails)
    throws AppException,
      InformationalException;

  public ReturnEvidenceDetails modifyEvidence(DynamicEvidenceData evidenceData,
    DynEvdModifyDetails modifyDetails)
    throws AppException,
      InformationalException;

  /**
   * Keyed by EvidenceCaseKey, whereas readEvidenceObject returns the same DynamicEvidenceData type
   * keyed by a SuccessionID.
   */
  public DynamicEvidenceData readEvidence(EvidenceCaseKey evidenceKey)
    throws AppException,
      InformationalException;

  public PageNameDtls getPageName(EvidenceDescriptorKey dtls)
    throws AppException,
      InformationalException;

  /**
   * The ParticipantIndicator argument selects which optional participant of the evidence the call
   * answers for.
   */
  public OptionalParticipantDetails getOptionalParticipantDetails(
    EvidenceCaseKey key, ParticipantIndicator participant)
    throws AppException,
      InformationalException;

  public DynamicEvidenceData readEvidenceObject(SuccessionID key)
    throws AppException,
      InformationalException;

  public DynamicEvidenceObjectHeaderDetails readObjectSummaryHeaderDetails(
    SuccessionID key)
    throws AppException,
      InformationalException;

  /**
   * The result depends on the wizard state and the DynEvdParentType as well as the case key, so
   * one case can yield different defaults.
   */
  public ParentDefaultDetails getDefaultParent(EvidenceCaseKey key,
    WizardStateID wizardStateID, DynEvdParentType dynEvdParentType)
    throws AppException,
      InformationalException;

  public DynamicEvidenceData readEvidenceForModify(EvidenceCaseKey key,
    UniqueToken token, WizardStateID wizardStateID)
    throws AppException,
      InformationalException;

  /**
   * Needs the WizardStateID in addition to the token, while getNextPageModify takes only the
   * token.
   */
  public PageNameDtls getNextPageCreate(UniqueToken token, WizardStateID key)
    throws AppException,
      InformationalException;

  public PageNameDtls getNextPageModify(UniqueToken token)
    throws AppException,
      InformationalException;

  public UniqueToken getUniqueToken(CaseIDAndEvidenceType key)
    throws AppException,
      InformationalException;

  /**
   * Unlike the other next-page calls it returns PageNameTokenDtls, which carries a token together
   * with the page name.
   */
  public PageNameTokenDtls getNextPageCreateSaveAndNew(
    TokenAndEvDtls tokenAndEvDtls, WizardStateID wizardStateID)
    throws AppException,
      InformationalException;

  public RedirectInfoResult getRedirectPageInfo(RedirectInfoKey key)
    throws AppException,
      InformationalException;

  /**
   * Parameter order here is wizard state then token, the reverse of getNextPageCreate and
   * getEvidenceDates; readEvidenceForLastPage uses this same order and result type.
   */
  public DynamicEvidenceDataWizardResult readEvidenceForWizard(
    WizardStateID wizardStateID, UniqueToken token)
    throws AppException,
      InformationalException;

  /**
   * The create, create-redirect and incoming add-to-case property calls all map an
   * EvidenceWizardKey to WizardProperties.
   */
  public WizardProperties getCreateWizardProperties(EvidenceWizardKey key)
    throws AppException,
      InformationalException;

  public WizardProperties getCreateRedirectWizardProperties(
    EvidenceWizardKey key)
    throws AppException,
      InformationalException;

  /**
   * Returns nothing; the evidence data is the only input, so no key or token is passed separately.
   */
  public void setWizardEvidenceData(DynamicEvidenceData evidenceData)
    throws AppException,
      InformationalException;

  public ListEmployments listEmployments(EvidenceCaseKey caseKey,
    EvidenceCPInfo info)
    throws AppException,
      InformationalException;

  public ReadOnly isEvidenceReadOnly(EvidenceCaseKey caseKey)
    throws AppException,
      InformationalException;

  /**
   * Also takes the WizardStateID, so the default related participant may differ between wizard
   * states of the same case.
   */
  public RelatedCPID getDefaultRelCP(EvidenceCaseKey caseKey,
    WizardStateID wizardStateID)
    throws AppException,
      InformationalException;

  /**
   * Takes a list of long evidence types plus an EvidenceKey and answers with a core
   * BusinessObjectSummaryList.
   */
  public BusinessObjectSummaryList listParentEvidence(
    CaseIDAndLongEvidenceTypeList list, EvidenceKey key)
    throws AppException,
      InformationalException;

  public DynamicEvidenceDataWizardResult readEvidenceForLastPage(
    WizardStateID wizardStateID, UniqueToken token)
    throws AppException,
      InformationalException;

  public EvidenceDates getEvidenceDates(UniqueToken token,
    WizardStateID wizardState)
    throws AppException,
      InformationalException;

  /**
   * Takes and returns core infrastructure structs, unlike createAutoEndDateEvidence, which uses
   * dynamic-evidence structs and also needs DynEvdModifyDetails.
   */
  public AutoEndDateReturnEvidenceDetails autoEndDateEvidence(
    AutoEndDateEvidenceDetails dtls)
    throws AppException,
      InformationalException;

  public CreatedAutoEndDateEvidenceDetails createAutoEndDateEvidence(
    CreateAutoEndDateEvidenceDetails createAutoEndDateEvidenceDetails,
    DynEvdModifyDetails modifyDetails)
    throws AppException,
      InformationalException;

  public WizardProperties getIncomingAddToCaseWizardProperties(
    EvidenceWizardKey evidenceWizardKey)
    throws AppException,
      InformationalException;

  public DynamicEvidenceDataWizardResult readEvidenceForIncomingAddToCase(
    EvidenceCaseKey key, UniqueToken token, WizardStateID wizardState)
    throws AppException,
      InformationalException;

  public ReturnEvidenceDetails addIncomingEvidenceToCase(
    DynamicEvidenceData evidenceData, DynEvdModifyDetails modifyDetails)
    throws AppException,
      InformationalException;

  /**
   * Both incoming-modify calls take a WizardKey from the guided changes package rather than an
   * evidence key; incomingModify returns nothing.
   */
  public DynamicEvidenceData readEvidenceForIncomingModify(WizardKey key)
    throws AppException,
      InformationalException;

  public void incomingModify(WizardKey key, DynamicEvidenceData evidenceData,
    DynEvdModifyDetails modifyDetails)
    throws AppException,
      InformationalException;

}

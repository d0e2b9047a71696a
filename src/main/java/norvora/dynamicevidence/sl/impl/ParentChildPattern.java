/*
 * Handles creation and reading of evidence whose type definition names parent evidence types.
 * applyCreatePattern finds a parent evidence key and, when the type has no related participant
 * path, follows that parent to its case participant role and returns the role's participant ID.
 * ecInsert sends the new evidence to the evidence controller, either with every mandatory parent
 * plus one optional parent, or with a single optional parent. getOptionalParent picks that
 * optional parent. applyReadPattern fills the read result with a summary link for each parent
 * found for the child. The modify and validation methods have empty bodies.
 */
package norvora.dynamicevidence.sl.impl;

import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.fact.CaseParticipantRoleFactory;
import norvora.core.sl.infrastructure.entity.fact.EvidenceRelationshipFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceRelationship;
import norvora.core.sl.infrastructure.entity.struct.ChildKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorInsertDtls;
import norvora.core.sl.infrastructure.entity.struct.ParentKey;
import norvora.core.sl.infrastructure.entity.struct.ParentKeyList;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.impl.EIEvidenceInsertDtls;
import norvora.core.sl.infrastructure.impl.EIMultiParentEvidenceInsertDtls;
import norvora.core.sl.infrastructure.impl.EvidenceControllerInterface;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIFieldsForListDisplayDtls;
import norvora.core.sl.intf.CaseParticipantRole;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.definition.impl.OptionalParent;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEGENERAL;
import norvora.dynamicevidence.sl.struct.impl.EVDParentEvidenceLink;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.StringUtil;
import norvora.util.type.StringList;
import norvora.util.type.struct.Struct;

import java.util.Iterator;

/**
 * Every branch depends on the mandatory and optional parent lists of the evidence type version
 * passed to the constructor.
 */
public class ParentChildPattern extends EvidenceServiceInterface {

  public ParentChildPattern(EvidenceTypeVersionDef evTypeVersion) {
    super(evTypeVersion);
  }

  /**
   * Returns 0 when the type defines no parents, when a related participant path is set, or when no
   * case participant role ID is found for the parent.
   */
  @Override
  public long applyCreatePattern(GenericSLDataDetails genericDtls)
    throws AppException, InformationalException {

    // The key comes from the supplied details; the code below may overwrite its ID and type.
    EvidenceKey parEvidenceKey = genericDtls.getParentForIdRetrival();
    long retrievedCPRID = 0;

    // When some parent is supplied but no key was given for ID lookup, the parent stored under a
    // null type is used instead.
    if (genericDtls.numberOfParents() > 0 && parEvidenceKey == null) {
      parEvidenceKey = genericDtls.getParDtls().getParent(null);
    }

    // Optional parents are required here: a type that lists any optional parent must resolve some
    // parent key, or creation fails.
    if (evTypeVersion.listOptionalParents().size() > 0) {
      if (parEvidenceKey == null) {
        throw new AppException(
          DYNAMICEVIDENCEGENERAL.ERR_EV_EFFECTIVE_OPTIONAL_PARENT_MISSING);
      }
      // A key with no ID or no type is filled from the selected parent's tabbed details, split on
      // '|'. For example, "123|ABC" gives ID 123 and type ABC. Any other item count leaves the key
      // unchanged, so the lookup below is skipped when the ID is still 0. A first item that is not
      // numeric makes Long.parseLong throw NumberFormatException.
      if (parEvidenceKey.evidenceID == 0
        || parEvidenceKey.evType.length() == 0) {
        StringList evidenceIDAndTypeStringList = StringUtil.delimitedText2StringList(
          genericDtls.getSelectedParent().tabbedDetails, '|');

        if (evidenceIDAndTypeStringList.size() == 2) {
          parEvidenceKey.evidenceID = Long.parseLong(
            evidenceIDAndTypeStringList.item(0));
          parEvidenceKey.evType = evidenceIDAndTypeStringList.item(1);

        }
      }
      // If related participant path is not defined
      if (evTypeVersion.getRelatedParticipant() == null
        || "".equals(evTypeVersion.getRelatedParticipant())) {

        // Get the ID and type of the parent evidence
        final EIEvidenceKey parEvKey = new EIEvidenceKey();
        parEvKey.evidenceID = parEvidenceKey.evidenceID;
        parEvKey.evidenceType = parEvidenceKey.evType;

        // Read the caseID/CPRID from the path, and if not null set it
        if (parEvKey.evidenceID != 0) {
          // Only a parent with a non-zero ID is looked up. A zero ID leaves retrievedCPRID at 0,
          // so the method returns 0.
          retrievedCPRID = GenericSLUtil.getCaseParticipantRoleID(
            parEvKey).caseParticipantRoleID;
        }
      }
    }

    // The mandatory branch repeats the lookup with the same key. When a type lists both mandatory
    // and optional parents, this result replaces the one found above.
    if (evTypeVersion.listMandatoryParents().size() > 0) {
      if (parEvidenceKey == null) {
        throw new AppException(
          DYNAMICEVIDENCEGENERAL.ERR_EV_EFFECTIVE_MANDATORY_PARENT_MISSING);
      }
      // If related participant path is not defined
      if (evTypeVersion.getRelatedParticipant() == null
        || "".equals(evTypeVersion.getRelatedParticipant())) {

        // Get the ID and type of the parent evidence
        final EIEvidenceKey parEvKey = new EIEvidenceKey();
        parEvKey.evidenceID = parEvidenceKey.evidenceID;
        parEvKey.evidenceType = parEvidenceKey.evType;

        // Read the caseID/CPRID from the path, and if not null set it
        if (parEvKey.evidenceID != 0) {
          retrievedCPRID = GenericSLUtil.getCaseParticipantRoleID(
            parEvKey).caseParticipantRoleID;
        }
      }
    }

    // Get the participant ID from the retrieved CPR ID
    final CaseParticipantRoleKey caseParticipantRoleKey = new CaseParticipantRoleKey();
    long participantRoleID = 0;

    // The participant is read only when the type has parents, has no related participant path, and
    // a case participant role was found above.
    if ((evTypeVersion.listMandatoryParents().size() > 0
      || evTypeVersion.listOptionalParents().size() > 0)
      && (evTypeVersion.getRelatedParticipant() == null
        || "".equals(evTypeVersion.getRelatedParticipant()))
      && retrievedCPRID != 0) {

      // Read the Participant Role ID from the CPR ID
      caseParticipantRoleKey.caseParticipantRoleID = retrievedCPRID;
      final CaseParticipantRole caseParticipantRoleObj = CaseParticipantRoleFactory
        .newInstance();

      if (caseParticipantRoleKey.caseParticipantRoleID != 0) {
        participantRoleID = caseParticipantRoleObj.readCaseIDandParticipantID(
          caseParticipantRoleKey).participantRoleID;
      }
    }

    return participantRoleID;
  }

  /**
   * Overwrites the case ID, evidence type and received date on the descriptor passed in before
   * copying it into the insert details. The returned result holds the controller's new evidence
   * key and warnings.
   */
  public ReturnEvidenceDetails ecInsert(GenericSLDataDetails genericDtls,
    EvidenceDescriptorInsertDtls evidenceDescriptorInsertDtls)
    throws AppException, InformationalException {
    ReturnEvidenceDetails currCreateResult = new ReturnEvidenceDetails();

    evidenceDescriptorInsertDtls.caseID = genericDtls.getCaseIdKey().caseID;
    evidenceDescriptorInsertDtls.evidenceType = evTypeVersion.getEvidenceTypeDef()
      .getEvidenceTypeCode();
    evidenceDescriptorInsertDtls.receivedDate = genericDtls.getDescriptor().receivedDate;
    final EvidenceControllerInterface evidenceControllerObj = (EvidenceControllerInterface) EvidenceControllerFactory.newInstance();

    EIEvidenceKey eiEvidenceKey;

    // A type with mandatory parents always takes the multi-parent insert. Only types with no
    // mandatory parents use the single-parent insert below.
    if (evTypeVersion.listMandatoryParents().size() > 0) {
      final EIMultiParentEvidenceInsertDtls eiMultiParentEvidenceInsertDtls = new EIMultiParentEvidenceInsertDtls();
      eiMultiParentEvidenceInsertDtls.descriptor.assign(
        (Struct) evidenceDescriptorInsertDtls);
      eiMultiParentEvidenceInsertDtls.evidenceObject = genericDtls
        .getData();

      EIEvidenceKey parKey = new EIEvidenceKey();
      final Iterator<MandatoryParent> parents = evTypeVersion.listMandatoryParents()
        .iterator();
      while (parents.hasNext()) {
        final MandatoryParent parentEv = parents.next();
        parKey = new EIEvidenceKey();
        final String parType = parentEv.getEvidenceTypeCode()
          .getCode();
        // Each mandatory parent type must be present in the parent details. If one is absent, an
        // exception is thrown before anything is inserted.
        if (genericDtls.getParDtls().getParent(parType) == null) {
          throw new AppException(
            DYNAMICEVIDENCEGENERAL.ERR_EV_EFFECTIVE_MANDATORY_PARENT_MISSING);
        }
        parKey.evidenceID = genericDtls.getParDtls().getParent(parType).evidenceID;
        parKey.evidenceType = parType;
        eiMultiParentEvidenceInsertDtls.parentKeyList.dtls.addRef(
          parKey);
      }

      // At most one optional parent is added, after all mandatory ones. getOptionalParent throws
      // if none of the optional types has a parent with an ID.
      if (evTypeVersion.listOptionalParents().size() > 0) {
        parKey = getOptionalParent(genericDtls);
        eiMultiParentEvidenceInsertDtls.parentKeyList.dtls.addRef(
          parKey);
      }

      eiEvidenceKey = evidenceControllerObj.insertEvidenceWithMutipleParents(
        eiMultiParentEvidenceInsertDtls);
    } else {
      // With no optional parents defined, the parent key keeps its default values and the evidence
      // is inserted without a parent.
      final EIEvidenceInsertDtls eiEvidenceInsertDtls = new EIEvidenceInsertDtls();
      eiEvidenceInsertDtls.descriptor.assign((Struct) evidenceDescriptorInsertDtls);

      if (evTypeVersion.listOptionalParents().size() > 0) {
        final EIEvidenceKey parKey = getOptionalParent(genericDtls);

        genericDtls.getParentForIdRetrival();
        eiEvidenceInsertDtls.parentKey.evidenceID = parKey.evidenceID;
        eiEvidenceInsertDtls.parentKey.evidenceType = parKey.evidenceType;
      }

      eiEvidenceInsertDtls.evidenceObject = genericDtls.getData();
      eiEvidenceKey = evidenceControllerObj.insertEvidence(
        eiEvidenceInsertDtls);
    }

    // The warnings are read from the same controller instance that performed the insert.
    currCreateResult.evidenceKey.evidenceID = eiEvidenceKey.evidenceID;
    currCreateResult.evidenceKey.evType = eiEvidenceKey.evidenceType;
    currCreateResult.warnings = evidenceControllerObj.getWarnings();

    return currCreateResult;
  }

  /**
   * Returns the key of the first optional parent present in the given
   * details.
   *
   * @param genericDtls the evidence details holding the parents.
   * @return the key of the optional parent.
   * @throws AppException if no optional parent with an ID is present.
   */
  private EIEvidenceKey getOptionalParent(GenericSLDataDetails genericDtls)
    throws AppException {
    final Iterator<OptionalParent> parents = evTypeVersion.listOptionalParents().iterator();
    final EvidenceKey parEvidenceKey = genericDtls.getParentForIdRetrival();
    EIEvidenceKey parKey = null;
    String parType = parEvidenceKey.evType;
    // Optional types are tried in list order and the first one present in the parent details wins.
    // If none matches, parKey is left as a fresh empty key for the last type tried, so its ID of 0
    // triggers the exception below.
    while (parents.hasNext()) {
      final OptionalParent parentEv = parents.next();
      parKey = new EIEvidenceKey();
      parType = parentEv.getEvidenceTypeCode().getCode();
      if (genericDtls.getParDtls().getParent(parType) != null) {
        parKey.evidenceID = genericDtls.getParDtls().getParent(parType).evidenceID;
        parKey.evidenceType = parType;
        break;
      }
    }

    // parKey is null only when the type lists no optional parents.
    if (parKey == null || parKey.evidenceID == 0) {
      throw new AppException(
        DYNAMICEVIDENCEGENERAL.ERR_EV_EFFECTIVE_OPTIONAL_PARENT_MISSING);
    }

    return parKey;
  }

  /**
   * @throws InformationalException
   * @throws AppException
   */
  @Override
  public ReadEvidenceDetails applyReadPattern(EvidenceCaseKey key,
    ReadEvidenceDetails currDtls) throws AppException, InformationalException {
    // The passed-in details are updated in place and returned.
    ReadEvidenceDetails readEvidenceDetails = currDtls;

    // Parent links are added only for types with mandatory parents. Optional-only types return the
    // details unchanged.
    if (evTypeVersion.listMandatoryParents().size() > 0) {
      final EvidenceRelationship evidenceRelationshipObj = EvidenceRelationshipFactory
        .newInstance();

      final ChildKey childKey = new ChildKey();
      childKey.childID = key.evidenceKey.evidenceID;
      childKey.childType = key.evidenceKey.evType;
      // Finds every parent key related to this child, whatever its type.
      final ParentKeyList parentKeyList = evidenceRelationshipObj.searchByChild(
        childKey);

      for (int i = 0; i < parentKeyList.dtls.size(); i++) {
        final EIEvidenceKey eiEvidenceKey = new EIEvidenceKey();
        final EvidenceControllerInterface evidenceControllerObj = (EvidenceControllerInterface) EvidenceControllerFactory.newInstance();
        eiEvidenceKey.evidenceID = ((ParentKey) parentKeyList.dtls.item(
          i)).parentID;
        eiEvidenceKey.evidenceType = ((ParentKey) parentKeyList.dtls.item(
          i)).parentType;
        // The summary of each parent evidence becomes the display text of its link.
        final EIFieldsForListDisplayDtls eiFieldsForListDisplayDtls = evidenceControllerObj.getEvidenceSummaryDetails(
          eiEvidenceKey);
        final EVDParentEvidenceLink link = new EVDParentEvidenceLink();
        link.parentID = eiEvidenceKey.evidenceID;
        link.parentType = eiEvidenceKey.evidenceType;
        link.displayText = eiFieldsForListDisplayDtls.summary;
        // Links are keyed by parent type, so when two parents share a type, the later one in the
        // list replaces the earlier.
        readEvidenceDetails.parentLinks.put(link.parentType, link);
      }

    }

    return readEvidenceDetails;
  }

  /**
   * @throws InformationalException
   * @throws AppException
   */
  @Override
  public void applyModifyPattern(GenericSLDataDetails genericDtls,
    ReturnEvidenceDetails currDtls) throws AppException,
    InformationalException {

  }

  /**
   * Validates the mandatory details of the evidence type.
   *
   * @param dynEvDataDtls the dynamic evidence data.
   * @throws AppException the application exception.
   * @throws InformationalException the informational.
   */
  public void validateMandatoryDetails(DynamicEvidenceDataDetails dynEvDataDtls)
    throws AppException, InformationalException {

  }

}

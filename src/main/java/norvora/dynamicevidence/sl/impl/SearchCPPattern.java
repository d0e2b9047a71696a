/*
 * Handles evidence attributes that point at related case participants. A list of related case
 * participant definitions, given at construction, drives reads and is searched by name. On create
 * and modify, the submitted related-CP map is walked by advancing a key iterator and a value
 * iterator together. Each entry is validated and registered when its definition or cluster calls
 * for it, and the resulting case participant role ID is written back into the evidence attribute
 * as text. On read, each stored role ID is turned into a display name, with age appended where
 * that succeeds. getCPRID and the shared RelatedCPRegistration instance choose organisation or
 * person registration from the definition's participant type.
 */
package norvora.dynamicevidence.sl.impl;

import norvora.codetable.CONCERNROLEALTERNATEID;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.core.facade.struct.CaseParticipantRoleIDKey;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.fact.MaintainConcernRoleDetailsFactory;
import norvora.core.intf.MaintainConcernRoleDetails;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.ParticipantRoleIDAndNameDetails;
import norvora.core.sl.fact.CaseParticipantRoleFactory;
import norvora.core.sl.infrastructure.struct.ConcatenateNameAndAlternateIDSSNKey;
import norvora.core.sl.intf.CaseParticipantRole;
import norvora.core.sl.struct.CaseIDKey;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.ReadCaseParticipantDetails;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.ConcernRolesDetails;
import norvora.core.struct.ReadConcernRoleDetails;
import norvora.core.struct.ReadConcernRoleKey;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.ParticipantType;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.definition.ui.impl.ModifyOption;
import norvora.dynamicevidence.definition.ui.impl.RelCPCluster;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.sl.struct.impl.RelatedCPSearchDetails;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.audit.AuditLogInterface;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;

import java.util.Iterator;
import java.util.List;

/**
 * Pattern for evidence whose related case participants are picked by search or entered for
 * registration.
 */
public class SearchCPPattern extends EvidenceServiceInterface {

  //
  // Fields
  // ********************************************************************

  private final List<RelatedCaseParticipantAttribute> relCPs;

  /**
   * One registration helper per pattern instance, used by getCPRID for both create and modify.
   */
  private final RelatedCPRegistration registerObj;

  //
  // Constructors
  // ********************************************************************

  /**
   * Constructor for standard search pattern view
   */
  public SearchCPPattern(List<RelatedCaseParticipantAttribute> rcpa,
    EvidenceTypeVersionDef evTypeVersion) {
    super(evTypeVersion);
    relCPs = rcpa;
    registerObj = new RelatedCPRegistration();
  }

  //
  // Methods
  // ********************************************************************

  /* (non-Javadoc)
   * @see norvora.dynamicevidence.sl.impl.EvidenceServiceInterface#
   *    applyCreatePattern(norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails)
   */
  @Override
  public long applyCreatePattern(GenericSLDataDetails genericDtls)
    throws AppException, InformationalException {

    // Only set when an entry's logical name matches the evidence type's related participant;
    // otherwise it stays 0 and the method returns 0.
    long returnPid = 0;
    RelatedCPSearchDetails dtls = genericDtls.getRelCpDtls();
    CaseParticipantRoleIDKey caseParticipantRoleID = new CaseParticipantRoleIDKey();
    String locale = TransactionInfo.getProgramLocale();

    // Keys and values are read through separate iterators advanced in step, so the pairing relies
    // on both views iterating the map in the same order.
    Iterator<String> keys = dtls.getRelCpMap().keySet().iterator();
    Iterator<Object> i = dtls.getRelCpMap().values().iterator();

    Object cpd;

    long pId;
    while (i.hasNext()) {
      cpd = i.next();

      CpDetailsAdaptor cpAdapter = new CpDetailsAdaptor(cpd);

      String logicalName = keys.next();
      // The definition is found through the data attribute's name rather than through the map key
      // itself.
      RelatedCaseParticipantAttribute cPAttrDef = getRelCpDef(
        genericDtls.getData().getAttribute(logicalName).getName());

      // Starts from the role ID the adaptor already carries; this is replaced below only when
      // registration runs.
      caseParticipantRoleID.caseParticipantRoleID = cpAdapter
        .getCaseParticipantRoleID();

      RelCPCluster relCPCluster = evTypeVersion
        .getClusterForRelatedCPAttribute(cPAttrDef);

      boolean isFullCreateParticiapnt = relCPCluster == null ? false
        : relCPCluster.isFullCreateParticipant();
      // With no cluster this is false; otherwise it is true for SINGLE or MULTIPLE, because the
      // ternary binds looser than ||. The validator receives it as a flag.
      boolean alreadyEntered = (relCPCluster == null) ? false
        : ModifyOption.SINGLE.equals(relCPCluster.getModifyOption())
        || ModifyOption.MULTIPLE.equals(relCPCluster.getModifyOption());

      // Defaults to the attribute name and is replaced by the cluster's localized name, using the
      // transaction's program locale, when one is defined.
      String clusterName = cPAttrDef.getName();
      if (relCPCluster != null
        && relCPCluster.getClusterName() != null) {
        clusterName = relCPCluster.getClusterName()
          .getValue(evTypeVersion, ProgramLocale.parseLocale(locale));
      }

      // validate individual relatedCP cluster details
      boolean detailsArePresentFor = new RelatedCPValidator()
        .validateDetails(cpAdapter, alreadyEntered, clusterName);

      // check if not relative role type , registration is required for
      // the related CP
      boolean registerCRP = cPAttrDef.getCpRoleType() != null
        && !cPAttrDef.getCpRoleType()
          .equals(CASEPARTICIPANTROLETYPEEntry.MEMBER)
        && !cPAttrDef.getCpRoleType()
          .equals(CASEPARTICIPANTROLETYPEEntry.PRIMARY)
        && cpAdapter.getCaseParticipantRoleID() != 0;

      // Registration runs when any of three conditions holds: the definition asks to register a
      // person, the cluster is full-create, or the role type is set, is neither MEMBER nor
      // PRIMARY, and the adaptor already has a nonzero role ID. Even then, registration needs the
      // details to have passed validation.
      if ((cPAttrDef.registerPerson() || isFullCreateParticiapnt || registerCRP)
        && detailsArePresentFor) {
        caseParticipantRoleID.caseParticipantRoleID = getCPRID(cpAdapter,
          genericDtls.getCaseIdKey(), cPAttrDef,
          AuditLogInterface.OperationType.kCreate).caseParticipantRoleID;
      }
      // If a validation message is pending and this entry still has no role ID, the whole create
      // stops and returns 0, and later map entries are not processed.
      String validationMsg = ValidationUtil.operationHasInformational()
        .getValiadtionMessage();

      if (validationMsg != null && !"".equals(validationMsg)
        && caseParticipantRoleID.caseParticipantRoleID == 0) {
        return 0;
      }

      pId = 0;
      String relPar = "";
      if (getEvidenceTypeVersion().getRelatedParticipant() != null) {
        relPar = getEvidenceTypeVersion().getRelatedParticipant().getName();
      }

      // With no role ID, the case's own participant concern role is read and the evidence
      // attribute is left unchanged.
      if (caseParticipantRoleID.caseParticipantRoleID == 0) {

        CaseHeaderKey caseHeaderKey = new CaseHeaderKey();

        caseHeaderKey.caseID = genericDtls.getCaseIdKey().caseID;
        pId = CaseHeaderFactory.newInstance()
          .readCaseParticipantDetails(caseHeaderKey).concernRoleID;

      } else {
        // A nonzero role ID is written back as text, so 5001 becomes "5001", and it becomes the
        // returned participant when this entry is the related participant.
        pId = caseParticipantRoleID.caseParticipantRoleID;
        genericDtls.getData().getAttribute(logicalName)
          .setValue(Long.toString(pId));
        if (logicalName.equals(relPar)) {
          returnPid = pId;
        }
      }
    }

    CaseParticipantRoleKey caseParticipantRoleKey = new CaseParticipantRoleKey();
    long participantRoleID = 0;

    // returnPid is a case participant role ID; it is mapped to the underlying participant role ID,
    // and 0 skips the read and is returned as is.
    caseParticipantRoleKey.caseParticipantRoleID = returnPid;
    CaseParticipantRole caseParticipantRoleObj = CaseParticipantRoleFactory
      .newInstance();
    if (caseParticipantRoleKey.caseParticipantRoleID != 0) {
      participantRoleID = caseParticipantRoleObj
        .readCaseIDandParticipantID(caseParticipantRoleKey).participantRoleID;
    }
    return participantRoleID;
  }

  /* (non-Javadoc)
   * @see norvora.dynamicevidence.sl.impl.EvidenceServiceInterface#
   *    applyReadPattern(norvora.core.sl.struct.EvidenceCaseKey,
   *      norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails)
   */
  @Override
  public ReadEvidenceDetails applyReadPattern(EvidenceCaseKey key,
    ReadEvidenceDetails currDtls) throws AppException,
    InformationalException {

    ReadEvidenceDetails readEvidenceDetails;
    readEvidenceDetails = currDtls;

    CaseParticipantRoleKey caseParticipantRoleKey = new CaseParticipantRoleKey();
    ConcatenateNameAndAlternateIDSSNKey concatenateNameAndAlternateIDSSNKey = new ConcatenateNameAndAlternateIDSSNKey();

    concatenateNameAndAlternateIDSSNKey.type = CONCERNROLEALTERNATEID
      .getDefaultCode();
    concatenateNameAndAlternateIDSSNKey.status = RECORDSTATUS.NORMAL;
    concatenateNameAndAlternateIDSSNKey.caseID = key.caseIDKey.caseID;

    MaintainConcernRoleDetails maintainConcernRoleDetailsObj = MaintainConcernRoleDetailsFactory.newInstance();
    CaseParticipantRole caseParticipantRoleObj = CaseParticipantRoleFactory
      .newInstance();

    int index = 0;

    // Every definition gets a fresh entry under its name even when nothing is stored, so callers
    // always find one entry per related-CP attribute.
    for (RelatedCaseParticipantAttribute relCp : relCPs) {

      ReadCaseParticipantDetails caseParticipantDetails = new ReadCaseParticipantDetails();

      readEvidenceDetails.caseParticipantDetails.put(relCp.getName(),
        caseParticipantDetails);

      long cpRoleId = 0;
      String cpRoleVal = "";
      DynamicEvidenceDataAttributeDetails evAttr = readEvidenceDetails.dtls
        .getAttribute(relCp.getName());
      // A missing attribute or an empty value leaves cpRoleId at 0, so the entry keeps no name.
      if (evAttr != null) {
        cpRoleVal = evAttr.getValue();
      }

      if (!"".equals(cpRoleVal)) {
        // Long.valueOf throws NumberFormatException for a non-numeric stored value.
        cpRoleId = Long.valueOf(
          readEvidenceDetails.dtls.getAttribute(relCp.getName()).getValue());
      }
      if (cpRoleId != 0) {
        caseParticipantRoleKey.caseParticipantRoleID = cpRoleId;
        // The entity-layer factory is named in full to tell it apart from the imported
        // service-layer CaseParticipantRoleFactory; this full name is the fallback display name.
        String fullName = norvora.core.sl.entity.fact.CaseParticipantRoleFactory
          .newInstance().readFullName(caseParticipantRoleKey).fullName;

        // The case participant role ID leads to the participant's concern role, whose ID, type and
        // name are copied so the age can be appended to the name.
        ParticipantRoleIDAndNameDetails participantRoleIDAndName = caseParticipantRoleObj
          .readParticipantRoleIDAndParticpantName(caseParticipantRoleKey);
        ReadConcernRoleKey readConcernRoleKey = new ReadConcernRoleKey();
        readConcernRoleKey.concernRoleID = participantRoleIDAndName.participantRoleID;
        ReadConcernRoleDetails readConcernRole = maintainConcernRoleDetailsObj
          .readConcernRole(readConcernRoleKey);
        ConcernRolesDetails concernRolesDetails = new ConcernRolesDetails();
        concernRolesDetails.concernRoleID = readConcernRole.concernRoleID;
        concernRolesDetails.concernRoleType = readConcernRole.concernRoleType;
        concernRolesDetails.concernRoleName = readConcernRole.concernRoleName;
        // Any failure while appending the age is swallowed, leaving the full name read earlier.
        try {
          fullName = maintainConcernRoleDetailsObj
            .appendAgeToName(concernRolesDetails).concernRoleName;
        } catch (Exception e) {
          // keep the full name without the age
        }

        // Fills the entry created for this definition at the top of the loop.
        readEvidenceDetails.caseParticipantDetails.get(relCp.getName())
          .caseParticipantName = fullName;
        index += 1;
      }
    }

    return readEvidenceDetails;
  }

  /*
   * (non-Javadoc)
   *
   * @see norvora.dynamicevidence.sl.impl.EvidenceServiceInterface#
   *    applyModifyPattern
   *      (norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails,
   *        norvora.core.sl.struct.ReturnEvidenceDetails)
   */
  @Override
  public void applyModifyPattern(GenericSLDataDetails genericDtls,
    ReturnEvidenceDetails retDtls) throws AppException,
    InformationalException {

    RelatedCPSearchDetails dtls = genericDtls.getRelCpDtls();
    String locale = TransactionInfo.getProgramLocale();
    CaseParticipantRoleIDKey caseParticipantRoleID = new CaseParticipantRoleIDKey();

    // Raw iterators over the same map views as in create; keys are cast to String and must stay in
    // step with the values.
    Iterator valItr = dtls.getRelCpMap().values().iterator();
    Iterator keyItr = dtls.getRelCpMap().keySet().iterator();

    Object cpd;

    nextCp: while (valItr.hasNext()) {
      cpd = valItr.next();

      CpDetailsAdaptor cpAdapter = new CpDetailsAdaptor(cpd);
      String logicalName = (String) keyItr.next();

      DynamicEvidenceDataAttributeDetails evAttr = genericDtls.getData()
        .getAttribute(logicalName);
      // Entries whose logical name has no attribute in the evidence data are skipped entirely.
      if (evAttr != null) {

        RelatedCaseParticipantAttribute cPAttrDef = getRelCpDef(
          genericDtls.getData().getAttribute(logicalName).getName());

        RelCPCluster relCPCluster = evTypeVersion
          .getClusterForRelatedCPAttribute(cPAttrDef);

        String clusterName = cPAttrDef.getName();
        if (relCPCluster != null
          && relCPCluster.getClusterName() != null) {
          clusterName = relCPCluster.getClusterName()
            .getValue(evTypeVersion, ProgramLocale.parseLocale(locale));
        }
        // With no cluster the entry is modifiable; only a NO modify option leaves the stored value
        // untouched.
        boolean isModifiable = (relCPCluster == null) ? true
          : !ModifyOption.NO.equals(relCPCluster.getModifyOption());
        if (isModifiable) {
          // individual relatedCP cluster details validation, the validation
          // for mandatory attributes is independent of the value of the alwaysEnter
          boolean detailsArePresentFor = new RelatedCPValidator()
            .validateDetails(cpAdapter, true, clusterName);

          // Valid details are re-registered as an update and the resulting role ID is stored, and
          // the loop moves on. Otherwise the attribute is reset to "0", which clears the link.
          if (detailsArePresentFor) {
            caseParticipantRoleID.caseParticipantRoleID = getCPRID(cpAdapter,
              genericDtls.getCaseIdKey(), cPAttrDef,
              AuditLogInterface.OperationType.kUpdate).caseParticipantRoleID;
            genericDtls.getData().getAttribute(logicalName)
              .setValue(
                Long.toString(caseParticipantRoleID.caseParticipantRoleID));
            continue nextCp;
          }
          genericDtls.getData().getAttribute(logicalName).setValue("0");
        }
      }
    }
  }

  /**
   * Performs no validation of mandatory details for this pattern.
   */
  public void validateMandatoryDetails(
    DynamicEvidenceDataDetails dynEvDataDtls) throws AppException,
    InformationalException {

  }

  /**
   * Returns the related case participant definition with the given name,
   * or null if there is none.
   */
  RelatedCaseParticipantAttribute getRelCpDef(String name) {
    // Linear scan that returns the first definition whose name matches exactly, or null when none
    // does.
    RelatedCaseParticipantAttribute result = null;
    for (RelatedCaseParticipantAttribute def : relCPs) {
      if (def.getName().equals(name)) {
        result = def;
        break;
      }
    }
    return result;
  }

  /**
   * Returns the CaseParticipantRoleIDKey based on the series of conditions
   * set in the method.
   * 1. If registerPerson attribute is set to true then the CaseParticipantRoleIDKey
   *    is fetched based on the participantType attribute set. If the participantType
   *    is set to Person then the registerPersonRepresentative(RelatedCPRegistration)
   *    method is called. If the participantType is set to Employer, ServiceProvider,
   *    Unknown or ProductProvider then registerOrgRepresentative
   *    (RelatedCPRegistration) method is called.
   * 2. If registerPerson attribute is set to false then along with the following
   *    conditions
   *    a. If fullCreateParticipant then the CaseParticipantRoleIDKey is fetched
   *       based on the participantType attribute set, as above.
   *    b. If operationType is set to kCreate, or to kUpdate and the cluster is
   *       modifiable, then the CaseParticipantRoleIDKey is fetched based on the
   *       participantType attribute set, as above.
   * @param dtls CpDetailsAdaptor
   * @param caseIDKey CaseIDKey
   * @param cPAttrDef RelatedCaseParticipantAttribute
   * @param opType OperationType
   * @return CaseParticipantRoleIDKey
   * @throws AppException
   * @throws InformationalException
   */
  CaseParticipantRoleIDKey getCPRID(CpDetailsAdaptor dtls,
    CaseIDKey caseIDKey, RelatedCaseParticipantAttribute cPAttrDef,
    AuditLogInterface.OperationType opType) throws AppException,
    InformationalException {
    String locale = TransactionInfo.getProgramLocale();
    CaseParticipantRoleIDKey caseParticipantRoleIDKey = new CaseParticipantRoleIDKey();

    RelCPCluster relCPCluster = evTypeVersion
      .getClusterForRelatedCPAttribute(cPAttrDef);

    boolean isFullCreateParticiapnt = relCPCluster == null ? false
      : relCPCluster.isFullCreateParticipant();

    String clusterName = cPAttrDef.getName();

    if (relCPCluster != null && relCPCluster.getClusterName() != null) {
      clusterName = relCPCluster.getClusterName()
        .getValue(evTypeVersion, ProgramLocale.parseLocale(locale));
    }

    boolean isModifiable = (relCPCluster == null) ? true
      : !ModifyOption.NO.equals(relCPCluster.getModifyOption());

    // && binds tighter than ||, so kCreate alone always qualifies, while kUpdate needs a
    // modifiable cluster. For example, an update on a cluster with option NO, with registerPerson
    // false and no full create, returns the freshly built key unchanged.
    if (cPAttrDef.registerPerson() || isFullCreateParticiapnt
      || AuditLogInterface.OperationType.kCreate.equals(opType)
      || AuditLogInterface.OperationType.kUpdate.equals(opType)
        && isModifiable) {
      ParticipantType pType = cPAttrDef.getParticipantType();
      // Participant types outside these four and Person fall through and leave the key unchanged.
      if (pType.equals(ParticipantType.Employer)
        || pType.equals(ParticipantType.ServiceProvider)
        || pType.equals(ParticipantType.Unknown)
        || pType.equals(ParticipantType.ProductProvider)) {
        caseParticipantRoleIDKey = registerObj.registerOrgRepresentative(
          caseIDKey, dtls, cPAttrDef);
      } else if (pType.equals(ParticipantType.Person)) {
        caseParticipantRoleIDKey = registerObj.registerPersonRepresentative(
          caseIDKey, dtls, cPAttrDef, clusterName);
      }
    }
    return caseParticipantRoleIDKey;
  }

  /**
   * Returns the same list reference that was passed to the constructor.
   */
  public List<RelatedCaseParticipantAttribute> getRelCPs() {
    return relCPs;
  }
}

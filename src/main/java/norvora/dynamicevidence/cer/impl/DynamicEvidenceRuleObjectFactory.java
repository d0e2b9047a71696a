/*
 * Builds rule-engine objects for dynamic evidence records inside a rules Session, so that rules
 * can evaluate a stored record, a record about to be inserted or modified, or bare attribute
 * details being validated. Each public entry point resolves the evidence type's rule class,
 * creates an object in the session and then fills it in order: descriptor fields first, then plain
 * attribute values, then related case participants, parents, children and addresses as the path
 * needs. Parent evidence is loaded through the stored-record newInstance, so a new record's graph
 * includes fully populated parent objects. Participant, concern role and address objects are
 * created from classes in one shared rule set that is read once when the class is initialized.
 */
package norvora.dynamicevidence.cer.impl;

import com.google.inject.Inject;

import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.struct.CaseIDKey;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceKey;
import norvora.creole.execution.AttributeValue;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.Session;
import norvora.creole.ruleitem.RuleAttribute;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.RuleSetManager;
import norvora.creole.type.JavaType;
import norvora.creole.value.CodeTableItem;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastoreFactory;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.AttributeCategory;
import norvora.dynamicevidence.definition.impl.Child;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.definition.impl.OptionalParent;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.sl.impl.CpDetailsAdaptor;
import norvora.dynamicevidence.sl.struct.impl.AddressEvidenceDetails;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.type.impl.DynamicEvidenceTypeConverter;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are reached statically and the constructor is private, so the class is never
 * instantiated and its methods share only the two static fields below.
 */
public class DynamicEvidenceRuleObjectFactory {

  /**
   * Obtained from the Guice injector while the class is initialized, so every rule set lookup here
   * goes through this one manager.
   */
  @Inject
  private static RuleSetManager ruleSetManager =
    GuiceWrapper.getInjector().getInstance(RuleSetManager.class);

  /**
   * Shared rule set that supplies the helper classes ConcernRole, CaseParticipantRole and Address;
   * per-type evidence classes come from their own rule sets instead.
   */
  private static RuleSet dynamicEvidenceRuleSet =
      ruleSetManager.readRuleSet("DynamicEvidenceRuleSet");

  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  private DynamicEvidenceRuleObjectFactory() {

  }

  /**
   * Loads a stored record by ID and returns its rule object with descriptor data and attribute
   * values set, but without related participants, parents or addresses. Checked AppException and
   * InformationalException are wrapped in AppRuntimeException, so callers that cannot declare
   * them, such as the parent loading in populateParentChildDetails, can use it.
   */
  public static RuleObject newInstance(Session session, long evidenceId) {
    EvidenceCaseKey key = new EvidenceCaseKey();
    key.evidenceKey = new EvidenceKey();
    key.evidenceKey.evidenceID = evidenceId;

    // This blank key is only read when the descriptor found for the record has a caseID of 0;
    // otherwise the descriptor's caseID wins.
    CaseIDKey caseIDKey = new CaseIDKey();

    // The datastore read supplies the type version definition, which picks the rule class, and the
    // attribute values that fill it.
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails =
      DynamicEvidenceDatastoreFactory.newDatastoreInstance()
          .readEvidence(evidenceId);

    RuleObject evidenceRuleObject =
      createNewRuleObject(session,
        dynamicEvidenceDataDetails.getEvidenceTypeVersionDefinition());

    try {
      populateEvidenceRuleObject(evidenceRuleObject, dynamicEvidenceDataDetails,
          caseIDKey, getDescriptor(dynamicEvidenceDataDetails));

    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }

    return evidenceRuleObject;
  }

  /**
   * Validation variant: sets only attribute values, so descriptor fields such as evidenceID,
   * caseID and status stay unspecified on the returned object.
   */
  public static RuleObject newInstanceForDetailsValidation(Session session,
    DynamicEvidenceDataDetails dataDetails)
    throws AppException, InformationalException {

    RuleObject evidenceRuleObject =
      createNewRuleObject(session, dataDetails.getEvidenceTypeVersionDefinition());

    populateEvidenceRuleObject(evidenceRuleObject, dataDetails);

    return evidenceRuleObject;
  }

  /**
   * Copies each attribute value onto the rule attribute of the same name, skipping comments and
   * related case participant attributes as well as calculated ones.
   */
  private static void populateEvidenceRuleObject(
    RuleObject evidenceRuleObject, DynamicEvidenceDataDetails dataDetails) {

    EvidenceTypeVersionDef evidenceTypeVersionDef =
      dataDetails.getEvidenceTypeVersionDefinition();

    // A calculated attribute is skipped only when the version definition lists at least one; if
    // the list is empty, an attribute categorized as calculated is copied like any other.
    int noOfCalculatedAttributes =
      evidenceTypeVersionDef.getCalculatedAttributes().size();

    for (DynamicEvidenceDataAttributeDetails attribute : dataDetails.getAttributes()) {

      AttributeCategory attributeType =
        attribute.getMetadata().getAttributeCategory();

      boolean isCalculatedAttribute =
        (noOfCalculatedAttributes != 0
          && attributeType.equals(AttributeCategory.CALCULATED_ATTRIBUTE));

      boolean isCommentsAttribute =
          attributeType.equals(AttributeCategory.COMMENTS_ATTRIBUTE);

      boolean isRelCPAttribute =
          attributeType.equals(AttributeCategory.RELATED_CP_ATTRIBUTE);

      if (isCalculatedAttribute || isCommentsAttribute
          || isRelCPAttribute) {
        /*
         * Do not set the value of calculated attribute as it will be calculated
         * by Rules later.
         */
        continue;
      }

      populateEvidenceRuleObjectWithAttribute(evidenceRuleObject, attribute);

    }
  }

  /**
   * Modify path: the rule object is built from the submitted data but the descriptor comes from
   * the stored record, and isModify=true lets related participants fall back to stored values. The
   * evidenceID must be non-null because it is unboxed with longValue.
   */
  public static RuleObject newInstance(Session session,
    GenericSLDataDetails genericSLDataDetails, Long evidenceID)
    throws AppException, InformationalException {

    DynamicEvidenceDataDetails dynamicEvidenceDataDetails =
      genericSLDataDetails.getData();

    RuleObject evidenceRuleObject =
      createNewRuleObject(session,
        dynamicEvidenceDataDetails.getEvidenceTypeVersionDefinition());

    // Read only to get the stored descriptor; the attribute values placed on the object come from
    // genericSLDataDetails, not from this read.
    DynamicEvidenceDataDetails readEvidenceDataDetails = DynamicEvidenceDatastoreFactory.newDatastoreInstance()
        .readEvidence(evidenceID);
    populateEvidenceRuleObject(evidenceRuleObject, getDescriptor(readEvidenceDataDetails),
        genericSLDataDetails, session, true, evidenceID.longValue());

    // Has no effect here unless the submitted data has a null or zero ID, since
    // populateParentChildDetails returns early for existing records.
    populateParentChildDetails(session, evidenceRuleObject,
      genericSLDataDetails);

    populateAddressAttributes(session, evidenceRuleObject,
      genericSLDataDetails);

    return evidenceRuleObject;

  }

  /**
   * Insert path: the descriptor and evidence ID are taken from the submitted details rather than
   * the datastore, and related participants come only from the submitted map.
   */
  public static RuleObject newInstance(Session session,
    GenericSLDataDetails genericSLDataDetails)
    throws AppException, InformationalException {

    DynamicEvidenceDataDetails dynamicEvidenceDataDetails =
      genericSLDataDetails.getData();

    RuleObject evidenceRuleObject =
      createNewRuleObject(session,
        dynamicEvidenceDataDetails.getEvidenceTypeVersionDefinition());
    long evidenceID = genericSLDataDetails.getEvidenceCaseKey().evidenceKey.evidenceID;

    // The submitted descriptor is copied field by field into a fresh EvidenceDescriptorDtls
    // through Struct.assign, so the later reads of caseID, dates and status use that copy.
    EvidenceDescriptorDtls descriptor = new EvidenceDescriptorDtls();
    descriptor.assign((Struct) genericSLDataDetails.getDescriptor());

    populateEvidenceRuleObject(evidenceRuleObject, descriptor,
      genericSLDataDetails, session, false, evidenceID);

    populateParentChildDetails(session, evidenceRuleObject,
      genericSLDataDetails);

    populateAddressAttributes(session, evidenceRuleObject,
      genericSLDataDetails);

    return evidenceRuleObject;
  }

  /**
   * Descriptor fields are set before attributes; the returned version definition supplies the
   * calculated attribute count used for skipping. Unlike the other two loops, related case
   * participant attributes are not excluded here and are copied as plain values.
   */
  private static void populateEvidenceRuleObject(
    RuleObject evidenceRuleObject, DynamicEvidenceDataDetails data,
    CaseIDKey caseIDKey, EvidenceDescriptorDtls evidenceDescriptorDtls)
    throws AppException, InformationalException {

    EvidenceTypeVersionDef evidenceTypeVersionDef =
      popluteEvidenceDescriptorData(evidenceRuleObject, data, caseIDKey,
        evidenceDescriptorDtls);

    int noOfCalculatedAttributes =
      evidenceTypeVersionDef.getCalculatedAttributes().size();

    List<DynamicEvidenceDataAttributeDetails> attributes =
      data.getAttributes();

    for (DynamicEvidenceDataAttributeDetails attribute : attributes) {

      AttributeCategory attributeType =
        attribute.getMetadata().getAttributeCategory();

      boolean isCalculatedAttribute =
        (noOfCalculatedAttributes != 0
          && attributeType.equals(AttributeCategory.CALCULATED_ATTRIBUTE));

      boolean isCommentsAttribute =
        attributeType.equals(AttributeCategory.COMMENTS_ATTRIBUTE);

      if (isCalculatedAttribute || isCommentsAttribute) {
        /*
         * Do not set the value of calculated attribute as it will be calculated
         * by Rules later.
         */
        continue;
      }

      populateEvidenceRuleObjectWithAttribute(evidenceRuleObject, attribute);

    }
  }

  /**
   * Finds the descriptor whose related ID equals the evidence record's ID and whose type is the
   * record's evidence type code.
   */
  private static EvidenceDescriptorDtls getDescriptor(
    DynamicEvidenceDataDetails data) throws AppException, InformationalException {

    EvidenceDescriptor evidenceDescriptorObj =
      EvidenceDescriptorFactory.newInstance();

    RelatedIDAndEvidenceTypeKey relatedIDAndEvidenceTypeKey =
      new RelatedIDAndEvidenceTypeKey();

    String evidenceType =
      data.getEvidenceTypeVersionDefinition().getEvidenceTypeDef()
        .getEvidenceTypeCode();

    relatedIDAndEvidenceTypeKey.evidenceType = evidenceType;
    relatedIDAndEvidenceTypeKey.relatedID = data.getID();

    EvidenceDescriptorDtls evidenceDescriptorDtls =
      evidenceDescriptorObj.readByRelatedIDAndType(relatedIDAndEvidenceTypeKey);
    return evidenceDescriptorDtls;
  }

  /**
   * The rule class must declare an attribute with the evidence attribute's name. The stored value
   * is first converted by DynamicEvidenceTypeConverter, then mapped to a rules value according to
   * the attribute's domain data type.
   */
  private static void populateEvidenceRuleObjectWithAttribute(
    RuleObject evidenceRuleObect,
    DynamicEvidenceDataAttributeDetails evidenceAttribute) {
    AttributeValue attributeValue =
      evidenceRuleObect.getAttributeValue(evidenceAttribute.getName());
    DE_DATATYPEEntry type =
      evidenceAttribute.getMetadata().getDomainType().getDataType();
    Object value =
      DERuleAttributeValuePopulator.convertToRulesValue(type,
        DynamicEvidenceTypeConverter.convert(evidenceAttribute));
    attributeValue.specifyValue(value);
  }

  /**
   * Sets a related case participant in one of two shapes: when a role ID is known, the attribute
   * named name receives that ID; otherwise a transient CaseParticipantRole object is built and
   * placed on "related_" + name, leaving the name attribute itself unset.
   */
  private static void populateRelatedCPAttribute(Session session,
    RuleObject evidenceRuleObject, CpDetailsAdaptor cpDetailsAdaptor,
    String name, long caseID) {
    // Example: an adaptor holding role ID 1234 makes the attribute's value 1234 and no helper
    // objects are created.
    if(cpDetailsAdaptor.getCaseParticipantRoleID() != 0){
      evidenceRuleObject.getAttributeValue(name).specifyValue(
        cpDetailsAdaptor.getCaseParticipantRoleID());
    }else{

    // The placeholder role has ID 0, the supplied case ID, today's date as fromDate, and null
    // type, end date and end reason.
    RuleObject caseParticipantRuleObject =
      session.createRuleObject(getCaseParticipantRoleClass());

      caseParticipantRuleObject.getAttributeValue(
        "caseParticipantRoleID").specifyValue(0L);
    caseParticipantRuleObject.getAttributeValue("caseID").specifyValue(caseID);

    caseParticipantRuleObject.getAttributeValue("typeCode").specifyValue(null);
    caseParticipantRuleObject.getAttributeValue("toDate").specifyValue(null);
    caseParticipantRuleObject.getAttributeValue("fromDate").specifyValue(
        Date.getCurrentDate());
    caseParticipantRuleObject.getAttributeValue("endReason").specifyValue(null);
    evidenceRuleObject.getAttributeValue("related_"+name).specifyValue(
      caseParticipantRuleObject);

    // A known participant role ID is set on the placeholder directly; with 0, a placeholder
    // ConcernRole is built and linked as participantRole.
    if (cpDetailsAdaptor.getParticipantRoleID() != 0) {
        caseParticipantRuleObject.getAttributeValue(
          "participantRoleID").specifyValue(
          cpDetailsAdaptor.getParticipantRoleID());
    } else {
      caseParticipantRuleObject.getAttributeValue("participantRoleID")
      .specifyValue(0);

      RuleObject concernRoleRuleObject =
        session.createRuleObject(getConcernRoleRuleClass());

      caseParticipantRuleObject.getAttributeValue("participantRole")
      .specifyValue(concernRoleRuleObject);

      concernRoleRuleObject.getAttributeValue("concernRoleID").specifyValue(0);
      concernRoleRuleObject.getAttributeValue("startDate").specifyValue(
          Date.getCurrentDate());
      concernRoleRuleObject.getAttributeValue("endDate").specifyValue(null);

      // The concern role takes its alternate ID and name from the adaptor, with ID 0, today's
      // start date and no end date, address or type.
      concernRoleRuleObject.getAttributeValue(
          "primaryAlternateID").specifyValue(cpDetailsAdaptor.getSsn());
      concernRoleRuleObject.getAttributeValue("primaryAddressID").specifyValue(0);
      concernRoleRuleObject.getAttributeValue("concernRoleType").specifyValue(null);
      concernRoleRuleObject.getAttributeValue(
          "concernRoleName").specifyValue(cpDetailsAdaptor.getParticipantName());
    }
  }

  }

  /**
   * Looked up by class name in the shared rule set read at class initialization.
   */
  private static RuleClass getConcernRoleRuleClass() {
    return dynamicEvidenceRuleSet.findClass("ConcernRole");
  }

  private static RuleClass getCaseParticipantRoleClass() {

    return dynamicEvidenceRuleSet.findClass("CaseParticipantRole");
  }

  /**
   * Only for new records (ID null or 0): links mandatory and optional parents, and gives every
   * child relationship an empty list because a new record has no children yet.
   */
  private static void populateParentChildDetails(Session session,
    RuleObject evidenceRuleObject, GenericSLDataDetails genericSLDataDetails)
    throws AppException, InformationalException {

    if (!isNewInstance(genericSLDataDetails)) {
      return;
    }

    EvidenceTypeVersionDef evidenceTypeVersionDefinition =
      genericSLDataDetails.getData().getEvidenceTypeVersionDefinition();

    List<MandatoryParent> parentDefs =
      evidenceTypeVersionDefinition.listMandatoryParents();

    for (MandatoryParent parentDef : parentDefs) {

      // A mandatory parent's key must be present in the parent details, since its evidenceID is
      // read without a null check. The parent is loaded by newInstance(Session, long), so its own
      // parents are not linked.
      EvidenceKey key =
        genericSLDataDetails.getParDtls().getParent(
          parentDef.getEvidenceTypeCode().getCode());
      RuleObject parentEvidenceRuleObject = newInstance(session, key.evidenceID);

      // A list-typed parent attribute receives a one-element list; any other receives the parent
      // object itself.
      if (isListTypeRuleAttribute(evidenceRuleObject, parentDef.getName())) {
        ArrayList<RuleObject> parentList = new ArrayList<RuleObject>();
        parentList.add(parentEvidenceRuleObject);

        evidenceRuleObject.getAttributeValue(parentDef.getName()).specifyValue(
          parentList);
        continue;
      }
      evidenceRuleObject.getAttributeValue(parentDef.getName()).specifyValue(
        parentEvidenceRuleObject);

    }

    List<OptionalParent> optionalParentDefs =
      evidenceTypeVersionDefinition.listOptionalParents();

    // An optional parent with no key gets an empty list, or for a single-valued attribute an empty
    // rule object of the parent's active type.
    for (OptionalParent optionalParentDef : optionalParentDefs) {

      EvidenceKey key =
        genericSLDataDetails.getParDtls().getParent(
          optionalParentDef.getEvidenceTypeCode().getCode());
      if (key != null) {
        RuleObject parentEvidenceRuleObject =
          newInstance(session, key.evidenceID);
        if (isListTypeRuleAttribute(evidenceRuleObject,
          optionalParentDef.getName())) {
          ArrayList<RuleObject> parentList = new ArrayList<RuleObject>();
          parentList.add(parentEvidenceRuleObject);
          evidenceRuleObject.getAttributeValue(optionalParentDef.getName()).specifyValue(
            parentList);

          continue;
        }
        evidenceRuleObject.getAttributeValue(optionalParentDef.getName()).specifyValue(
          parentEvidenceRuleObject);
        continue;

      } else {
        if (isListTypeRuleAttribute(evidenceRuleObject,
          optionalParentDef.getName())) {
          evidenceRuleObject.getAttributeValue(optionalParentDef.getName()).specifyValue(
            new ArrayList<RuleObject>());
          continue;
        }
        evidenceRuleObject.getAttributeValue(
          optionalParentDef.getName()).specifyValue(
          getEmptyRuleObject(optionalParentDef, session));
      }
    }

    // Each child relationship is written to "related_" plus the child's logical name.
    List<Child> childDefs = evidenceTypeVersionDefinition.listChildren();

    for (Child childDef : childDefs) {
      evidenceRuleObject.getAttributeValue("related_" +
          childDef.getLogicalName()).specifyValue(
           new ArrayList<RuleObject>());

      }

  }

  /**
   * The EvidenceTypeDefDAO is fetched from the injector on each call, because this static method
   * has no instance field to use. The returned object is created with no attribute values
   * specified.
   */
  private static RuleObject getEmptyRuleObject(
    OptionalParent optionalParentDef, Session session) {
    EvidenceTypeDefDAO evidenceTypeDefDAO =
        GuiceWrapper.getInjector().getInstance(EvidenceTypeDefDAO.class);

    EvidenceTypeDef evidenceTypeDef =
      evidenceTypeDefDAO.readActiveEvidenceTypeDefByTypeCode(
        optionalParentDef.getEvidenceTypeCodeAsString());

    return createEmptyRuleObject(session, evidenceTypeDef);
  }

  /**
   * Decides whether a parent attribute holds a list by inspecting the rule attribute's declared
   * return type.
   */
  private static boolean isListTypeRuleAttribute(RuleObject evidenceRuleObject,
    final String parentName) {
    RuleAttribute attribute =
      ((AttributeValue) evidenceRuleObject.getAttributeValue(parentName)).definition();
    if (attribute.returnType() instanceof JavaType) {
      JavaType returnType = (JavaType) attribute.returnType();
      // True when the declared class is List or a supertype of it such as Collection or Object; a
      // declared ArrayList gives false, and a return type that is not a JavaType always gives
      // false.
      return returnType.getJavaClass().isAssignableFrom(List.class);
    }
    return false;
  }

  /**
   * Runs on both insert and modify paths. For each address attribute in the version definition,
   * wraps the submitted address string in a new Address rule object.
   */
  private static void populateAddressAttributes(Session session,
    RuleObject evidenceRuleObject,
    GenericSLDataDetails genericSLDataDetails) {

    EvidenceTypeVersionDef evidenceTypeVersionDef =
      genericSLDataDetails.getData().getEvidenceTypeVersionDefinition();
    AddressEvidenceDetails addressDetails =
      genericSLDataDetails.getAddressDetails();

    List<Attribute> addressAttributes =
      evidenceTypeVersionDef.getAddressAttributes();

    for (Attribute addressAttribute : addressAttributes) {

      String name = addressAttribute.getName();
      String addressData = addressDetails.getAddressDetails(name);

      RuleObject addressRuleObject =
          session.createRuleObject(getAddressRuleClass());
      addressRuleObject.getAttributeValue("addressData").specifyValue(
        addressData);

      // The plain name is left unset; the Address object goes on the "related_" attribute with the
      // same suffix.
      evidenceRuleObject.getAttributeValue("related_"+name).specifyValue(
        addressRuleObject);

    }
  }

  private static RuleClass getAddressRuleClass() {
    return dynamicEvidenceRuleSet.findClass("Address");
  }

  /**
   * Checks whether the evidence data has no ID yet.
   *
   * @param genericSLDataDetails
   * The generic SL data details.
   *
   * @return true if the evidence ID is null or zero, false otherwise.
   */
  private static boolean isNewInstance(
    GenericSLDataDetails genericSLDataDetails) {

    Long id = genericSLDataDetails.getData().getID();

    return (id == null || id == 0L);
  }

  /**
   * Rule set names follow the evidence type's logical name, and the evidence class within it has
   * that logical name too.
   */
  private static RuleClass getEvidenceRuleClass(EvidenceTypeVersionDef def) {
    CASEEVIDENCEEntry evidenceType = CASEEVIDENCEEntry.get(
      def.getEvidenceTypeDef().getEvidenceTypeCode());

    String ruleSetName = getRuleSetName(def.getEvidenceTypeDef());

    RuleSet evidenceRuleSet = ruleSetManager.readRuleSet(ruleSetName);
    // reportRuleSetNotFound throws on every path, so the two-argument lookup below is only reached
    // with a non-null rule set.
    if (evidenceRuleSet == null) {
      reportRuleSetNotFound(evidenceType);
    }
    return getEvidenceRuleClass(def, evidenceRuleSet);
  }

  /**
   * Throws on every path: with a description when the code table lookup succeeds, and with the raw
   * code when the lookup throws AppException or InformationalException.
   */
  private static void reportRuleSetNotFound(CASEEVIDENCEEntry evidenceType) {
    try {
      String evidenceTypeDescription =
        CodeTable.getOneItem(CASEEVIDENCE.TABLENAME, evidenceType.getCode());
      throw new AppRuntimeException(new Exception("Rule Set not configured " +
        "for evidence type: " + evidenceTypeDescription));
    } catch (AppException e) {
      throw new AppRuntimeException(new Exception("Invalid evidence type "
        + "code: " + evidenceType.getCode()));
    } catch (InformationalException e) {
      throw new AppRuntimeException(new Exception("Invalid evidence type "
        + "code: " + evidenceType.getCode()));
    }

  }

  /**
   * Example: a logical name of Income gives IncomeRuleSet.
   */
  private static String getRuleSetName(EvidenceTypeDef evidenceTypeDef) {
    String logicalName = evidenceTypeDef.getLogicalName();
    return logicalName + "RuleSet";
  }

  private static RuleClass getEvidenceRuleClass(EvidenceTypeVersionDef def,
    RuleSet ruleset) {

    String evidenceTypeCode =
      def.getEvidenceTypeDef().getEvidenceTypeCode();

    String ruleClassName =
      def.getEvidenceTypeDef().getLogicalName();

    // A missing class is reported through reportRuleClassNotFound, which throws in the same two
    // ways as reportRuleSetNotFound.
    RuleClass ruleClass = ruleset.getClass(ruleClassName);

    if (ruleClass == null) {
      reportRuleClassNotFound(evidenceTypeCode);
    }
    return ruleClass;
  }

  private static void reportRuleClassNotFound(String evidenceTypeCode) {
    try {
      String evidenceTypeDescription =
          CodeTable.getOneItem(CASEEVIDENCE.TABLENAME, evidenceTypeCode);
      throw new AppRuntimeException(new Exception("Rule Class not configured " +
        "for evidence type: " + evidenceTypeDescription));
    } catch (AppException e) {
      throw new AppRuntimeException(new Exception("Invalid evidence type "
        + "code: " + evidenceTypeCode));
    } catch (InformationalException e) {
      throw new AppRuntimeException(new Exception("Invalid evidence type "
        + "code: " + evidenceTypeCode));
    }

  }

  /**
   * Shared by every public entry point; the rule class is chosen from the version definition's
   * type, so unknown rule sets or classes surface as AppRuntimeException.
   */
  private static RuleObject createNewRuleObject(Session session,
    EvidenceTypeVersionDef evidenceTypeVersionDef) {
    RuleClass evidenceRuleClass = getEvidenceRuleClass(evidenceTypeVersionDef);

    RuleObject evidenceRuleObject =
        session.createRuleObject(evidenceRuleClass);
    return evidenceRuleObject;
  }

  /**
   * Uses the same naming convention as getEvidenceRuleClass, taking the type definition directly
   * instead of a version definition.
   */
  private static RuleObject createEmptyRuleObject(Session session,
    EvidenceTypeDef evidenceTypeDef) {

    String ruleSetName = getRuleSetName(evidenceTypeDef);

    RuleSet evidenceRuleSet = ruleSetManager.readRuleSet(ruleSetName);
    String ruleClassName = evidenceTypeDef.getLogicalName();

    RuleClass evidenceRuleClass = evidenceRuleSet.getClass(ruleClassName);

    RuleObject evidenceRuleObject =
        session.createRuleObject(evidenceRuleClass);
    return evidenceRuleObject;
  }

  /**
   * Used by both SL entry points; isModify and evidenceID only affect how related case
   * participants are resolved.
   */
  private static void populateEvidenceRuleObject(
    RuleObject evidenceRuleObject,
    EvidenceDescriptorDtls evidenceDescriptorDtls,
    GenericSLDataDetails genericSLDataDetails, Session session, boolean isModify, long evidenceID)
    throws AppException, InformationalException {

    CaseIDKey caseIDKey = genericSLDataDetails.getCaseIdKey();

    EvidenceTypeVersionDef evidenceTypeVersionDef =
      popluteEvidenceDescriptorData(evidenceRuleObject,
        genericSLDataDetails.getData(), caseIDKey,
        evidenceDescriptorDtls);

    int noOfCalculatedAttributes =
      evidenceTypeVersionDef.getCalculatedAttributes().size();

    List<DynamicEvidenceDataAttributeDetails> attributes =
      genericSLDataDetails.getData().getAttributes();

    for (DynamicEvidenceDataAttributeDetails attribute : attributes) {

      AttributeCategory attributeType =
        attribute.getMetadata().getAttributeCategory();

      boolean isCalculatedAttribute =
        (noOfCalculatedAttributes != 0
          && attributeType.equals(AttributeCategory.CALCULATED_ATTRIBUTE));

      boolean isCommentsAttribute =
          attributeType.equals(AttributeCategory.COMMENTS_ATTRIBUTE);

      boolean isRelCPAttribute =
          attributeType.equals(AttributeCategory.RELATED_CP_ATTRIBUTE);

      // Related case participant attributes take their own route; the isModify branches make the
      // same call, and the flag is passed on to choose the source of participant details.
      if (!isCalculatedAttribute && !isCommentsAttribute
          && isRelCPAttribute) {
        if (isModify) {
          populateRelatedCaseParticipants(session, evidenceRuleObject,
            genericSLDataDetails, attribute.getName(), isModify, evidenceID);
        } else {
          populateRelatedCaseParticipants(session, evidenceRuleObject,
            genericSLDataDetails, attribute.getName(), isModify, evidenceID);
        }
      }

      /*
       * Do not set the value of calculated attribute as it will be calculated
       * by Rules later.
       */
      if (!(isCalculatedAttribute || isCommentsAttribute
          || isRelCPAttribute)) {

        populateEvidenceRuleObjectWithAttribute(evidenceRuleObject,
          attribute);
      }

    }

  }

  /**
   * Writes the descriptor-level fields every evidence rule class is expected to declare, and
   * returns the version definition so callers can read its calculated attributes.
   */
  private static EvidenceTypeVersionDef popluteEvidenceDescriptorData(
    RuleObject evidenceRuleObject, DynamicEvidenceDataDetails data,
    final CaseIDKey caseIDKey,
    EvidenceDescriptorDtls evidenceDescriptorDtls) {
    evidenceRuleObject.getAttributeValue("evidenceID").specifyValue(
      data.getID());
    // Example: a descriptor caseID of 0 with caseIDKey.caseID 501 gives caseID 501; a descriptor
    // caseID of 77 gives 77 whatever the key holds.
    if(evidenceDescriptorDtls.caseID == 0L){
      evidenceRuleObject.getAttributeValue("caseID").specifyValue(
        caseIDKey.caseID);
    }else{
      evidenceRuleObject.getAttributeValue("caseID").specifyValue(
        evidenceDescriptorDtls.caseID);
    }

    EvidenceTypeVersionDef evidenceTypeVersionDef =
      data.getEvidenceTypeVersionDefinition();

    evidenceRuleObject.getAttributeValue("type").specifyValue(
        new CodeTableItem(CASEEVIDENCE.TABLENAME, evidenceTypeVersionDef
      .getEvidenceTypeDef().getEvidenceTypeCode()));

    evidenceRuleObject.getAttributeValue("correctionSetID").specifyValue(
      evidenceDescriptorDtls.correctionSetID);

    evidenceRuleObject.getAttributeValue("successionID").specifyValue(
      evidenceDescriptorDtls.successionID);

    evidenceRuleObject.getAttributeValue("receivedDate").specifyValue(
      evidenceDescriptorDtls.receivedDate);

    // A zero effectiveFrom date is passed to rules as null, so an unset date reads as no value.
    Date effectiveDate = evidenceDescriptorDtls.effectiveFrom;
    effectiveDate =
        effectiveDate.isZero() ? null : evidenceDescriptorDtls.effectiveFrom;

    evidenceRuleObject.getAttributeValue("effectiveFrom").specifyValue(
      effectiveDate);

    evidenceRuleObject.getAttributeValue("status").specifyValue(
      new CodeTableItem(EVIDENCEDESCRIPTORSTATUS.TABLENAME, evidenceDescriptorDtls.statusCode));

    // metadataID is the ID of the type version definition, not of the evidence record.
    evidenceRuleObject.getAttributeValue("metadataID").specifyValue(
      data.getEvidenceTypeVersionDefinition().getID());
    return evidenceTypeVersionDef;
  }

  /**
   * Builds a CpDetailsAdaptor from the chosen participant details and hands it to
   * populateRelatedCPAttribute along with the case ID of the submitted details.
   */
  private static void populateRelatedCaseParticipants(Session session,
    RuleObject evidenceRuleObject,
    GenericSLDataDetails genericSLDataDetails, String relCpName, boolean isModify, long evidenceID) {
    /*
     * Considering the related CP name as an attribute name.
     */
    Object relCPObj = null;
    if (isModify) {
      relCPObj = getRelCPObject(genericSLDataDetails, evidenceID, relCpName);
    } else {
      // On insert, only the submitted map is used; a name with no entry yields a null object
      // passed to the adaptor.
      relCPObj = genericSLDataDetails.getRelCpDtls().getRelCpMap().get(relCpName);
    }
    CpDetailsAdaptor cpDetailsAdaptor =
        new CpDetailsAdaptor(relCPObj);
    populateRelatedCPAttribute(session, evidenceRuleObject, cpDetailsAdaptor,
      relCpName, genericSLDataDetails.getCaseIdKey().caseID);
  }

  /**
   * Returns either the submitted map entry or a new adaptor holding only a case participant role
   * ID taken from the stored record.
   */
  private static Object getRelCPObject(
    GenericSLDataDetails genericSLDataDetails, long evidenceID,
    String relCpName) {
    // When no related case participant was supplied, fall back to the
    // case participant role ID stored on the existing evidence.
    Object relCPObj = genericSLDataDetails.getRelCpDtls().getRelCpMap().get(relCpName);
    if (relCPObj == null) {
      DynamicEvidenceDataDetails dynamicEvidenceDataDetails = DynamicEvidenceDatastoreFactory.newDatastoreInstance()
          .readEvidence(evidenceID);
      CpDetailsAdaptor cpDetailsAdaptor = new CpDetailsAdaptor();
      String cprVal = dynamicEvidenceDataDetails.getAttribute(relCpName)
          .getValue();
      // A stored value of "1234" gives role ID 1234; null or an empty string gives 0, which makes
      // populateRelatedCPAttribute build placeholder objects. A non-numeric value makes
      // Long.parseLong throw NumberFormatException.
      if (cprVal != null && !"".equals(cprVal)) {
        cpDetailsAdaptor.setCaseParticipantRoleID(Long.parseLong(dynamicEvidenceDataDetails
          .getAttribute(relCpName).getValue()));
      } else {
        cpDetailsAdaptor.setCaseParticipantRoleID(0L);
      }
      relCPObj = cpDetailsAdaptor;
    }
    return relCPObj;
  }

}

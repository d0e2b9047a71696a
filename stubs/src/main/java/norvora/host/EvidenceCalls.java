/*
 * Stand-in for the platform's callers of a module's evidence outside its
 * facades: other modules, the evidence web services, verification and
 * evidence sharing.
 */
package norvora.host;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Element;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.impl.EIEvidenceModifyDtls;
import norvora.core.sl.infrastructure.impl.EIEvidenceReadDtls;
import norvora.core.sl.infrastructure.impl.EvidenceNatures;
import norvora.core.sl.infrastructure.impl.MultiEvidenceOperations;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceDescriptorDetails;
import norvora.core.sl.struct.ListMultiEvidenceKey;
import norvora.core.sl.struct.ListMultiParticipantKey;
import norvora.core.sl.struct.MultiEvidenceDtls;
import norvora.core.sl.struct.MultiParticipantDtls;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.core.ws.convert.sem.impl.WSEvidenceInterface;
import norvora.core.ws.convert.utils.impl.ResponseManager;
import norvora.creole.value.CodeTableItem;
import norvora.dynamicevidence.codetable.DE_DATATYPE;
import norvora.dynamicevidence.facade.external.impl.DynamicEvidenceAttrProperties;
import norvora.dynamicevidence.facade.external.impl.DynamicEvidenceMaintenanceExtInf;
import norvora.dynamicevidence.facade.external.impl.DynamicEvidenceObjectFactoryInf;
import norvora.dynamicevidence.facade.external.impl.DynamicEvidenceObjectInf;
import norvora.dynamicevidence.facade.fact.DynamicEvidenceMaintenanceFactory;
import norvora.dynamicevidence.facade.impl.DynamicEvidenceMaintenance;
import norvora.dynamicevidence.facade.struct.DynEvdModifyDetails;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceData;
import norvora.ees.dynamicevidence.impl.EESEvidenceMaintanence;
import norvora.evidence.impl.EvidenceAttributeDataDetails;
import norvora.evidence.impl.EvidenceAttributeDetails;
import norvora.evidence.impl.EvidenceImplFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;
import norvora.verification.evidence.impl.VerificationEvidenceInterface;

/**
 * Calls, with values a command can give, what the platform and other modules
 * call of a module's evidence outside its facades:
 * <ul>
 * <li>the external API, as another module records, reads and changes
 * evidence: attribute values are given as <code>name:value;...</code> and
 * converted to the types the attributes' properties name;</li>
 * <li>the evidence web services' converter bound for the evidence nature,
 * which writes a record as the XML of a response and reads the XML of a
 * request into an evidence object;</li>
 * <li>the verification interface bound for the nature, as verification
 * checks the data items of a record a request changes;</li>
 * <li>the attribute propagator bound for the nature, as evidence sharing
 * reads the attributes of a record.</li>
 * </ul>
 */
public final class EvidenceCalls {

  /**
   * Records evidence on a case through the external API.
   *
   * @param caseID the case.
   * @param evidenceType the evidence type's code.
   * @param receivedDate the date the evidence was received, which chooses the
   * version of the evidence type.
   * @param attributes the attribute values, <code>name:value;...</code>.
   * @return the record.
   * @throws AppException where the API refuses the evidence.
   * @throws InformationalException where the API refuses the evidence.
   */
  public ReturnEvidenceDetails createEvidence(final long caseID,
    final String evidenceType, final Date receivedDate,
    final String attributes) throws AppException, InformationalException {

    final DynamicEvidenceObjectInf evidence = GuiceWrapper.getInjector()
      .getInstance(DynamicEvidenceObjectFactoryInf.class).create(caseID,
        receivedDate, evidenceType);

    setAttributes(evidence, attributes);
    return maintenance().createEvidence(evidence);
  }

  /**
   * Reads a record through the external API.
   *
   * @param caseID the case.
   * @param evidenceType the evidence type's code.
   * @param evidenceID the record.
   * @return its dates and status, then its attribute values, a line each.
   * @throws AppException where the API cannot read it.
   * @throws InformationalException where the API cannot read it.
   */
  public List<String> readEvidence(final long caseID,
    final String evidenceType, final long evidenceID) throws AppException,
    InformationalException {

    final DynamicEvidenceObjectInf evidence = read(caseID, evidenceType,
      evidenceID);
    final List<String> lines = new ArrayList<>();

    lines.add("receivedDate = " + evidence.getReceivedDate());
    lines.add("effectiveFrom = " + evidence.getEffectiveFromDate());
    lines.add("statusCode = " + evidence.getDescriptor().statusCode);
    for (final String name : evidence.getAttributeNames()) {
      lines.add(name + " = " + evidence.getAttributeValue(name));
    }
    return lines;
  }

  /**
   * Changes a record through the external API: it is read, given the
   * attribute values and the date the change takes effect, and modified.
   *
   * @param caseID the case.
   * @param evidenceType the evidence type's code.
   * @param evidenceID the record.
   * @param effectiveFrom the date the change takes effect.
   * @param attributes the attribute values that change,
   * <code>name:value;...</code>.
   * @return the record.
   * @throws AppException where the API refuses the change.
   * @throws InformationalException where the API refuses the change.
   */
  public ReturnEvidenceDetails modifyEvidence(final long caseID,
    final String evidenceType, final long evidenceID,
    final Date effectiveFrom, final String attributes) throws AppException,
    InformationalException {

    final DynamicEvidenceObjectInf evidence = read(caseID, evidenceType,
      evidenceID);

    evidence.setEffectiveFromDate(effectiveFrom);
    setAttributes(evidence, attributes);
    return maintenance().modifyEvidence(evidence);
  }

  /**
   * Records evidence on a case as external evidence sharing does: the
   * record's XML is read, checked against the schema of the version of the
   * evidence type in force at the date it takes effect, and created.
   *
   * @param caseID the case.
   * @param evidenceType the evidence type's code.
   * @param receivedDate the date the evidence was received.
   * @param effectiveFrom the date the evidence takes effect.
   * @param xml the record's element, in the namespace of the evidence data
   * schema.
   * @return the record.
   * @throws Exception where the XML cannot be read, or the module refuses the
   * evidence.
   */
  public ReturnEvidenceDetails createSharedEvidence(final long caseID,
    final String evidenceType, final Date receivedDate,
    final Date effectiveFrom, final String xml) throws Exception {

    final EvidenceDescriptorDetails descriptor =
      new EvidenceDescriptorDetails();

    descriptor.caseID = caseID;
    descriptor.evidenceType = evidenceType;
    descriptor.receivedDate = receivedDate;
    descriptor.effectiveFrom = effectiveFrom;
    return GuiceWrapper.getInjector().getInstance(EESEvidenceMaintanence.class)
      .createEvidence(descriptor, elementOf(xml));
  }

  /**
   * Lists, as the page of a multi-participant create does, the participants
   * of a case that a record of the evidence type may be created for, through
   * the multi-participant operations bound for the nature of the type.
   *
   * @param caseID the case.
   * @param evidenceType the evidence type's code.
   * @param receivedDate the date that chooses the version of the type.
   * @return the participants; none where the version is not for several.
   * @throws AppException where the participants cannot be read.
   * @throws InformationalException where the participants cannot be read.
   */
  public List<MultiParticipantDtls> listParticipantsForMultiCreate(
    final long caseID, final String evidenceType, final Date receivedDate)
    throws AppException, InformationalException {

    final ListMultiParticipantKey key = new ListMultiParticipantKey();

    key.caseID = caseID;
    key.evidenceType = evidenceType;
    key.receivedDate = receivedDate;
    return EvidenceNatures.implementationFor(MultiEvidenceOperations.class,
      evidenceType).listParticipantsForMultiCreate(key);
  }

  /**
   * Creates evidence as a multi-participant create does: the participants
   * chosen from those listed for the create are given to the record's data
   * as its related participant, and the evidence's create makes a record for
   * each.
   *
   * @param caseID the case.
   * @param evidenceType the evidence type's code.
   * @param receivedDate the date the evidence was received.
   * @param caseParticipantRoles the case participant roles chosen, separated
   * by commas.
   * @param data the record's data, without its related participant.
   * @return the records.
   * @throws AppException where the evidence is refused.
   * @throws InformationalException where the evidence is refused.
   */
  public ReturnEvidenceDetails createMultiParticipantEvidence(
    final long caseID, final String evidenceType, final Date receivedDate,
    final String caseParticipantRoles, final String data)
    throws AppException, InformationalException {

    final List<String> chosen = Arrays.asList(caseParticipantRoles.split(
      ","));
    final StringBuilder roles = new StringBuilder();
    final DynamicEvidenceData record = new DynamicEvidenceData();

    for (final MultiParticipantDtls participant
      : listParticipantsForMultiCreate(caseID, evidenceType, receivedDate)) {
      if (chosen.contains(String.valueOf(participant.caseParticipantRoleID))) {
        roles.append("<caseParticipantRoleID>").append(
          participant.caseParticipantRoleID).append("</caseParticipantRoleID>");
      }
    }
    record.caseIDKey.caseID = caseID;
    record.descriptor.evidenceType = evidenceType;
    record.descriptor.receivedDate = receivedDate;
    final String name = DynamicEvidenceMaintenance.getCorrectETV(record)
      .getRelatedParticipant().getName();

    record.data = data.replace("</dynamicEvidenceData>", "<caseParticipants><"
      + name + ">" + roles + "</" + name
      + "></caseParticipants></dynamicEvidenceData>");
    return DynamicEvidenceMaintenanceFactory.newInstance().createEvidence(
      record, pageOf(record));
  }

  /**
   * Lists, as the modify page of a multi-participant type does, the records
   * of the case that a change to a record may be made to as well, through the
   * multi-participant operations bound for the nature of the type.
   *
   * @param evidenceType the evidence type's code.
   * @param evidenceID the record changed.
   * @param receivedDate the date the change was received.
   * @param effectiveFrom the date the change takes effect, if any.
   * @return the records; none where the version is not for several.
   * @throws AppException where the records cannot be read.
   * @throws InformationalException where the records cannot be read.
   */
  public List<MultiEvidenceDtls> listEvidenceForMultiModify(
    final String evidenceType, final long evidenceID, final Date receivedDate,
    final Date effectiveFrom) throws AppException, InformationalException {

    final ListMultiEvidenceKey key = new ListMultiEvidenceKey();

    key.evidenceType = evidenceType;
    key.evidenceID = evidenceID;
    key.receivedDate = receivedDate;
    key.effectiveFrom = effectiveFrom;
    return EvidenceNatures.implementationFor(MultiEvidenceOperations.class,
      evidenceType).listEvidenceForMultiModify(key);
  }

  /**
   * Lists, as the discard page of a multi-participant type does, the records
   * in edit on the case that may be discarded with a record.
   *
   * @param evidenceType the evidence type's code.
   * @param evidenceID the record discarded.
   * @return the records; none where the version is not for several.
   * @throws AppException where the records cannot be read.
   * @throws InformationalException where the records cannot be read.
   */
  public List<MultiEvidenceDtls> listEvidenceForMultiDiscard(
    final String evidenceType, final long evidenceID) throws AppException,
    InformationalException {

    final EIEvidenceKey key = new EIEvidenceKey();

    key.evidenceType = evidenceType;
    key.evidenceID = evidenceID;
    return EvidenceNatures.implementationFor(MultiEvidenceOperations.class,
      evidenceType).listEvidenceForMultiDiscard(key);
  }

  /**
   * Changes a record as the modify page of a multi-participant type does:
   * the record is read and given the data, and the records chosen from those
   * listed for the change are changed with it.
   *
   * @param caseID the case.
   * @param evidenceType the evidence type's code.
   * @param evidenceID the record.
   * @param receivedDate the date the change was received.
   * @param evidenceDescriptors the evidence descriptors of the records
   * changed with it, separated by commas.
   * @param data the data that changes.
   * @return the records changed.
   * @throws AppException where the change is refused.
   * @throws InformationalException where the change is refused.
   */
  public ReturnEvidenceDetails modifyMultiParticipantEvidence(
    final long caseID, final String evidenceType, final long evidenceID,
    final Date receivedDate, final String evidenceDescriptors,
    final String data) throws AppException, InformationalException {

    final DynamicEvidenceData record = DynamicEvidenceMaintenanceFactory
      .newInstance().readEvidence(keyOf(caseID, evidenceType, evidenceID));
    final List<String> chosen = Arrays.asList(evidenceDescriptors.split(","));
    final StringBuilder others = new StringBuilder();

    for (final MultiEvidenceDtls other : listEvidenceForMultiModify(
      evidenceType, evidenceID, receivedDate, Date.kZeroDate)) {
      if (chosen.contains(String.valueOf(other.evidenceDescriptorID))) {
        others.append(others.length() == 0 ? "" : "\t").append(
          other.evidenceDescriptorID).append('|').append(other.versionNo);
      }
    }
    record.descriptor.receivedDate = receivedDate;
    record.multiOperationEvidenceListOpt.multiSelectStr = others.toString();
    record.data = data;
    return DynamicEvidenceMaintenanceFactory.newInstance().modifyEvidence(
      record, pageOf(record));
  }

  /**
   * Writes a record as the evidence web services answer a request for it.
   *
   * @param evidenceType the evidence type's code.
   * @param evidenceID the record.
   * @return the XML of the response.
   * @throws AppException where the record cannot be read.
   * @throws InformationalException where the record cannot be read.
   * @throws IllegalAccessException where the record cannot be read.
   */
  public String writeEvidenceXML(final String evidenceType,
    final long evidenceID) throws AppException, InformationalException,
    IllegalAccessException {
    return toText(evidenceType, record(evidenceType, evidenceID));
  }

  /**
   * Reads the XML of a web service request into an evidence object, and
   * writes that object back as a response does.
   *
   * @param evidenceType the evidence type's code.
   * @param effectiveDate the date that chooses the version of the type.
   * @param xml the request's data objects element.
   * @return the XML of the object read.
   * @throws Exception where the request cannot be read.
   */
  public String readEvidenceXML(final String evidenceType,
    final Date effectiveDate, final String xml) throws Exception {
    return toText(evidenceType, request(evidenceType, effectiveDate, xml));
  }

  /**
   * Checks, as verification does for a request that changes a record, the
   * data items that need verification: whether the request changes each,
   * and whether each is empty before and after.
   *
   * @param evidenceType the evidence type's code.
   * @param evidenceID the record.
   * @param effectiveDate the date that chooses the version of the type.
   * @param xml the request's data objects element.
   * @param dataItems the data items, separated by commas.
   * @return a line a data item.
   * @throws Exception where the record or request cannot be read.
   */
  public List<String> checkVerifications(final String evidenceType,
    final long evidenceID, final Date effectiveDate, final String xml,
    final String dataItems) throws Exception {

    final VerificationEvidenceInterface verification = EvidenceNatures
      .implementationFor(VerificationEvidenceInterface.class, evidenceType);
    final EIEvidenceReadDtls stored = new EIEvidenceReadDtls();
    final EIEvidenceModifyDtls modified = new EIEvidenceModifyDtls();
    final List<String> lines = new ArrayList<>();

    stored.evidenceObject = record(evidenceType, evidenceID);
    modified.evidenceObject = request(evidenceType, effectiveDate, xml);
    for (final String dataItem : dataItems.split(",")) {
      lines.add(dataItem + ": changed = " + verification
        .checkDataItemValueChanged(dataItem, modified, stored, evidenceType)
        + ", differs = " + verification.compareFields(dataItem,
          modified.evidenceObject, stored.evidenceObject, evidenceType)
        + ", empty before = " + verification.isFieldEmpty(dataItem,
          stored.evidenceObject, evidenceType) + ", empty after = "
        + verification.isFieldEmpty(dataItem, modified.evidenceObject,
          evidenceType));
    }
    return lines;
  }

  /**
   * Reads the attributes of a record as evidence sharing does, to copy them
   * to a record on another case.
   *
   * @param evidenceType the evidence type's code.
   * @param evidenceID the record.
   * @return a line an attribute, by name: its type and value.
   * @throws AppException where the record cannot be read.
   * @throws InformationalException where the record cannot be read.
   */
  public List<String> readSharedAttributes(final String evidenceType,
    final long evidenceID) throws AppException, InformationalException {

    final Map<String, EvidenceAttributeDetails> attributes = new TreeMap<>(
      new EvidenceAttributeDataDetails(record(evidenceType, evidenceID),
        EvidenceNatures.natureOf(evidenceType)).getEvidenceAttributeMap());
    final List<String> lines = new ArrayList<>();

    for (final Map.Entry<String, EvidenceAttributeDetails> attribute
      : attributes.entrySet()) {
      final Object value = attribute.getValue().getValue();

      lines.add(attribute.getKey() + " = " + (value instanceof CodeTableItem
        ? ((CodeTableItem) value).code() : value));
    }
    return lines;
  }

  /**
   * Gives what a create or modify page sends of itself: the effective date
   * of the version of the evidence type it was generated for, which is the
   * version in force for the record.
   */
  private static DynEvdModifyDetails pageOf(final DynamicEvidenceData record)
    throws AppException, InformationalException {

    final DynEvdModifyDetails page = new DynEvdModifyDetails();

    page.effectiveDateUsed = DynamicEvidenceMaintenance.getCorrectETV(record)
      .getEffectiveFromDate().toString();
    return page;
  }

  private static DynamicEvidenceMaintenanceExtInf maintenance() {
    return GuiceWrapper.getInjector().getInstance(
      DynamicEvidenceMaintenanceExtInf.class);
  }

  private static DynamicEvidenceObjectInf read(final long caseID,
    final String evidenceType, final long evidenceID) throws AppException,
    InformationalException {

    return maintenance().readEvidence(keyOf(caseID, evidenceType,
      evidenceID));
  }

  private static EvidenceCaseKey keyOf(final long caseID,
    final String evidenceType, final long evidenceID) {

    final EvidenceCaseKey key = new EvidenceCaseKey();

    key.caseIDKey.caseID = caseID;
    key.evidenceKey.evidenceID = evidenceID;
    key.evidenceKey.evType = evidenceType;
    return key;
  }

  /**
   * Gives an evidence object the values of <code>name:value;...</code>, each
   * of the type its attribute's properties name; the object checks them.
   */
  private static void setAttributes(final DynamicEvidenceObjectInf evidence,
    final String attributes) throws AppException, InformationalException {

    evidence.enableDataChecks();
    for (final String attribute : attributes.split(";")) {
      final int colon = attribute.indexOf(':');
      final String name = attribute.substring(0, colon).trim();
      final String text = attribute.substring(colon + 1).trim();
      final DynamicEvidenceAttrProperties properties = evidence
        .getAttributeProperties(name);
      final String dataType = properties.dataType == null
        ? DE_DATATYPE.DE_STRING : properties.dataType.getCode();

      evidence.setAttributeValue(name, valueOf(dataType, text));
    }
  }

  private static Object valueOf(final String dataType, final String text) {

    switch (dataType) {
      case DE_DATATYPE.DE_INTEGER:
      case DE_DATATYPE.DE_RELATEDCP:
      case DE_DATATYPE.DE_ADDRESS:
        return Long.valueOf(text);
      case DE_DATATYPE.DE_REAL:
        return Double.valueOf(text);
      case DE_DATATYPE.DE_MONEY:
        return new Money(text);
      case DE_DATATYPE.DE_DATE:
        return Date.getDate(text);
      case DE_DATATYPE.DE_TIME:
        return DateTime.getDateTime(text);
      case DE_DATATYPE.DE_BOOL:
        return Boolean.valueOf(text);
      default:
        return text;
    }
  }

  /**
   * Reads a record as the evidence framework does: through the evidence
   * implementation bound for the nature of its type.
   */
  private static Object record(final String evidenceType,
    final long evidenceID) throws AppException, InformationalException {

    final EIEvidenceKey key = new EIEvidenceKey();

    key.evidenceID = evidenceID;
    key.evidenceType = evidenceType;
    return EvidenceNatures.implementationFor(EvidenceImplFactory.class,
      evidenceType).getEvidenceImpl(CASEEVIDENCEEntry.get(evidenceType))
      .readEvidence(key);
  }

  private static Object request(final String evidenceType,
    final Date effectiveDate, final String xml) throws Exception {

    return EvidenceNatures.implementationFor(WSEvidenceInterface.class,
      evidenceType).retrieveEvidenceObject(evidenceType, elementOf(xml),
        effectiveDate);
  }

  /**
   * Reads XML text, namespace-aware, into its document element.
   */
  private static Element elementOf(final String xml) throws Exception {
    return XMLParserCache.getDocumentBuilder().parse(new ByteArrayInputStream(
      xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
  }

  private static String toText(final String evidenceType,
    final Object evidence) throws AppException, InformationalException,
    IllegalAccessException {

    final ResponseManager response = new ResponseManager();

    EvidenceNatures.implementationFor(WSEvidenceInterface.class,
      evidenceType).setEvidenceObjectElements(evidence, response,
        evidenceType);
    return Host.textOf(response.getResponseDocument());
  }
}

/*
 * Stand-in for the platform's callers of a module's evidence outside its
 * facades: other modules, the evidence web services, verification and
 * evidence sharing.
 */
package norvora.host;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.impl.EIEvidenceModifyDtls;
import norvora.core.sl.infrastructure.impl.EIEvidenceReadDtls;
import norvora.core.sl.infrastructure.impl.EvidenceNatures;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.core.ws.convert.sem.impl.WSEvidenceInterface;
import norvora.core.ws.convert.utils.impl.ResponseManager;
import norvora.creole.value.CodeTableItem;
import norvora.dynamicevidence.codetable.DE_DATATYPE;
import norvora.dynamicevidence.facade.external.impl.DynamicEvidenceAttrProperties;
import norvora.dynamicevidence.facade.external.impl.DynamicEvidenceMaintenanceExtInf;
import norvora.dynamicevidence.facade.external.impl.DynamicEvidenceObjectFactoryInf;
import norvora.dynamicevidence.facade.external.impl.DynamicEvidenceObjectInf;
import norvora.evidence.impl.EvidenceAttributeDataDetails;
import norvora.evidence.impl.EvidenceAttributeDetails;
import norvora.evidence.impl.EvidenceImplFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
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

  private static DynamicEvidenceMaintenanceExtInf maintenance() {
    return GuiceWrapper.getInjector().getInstance(
      DynamicEvidenceMaintenanceExtInf.class);
  }

  private static DynamicEvidenceObjectInf read(final long caseID,
    final String evidenceType, final long evidenceID) throws AppException,
    InformationalException {

    final EvidenceCaseKey key = new EvidenceCaseKey();

    key.caseIDKey.caseID = caseID;
    key.evidenceKey.evidenceID = evidenceID;
    key.evidenceKey.evType = evidenceType;
    return maintenance().readEvidence(key);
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
      evidenceType).retrieveEvidenceObject(evidenceType, XMLParserCache
        .getDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(
          StandardCharsets.UTF_8))).getDocumentElement(), effectiveDate);
  }

  private static String toText(final String evidenceType,
    final Object evidence) throws AppException, InformationalException,
    IllegalAccessException {

    final ResponseManager response = new ResponseManager();

    EvidenceNatures.implementationFor(WSEvidenceInterface.class,
      evidenceType).setEvidenceObjectElements(evidence, response,
        evidenceType);
    try {
      final StringWriter text = new StringWriter();
      final Transformer transformer = TransformerFactory
        .newInstance().newTransformer();

      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.transform(new DOMSource(response.getResponseDocument()),
        new StreamResult(text));
      return text.toString();
    } catch (final TransformerException e) {
      throw new AppRuntimeException(e);
    }
  }
}

/*
 * Builds an XML evidence report for one case and serves related schemas. The document path first
 * checks that the case header exists, then has the injected serializer turn the case's evidence
 * into the root element of a fresh DOM document. The file path wraps this: it ensures the
 * directory exists, writes the reporting schemas into it, then writes the document as indented
 * UTF-8 XML named after the case ID. Two lookups return the bundled report schema and the schema
 * text of an evidence type version active on a date.
 */
package norvora.dynamicevidence.reporting.impl;

import com.google.inject.Inject;

import norvora.core.fact.CaseHeaderFactory;
import norvora.core.intf.CaseHeader;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderDtlsList;
import norvora.core.struct.CaseHeaderKey;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.message.REPORTLOGGING;
import norvora.dynamicevidence.reporting.schema.impl.DEReportingSchemaGeneration;
import norvora.dynamicevidence.reporting.serializer.impl.DynamicEvidenceCaseReportSerializer;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaAccessor;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.Date;
import norvora.util.type.NotFoundIndicator;

import java.io.File;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Business layer implementation for Case report generation.
 *
 */
public class DynamicEvidenceCaseReportImpl implements DynamicEvidenceCaseReport {

  /**
   * Inject serializer for DE data.
   */
  @Inject
  private DynamicEvidenceCaseReportSerializer reportSerializer;
  /**
   * Inject generator of the reporting schemas.
   */
  @Inject
  private DEReportingSchemaGeneration dEReportingSchemaGeneration;
  /**
   * Inject accessor of the evidence schemas.
   */
  @Inject
  private EESEvidenceSchemaAccessor eSEvidenceSchemaAccessor;
  /**
   * Inject DAO of the evidence type versions.
   */
  @Inject
  private EvidenceTypeVersionDefDAO evidenceTypeVersionDefDAO;
  /**
   * Inject DAO of the evidence types.
   */
  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  /**
   * Fills the injected fields through the shared Guice injector, so an instance created with new
   * still gets its serializer, schema generator, schema accessor and DAOs.
   */
  public DynamicEvidenceCaseReportImpl() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void generateCaseReport(final String dirPath,
    final CaseHeaderKey caseHeaderKey) throws AppException,
      InformationalException {

    String filePath = dirPath;
    // For dirPath "out" and caseID 1234 this gives "1234.xml", and the full path built below
    // becomes "out/1234.xml".
    final String fileName = String.valueOf(caseHeaderKey.caseID) + "." + "xml";
    // create local directory and copy schema
    this.createDirectory(filePath);
    // The directory must exist before the schemas are written into it. The schemas are written
    // before the report is built, so they stay in the folder even if the report then fails, for
    // example when the case is not found.
    this.copySchemaFile(filePath);
    // include file name
    filePath = filePath + "/" + fileName;
    final Document doc = this.generateCaseReport(caseHeaderKey);
    this.generateCaseFile(filePath, doc);
  }

  /**
   * Report document is used to generate the case file.
   * @param filePath file will be generated in this location.
   * @param doc the generated xml document file.
   * @throws AppException exception during file creation.
   */
  private void generateCaseFile(final String filePath, final Document doc)
    throws AppException {
    try {
      final TransformerFactory transformerFactory = TransformerFactory
        .newInstance();
      final Transformer transformer = transformerFactory.newTransformer();
      // set transformer
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
      transformer.setOutputProperty(OutputKeys.METHOD, "xml");
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      // Sets four-space indentation through this property, since INDENT alone does not fix a
      // width.
      transformer.setOutputProperty(
        "{http://xml.apache.org/xslt}indent-amount",
        String.valueOf(4));
      final StreamResult streamResult = new StreamResult(filePath);
      final DOMSource domSource = new DOMSource(doc);
      transformer.transform(domSource, streamResult);
    } catch (final TransformerException te) {
      // Any transformer setup or write failure, including an unwritable file path, is reported as
      // this single AppException.
      throw new AppException(REPORTLOGGING.INF_PARSER_ERROR);
    }
  }

  /**
   * Copies the pre-defined schema in the local directory.
   * @param dirPath directory where the schema will be copied.
   * @throws AppException exception in generating schema.
   * @throws InformationalException exception in generating schema.
   */
  private void copySchemaFile(final String dirPath) throws AppException,
      InformationalException {
    // Two schema files are produced in this order by the injected generator; a throw from either
    // stops the report before it is built.
    dEReportingSchemaGeneration.generateDEReportingSchema(dirPath);
    dEReportingSchemaGeneration.generateReportingSchema(dirPath);
  }

  /**
   * Creates new directory.
   * @param dirPath directory name.
   */
  private void createDirectory(final String dirPath) throws AppException {
    final File dir = new File(dirPath);
    if (!dir.exists()) {
      // mkdir creates only the last path element and its boolean result is not checked, so a
      // missing parent shows up later, when the schema or report file is written.
      dir.mkdir();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Document generateCaseReport(final CaseHeaderKey caseHeaderKey)
    throws AppException, InformationalException {
    Document doc = null;
    Element element = null;
    doc = XMLParserCache.getDocumentBuilder().newDocument();
    final CaseHeader caseHeader = CaseHeaderFactory.newInstance();
    final NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
    // A missing case is signalled through the indicator rather than an exception. The check below
    // turns it into REPORTLOGGING.INF_CASE_NOT_FOUND with the case ID as argument.
    caseHeader.read(notFoundIndicator, caseHeaderKey);
    if (notFoundIndicator.isNotFound()) {
      final AppException appException = new AppException(
        REPORTLOGGING.INF_CASE_NOT_FOUND);
      appException.arg(String.valueOf(caseHeaderKey.caseID));
      throw appException;
    }
    // The serializer takes a list of case details, so a one-item list is built with only caseID
    // set and the other fields left at their defaults.
    final CaseHeaderDtlsList caseHeaderDtlsList = new CaseHeaderDtlsList();
    final CaseHeaderDtls caseHeaderDtls = new CaseHeaderDtls();
    caseHeaderDtls.caseID = caseHeaderKey.caseID;
    caseHeaderDtlsList.dtls.add(caseHeaderDtls);
    element = reportSerializer.serializeCaseEvidenceData(doc,
      caseHeaderDtlsList);
    // The serialized element becomes the document's single root, because a DOM Document accepts
    // only one root element.
    doc.appendChild(element);
    return doc;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Source getReportSchema() throws AppException, InformationalException {
    // The schema is found on this class's classpath and handed over as a URL system ID, to be read
    // by whoever consumes the Source. If the resource is absent, getResource returns null and
    // toExternalForm throws a NullPointerException.
    return new StreamSource(getClass().getClassLoader().getResource(
      "norvora/dynamicevidence/reporting/schema/NorvoraDynamicEvidenceData.xsd")
      .toExternalForm());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDEDataSchema(final String evidenceType,
    final Date recordStartDate) throws AppException, InformationalException {
    // Resolves in three steps: the logical name to the active evidence type, that type to the
    // version active on recordStartDate, and that version to its schema text.
    final EvidenceTypeDef evidenceTypeDef = evidenceTypeDefDAO
      .readActiveEvidenceTypeDefByLogicalName(evidenceType);
    final EvidenceTypeVersionDef evidenceTypeVersionDef = evidenceTypeVersionDefDAO
      .getActiveEvidenceTypeVersionAtDate(evidenceTypeDef, recordStartDate);
    return eSEvidenceSchemaAccessor
      .getEvidenceSchema(evidenceTypeVersionDef).getSchemaAsString();
  }

}

package norvora.dynamicevidence.reporting.batch.impl;

import com.google.inject.Inject;

import norvora.core.fact.CaseHeaderFactory;
import norvora.core.impl.BatchStreamHelper;
import norvora.core.impl.EnvVars;
import norvora.core.impl.SecurityImplementationFactory;
import norvora.core.sl.infrastructure.propagator.impl.CERMetaDataLoadUtility;
import norvora.core.struct.BatchProcessStreamKey;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingSkippedRecord;
import norvora.core.struct.BatchProcessingSkippedRecordList;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.dynamicevidence.message.REPORTLOGGING;
import norvora.dynamicevidence.reporting.batch.struct.DEReportIncludeCriteria;
import norvora.dynamicevidence.reporting.schema.impl.DEReportingSchemaGeneration;
import norvora.dynamicevidence.reporting.serializer.impl.DynamicEvidenceReportSerializer;
import norvora.dynamicevidence.reporting.serializer.impl.DynamicEvidenceReportSerializerFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.resources.XMLParserCache;
import norvora.util.transaction.TransactionInfo;

import java.io.File;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
  * The Dynamic Evidence case data for a range of dates is generated to a set of XML
  * files as part of Dynamic Evidence Model processing. However, to Implement the same
  * following task are made a part of the process.
  * a) Accept a valid date range and a case type as input.
  * b) Validate the input.
  * c) Consume a list of cases of the given case type.
  * d) Create the XML file for schema Generation.
  * e) Generate the DE Report from the XML file.
  *
  */
@SuppressWarnings("all")
public abstract class DEReportGenerationStream extends norvora.dynamicevidence.reporting.batch.base.DEReportGenerationStream {

  @Inject
  DynamicEvidenceReportSerializerFactory dynamicEvidenceReportSerializerFactory;

  @Inject
  DEReportingSchemaGeneration dEReportingSchemaGeneration;

  private DynamicEvidenceReportSerializer reportSerializer;
  private Document doc;
  private Element report;

  /**
   * These counters are static, so all stream instances in the JVM share them. caseCount starts at
   * 1 because it is compared before it is incremented, so it includes the current case.
   */
  private static int caseCount = 1;
  private static long kTotalCaseCount = 1;
  /**
   * This flag is never reset by setIncludeCriteria, so schema files are generated at most once per
   * JVM, not once per run.
   */
  private static boolean schemaFileGenerated = false;

  /**
   * The chunk size is captured once, at construction, from DEReportGeneration.kChunkSize.
   */
  private final int chunkSize;

  DEReportIncludeCriteria dEReportIncludeCriteria;

  public DEReportGenerationStream() {
    // Members are injected here because the factory creates this object with new.
    GuiceWrapper.getInjector().injectMembers(this);
    chunkSize = DEReportGeneration.kChunkSize;
  };

  /**
   * The Instantiation of serializer is resetted each Time when the case count
   * hits the chunk size.
   *
   */

  private void resetReportSerializer() {

    // setIncludeCriteria must have been called first, because the criteria are read here.
    norvora.dynamicevidence.reporting.serializer.impl.DEReportIncludeCriteria includeCriteria =
      new norvora.dynamicevidence.reporting.serializer.impl.DEReportIncludeCriteria(
        dEReportIncludeCriteria.dateFrom, dEReportIncludeCriteria.dateTo);

    reportSerializer = dynamicEvidenceReportSerializerFactory.newInstance();

    // Generate a document for conforming to XML.

    try {
      doc = XMLParserCache.getDocumentBuilder().newDocument();
      report = reportSerializer.initializeReport(doc, includeCriteria,
        DEReportGeneration.kCaseType);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   *
   * Returns the result text for the chunk.
   *
   * @param skippedRecordsCount
   * @return String containing the success message for the report
   *         generation.
   */
  @Override
  public String getChunkResult(int skippedRecordsCount)
    throws AppException, InformationalException {

    final StringBuffer result = new StringBuffer();

    // The message is rendered in the transaction's locale.
    result.append(REPORTLOGGING.INF_REPORT_GENERATION_SUCCESSFUL
      .getMessageText(TransactionInfo.getProgramLocale()));
    return result.toString();
  }

  /**
   *
   * The method for the Chunk Process Stream which accepts the Batch Stream
   * process Key. The Instance id is set as a part of the process. Calls the
   * processRecord Method to get the individual record and does the processing.
   *
   * @param batchProcessStreamKey
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void process(BatchProcessStreamKey batchProcessStreamKey)
    throws AppException, InformationalException {

    // Loads the Rule set in the Cache to access the Evaluation data that
    // need
    // to be sent to the Required Services.
    CERMetaDataLoadUtility loadObj = new CERMetaDataLoadUtility();
    loadObj.loadCERRuleSetCache();

    BatchStreamHelper batchStreamHelper = new BatchStreamHelper();

    // Create a wrapper for the application logic of the process
    DEReportGenerationStreamWrapper deDEReportGenerationWrapper =
      new DEReportGenerationStreamWrapper(this);

    // Ensure the security filters get registered before processing the
    // streams.
    SecurityImplementationFactory.register();

    // If an instance id is not already set then set it now.
    if (batchProcessStreamKey.instanceID.length() == 0) {

      // An empty instance ID gets the same literal default as the main process.
      batchProcessStreamKey.instanceID =
        "BATCHPROCESSNAME.DE_REPORT";
    }

    // Instantiate Report Serializer

    resetReportSerializer();

    // A fresh document is prepared before runStream, so processRecord can append to it straight
    // away.
    batchStreamHelper.runStream(batchProcessStreamKey,
      deDEReportGenerationWrapper);

  }

  /**
   *
   * This method processes each record in the chunk.
   *
   * @param batchProcessingID
   *
   * @return batchProcessingSkippedRecord
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public BatchProcessingSkippedRecord
    processRecord(BatchProcessingID batchProcessingID)
      throws AppException, InformationalException {

    final CaseHeaderKey caseKey = new CaseHeaderKey();
    caseKey.caseID = batchProcessingID.recordID;
    final CaseHeaderDtls caseDetails =
      CaseHeaderFactory.newInstance().read(caseKey);

    // Create the document first if there is none yet.
    if (doc != null) {

      appendCaseToDoc(reportSerializer
        .appendCaseEvidenceToReport(caseDetails));

    } else {
      // doc is null after setIncludeCriteria, so the first record of a run builds the document
      // here.
      resetReportSerializer();
      appendCaseToDoc(reportSerializer
        .appendCaseEvidenceToReport(caseDetails));

    }
    try {

      // A file is written when the current document holds chunkSize cases. caseCount is set to 0
      // and then incremented below, so the next case counts as 1. With size 150, records 1 to 150
      // go into the first file.
      if (caseCount >= chunkSize) {

        caseCount = 0;

        appendElement();
        // Re-Instantiate Report Serializer for next iteration of Report
        // Generation

        resetReportSerializer();

      } else {

        // Otherwise a file is written when this case is the last one overall. For example, 320
        // cases at size 150 give files at cases 150, 300 and 320.
        if (DEReportGeneration.kCaseCount == caseCount
          || DEReportGeneration.kCaseCount == kTotalCaseCount) {
          appendElement();
        }
      }

    } catch (Exception e) {

      // Any failure while writing becomes INF_PARSER_ERROR. The original exception is not
      // attached.
      throw new AppException(REPORTLOGGING.INF_PARSER_ERROR);

    }
    // The counters advance only when no exception was thrown above.
    inCrementCaseCount();
    return null;
  }

  /**
   *
   * Appends Element and Document and creates an XML file with the Chunk
   * Size Report Generation.
   *
   * @throws Exception
   */
  public void appendElement() throws Exception {

    // The report element becomes the document root only at write time. A DOM document takes one
    // root element, which is why a new document follows each write.
    doc.appendChild(report);
    printDocument(doc, dEReportIncludeCriteria);
    // The directory is created before schema generation. printDocument also creates it.
    final String filePath = Configuration.getProperty(EnvVars.kExtractionFilePath);
    createDirectory(filePath);

    // The schema files are generated only once, on the first written chunk.
    if (!schemaFileGenerated) {

      System.out.println(" inside : ");
      try {
        dEReportingSchemaGeneration.generateDEReportingSchema(filePath);
        dEReportingSchemaGeneration
          .generateReportingSchema(filePath);
        // The flag is set only when both schema calls succeed, so after a failure the next written
        // chunk tries again.
        schemaFileGenerated = true;
      } catch (Exception e) {
        e.printStackTrace();
      }

    }

  }

  /**
   *
   * The method to increment the count of number of Cases.
   *
   */
  private void inCrementCaseCount() {

    caseCount++;
    kTotalCaseCount++;

  }

  private void appendCaseToDoc(final Element element) {
    // Cases go under the first child of the first evidence-reporting-body element. If the report
    // has no such element, item(0) returns null and this throws NullPointerException.
    report.getElementsByTagName("evidence-reporting-body")
      .item(0).getFirstChild().appendChild(element);
  }

  /**
   *
   * Method to process all of the skipped cases, printing the ID of each
   * skipped case.
   *
   * @param batchProcessingSkippedRecordList
   *
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void processSkippedCases(
    BatchProcessingSkippedRecordList batchProcessingSkippedRecordList)
      throws AppException, InformationalException {

    for (BatchProcessingSkippedRecord record : batchProcessingSkippedRecordList.dtls) {
      // Print the skipped case.
      System.out.print("Skipped case" + record.recordID);
    }

  }

  @Override
  public void setIncludeCriteria(DEReportIncludeCriteria includeCriteria)
    throws AppException, InformationalException {
    this.dEReportIncludeCriteria = includeCriteria;

    // Each run starts its count of cases and its document afresh.
    caseCount = 1;
    // Each run starts counting afresh. kCaseCount must be set separately, by identifyCases.
    kTotalCaseCount = 1;
    // A null document makes processRecord build a new one for the first case.
    doc = null;
  }

  /**
   *
   * Writes the document to an XML file in the extraction folder.
   *
   * @param doc
   * @param dEReportIncludeCriteria
   * @throws Exception
   */
  public static void printDocument(Document doc,
    DEReportIncludeCriteria dEReportIncludeCriteria) throws Exception {

    final String filePath = Configuration.getProperty(EnvVars.kExtractionFilePath);

    createDirectory(filePath);

    String fileName;
    String fileExtension = "xml";
    // The name has the form <filePath>/<caseType>_<millis>.xml. It differs between files only by
    // the millisecond timestamp.
    fileName = new StringBuilder().append(filePath).append("/")
      .append(dEReportIncludeCriteria.caseType).append("_")
      .append(System.currentTimeMillis()).append(".")
      .append(fileExtension).toString();

    try {

      TransformerFactory tf = TransformerFactory.newInstance();

      Transformer transformer = tf.newTransformer();

      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
      transformer.setOutputProperty(OutputKeys.METHOD, "xml");
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      // This is the indent-width key recognised by the Apache XSLT processor, here set to 4
      // spaces.
      transformer.setOutputProperty(
        "{http://xml.apache.org/xslt}indent-amount",
        Long.toString(4L));

      transformer.transform(new DOMSource(doc), new StreamResult(fileName));

    } catch (TransformerException te) {
      // Only TransformerException is mapped to an AppException. Other exceptions propagate
      // unchanged.
      throw new AppException(REPORTLOGGING.INF_PARSER_ERROR);
    }
  }

  /**
   * This method used to create folder in the specified location if no such
   * folder exists.
   *
   *
   * @param filePath
   * @throws AppException
   */
  public static void createDirectory(String filePath) throws AppException {

    final File dir = new File(filePath);

    if (!dir.exists()) {
      // mkdir creates only the final directory level, so the parent of filePath must already
      // exist.
      dir.mkdir();
    }

  }

}

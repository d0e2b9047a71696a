package norvora.dynamicevidence.reporting.batch.impl;

import norvora.core.fact.CaseHeaderFactory;
import norvora.core.impl.BatchStreamHelper;
import norvora.core.impl.NorvoraBatch;
import norvora.core.impl.EnvVars;
import norvora.core.impl.SecurityImplementationFactory;
import norvora.core.sl.infrastructure.propagator.impl.CERMetaDataLoadUtility;
import norvora.core.struct.BatchProcessChunkDtlsList;
import norvora.core.struct.BatchProcessDtls;
import norvora.core.struct.BatchProcessStreamKey;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingIDList;
import norvora.core.struct.CaseHeaderDtlsStruct1;
import norvora.core.struct.CaseHeaderDtlsStruct1List;
import norvora.core.struct.CaseTypeCode;
import norvora.core.struct.ChunkMainParameters;
import norvora.dynamicevidence.message.REPORTLOGGING;
import norvora.dynamicevidence.reporting.batch.fact.DEReportGenerationStreamFactory;
import norvora.dynamicevidence.reporting.batch.struct.DEDateRangeAndCaseRetrievalKey;
import norvora.dynamicevidence.reporting.batch.struct.DEReportIncludeCriteria;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.resources.ProgramLocale;

/**
  * Dynamic Evidence case data for a range of dates is generated to a set of XML files
  *          as part of DE Model processing. However, to Implement the same the following task
  *          are made a part of the process.
  *          1) Accept a valid date range and a case type to the process.
  *          2) Validate the Input.
  *          3) Consume a list of cases of the given case type.
  *          4) Create the XML file for schema Generation.
  *          5) Generate the DE Report from the XML file.
  *
  */
@SuppressWarnings("all")
public abstract class DEReportGeneration extends norvora.dynamicevidence.reporting.batch.base.DEReportGeneration {

  // ___________________________________________________________________________
  protected static final int kFirstKeyValue = 1;

  // Number of cases processed in each chunk.
  protected static int kChunkSize;

  // ___________________________________________________________________________
  // Whether the run stream operation is skipped by the batch process.
  protected static final boolean kDontRunStream = false;

  // ___________________________________________________________________________
  // Each time the chunk table is read for the next key to process this is
  // the length of time is milliseconds that the batch process will wait
  // before it reads the table again.
  protected static int kChunkKeyReadWait;

  // ___________________________________________________________________________
  // This is the time in milliseconds that the batch process will wait when
  // processing un-processed chunks until the next chunk of records to process
  // is read.
  protected static int kUnProcessedChunkReadWait;

  // ___________________________________________________________________________
  // A Boolean flag as to whether the batch process will process the
  // un-processed chunks records.
  protected static final boolean kProcessUnProcessedChunks;

  static {
    // Retrieving the DE Reporting Chunk size from the Environment Variable
    // It will fall back to 150 if the value is not set.
    String chunkSize = Configuration.getProperty(EnvVars.ENV_DEREPORTING_CHUNK_SIZE);
    // With no value set, chunks hold 150 cases. A non-numeric value makes Integer.parseInt throw
    // during class initialisation, so the class fails to load.
    if (chunkSize == null) {
      kChunkSize = 150;
    } else {
      kChunkSize = Integer.parseInt(chunkSize);
    }

    // The default is 1000 milliseconds, and a non-numeric value fails class loading as above.
    String chunkKeyReadWait = Configuration.getProperty(EnvVars.ENV_DEREPORTING_CHUNK_KEY_WAIT_INTERVAL);
    if (chunkKeyReadWait == null) {
      kChunkKeyReadWait = 1000;
    } else {
      kChunkKeyReadWait = Integer.parseInt(chunkKeyReadWait);
    }

    String unProcessedChunkReadWait =
      Configuration.getProperty(EnvVars.ENV_DEREPORTING_UNPROCESSED_CHUNK_WAIT_INTERVAL);
    // The default is 1000 milliseconds, and a non-numeric value fails class loading as above.
    if (unProcessedChunkReadWait == null) {
      kUnProcessedChunkReadWait = 1000;
    } else {
      kUnProcessedChunkReadWait = Integer.parseInt(unProcessedChunkReadWait);
    }

    // No default is passed, so the result is whatever Configuration returns for an unset property.
    kProcessUnProcessedChunks =
      Configuration.getBooleanProperty(EnvVars.ENV_DEREPORTING_PROCESS_UNPROCESSED_CHUNKS);
  }

  // This Key is used to take an input through UI i.e Case Type and Valid
  // Date Range
  protected DEDateRangeAndCaseRetrievalKey deDateRangeCaseKey;

  /** Number of cases to be processed in the Report Generation Process. */
  protected static long kCaseCount;

  /** The case type to be processed under Report Generation Process. */
  protected static String kCaseType;

  /**
   *
   * Method which does the validation on the input and take care of report
   * generation.
   *
   * @param deDateRangeCaseKey : Key which takes an valid input through UI.
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void process(DEDateRangeAndCaseRetrievalKey deDateRangeCaseKey)
    throws AppException, InformationalException {

    // The key must be stored before identifyCases runs, because identifyCases reads the case type
    // from this field.
    this.deDateRangeCaseKey = deDateRangeCaseKey;

    // Validation runs before the rule set cache is loaded, so bad input fails before any heavy
    // work.
    validateInput(deDateRangeCaseKey);

    // Loads the Rule set in the Cache to access the Evaluation data that need
    // to be sent to the Required Services.
    CERMetaDataLoadUtility loadObj = new CERMetaDataLoadUtility();
    loadObj.loadCERRuleSetCache();

    // Create an instance of the batch stream helper.

    BatchStreamHelper batchStreamHelper = new BatchStreamHelper();

    ChunkMainParameters chunkMainParameters =
      new ChunkMainParameters();

    // Create an wrapper for the stream to process the chunks
    final norvora.dynamicevidence.reporting.batch.intf.DEReportGenerationStream
      deReportGenerationStream = DEReportGenerationStreamFactory
        .newInstance();

    final DEReportGenerationStreamWrapper deReportGenerationStreamWrapper =
      new DEReportGenerationStreamWrapper(deReportGenerationStream);

    final DEReportIncludeCriteria reportIncludeCriteria = new DEReportIncludeCriteria();
    reportIncludeCriteria.caseType = deDateRangeCaseKey.caseType;
    reportIncludeCriteria.dateFrom = deDateRangeCaseKey.dateFrom;
    reportIncludeCriteria.dateTo = deDateRangeCaseKey.dateTo;

    // In the stream shown here, setIncludeCriteria also resets the static case counters and clears
    // the document. It must therefore run before any chunk is processed.
    deReportGenerationStream.setIncludeCriteria(reportIncludeCriteria);

    // Create a wrapper for the processes to identify the records to process.
    // Take the key as input to the process.
    final DEReportGenerationWrapper deReportGenerationWrapper =
      new DEReportGenerationWrapper(this);

    // Ensure the security filters get registered before processing the cases.

    SecurityImplementationFactory.register();

    // Set the starting point for the main batch processing cases

    batchStreamHelper.setStartTime();

    // If an instance id is not already set then set it now.

    if (deDateRangeCaseKey.instanceID.length() == 0) {

      // An empty instance ID gets the same literal default that the stream uses.
      deDateRangeCaseKey.instanceID =
        "BATCHPROCESSNAME.DE_REPORT";

    } // deDateRangeCaseKey.instanceID.length() == 0

    // Identify the cases that need to be processed.
    BatchProcessingIDList batchProcessingIDList = identifyCases();

    // Set the parameters for processing the chunks.

    chunkMainParameters.chunkSize = kChunkSize;
    chunkMainParameters.dontRunStream = kDontRunStream;
    chunkMainParameters.processUnProcessedChunks = kProcessUnProcessedChunks;
    // Chunk keys start at 1.
    chunkMainParameters.startChunkKey = kFirstKeyValue;
    chunkMainParameters.unProcessedChunkReadWait = kUnProcessedChunkReadWait;

    // Run the main to process the chunks.

    final BatchProcessStreamKey batchProcessStreamKey =
      new BatchProcessStreamKey();
    batchProcessStreamKey.instanceID = deDateRangeCaseKey.instanceID;
    // This point is reached only after identifyCases has set the static kCaseCount and kCaseType.
    // The stream reads them to name the report and to detect the final case.
    batchStreamHelper.runChunkMain(batchProcessStreamKey.instanceID,
      deDateRangeCaseKey, deReportGenerationWrapper,
      batchProcessingIDList, chunkMainParameters,
      deReportGenerationStreamWrapper);

  }

  /**
   *
   * Validates the User Input.
   *
   * @param deDateRangeCaseKey : Key which takes valid input through UI.
   * @throws AppException
   */
  private void validateInput(DEDateRangeAndCaseRetrievalKey deDateRangeCaseKey)
    throws AppException {

    // Each missing field has its own message, and the checks run in this order.
    if (deDateRangeCaseKey.caseType == null) {
      throw new AppException(REPORTLOGGING.CASE_TYPE_NOT_NULL);

    }

    if (deDateRangeCaseKey.dateFrom == null) {
      throw new AppException(REPORTLOGGING.FROM_DATE_NOT_NULL);
    }

    if (deDateRangeCaseKey.dateTo == null) {
      throw new AppException(REPORTLOGGING.TO_DATE_NOT_NULL);
    }

    // Zero dates are rejected even when both are present.
    if (deDateRangeCaseKey.dateFrom.isZero()
      || deDateRangeCaseKey.dateTo.isZero()) {
      throw new AppException(REPORTLOGGING.VALID_DATE);
    }

    // after is strict, so a range with equal from and to dates is accepted.
    if (deDateRangeCaseKey.dateFrom.after(deDateRangeCaseKey.dateTo)) {
      throw new AppException(REPORTLOGGING.DATE_RANGE);
    }

  }

  /**
   *
   * This method send the batch process details through email.
   *
   *
   * @param instanceID - The instance id for the batch process
   * @param batchProcessDtls - The details about the batch process
   * @param processedBatchProcessChunkDtlsList - List of processed chunks
   * @param unprocessedBatchProcessChunkDtlsList - List of unprocessed chunks
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void sendBatchReport(final String instanceID,
    final BatchProcessDtls batchProcessDtls,
    final BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
    final BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList)
    throws AppException, InformationalException {

    // Obtain the total chunks and the total number that were processed

    final long totalNumberOfUnprocessedChunks =
      unprocessedBatchProcessChunkDtlsList.dtls.size();

    final NorvoraBatch norvoraBatchObj = new NorvoraBatch();

    /*
     * Use of hard coded literal avoided to store return email buffer
     * message.
     */
    final int kEmailMessageBufSize = 512;
    // 512 is only the initial capacity. The buffer grows if the message is longer.
    StringBuffer emailMessage = new StringBuffer(kEmailMessageBufSize);

    final AppException errChunksProcessedText =
      new AppException(REPORTLOGGING.INF_CASE_RECORDS_PROCESSED);
    // The count is chunks times chunk size, so a final partial chunk counts as full. For example,
    // 3 processed chunks at size 150 report 450 cases.
    errChunksProcessedText.arg(
      processedBatchProcessChunkDtlsList.dtls.size() * kChunkSize);
    emailMessage.append("\n")
      .append(errChunksProcessedText.getMessage(
        ProgramLocale.getDefaultServerLocale()))
      .append("\n");

    // The skipped line is added only when at least one chunk was left unprocessed.
    if (totalNumberOfUnprocessedChunks > 0) {
      final AppException errChunksSkippedText =
        new AppException(REPORTLOGGING.INF_CASE_RECORDS_SKIPPED);
      errChunksSkippedText
        .arg(totalNumberOfUnprocessedChunks * kChunkSize);
      emailMessage.append("\n")
        .append(errChunksSkippedText
          .getMessage(ProgramLocale.getDefaultServerLocale()))
        .append("\n");
    }
    norvoraBatchObj.emailMessage = emailMessage.toString();

    norvoraBatchObj.setEmailSubject(REPORTLOGGING.INF_EMAIL_SUBJECT);

    norvoraBatchObj.outputFileID = REPORTLOGGING.INF_ID.getMessageText(
      ProgramLocale.getDefaultServerLocale());

    // The start time comes from the stored batch details, and the end time is taken now.
    norvoraBatchObj.setStartTime(batchProcessDtls.startDateTime);
    norvoraBatchObj.setEndTime();

    // Send an email to the system administrator with the details
    norvoraBatchObj.sendEmail();

  }

  /**
   *
   * This method gets all the cases eligible for generating the DE
   * Report.
   *
   * @return Returns the List of Case Ids.
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public BatchProcessingIDList identifyCases()
    throws AppException, InformationalException {

    final BatchProcessingIDList batchProcessingIDList =
      new BatchProcessingIDList();

    final CaseTypeCode caseTypeCode = new CaseTypeCode();
    // Only the case type selects cases. The date range is applied later by the stream's
    // serializer.
    caseTypeCode.caseTypeCode = deDateRangeCaseKey.caseType;

    final CaseHeaderDtlsStruct1List caseHeaderDtlsStruct1List =
      CaseHeaderFactory.newInstance().searchCaseIDbyCaseType(caseTypeCode);

    // These values are static so the stream can read them. They hold the figures from the most
    // recent call.
    kCaseCount = caseHeaderDtlsStruct1List.dtls.size();
    kCaseType = deDateRangeCaseKey.caseType.toString();

    // A case type with no cases stops the run before any chunk is created, and the message names
    // the case type.
    if (kCaseCount <= 0) {
      throw new AppException(REPORTLOGGING.NO_CASE).arg(kCaseType);
    }

    for (CaseHeaderDtlsStruct1 caseIDDetails : caseHeaderDtlsStruct1List.dtls) {

      final BatchProcessingID batchProcessingID = new BatchProcessingID();

      // The case ID becomes the record ID, which the stream turns back into a CaseHeaderKey.
      batchProcessingID.recordID = caseIDDetails.caseID;

      batchProcessingIDList.dtls.addRef(batchProcessingID);
    }

    return batchProcessingIDList;
  }

}

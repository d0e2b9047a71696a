package norvora.dynamicevidence.reporting.batch.intf;

import norvora.core.struct.BatchProcessStreamKey;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingSkippedRecord;
import norvora.core.struct.BatchProcessingSkippedRecordList;
import norvora.dynamicevidence.reporting.batch.struct.DEReportIncludeCriteria;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Process business class for the streams of the report generation batch job.
 * Is meant as interface for batch framework class BatchStream
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface DEReportGenerationStream {
	
    /**
     * <p>
     * Sets the criteria defined in the {@link DEReportIncludeCriteria} object
     * used in the batch job.
     * 
     * @param criteria - criteria passed in from batch parameters
     * @throws AppException
     *            Generic Exception Signature
     * @throws InformationalException
     *             Generic Exception Signature
     */
    void setIncludeCriteria(final DEReportIncludeCriteria criteria)
             throws AppException, InformationalException;
    
    /**
     * Stream process which processes the records of the batch job.
     * 
	 * @param key
	 *            Instance ID and Stream Key
     * 
     * @throws AppException
     * @throws InformationalException
     */
    @FacadeMethod(tx = true, audit = false, bizDate = "")
    public void process(final BatchProcessStreamKey key)
    throws AppException, InformationalException;

	/**
	 * Process the batch records.
	 * 
	 * @param batchProcessingID
	 *            The processing object's ID
	 * @return The record ID and/or exception string to be returned as an error
	 * @throws AppException
	 * @throws InformationalException
	 */
	public BatchProcessingSkippedRecord processRecord(
			BatchProcessingID batchProcessingID) throws AppException,
			InformationalException;

	/**
	 * Processes the {@link BatchProcessingSkippedRecord} records returned
	 * during the chunk processing.
	 * 
	 * @param skippedRecords
	 *            - errors for processed cases that did not successfully extract
	 * @throws AppException
	 * @throws InformationalException
	 */
	public void processSkippedCases(
			final BatchProcessingSkippedRecordList skippedRecords)
			throws AppException, InformationalException;

    /**
     * Return the chunk result string for the batch processing stream.
     * 
     * @param skippedCasesCount
     *            The number of errors produced by
     *            {@link #processSkippedCases(BatchProcessingSkippedRecordList)}.
     * 
     * @return The result string for the current chunk.
     * 
     * @throws AppException
     * @throws InformationalException
     */
   public String getChunkResult(
      int skippedCasesCount)
   throws AppException, InformationalException;
}

package norvora.dynamicevidence.reporting.batch.intf;

import norvora.core.struct.BatchProcessChunkDtlsList;
import norvora.core.struct.BatchProcessDtls;
import norvora.core.struct.BatchProcessingIDList;
import norvora.dynamicevidence.reporting.batch.struct.DEDateRangeAndCaseRetrievalKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Process business class for the dynamic evidence report generation batch job.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface DEReportGeneration {

	  /** 
	   * Runs the report generation batch process.
	   * 
	   * @param key
	   *            date range, instance ID and case type of the batch run
	   * @throws AppException
	   * @throws InformationalException
	   */
	  @FacadeMethod(tx = true, audit = false, bizDate = "")
	  public void process(final DEDateRangeAndCaseRetrievalKey key)
	      throws AppException, InformationalException;

	/**
	 * Identifies the cases to be processed.
	 * 
	 * @return the IDs of the cases to be processed
	 * @throws AppException
	 * @throws InformationalException
	 */
	public BatchProcessingIDList identifyCases() throws AppException,
			InformationalException;

	/**
	 * Sends the report of the batch run.
	 * 
	 * @param instanceID
	 * @param batchProcessDtls
	 * @param processedBatchProcessChunkDtlsList
	 * @param unprocessedBatchProcessChunkDtlsList
	 * @throws AppException
	 * @throws InformationalException
	 */
	public void sendBatchReport(final String instanceID,
			final BatchProcessDtls batchProcessDtls,
			final BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
			final BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList)
			throws AppException, InformationalException;

}

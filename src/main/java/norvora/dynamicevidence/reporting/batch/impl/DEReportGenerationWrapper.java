/*
 * Adapts a DEReportGeneration to the BatchMain contract. The end-of-run report call is forwarded
 * to the wrapped object with all four arguments unchanged. The extra-processing hook is answered
 * here without reaching the delegate.
 */
package norvora.dynamicevidence.reporting.batch.impl;

import norvora.core.impl.BatchMain;
import norvora.core.struct.BatchProcessChunkDtlsList;
import norvora.core.struct.BatchProcessDtls;
import norvora.core.struct.BatchProcessStreamKey;
import norvora.core.struct.BatchProcessingResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Blob;

public class DEReportGenerationWrapper implements BatchMain {
	
    private final norvora.dynamicevidence.reporting.batch.intf.DEReportGeneration deReportGeneration;
    
    public DEReportGenerationWrapper(norvora.dynamicevidence.reporting.batch.intf.DEReportGeneration deReportGeneration){
        this.deReportGeneration = deReportGeneration;
    }

    @Override
    public BatchProcessingResult doExtraProcessing(
        BatchProcessStreamKey batchProcessStreamKey,
        Blob batchProcessParameters) throws AppException, InformationalException {
      // Neither the stream key nor the parameters blob is read, and the caller receives null
      // rather than a result object.
      return null;
    }

    @Override
    public void sendBatchReport(String instanceID,
        BatchProcessDtls batchProcessDtls,
        BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
        BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList)
         throws AppException, InformationalException {
      // The processed and unprocessed chunk lists are passed in the order received, which matches
      // the delegate's parameter order.
      deReportGeneration.sendBatchReport(instanceID, batchProcessDtls, processedBatchProcessChunkDtlsList, unprocessedBatchProcessChunkDtlsList);
    }
}

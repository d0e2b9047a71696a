/*
 * Adapts a DEReportGenerationStream to the BatchStream contract. Each of the three callbacks is
 * forwarded to the wrapped stream, and the stream's result is returned unchanged. The wrapper
 * keeps no state of its own beyond the delegate.
 */
package norvora.dynamicevidence.reporting.batch.impl;

import norvora.core.impl.BatchStream;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingSkippedRecord;
import norvora.core.struct.BatchProcessingSkippedRecordList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public class DEReportGenerationStreamWrapper implements BatchStream {
	
    /**
     * Delegate that receives every callback. It is stored as given, so a null here fails with a
     * NullPointerException only on the first forwarded call.
     */
    private final norvora.dynamicevidence.reporting.batch.intf.DEReportGenerationStream deReportGenerationStream;
    
    public DEReportGenerationStreamWrapper(norvora.dynamicevidence.reporting.batch.intf.DEReportGenerationStream deReportGenerationStream){
        this.deReportGenerationStream = deReportGenerationStream;
    }

    @Override
    public BatchProcessingSkippedRecord processRecord(
        BatchProcessingID batchProcessingID, Object parameters)
         throws AppException, InformationalException {
      // The parameters argument is not passed on, so the delegate sees only the record ID.
      return deReportGenerationStream.processRecord(batchProcessingID);
    }

    @Override
    public void processSkippedCases(
        BatchProcessingSkippedRecordList batchProcessingSkippedRecordList)
         throws AppException, InformationalException {
      deReportGenerationStream.processSkippedCases(batchProcessingSkippedRecordList);
    }

    @Override
    public String getChunkResult(int skippedCasesCount)
         throws AppException, InformationalException {
      return deReportGenerationStream.getChunkResult(skippedCasesCount);
    }
}

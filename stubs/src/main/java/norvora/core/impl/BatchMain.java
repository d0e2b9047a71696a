/*
 * Stand-in for the platform's class norvora.core.impl.BatchMain.
 */
package norvora.core.impl;

import norvora.core.struct.BatchProcessChunkDtlsList;
import norvora.core.struct.BatchProcessDtls;
import norvora.core.struct.BatchProcessStreamKey;
import norvora.core.struct.BatchProcessingResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Blob;

/**
 * The main process of a chunked batch process, called by
 * {@link BatchStreamHelper#runChunkMain} once the chunks are processed.
 */
public interface BatchMain {

  /**
   * Does the work that follows the processing of the chunks.
   *
   * @param batchProcessStreamKey the batch process instance.
   * @param batchProcessParameters the batch process's parameters, serialized.
   * @return the result of the work, or null where it has none.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  BatchProcessingResult doExtraProcessing(
    BatchProcessStreamKey batchProcessStreamKey, Blob batchProcessParameters)
    throws AppException, InformationalException;

  /**
   * Reports the run of the batch process.
   *
   * @param instanceID the batch process instance.
   * @param batchProcessDtls the batch process's details.
   * @param processedBatchProcessChunkDtlsList the chunks processed.
   * @param unprocessedBatchProcessChunkDtlsList the chunks left unprocessed.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void sendBatchReport(String instanceID, BatchProcessDtls batchProcessDtls,
    BatchProcessChunkDtlsList processedBatchProcessChunkDtlsList,
    BatchProcessChunkDtlsList unprocessedBatchProcessChunkDtlsList)
    throws AppException, InformationalException;
}

/*
 * Stand-in for the platform's class norvora.core.impl.BatchStream.
 */
package norvora.core.impl;

import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingSkippedRecord;
import norvora.core.struct.BatchProcessingSkippedRecordList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The stream of a chunked batch process: processes the records of the
 * chunks, called by {@link BatchStreamHelper}.
 */
public interface BatchStream {

  /**
   * Processes a record.
   *
   * @param batchProcessingID the record's identifier.
   * @param parameters the batch process's parameters.
   * @return the record where it was skipped, or null where it was processed.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  BatchProcessingSkippedRecord processRecord(
    BatchProcessingID batchProcessingID, Object parameters)
    throws AppException, InformationalException;

  /**
   * Handles the records of a chunk that were skipped.
   *
   * @param batchProcessingSkippedRecordList the skipped records.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void processSkippedCases(
    BatchProcessingSkippedRecordList batchProcessingSkippedRecordList)
    throws AppException, InformationalException;

  /**
   * Returns the text reporting the processing of a chunk.
   *
   * @param skippedCasesCount the number of the chunk's records skipped.
   * @return the text.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  String getChunkResult(int skippedCasesCount) throws AppException,
    InformationalException;
}

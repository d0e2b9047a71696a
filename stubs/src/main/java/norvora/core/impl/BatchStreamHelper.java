/*
 * Stand-in for the platform's class norvora.core.impl.BatchStreamHelper.
 */
package norvora.core.impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norvora.core.struct.BatchProcessChunkDtls;
import norvora.core.struct.BatchProcessChunkDtlsList;
import norvora.core.struct.BatchProcessDtls;
import norvora.core.struct.BatchProcessStreamKey;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingIDList;
import norvora.core.struct.BatchProcessingSkippedRecord;
import norvora.core.struct.BatchProcessingSkippedRecordList;
import norvora.core.struct.ChunkMainParameters;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Blob;
import norvora.util.type.DateTime;

/**
 * Runs chunked batch processes in the process that starts them: the main
 * process splits the records into chunks, the streams process the chunks'
 * records, and the main process reports. Chunks left unprocessed by a run
 * stay queued under the instance identifier for a later
 * {@link #runStream(BatchProcessStreamKey, BatchStream)}.
 */
public class BatchStreamHelper {

  /** The chunks of each batch process instance. */
  private static final Map<String, Chunks> kInstances = new HashMap<>();

  private DateTime startTime = DateTime.getCurrentDateTime();

  /**
   * Records now as the start of the batch process.
   */
  public void setStartTime() {
    startTime = DateTime.getCurrentDateTime();
  }

  /**
   * Runs the main process of a chunked batch process: splits the records
   * into chunks, has the stream process them unless the parameters say the
   * main process runs no stream and leaves unprocessed chunks, then has the
   * main process do its extra processing and report.
   *
   * @param instanceID the batch process instance.
   * @param parameters the batch process's parameters, given to each record.
   * @param batchMain the main process.
   * @param records the records to process.
   * @param chunkMainParameters the chunk size, the first chunk's key and
   * whether the main process runs a stream and processes chunks left over.
   * @param batchStream the stream.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  public void runChunkMain(final String instanceID, final Object parameters,
    final BatchMain batchMain, final BatchProcessingIDList records,
    final ChunkMainParameters chunkMainParameters,
    final BatchStream batchStream) throws AppException,
    InformationalException {

    final Chunks chunks = new Chunks(parameters);
    final int recordCount = records.dtls.size();
    final int chunkSize = chunkMainParameters.chunkSize > 0
      ? chunkMainParameters.chunkSize : Math.max(1, recordCount);
    long chunkID = chunkMainParameters.startChunkKey;

    for (int from = 0; from < recordCount; from += chunkSize) {
      final Chunk chunk = new Chunk();

      chunk.dtls.chunkID = chunkID++;
      chunk.dtls.instanceID = instanceID;
      chunk.records.addAll(records.dtls.subList(from, Math.min(from
        + chunkSize, recordCount)));
      chunk.dtls.recordCount = chunk.records.size();
      chunks.unprocessed.add(chunk);
    }
    synchronized (kInstances) {
      kInstances.put(instanceID, chunks);
    }
    final BatchProcessStreamKey streamKey = new BatchProcessStreamKey();

    streamKey.instanceID = instanceID;
    if (!chunkMainParameters.dontRunStream
      || chunkMainParameters.processUnProcessedChunks) {
      runStream(streamKey, batchStream);
    }
    batchMain.doExtraProcessing(streamKey, serialize(parameters));

    final BatchProcessChunkDtlsList processed = new BatchProcessChunkDtlsList();
    final BatchProcessChunkDtlsList unprocessed =
      new BatchProcessChunkDtlsList();

    synchronized (chunks) {
      for (final BatchProcessChunkDtls dtls : chunks.processed) {
        processed.dtls.addRef(dtls);
      }
      for (final Chunk chunk : chunks.unprocessed) {
        unprocessed.dtls.addRef(chunk.dtls);
      }
    }
    if (unprocessed.dtls.isEmpty()) {
      synchronized (kInstances) {
        kInstances.remove(instanceID);
      }
    }
    final BatchProcessDtls batchProcessDtls = new BatchProcessDtls();

    batchProcessDtls.startDateTime = startTime;
    batchMain.sendBatchReport(instanceID, batchProcessDtls, processed,
      unprocessed);
  }

  /**
   * Runs a stream of a chunked batch process: processes the records of the
   * instance's unprocessed chunks, one chunk after another, until none is
   * left. A record whose processing fails is skipped; the stream handles each
   * chunk's skipped records and reports each chunk.
   *
   * @param batchProcessStreamKey the batch process instance.
   * @param batchStream the stream.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  public void runStream(final BatchProcessStreamKey batchProcessStreamKey,
    final BatchStream batchStream) throws AppException,
    InformationalException {

    final Chunks chunks;

    synchronized (kInstances) {
      chunks = kInstances.get(batchProcessStreamKey.instanceID);
    }
    if (chunks == null) {
      return;
    }
    Chunk chunk = chunks.next();

    while (chunk != null) {
      final BatchProcessingSkippedRecordList skipped =
        new BatchProcessingSkippedRecordList();

      for (final BatchProcessingID record : chunk.records) {
        BatchProcessingSkippedRecord skippedRecord;

        try {
          skippedRecord = batchStream.processRecord(record, chunks.parameters);
        } catch (final AppException | InformationalException
          | RuntimeException e) {
          skippedRecord = new BatchProcessingSkippedRecord();
          skippedRecord.recordID = record.recordID;
          skippedRecord.errorMessage = String.valueOf(e.getMessage());
        }
        if (skippedRecord != null) {
          skipped.dtls.addRef(skippedRecord);
        }
      }
      if (!skipped.dtls.isEmpty()) {
        batchStream.processSkippedCases(skipped);
      }
      chunk.dtls.skippedRecordCount = skipped.dtls.size();
      chunk.dtls.resultText = batchStream.getChunkResult(skipped.dtls.size());
      synchronized (chunks) {
        chunks.processed.add(chunk.dtls);
      }
      chunk = chunks.next();
    }
    synchronized (kInstances) {
      kInstances.remove(batchProcessStreamKey.instanceID, chunks);
    }
  }

  /**
   * @param parameters the batch process's parameters.
   * @return the parameters serialized.
   */
  private static Blob serialize(final Object parameters) {

    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(parameters);
    } catch (final IOException e) {
      throw new AppRuntimeException(e);
    }
    return new Blob(bytes.toByteArray());
  }

  /**
   * A chunk: its details and its records.
   */
  private static final class Chunk {

    private final BatchProcessChunkDtls dtls = new BatchProcessChunkDtls();

    private final List<BatchProcessingID> records = new ArrayList<>();
  }

  /**
   * The chunks of a batch process instance.
   */
  private static final class Chunks {

    private final Object parameters;

    private final Deque<Chunk> unprocessed = new ArrayDeque<>();

    private final List<BatchProcessChunkDtls> processed = new ArrayList<>();

    private Chunks(final Object parameters) {
      this.parameters = parameters;
    }

    /**
     * @return the next chunk to process, taken from the queue; null where
     * none is left.
     */
    private synchronized Chunk next() {
      return unprocessed.poll();
    }
  }
}

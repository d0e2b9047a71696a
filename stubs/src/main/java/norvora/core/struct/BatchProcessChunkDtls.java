/*
 * Stand-in for the platform's class norvora.core.struct.BatchProcessChunkDtls.
 */
package norvora.core.struct;

/**
 * Details of the BatchProcessChunkDtls.
 */
public final class BatchProcessChunkDtls extends
  norvora.util.type.struct.Struct<BatchProcessChunkDtls> {

  /**
   * The chunk ID.
   */
  public long chunkID = 0;

  /**
   * The instance ID.
   */
  public String instanceID = "";

  /**
   * The record count.
   */
  public int recordCount = 0;

  /**
   * The skipped record count.
   */
  public int skippedRecordCount = 0;

  /**
   * The result text.
   */
  public String resultText = "";

  private static final long serialVersionUID = -402522526L;

}

/*
 * Stand-in for the platform's class norvora.core.struct.BatchProcessingSkippedRecord.
 */
package norvora.core.struct;

/**
 * Details of the BatchProcessingSkippedRecord.
 */
public final class BatchProcessingSkippedRecord extends
  norvora.util.type.struct.Struct<BatchProcessingSkippedRecord> {

  /**
   * The record ID.
   */
  public long recordID = 0;

  /**
   * The error message.
   */
  public String errorMessage = "";

  private static final long serialVersionUID = 1625907742L;

}

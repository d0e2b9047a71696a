/*
 * Stand-in for the platform's class norvora.core.struct.BatchProcessingID.
 */
package norvora.core.struct;

/**
 * Details of the BatchProcessingID.
 */
public final class BatchProcessingID extends
  norvora.util.type.struct.Struct<BatchProcessingID> {

  /**
   * The record ID.
   */
  public long recordID = 0;

  private static final long serialVersionUID = -473700029L;

}

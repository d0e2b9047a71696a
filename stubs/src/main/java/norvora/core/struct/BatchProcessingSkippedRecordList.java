/*
 * Stand-in for the platform's class norvora.core.struct.BatchProcessingSkippedRecordList.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;

/**
 * Details of the BatchProcessingSkippedRecordList.
 */
public final class BatchProcessingSkippedRecordList extends
  norvora.util.type.struct.Struct<BatchProcessingSkippedRecordList> {

  /**
   * The list items.
   */
  public final ValueList<BatchProcessingSkippedRecord> dtls =
    new ValueList<>(BatchProcessingSkippedRecord.class);

  private static final long serialVersionUID = -580828871L;

}

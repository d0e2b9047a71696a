/*
 * Stand-in for the platform's class norvora.core.struct.BatchProcessChunkDtlsList.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;

/**
 * Details of the BatchProcessChunkDtlsList.
 */
public final class BatchProcessChunkDtlsList extends
  norvora.util.type.struct.Struct<BatchProcessChunkDtlsList> {

  /**
   * The list items.
   */
  public final ValueList<BatchProcessChunkDtls> dtls =
    new ValueList<>(BatchProcessChunkDtls.class);

  private static final long serialVersionUID = 2101702015L;

}

/*
 * Stand-in for the platform's class norvora.core.struct.BatchProcessingIDList.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;

/**
 * Details of the BatchProcessingIDList.
 */
public final class BatchProcessingIDList extends
  norvora.util.type.struct.Struct<BatchProcessingIDList> {

  /**
   * The list items.
   */
  public final ValueList<BatchProcessingID> dtls =
    new ValueList<>(BatchProcessingID.class);

  private static final long serialVersionUID = 314342549L;

}

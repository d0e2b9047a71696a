/*
 * Stand-in for the platform's class norvora.core.struct.BatchProcessDtls.
 */
package norvora.core.struct;

import norvora.util.type.DateTime;

/**
 * Details of the BatchProcessDtls.
 */
public final class BatchProcessDtls extends
  norvora.util.type.struct.Struct<BatchProcessDtls> {

  /**
   * The start date time.
   */
  public DateTime startDateTime = DateTime.kZeroDateTime;

  private static final long serialVersionUID = -912690986L;

}

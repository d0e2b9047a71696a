/*
 * Stand-in for the platform's class norvora.core.struct.BatchProcessingResult.
 */
package norvora.core.struct;

/**
 * Details of the BatchProcessingResult.
 */
public final class BatchProcessingResult extends
  norvora.util.type.struct.Struct<BatchProcessingResult> {

  private static final long serialVersionUID = -148753404L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.struct.ReadRateCellValue.
 */
package norvora.core.sl.struct;

/**
 * Details of the ReadRateCellValue.
 */
public final class ReadRateCellValue extends
  norvora.util.type.struct.Struct<ReadRateCellValue> {

  /**
   * The rate cell value.
   */
  public double rateCellValue = 0;

  private static final long serialVersionUID = 570311540L;

}

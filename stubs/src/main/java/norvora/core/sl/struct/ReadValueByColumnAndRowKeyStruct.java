/*
 * Stand-in for the platform's class norvora.core.sl.struct.ReadValueByColumnAndRowKeyStruct.
 */
package norvora.core.sl.struct;

import norvora.util.type.Date;

/**
 * Details of the ReadValueByColumnAndRowKeyStruct.
 */
public final class ReadValueByColumnAndRowKeyStruct extends
  norvora.util.type.struct.Struct<ReadValueByColumnAndRowKeyStruct> {

  /**
   * The effective date.
   */
  public Date effectiveDate = Date.kZeroDate;

  /**
   * The rate column type.
   */
  public String rateColumnType = "";

  /**
   * The rate row type.
   */
  public String rateRowType = "";

  /**
   * The rate status.
   */
  public String rateStatus = "";

  /**
   * The rate table type.
   */
  public String rateTableType = "";

  private static final long serialVersionUID = -1547026829L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.intf.RateTable.
 */
package norvora.core.sl.intf;

import norvora.core.sl.struct.ReadRateCellValue;
import norvora.core.sl.struct.ReadValueByColumnAndRowKeyStruct;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Reads the rate tables: values by rate table type, column and row, each
 * effective from a date.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface RateTable {

  /**
   * Reads the value of a rate table's cell in effect on a date.
   *
   * @param key the rate table type and status, the column, the row and the
   * date.
   * @return the value; RecordNotFoundException where there is none.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ReadRateCellValue readValueByColumnAndRow(
    ReadValueByColumnAndRowKeyStruct key) throws AppException,
    InformationalException;
}

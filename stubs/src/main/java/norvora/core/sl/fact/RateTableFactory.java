/*
 * Stand-in for the platform's class norvora.core.sl.fact.RateTableFactory.
 */
package norvora.core.sl.fact;

import java.util.ArrayList;
import java.util.List;

import norvora.core.sl.struct.ReadRateCellValue;
import norvora.core.sl.struct.ReadValueByColumnAndRowKeyStruct;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.ProcessFactory;

/**
 * Reads the rate tables from the rate cell entity (table RateCell).
 */
public final class RateTableFactory implements norvora.core.sl.intf.RateTable {

  private static final DataAccess searchValueByColumnAndRow$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      ReadRateCellValue.class, ReadValueByColumnAndRowKeyStruct.class,
      DataAccess.kNoArg2Class, "nsmulti", "RateCell",
      "searchValueByColumnAndRow", false,
      "SELECT RateCell.rateCellValue INTO :rateCellValue FROM RateCell"
        + " WHERE RateCell.rateTableType = :rateTableType"
        + " AND RateCell.rateStatus = :rateStatus"
        + " AND RateCell.rateColumnType = :rateColumnType"
        + " AND RateCell.rateRowType = :rateRowType"
        + " AND RateCell.effectiveDate <= :effectiveDate"
        + " ORDER BY RateCell.effectiveDate DESC"));

  private RateTableFactory() {
  }

  /**
   * @return the process: the replacement set for the interface, or this
   * class.
   */
  public static norvora.core.sl.intf.RateTable newInstance() {

    norvora.core.sl.intf.RateTable result = (norvora.core.sl.intf.RateTable)
      ProcessFactory.getInstance(norvora.core.sl.intf.RateTable.class);

    if (result == null) {
      result = (norvora.core.sl.intf.RateTable) ProcessFactory.useInstance(
        new RateTableFactory());
    }
    return result;
  }

  @Override
  public ReadRateCellValue readValueByColumnAndRow(
    final ReadValueByColumnAndRowKeyStruct key) throws AppException,
    InformationalException {

    final List<ReadRateCellValue> values = new ArrayList<>();

    searchValueByColumnAndRow$da.execute(null, key,
      new StandardReadmultiOperation<ReadRateCellValue>(1, values, false),
      false);
    if (values.isEmpty()) {
      throw new RecordNotFoundException();
    }
    return values.get(0);
  }
}

/*
 * Stand-in for the platform's class norvora.util.administration.impl.CodeTableAdmin.
 */
package norvora.util.administration.impl;

import norvora.util.administration.struct.CTDisplayNameDetails;
import norvora.util.administration.struct.CTNameDisplayNameDetails;
import norvora.util.administration.struct.CTNameDisplayNameDetailsList;
import norvora.util.administration.struct.CTTranslationSearchKey;
import norvora.util.administration.struct.CodeTableAdminListAllItemsAndDefaultOut;
import norvora.util.administration.struct.CodeTableAdminListAllTablesOut;
import norvora.util.administration.struct.CodeTableHeaderDetails;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.administration.struct.CodeTableItemUniqueKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.CodeTable;

/**
 * Administration of the code tables, on the items that
 * {@link CodeTable} holds. The data files give no table a display name of
 * its own, so a table's display name is its name, in every locale.
 */
public abstract class CodeTableAdmin implements
  norvora.util.administration.intf.CodeTableAdmin {

  @Override
  public CodeTableAdminListAllItemsAndDefaultOut listAllItems(
    final String tableName) throws AppException, InformationalException {

    final CodeTableAdminListAllItemsAndDefaultOut result =
      new CodeTableAdminListAllItemsAndDefaultOut();

    for (final CodeTable.Item item : CodeTable.listItems(tableName)) {
      result.dtls.add(toDetails(item));
    }
    result.defaultCode = CodeTable.getDefaultItem(tableName);
    return result;
  }

  @Override
  public CodeTableAdminListAllTablesOut listAllTables() throws AppException,
    InformationalException {

    final CodeTableAdminListAllTablesOut result =
      new CodeTableAdminListAllTablesOut();

    for (final String tableName : CodeTable.listTableNames()) {
      final CodeTableHeaderDetails header = new CodeTableHeaderDetails();

      header.tableName = tableName;
      result.dtls.add(header);
    }
    return result;
  }

  @Override
  public CodeTableItemDetails readCodeTableItemDetails(
    final CodeTableItemUniqueKey key) throws AppException,
    InformationalException {
    return toDetails(CodeTable.readItem(key.tableName, key.code, key.locale));
  }

  @Override
  public CTDisplayNameDetails searchTableNameByLocale(
    final CTTranslationSearchKey key) throws AppException,
    InformationalException {

    final CTDisplayNameDetails result = new CTDisplayNameDetails();

    if (CodeTable.listTableNames().contains(key.tableName)) {
      result.text = key.tableName;
    }
    return result;
  }

  @Override
  public CTNameDisplayNameDetailsList searchByCodeTableDisplayName(
    final String displayName) throws AppException, InformationalException {

    final CTNameDisplayNameDetailsList result =
      new CTNameDisplayNameDetailsList();

    for (final String tableName : CodeTable.listTableNames()) {
      if (tableName.equalsIgnoreCase(displayName)) {
        final CTNameDisplayNameDetails details =
          new CTNameDisplayNameDetails();

        details.tableName = tableName;
        details.displayName = tableName;
        result.dtls.add(details);
      }
    }
    return result;
  }

  private static CodeTableItemDetails toDetails(final CodeTable.Item item) {

    final CodeTableItemDetails details = new CodeTableItemDetails();

    details.tableName = item.getTableName();
    details.code = item.getCode();
    details.description = item.getDescription();
    details.annotation = item.getAnnotation();
    details.locale = item.getLocale();
    details.isEnabled = item.isEnabled();
    details.sortOrder = item.getSortOrder();
    details.versionNo = item.getVersionNo();
    return details;
  }
}

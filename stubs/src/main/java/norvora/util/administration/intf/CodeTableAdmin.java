/*
 * Stand-in for the platform's interface norvora.util.administration.intf.CodeTableAdmin.
 */
package norvora.util.administration.intf;

import norvora.util.administration.struct.CTDisplayNameDetails;
import norvora.util.administration.struct.CTNameDisplayNameDetailsList;
import norvora.util.administration.struct.CTTranslationSearchKey;
import norvora.util.administration.struct.CodeTableAdminListAllItemsAndDefaultOut;
import norvora.util.administration.struct.CodeTableAdminListAllTablesOut;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.administration.struct.CodeTableItemUniqueKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Administration of the code tables.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface CodeTableAdmin {

  /**
   * Lists the items of a code table, in every locale.
   *
   * @param tableName the code table's name.
   * @return the items and the table's default code.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  CodeTableAdminListAllItemsAndDefaultOut listAllItems(String tableName)
    throws AppException, InformationalException;

  /**
   * Lists the code tables.
   *
   * @return the tables.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  CodeTableAdminListAllTablesOut listAllTables() throws AppException,
    InformationalException;

  /**
   * Reads an item of a code table in one locale.
   *
   * @param key the table, code and locale.
   * @return the item.
   * @throws AppException ID_READ_CODETABLEITEM_NOTFOUND where the table has
   * no such item in that locale.
   * @throws InformationalException where the operation fails.
   */
  CodeTableItemDetails readCodeTableItemDetails(CodeTableItemUniqueKey key)
    throws AppException, InformationalException;

  /**
   * Returns the display name of a code table in a locale.
   *
   * @param key the table and locale.
   * @return the display name.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  CTDisplayNameDetails searchTableNameByLocale(CTTranslationSearchKey key)
    throws AppException, InformationalException;

  /**
   * Finds the code tables whose display name is a given text, ignoring case.
   *
   * @param displayName the text.
   * @return the tables' names and display names.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  CTNameDisplayNameDetailsList searchByCodeTableDisplayName(
    String displayName) throws AppException, InformationalException;
}

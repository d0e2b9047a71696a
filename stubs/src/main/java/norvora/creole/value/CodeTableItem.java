/*
 * Stand-in for the platform's class norvora.creole.value.CodeTableItem.
 */
package norvora.creole.value;

import java.util.Locale;
import java.util.Objects;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.type.CodeTable;

/**
 * An item of a code table, as rules use it: the table and the item's code.
 */
public final class CodeTableItem {

  private final String tableName;

  private final String code;

  /**
   * Creates the item.
   *
   * @param tableName the name of the code table.
   * @param code the code of the item.
   */
  public CodeTableItem(final String tableName, final String code) {

    this.tableName = tableName;
    this.code = code;
  }

  /**
   * @return the code of the item.
   */
  public String code() {
    return code;
  }

  /**
   * Two items are equal where their code tables and codes are.
   *
   * @param other the other object.
   * @return whether the other is the same item.
   */
  @Override
  public boolean equals(final Object other) {

    return other instanceof CodeTableItem
      && Objects.equals(tableName, ((CodeTableItem) other).tableName)
      && Objects.equals(code, ((CodeTableItem) other).code);
  }

  /**
   * @return the hash of the item's code table and code.
   */
  @Override
  public int hashCode() {
    return Objects.hash(tableName, code);
  }

  /**
   * Returns the description of the item in a locale.
   *
   * @param locale the locale.
   * @return the description.
   */
  public String toLocale(final Locale locale) {

    try {
      return CodeTable.getOneItem(tableName, code, locale.toString());
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }
}

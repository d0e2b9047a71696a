/*
 * Stand-in for the platform's class norvora.util.type.CodeTableItemIdentifier.
 */
package norvora.util.type;

import java.io.Serializable;
import java.util.Objects;

import norvora.util.transaction.TransactionInfo;

/**
 * Names a code-table item; given as a message argument, the message shows
 * the item's description in the locale of the transaction.
 */
public final class CodeTableItemIdentifier implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String tableName;

  private final String code;

  /**
   * Creates the identifier.
   *
   * @param tableName the code table's name.
   * @param code the item's code.
   */
  public CodeTableItemIdentifier(final String tableName, final String code) {

    this.tableName = tableName;
    this.code = code;
  }

  /**
   * @return the code table's name.
   */
  public String getTableName() {
    return tableName;
  }

  /**
   * @return the item's code.
   */
  public String getCode() {
    return code;
  }

  @Override
  public boolean equals(final Object other) {

    return other instanceof CodeTableItemIdentifier
      && ((CodeTableItemIdentifier) other).tableName.equals(tableName)
      && ((CodeTableItemIdentifier) other).code.equals(code);
  }

  @Override
  public int hashCode() {
    return Objects.hash(tableName, code);
  }

  /**
   * @return the item's description in the transaction's locale, or the code
   * where the table has no such item.
   */
  @Override
  public String toString() {

    final String description = CodeTable.describe(tableName, code,
      TransactionInfo.getProgramLocale());

    return description.isEmpty() ? code : description;
  }
}

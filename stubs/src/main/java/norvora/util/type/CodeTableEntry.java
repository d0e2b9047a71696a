/*
 * Stand-in for the platform's class norvora.util.type.CodeTableEntry.
 */
package norvora.util.type;

import java.io.Serializable;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

/**
 * Base of the generated code-table entry classes: one item of a code table,
 * known by its table and code.
 */
public abstract class CodeTableEntry implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String tableName;

  private final String code;

  /**
   * Creates the entry.
   *
   * @param tableName the code table's name.
   * @param code the item's code.
   */
  protected CodeTableEntry(final String tableName, final String code) {

    this.tableName = tableName;
    this.code = code;
  }

  /**
   * @return the item's code.
   */
  public String getCode() {
    return code;
  }

  /**
   * @return the item's description in the user's locale.
   */
  public String toUserLocaleString() {

    try {
      return CodeTable.getOneItemForUserLocale(tableName, code);
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public boolean equals(final Object other) {

    return other != null && other.getClass() == getClass()
      && ((CodeTableEntry) other).code.equals(code);
  }

  @Override
  public int hashCode() {
    return code.hashCode();
  }

  @Override
  public String toString() {
    return code;
  }
}

/*
 * Stand-in for the platform's class norvora.wizard.util.impl.CodetableUtil.
 */
package norvora.wizard.util.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.CodeTable;

/**
 * Code-table helpers of the wizards.
 */
public final class CodetableUtil {

  private static final char kLocaleSeparator = '_';

  private CodetableUtil() {
  }

  /**
   * Returns the description of a code-table item in the user's locale.
   *
   * @param tableName the code table.
   * @param code the item's code.
   * @return the description.
   * @throws AppException where the table or item is not known.
   * @throws InformationalException Generic Exception Signature.
   */
  public static String getCodetableDescription(final String tableName,
    final String code) throws AppException, InformationalException {

    return CodeTable.getOneItemForUserLocale(tableName, code);
  }

  /**
   * Cuts a locale down to its language: "en_US" gives "en".
   *
   * @param locale the locale.
   * @return its language.
   */
  public static String trimToLanguageOnly(final String locale) {

    final int separator = locale.indexOf(kLocaleSeparator);

    return separator < 0 ? locale : locale.substring(0, separator);
  }
}

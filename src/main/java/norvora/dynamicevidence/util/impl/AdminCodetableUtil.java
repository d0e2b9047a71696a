package norvora.dynamicevidence.util.impl;

import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.administration.struct.CodeTableAdminListAllItemsAndDefaultOut;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.administration.struct.CodeTableItemUniqueKey;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Utility class for providing functionality to obtain admin managed
 * codetables information from the database on an uncached read.
 */
public final class AdminCodetableUtil {

  /**
   * Only static methods are offered, and the private constructor keeps the class from being
   * instantiated.
   */
  private AdminCodetableUtil() {

  }

  /**
   * Method to retrieve the Codetable item on an uncached read. The item read
   * is kept in the facade scope of the current transaction.
   *
   * @param tableName Table details to be searched
   * @param codetableCode Codetable code to be searched
   * @return Code table details
   */
  public static CodeTableItemDetails
    getNonCachedCodetableItem(final String tableName,
      final String codetableCode) {

    // Key of the item in the facade scope of the transaction
    final String scopeId = tableName + codetableCode;

    // See if we have the table details stored against this transaction.
    CodeTableItemDetails ctDetails = (CodeTableItemDetails) TransactionInfo.
      getFacadeScopeObject(scopeId);

    // The cache key is the table name followed by the code, without the locale, so the first read
    // in a transaction is reused for later calls in it. A cached entry is never null, because the
    // locale overload either returns an item or throws.
    if (ctDetails == null) {
      ctDetails = AdminCodetableUtil.getNonCachedCodetableItem(tableName,
        codetableCode, TransactionInfo.getProgramLocale());

      // Shall be stored against the scope object for a transaction
      TransactionInfo.setFacadeScopeObject(scopeId, ctDetails);
    }
    return ctDetails;
  }

  /**
   * Method to retrieve the Codetable item in the given locale on an uncached
   * read. This is an overloaded method implementation of
   * <code>getNonCachedCodetableItem</code>. This implementation additionally
   * returns the codetable details in the given locale.
   *
   * @param tableName Table details to be searched
   * @param codetableCode Codetable code to be searched
   * @param locale Locale
   *
   * @return Code table details
   */
  public static CodeTableItemDetails
    getNonCachedCodetableItem(final String tableName,
      final String codetableCode, final String locale) {

    final CodeTableAdmin codeTableAdminObj =
      CodeTableAdminFactory.newInstance();

    // Unique key of the item to read
    final CodeTableItemUniqueKey codeTableItemUniqueKey =
      new CodeTableItemUniqueKey();

    // Populate table details to create the unique key to access the
    // Code table details objects
    codeTableItemUniqueKey.code = codetableCode;
    codeTableItemUniqueKey.locale = locale;
    codeTableItemUniqueKey.tableName = tableName;

    // Code table details
    CodeTableItemDetails codeTableItemDetails = null;
    // The loop ends only with a non-null item or an exception. For a locale of "en_US" the reads
    // try "en_US", then "en", then the default server locale, and a further miss is thrown.
    boolean isLastAttempt = false;
    do {
      try {
        // Invoke the operation to read the code table details. The
        // method will return an object with codetable details populated
        codeTableItemDetails =
          codeTableAdminObj.readCodeTableItemDetails(codeTableItemUniqueKey);
      } catch (final AppException e) {
        // Item not found: retry with the language part of the locale,
        // then once with the default server locale.
        if (INFRASTRUCTURE.ID_READ_CODETABLEITEM_NOTFOUND.equals(e.getCatEntry())) {
          // Set once the default server locale has been tried, so that locale is read at most once
          // and is never shortened.
          if (isLastAttempt) {
            throw new AppRuntimeException(e);
          }
          // A locale longer than two characters is cut to its first two, so "fr_CA" becomes "fr".
          if (codeTableItemUniqueKey.locale != null
            && codeTableItemUniqueKey.locale.length() > 2) {
            codeTableItemUniqueKey.locale =
              codeTableItemUniqueKey.locale.substring(0, 2);
          } else if (ProgramLocale.getDefaultServerLocale()
            .equals(codeTableItemUniqueKey.locale)) {
            // A short locale that already equals the default server locale has no further
            // fallback.
            throw new AppRuntimeException(e);
          } else {
            // A null locale also ends up here, because the default server locale is compared
            // against it rather than the other way round.
            codeTableItemUniqueKey.locale =
              ProgramLocale.getDefaultServerLocale();
            isLastAttempt = true;
          }
        } else {
          // Only the not-found message is retried, and every other failure is rethrown unchecked
          // at once.
          throw new AppRuntimeException(e);
        }
      } catch (final InformationalException e) {
        throw new AppRuntimeException(e);
      }
    } while (codeTableItemDetails == null);

    return codeTableItemDetails;
  }

  /**
   * Method to check whether a code table item with value
   * <code>description</code> exists in a table <code>tableName</code>.
   *
   * @param tableName Table name
   *
   * @param description Description to be searched
   *
   * @return <code>true</code> if an exist codetable item exists and
   * <code>false</code> otherwise
   */
  public static boolean isValidCodetableItem(final String tableName,
    final String description) {

    final CodeTableAdmin codeTableAdminObj =
      CodeTableAdminFactory.newInstance();
    try {

      final CodeTableAdminListAllItemsAndDefaultOut defaultItem =
        codeTableAdminObj.listAllItems(tableName);

      // Traverse through all the items and see if the code description
      // passed is valid
      for (final Iterator<CodeTableItemDetails> iterator =
        defaultItem.dtls.iterator(); iterator.hasNext();) {

        final CodeTableItemDetails details = iterator.next();

        // A fresh buffer per item, so each comparison sees only that item's own parent path.
        final StringBuffer codeTableDescDetailsBuff = new StringBuffer();
        // Build the description prefixed with the parent descriptions
        AdminCodetableUtil.getParentDetails(details.tableName, details.code,
          details.description, codeTableDescDetailsBuff);

        final String codeTableDescDetails = codeTableDescDetailsBuff.toString();
        // Matches the whole path case-insensitively, so an item "Paris" under a parent "France"
        // matches "france - paris" but not "Paris" alone. A null description never matches.
        if (codeTableDescDetails != null
          && codeTableDescDetails.toString().equalsIgnoreCase(description)) {
          return true;
        }
      }
    } catch (final Exception e) {
      // Any failure, including a parent lookup, is reported as false rather than thrown.
      return false;
    }
    return false;
  }

  /**
   * Method to get the code corresponding to the description passed in the code
   * table <code>tableName</code>.
   *
   * @param tableName Table name to be searched
   * @param description description of the code table item to be searched
   *
   * @return Code table code if a valid code table item exists for the passed
   * description. If none exist, empty string will be returned.
   */
  public static String getCodetableCode(final String tableName,
    final String description) {

    String codetableCode = "";
    final CodeTableAdmin codeTableAdminObj =
      CodeTableAdminFactory.newInstance();

    try {
      try {
        final CodeTableAdminListAllItemsAndDefaultOut defaultItem =
          codeTableAdminObj.listAllItems(tableName);

        // Traverse through all the items returned to get the code for a
        // particular description.
        for (final Iterator<CodeTableItemDetails> iterator =
          defaultItem.dtls.iterator(); iterator.hasNext();) {
          final CodeTableItemDetails details = iterator.next();

          final StringBuffer codeTableDescDetailsBuff = new StringBuffer();
          // Build the description prefixed with the parent descriptions
          AdminCodetableUtil.getParentDetails(details.tableName, details.code,
            details.description, codeTableDescDetailsBuff);
          final String codeTableDescDetails = codeTableDescDetailsBuff.toString();

          if (codeTableDescDetails != null
            && codeTableDescDetails.equalsIgnoreCase(description)) {
            // When several items share the same path, the first in list order wins.
            return details.code;
          }

        }
      } catch (final InformationalException e) {
        throw new AppRuntimeException(e);
      }
    } catch (final AppException e) {
      throw new AppRuntimeException(e);
    }
    // Still the empty string when nothing matched, while lookup failures are thrown unchecked
    // instead.
    return codetableCode;
  }

  /**
   * Method to get the description corresponding to the code in the code table
   * <code>tableName</code>.
   *
   * @param tableName Table name to be searched
   * @param code code of the code table item to be searched
   *
   * @return Code table description corresponding to the code
   */
  public static String getNonCachedCodetableItemDescription(
    final String tableName, final String code) {
    // Goes through the transaction cache and the locale fallback, so a missing item throws rather
    // than giving null.
    return (AdminCodetableUtil.getNonCachedCodetableItem(tableName, code)).description;
  }

  /**
   * Method to append the details of the parents of a CodeTable item specified
   * by the <code>codetableName</code> and <code>code</code> for admin managed
   * codetables, followed by the item's description.
   *
   * @param codetableName the name of the CodeTable for which to get the parent
   * code.
   * @param code the code of the item in the CodeTable for which to get the
   * parent code.
   * @param description the description corresponding to the <code>code</code>.
   * @param currentDetails StringBuffer to store the details about the parent.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public static void getParentDetails(final String codetableName,
    final String code, final String description,
    final StringBuffer currentDetails) throws AppException,
    InformationalException {

    // Append the parent details.
    AdminCodetableUtil.getParentDetails(codetableName, code, currentDetails);

    // append the description
    currentDetails.append(description);
  }

  /**
   * Method to append the details of the parents of a CodeTable item specified
   * by the <code>codetableName</code> and <code>code</code> for admin managed
   * codetables. Nothing is appended if the CodeTable has no parent.
   *
   * @param codetableName the name of the CodeTable for which to get the parent
   * code.
   * @param code the code of the item in the CodeTable for which to get the
   * parent code.
   * @param currentDetails StringBuffer to store the details about the parent.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public static void getParentDetails(final String codetableName,
    final String code, final StringBuffer currentDetails)
    throws AppException, InformationalException {

    // Get parent's code table.
    final String parentTableName =
      CodeTable.getParentCodeTable(codetableName);

    // If parent table is not null and not empty, get the corresponding
    // code
    if (parentTableName != null && !("".equals(parentTableName))) {

      // Obtain all the codetable items with code as the key and
      // description as value
      final LinkedHashMap<String, String> parentCachedEnabledItems =
        CodeTable.getAllEnabledItems(parentTableName,
          TransactionInfo.getProgramLocale());

      // The parent description is then taken from the enabled items of the parent table in the
      // program locale, keyed by this parent code.
      final String parentCode =
        CodeTable.getParentCode(codetableName, code);

      // If parent also exist for the parent get it
      // get parent details
      if (CodeTable.getParentCodeTable(parentTableName) != null) {
        // Recursing before this level appends puts the outermost ancestor first, giving "Europe -
        // France - " for a grandparent and a parent. A blank grandparent table name appends
        // nothing in the recursive call.
        AdminCodetableUtil.getParentDetails(parentTableName, parentCode,
          currentDetails);
      }

      // Use the same code to get the parent description
      currentDetails.append(parentCachedEnabledItems.get(parentCode)
        + " - ");

    }
  }
}

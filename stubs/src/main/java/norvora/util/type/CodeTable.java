/*
 * Stand-in for the platform's class norvora.util.type.CodeTable.
 */
package norvora.util.type;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import norvora.util.cache.Cache;
import norvora.util.cache.CacheManager;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordChangedException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;

/**
 * The code tables: their items are read from the data files codetables.tsv
 * (the platform's tables) and dynamicevidence-codetables.tsv (the module's)
 * on the class path, one item a line written
 * {@code TABLENAME<TAB>code<TAB>description}, in the server's default locale;
 * the first item of a table is its default. The items of a table that is
 * grouped under a parent table each add the parent table and the code of
 * their parent item in it:
 * {@code TABLENAME<TAB>code<TAB>description<TAB>parent table<TAB>parent code}.
 * Items added, changed or removed at run time are kept in memory for the run;
 * those of a transaction that fails are undone. The lists built from a
 * table's items are kept in the server-wide cache {@link #kCacheName},
 * dropped on every change and when the code-table cache is reloaded.
 */
public final class CodeTable {

  private static final String[] kDataFiles = {"/codetables.tsv",
    "/dynamicevidence-codetables.tsv" };

  /**
   * The name of the server-wide cache of the lists built from the items.
   */
  public static final String kCacheName = "CodeTable";

  private static final Map<String, List<Item>> kTables = load();

  private static final Cache<String, LinkedHashMap<String, String>> kLists =
    CacheManager.getDefaultCacheGroup().getCache(kCacheName);

  private static final ThreadLocal<Undo> kUndo = new ThreadLocal<>();

  /**
   * One item of a code table in one locale.
   */
  public static final class Item {

    private final String tableName;

    private final String code;

    private final String locale;

    private String description;

    private String annotation;

    private boolean enabled;

    private int sortOrder;

    private int versionNo;

    private String parentTableName;

    private String parentCode;

    private Item(final String tableName, final String code,
      final String locale, final String description) {

      this.tableName = tableName;
      this.code = code;
      this.locale = locale;
      this.description = description;
      this.parentTableName = "";
      this.parentCode = "";
      this.annotation = "";
      this.enabled = true;
      this.versionNo = 1;
    }

    private Item copy() {

      final Item copy = new Item(tableName, code, locale, description);

      copy.annotation = annotation;
      copy.enabled = enabled;
      copy.sortOrder = sortOrder;
      copy.versionNo = versionNo;
      return copy;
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

    /**
     * @return the locale of the description.
     */
    public String getLocale() {
      return locale;
    }

    /**
     * @return the description.
     */
    public String getDescription() {
      return description;
    }

    /**
     * @return the annotation.
     */
    public String getAnnotation() {
      return annotation;
    }

    /**
     * @return whether the item may be chosen.
     */
    public boolean isEnabled() {
      return enabled;
    }

    /**
     * @return the item's place in lists.
     */
    public int getSortOrder() {
      return sortOrder;
    }

    /**
     * @return the item's version number.
     */
    public int getVersionNo() {
      return versionNo;
    }
  }

  /**
   * Undoes the changes of the thread's transaction when it fails.
   */
  private static final class Undo implements
    TransactionInfo.TransactionListener {

    private final List<Runnable> actions = new ArrayList<>();

    @Override
    public void commit() {
      kUndo.remove();
    }

    @Override
    public void rollback() {

      kUndo.remove();
      synchronized (CodeTable.class) {
        kLists.clear();
        for (int i = actions.size() - 1; i >= 0; i--) {
          actions.get(i).run();
        }
      }
    }
  }

  private CodeTable() {
  }

  private static Map<String, List<Item>> load() {

    final Map<String, List<Item>> tables = new LinkedHashMap<>();
    final String locale = ProgramLocale.getDefaultServerLocale();

    for (final String dataFile : kDataFiles) {
      try (InputStream in = CodeTable.class.getResourceAsStream(dataFile)) {
        if (in == null) {
          continue;
        }
        final BufferedReader reader = new BufferedReader(new InputStreamReader(
          in, StandardCharsets.UTF_8));
        String line;

        while ((line = reader.readLine()) != null) {
          if (line.trim().isEmpty() || line.trim().startsWith("#")) {
            continue;
          }
          final String[] columns = line.split("\t");

          if (columns.length != 3 && columns.length != 5) {
            throw new IllegalStateException(dataFile + ": not an item: "
              + line);
          }
          final List<Item> items = tables.computeIfAbsent(columns[0].trim(),
            name -> new ArrayList<>());
          final Item item = new Item(columns[0].trim(), columns[1].trim(),
            locale, columns[2].trim());

          if (columns.length == 5) {
            item.parentTableName = columns[3].trim();
            item.parentCode = columns[4].trim();
          }
          items.add(item);
        }
      } catch (final IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    return tables;
  }

  private static void onRollback(final Runnable action) {

    kLists.clear();
    Undo undo = kUndo.get();

    if (undo == null) {
      undo = new Undo();
      kUndo.set(undo);
      TransactionInfo.enlist(undo);
    }
    undo.actions.add(action);
  }

  private static List<Item> items(final String tableName) {

    final List<Item> items = kTables.get(tableName);

    return items == null ? new ArrayList<>() : items;
  }

  private static Item find(final String tableName, final String code,
    final String locale) {

    for (final Item item : items(tableName)) {
      if (item.code.equals(code) && item.locale.equals(locale)) {
        return item;
      }
    }
    return null;
  }

  /**
   * Finds an item in a locale, else in the locale's language, else in the
   * server's default locale, else in any locale.
   */
  private static Item findWithFallback(final String tableName,
    final String code, final String locale) {

    final List<String> locales = new ArrayList<>();

    if (locale != null && !locale.isEmpty()) {
      locales.add(locale);
      if (locale.indexOf('_') > 0) {
        locales.add(locale.substring(0, locale.indexOf('_')));
      }
    }
    locales.add(ProgramLocale.getDefaultServerLocale());
    for (final String candidate : locales) {
      final Item item = find(tableName, code, candidate);

      if (item != null) {
        return item;
      }
    }
    for (final Item item : items(tableName)) {
      if (item.code.equals(code)) {
        return item;
      }
    }
    return null;
  }

  /**
   * Returns the codes of a table in list order: by sort order, then as
   * added.
   */
  private static List<String> codes(final String tableName,
    final boolean enabledOnly) {

    final List<Item> sorted = new ArrayList<>(items(tableName));
    final Set<String> codes = new LinkedHashSet<>();

    sorted.sort((first, second) -> Integer.compare(first.sortOrder,
      second.sortOrder));
    for (final Item item : sorted) {
      if (!enabledOnly || item.enabled) {
        codes.add(item.code);
      }
    }
    return new ArrayList<>(codes);
  }

  /**
   * Returns an item's description in a locale, without failing.
   *
   * @param tableName the code table's name.
   * @param code the item's code.
   * @param locale the locale.
   * @return the description, or "" where the table has no such item.
   */
  static synchronized String describe(final String tableName,
    final String code, final String locale) {

    final Item item = findWithFallback(tableName, code, locale);

    return item == null ? "" : item.description;
  }

  /**
   * Returns an item's description in the server's default locale.
   *
   * @param tableName the code table's name.
   * @param code the item's code.
   * @return the description, or "" where the table has no such item.
   * @throws AppException declared by the platform's signature.
   * @throws InformationalException declared by the platform's signature.
   */
  public static String getOneItem(final String tableName, final String code)
    throws AppException, InformationalException {
    return describe(tableName, code, ProgramLocale.getDefaultServerLocale());
  }

  /**
   * Returns an item's description in a locale; where the item has none in
   * that locale, in the locale's language, else in the server's default
   * locale.
   *
   * @param tableName the code table's name.
   * @param code the item's code.
   * @param locale the locale.
   * @return the description, or "" where the table has no such item.
   * @throws AppException declared by the platform's signature.
   * @throws InformationalException declared by the platform's signature.
   */
  public static String getOneItem(final String tableName, final String code,
    final String locale) throws AppException, InformationalException {
    return describe(tableName, code, locale);
  }

  /**
   * Returns an item's description in the locale of the transaction's user.
   *
   * @param tableName the code table's name.
   * @param code the item's code.
   * @return the description, or "" where the table has no such item.
   * @throws AppException declared by the platform's signature.
   * @throws InformationalException declared by the platform's signature.
   */
  public static String getOneItemForUserLocale(final String tableName,
    final String code) throws AppException, InformationalException {
    return describe(tableName, code, ProgramLocale.getLocale(
      TransactionInfo.getProgramUser()));
  }

  /**
   * Returns the items of a table, code to description, in list order.
   *
   * @param tableName the code table's name.
   * @param locale the locale of the descriptions.
   * @return the items; empty for a table that does not exist.
   * @throws AppException declared by the platform's signature.
   * @throws InformationalException declared by the platform's signature.
   */
  public static synchronized LinkedHashMap<String, String> getAllItems(
    final String tableName, final String locale) throws AppException,
    InformationalException {
    return itemMap(tableName, locale, false);
  }

  /**
   * Returns the enabled items of a table, code to description, in list
   * order.
   *
   * @param tableName the code table's name.
   * @param locale the locale of the descriptions.
   * @return the items; empty for a table that does not exist.
   * @throws AppException declared by the platform's signature.
   * @throws InformationalException declared by the platform's signature.
   */
  public static synchronized LinkedHashMap<String, String> getAllEnabledItems(
    final String tableName, final String locale) throws AppException,
    InformationalException {
    return itemMap(tableName, locale, true);
  }

  private static LinkedHashMap<String, String> itemMap(final String tableName,
    final String locale, final boolean enabledOnly) {

    final String key = tableName + '\n' + locale + '\n' + enabledOnly;
    LinkedHashMap<String, String> items = kLists.get(key);

    if (items == null) {
      items = new LinkedHashMap<>();
      for (final String code : codes(tableName, enabledOnly)) {
        items.put(code, findWithFallback(tableName, code, locale)
          .description);
      }
      kLists.put(key, items);
    }
    return new LinkedHashMap<>(items);
  }

  /**
   * Returns the codes of a table in list order.
   *
   * @param tableName the code table's name.
   * @param locale the locale.
   * @return the codes; none for a table that does not exist.
   * @throws AppException declared by the platform's signature.
   * @throws InformationalException declared by the platform's signature.
   */
  public static synchronized String[] getAllCodes(final String tableName,
    final String locale) throws AppException, InformationalException {
    return codes(tableName, false).toArray(new String[0]);
  }

  /**
   * Returns every code of a table, whatever the locales of its items.
   *
   * @param tableName the code table's name.
   * @return the codes.
   * @throws AppException declared by the platform's signature.
   * @throws InformationalException declared by the platform's signature.
   */
  public static synchronized StringList getDistinctCodesForAllLanguages(
    final String tableName) throws AppException, InformationalException {

    final StringList result = new StringList();

    result.addAll(codes(tableName, false));
    return result;
  }

  /**
   * Returns the default code of a table: its first item.
   *
   * @param tableName the code table's name.
   * @return the code, or "" for a table with no items.
   * @throws AppException declared by the platform's signature.
   * @throws InformationalException declared by the platform's signature.
   */
  public static synchronized String getDefaultItem(final String tableName)
    throws AppException, InformationalException {

    final List<Item> items = items(tableName);

    return items.isEmpty() ? "" : items.get(0).code;
  }

  /**
   * Returns the table that a table's items are grouped under, as its data
   * file names it.
   *
   * @param tableName the code table's name.
   * @return the parent table's name, or "" where the table has none.
   * @throws AppException declared by the platform's signature.
   * @throws InformationalException declared by the platform's signature.
   */
  public static synchronized String getParentCodeTable(
    final String tableName) throws AppException, InformationalException {

    for (final Item item : items(tableName)) {
      if (!item.parentTableName.isEmpty()) {
        return item.parentTableName;
      }
    }
    return "";
  }

  /**
   * Returns the code of the parent item of an item, in the table's parent
   * table, as its data file names it.
   *
   * @param tableName the code table's name.
   * @param code the item's code.
   * @return the parent item's code, or "" where the item has none.
   * @throws AppException declared by the platform's signature.
   * @throws InformationalException declared by the platform's signature.
   */
  public static synchronized String getParentCode(final String tableName,
    final String code) throws AppException, InformationalException {

    final Item item = findWithFallback(tableName, code,
      ProgramLocale.getDefaultServerLocale());

    return item == null ? "" : item.parentCode;
  }

  /**
   * Adds an item to a table, creating the table where it does not exist.
   *
   * @param tableName the code table's name.
   * @param code the item's code.
   * @param description its description.
   * @param annotation its annotation.
   * @param isEnabled whether it may be chosen.
   * @param sortOrder its place in lists.
   * @param locale the locale of the description.
   * @throws AppException where the table holds the item in that locale.
   * @throws InformationalException declared by the platform's signature.
   */
  public static synchronized void addCodeTableItem(final String tableName,
    final String code, final String description, final String annotation,
    final boolean isEnabled, final int sortOrder, final String locale)
    throws AppException, InformationalException {

    if (find(tableName, code, locale) != null) {
      throw new AppException(INFRASTRUCTURE.ID_DUPLICATE_RECORD);
    }
    final Item item = new Item(tableName, code, locale, description);

    item.annotation = annotation;
    item.enabled = isEnabled;
    item.sortOrder = sortOrder;
    kTables.computeIfAbsent(tableName, name -> new ArrayList<>()).add(item);
    onRollback(() -> items(tableName).remove(item));
  }

  /**
   * Changes an item of a table.
   *
   * @param tableName the code table's name.
   * @param code the item's code.
   * @param description its new description.
   * @param annotation its new annotation.
   * @param isEnabled whether it may be chosen.
   * @param sortOrder its place in lists.
   * @param locale the locale of the item.
   * @param versionNo the version number the item was read with.
   * @throws AppException where the table has no such item.
   * @throws InformationalException declared by the platform's signature.
   */
  public static synchronized void modifyCodeTableItem(final String tableName,
    final String code, final String description, final String annotation,
    final boolean isEnabled, final int sortOrder, final String locale,
    final int versionNo) throws AppException, InformationalException {

    final Item item = find(tableName, code, locale);

    if (item == null) {
      throw notFound(tableName, code);
    }
    if (item.versionNo != versionNo) {
      throw new RecordChangedException();
    }
    final Item before = item.copy();

    item.description = description;
    item.annotation = annotation;
    item.enabled = isEnabled;
    item.sortOrder = sortOrder;
    item.versionNo++;
    onRollback(() -> {
      item.description = before.description;
      item.annotation = before.annotation;
      item.enabled = before.enabled;
      item.sortOrder = before.sortOrder;
      item.versionNo = before.versionNo;
    });
  }

  /**
   * Removes an item of a table in one locale.
   *
   * @param tableName the code table's name.
   * @param code the item's code.
   * @param locale the locale of the item.
   * @throws AppException where the table has no such item.
   * @throws InformationalException declared by the platform's signature.
   */
  public static synchronized void deleteCodeTableItem(final String tableName,
    final String code, final String locale) throws AppException,
    InformationalException {

    final Item item = find(tableName, code, locale);

    if (item == null) {
      throw notFound(tableName, code);
    }
    final List<Item> items = items(tableName);
    final int index = items.indexOf(item);

    items.remove(index);
    onRollback(() -> items.add(index, item));
  }

  /**
   * Returns an item as it is held.
   *
   * @param tableName the code table's name.
   * @param code the item's code.
   * @param locale the locale of the item.
   * @return the item.
   * @throws AppException where the table has no such item in that locale.
   */
  public static synchronized Item readItem(final String tableName,
    final String code, final String locale) throws AppException {

    final Item item = find(tableName, code, locale);

    if (item == null) {
      throw notFound(tableName, code);
    }
    return item.copy();
  }

  /**
   * Returns every item of a table, in every locale, in list order.
   *
   * @param tableName the code table's name.
   * @return the items; none for a table that does not exist.
   */
  public static synchronized List<Item> listItems(final String tableName) {

    final List<Item> result = new ArrayList<>();

    for (final String code : codes(tableName, false)) {
      for (final Item item : items(tableName)) {
        if (item.code.equals(code)) {
          result.add(item.copy());
        }
      }
    }
    return result;
  }

  /**
   * @return the names of every code table, in the order they were defined.
   */
  public static synchronized List<String> listTableNames() {

    final List<String> result = new ArrayList<>();

    for (final Map.Entry<String, List<Item>> table : kTables.entrySet()) {
      if (!table.getValue().isEmpty()) {
        result.add(table.getKey());
      }
    }
    return result;
  }

  private static AppException notFound(final String tableName,
    final String code) {
    return new AppException(INFRASTRUCTURE.ID_READ_CODETABLEITEM_NOTFOUND)
      .arg(tableName).arg(code);
  }
}

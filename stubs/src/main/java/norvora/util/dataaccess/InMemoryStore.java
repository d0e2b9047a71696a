/*
 * Stand-in for the platform's database: one in-memory H2 database that the
 * stand-in for norvora.util.dataaccess runs every entity operation against.
 */
package norvora.util.dataaccess;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

/**
 * The in-memory store: a table for each entity, whose columns are the fields of
 * the entity's details structs. Each transaction works on a connection of its
 * own, whose writes last when the transaction commits and are undone when it
 * fails.
 */
final class InMemoryStore {

  /**
   * The address of the database, from the settings.
   */
  private static final String kURL = Configuration.getProperty(
    "norvora.db.url", "jdbc:h2:mem:norvora;DB_CLOSE_DELAY=-1;NON_KEYWORDS="
      + "KEY,VALUE,USER,YEAR,MONTH,DAY,HOUR,MINUTE,SECOND,ROW,ROWS,RANGE,TOP");

  private static final Pattern kInto = Pattern.compile(
    "(?i)\\bINTO\\s+(:\\w+(?:\\s*,\\s*:\\w+)*)\\s*");

  private static final Pattern kParameter = Pattern.compile(
    "(?<![:\\w]):([A-Za-z_]\\w*)");

  private static final Pattern kTableNotFound = Pattern.compile(
    "(?i)Table \"(\\w+)\" not found");

  private static final ThreadLocal<Connection> kConnection =
    new ThreadLocal<>();

  /** The columns of each table, by upper-case name, with their Java types. */
  private static final Map<String, Map<String, Class<?>>> kTables =
    new HashMap<>();

  /** The classes named ...Dtls on the class path, by simple name. */
  private static Map<String, String> detailsClasses;

  private InMemoryStore() {
  }

  /**
   * Makes sure a table holds columns for the fields of a details struct.
   *
   * @param table the entity's name.
   * @param details the struct.
   */
  static synchronized void register(final String table,
    final Class<?> details) {

    if (details == null || !Struct.class.isAssignableFrom(details)) {
      return;
    }
    final String tableName = table.toUpperCase(Locale.ROOT);
    final Map<String, Class<?>> columns = kTables.get(tableName);
    final Map<String, Class<?>> added = new LinkedHashMap<>();

    for (final Field field : columnFields(details)) {
      final String column = field.getName().toUpperCase(Locale.ROOT);

      if (columns == null || !columns.containsKey(column)) {
        added.put(column, field.getType());
      }
    }
    if (columns != null && added.isEmpty()) {
      return;
    }
    final StringBuilder ddl = new StringBuilder();

    if (columns == null) {
      ddl.append("CREATE TABLE \"").append(tableName).append("\" (");
      String separator = "";

      for (final Map.Entry<String, Class<?>> column : added.entrySet()) {
        ddl.append(separator).append('"').append(column.getKey()).append("\" ")
          .append(sqlType(column.getValue()));
        separator = ", ";
      }
      ddl.append(')');
    } else {
      for (final Map.Entry<String, Class<?>> column : added.entrySet()) {
        ddl.append("ALTER TABLE \"").append(tableName).append("\" ADD COLUMN \"")
          .append(column.getKey()).append("\" ")
          .append(sqlType(column.getValue())).append(';');
      }
    }
    try (Connection connection = DriverManager.getConnection(kURL);
      Statement statement = connection.createStatement()) {
      statement.execute(ddl.toString());
    } catch (final SQLException e) {
      throw new AppRuntimeException(e);
    }
    if (columns == null) {
      kTables.put(tableName, added);
    } else {
      columns.putAll(added);
    }
  }

  /**
   * Returns whether a table has a column.
   *
   * @param table the table.
   * @param column the column.
   * @return whether it has it.
   */
  static synchronized boolean hasColumn(final String table,
    final String column) {

    final Map<String, Class<?>> columns = kTables.get(table
      .toUpperCase(Locale.ROOT));

    return columns != null
      && columns.containsKey(column.toUpperCase(Locale.ROOT));
  }

  /**
   * Returns the fields of a struct that are columns: the public instance
   * fields of simple types.
   *
   * @param struct the struct class.
   * @return the fields.
   */
  static List<Field> columnFields(final Class<?> struct) {

    final List<Field> fields = new ArrayList<>();

    for (final Field field : Struct.fieldsOf(struct)) {
      if (!Modifier.isFinal(field.getModifiers())
        && sqlType(field.getType()) != null) {
        fields.add(field);
      }
    }
    return fields;
  }

  private static String sqlType(final Class<?> type) {

    if (type == String.class) {
      return "CHARACTER VARYING";
    } else if (type == long.class || type == Long.class) {
      return "BIGINT";
    } else if (type == int.class || type == Integer.class
      || type == short.class) {
      return "INTEGER";
    } else if (type == boolean.class || type == Boolean.class) {
      return "BOOLEAN";
    } else if (type == double.class || type == float.class) {
      return "DOUBLE PRECISION";
    } else if (type == Date.class) {
      return "DATE";
    } else if (type == DateTime.class) {
      return "TIMESTAMP";
    } else if (type == Money.class) {
      return "DECIMAL(19, 2)";
    } else if (type == Blob.class) {
      return "BINARY VARYING";
    }
    return null;
  }

  /**
   * Returns the connection of the current transaction, opening it and having
   * it take part in the transaction's end where needed.
   *
   * @return the connection.
   */
  static Connection connection() {

    Connection connection = kConnection.get();

    if (connection == null) {
      try {
        connection = DriverManager.getConnection(kURL);
        connection.setAutoCommit(false);
      } catch (final SQLException e) {
        throw new AppRuntimeException(e);
      }
      final Connection opened = connection;

      kConnection.set(opened);
      TransactionInfo.enlist(new TransactionInfo.TransactionListener() {

        @Override
        public void commit() {
          end(opened, true);
        }

        @Override
        public void rollback() {
          end(opened, false);
        }
      });
    }
    return connection;
  }

  private static void end(final Connection connection, final boolean commit) {

    kConnection.remove();
    try (Connection closing = connection) {
      if (commit) {
        closing.commit();
      } else {
        closing.rollback();
      }
    } catch (final SQLException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * A statement in the platform's SQL form, turned into JDBC's: the INTO list
   * gone and each :name a parameter.
   */
  static final class Query {

    /** The SQL to run. */
    final String sql;

    /** The names after INTO, in order; empty where there is no INTO. */
    final List<String> into = new ArrayList<>();

    /** The names of the parameters, in order. */
    final List<String> parameters = new ArrayList<>();

    /**
     * Translates a statement.
     *
     * @param platformSQL the statement in the platform's form.
     */
    Query(final String platformSQL) {

      String text = platformSQL;
      final Matcher into = kInto.matcher(text);

      if (into.find()) {
        for (final String name : into.group(1).split(",")) {
          this.into.add(name.trim().substring(1));
        }
        text = text.substring(0, into.start()) + text.substring(into.end());
      }
      final Matcher parameter = kParameter.matcher(text);
      final StringBuffer result = new StringBuffer();

      while (parameter.find()) {
        parameters.add(parameter.group(1));
        parameter.appendReplacement(result, "?");
      }
      parameter.appendTail(result);
      sql = result.toString();
    }
  }

  /**
   * Runs an update, insert or delete.
   *
   * @param sql the statement, its parameters written ?.
   * @param values the parameters' values.
   * @return the number of rows it changed.
   */
  static int update(final String sql, final List<Object> values) {

    try (PreparedStatement statement = prepare(sql)) {
      bind(statement, values);
      return statement.executeUpdate();
    } catch (final SQLException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Runs a query and makes a struct of each row it returns.
   *
   * @param sql the query, its parameters written ?.
   * @param values the parameters' values.
   * @param resultClass the struct class of a row.
   * @param into the field each column goes to, in order; where empty, each
   * column goes to the field of its name.
   * @param max the most rows to return.
   * @return the rows.
   */
  static <T> List<T> query(final String sql, final List<Object> values,
    final Class<T> resultClass, final List<String> into, final int max) {

    final List<T> rows = new ArrayList<>();

    try (PreparedStatement statement = prepare(sql)) {
      bind(statement, values);
      try (ResultSet resultSet = statement.executeQuery()) {
        final ResultSetMetaData metaData = resultSet.getMetaData();

        while (rows.size() < max && resultSet.next()) {
          final T row = resultClass.getDeclaredConstructor().newInstance();

          for (int i = 1; i <= metaData.getColumnCount(); i++) {
            final String name = into.isEmpty() ? metaData.getColumnLabel(i)
              : into.get(i - 1);
            final Field field = findField(resultClass, name);

            if (field != null) {
              field.set(row, fromSQL(resultSet, i, field.getType()));
            }
          }
          rows.add(row);
        }
      }
    } catch (final SQLException | ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
    return rows;
  }

  /**
   * Prepares a statement on the transaction's connection, creating the tables
   * it names that have details structs but no table yet.
   */
  private static PreparedStatement prepare(final String sql)
    throws SQLException {

    while (true) {
      try {
        return connection().prepareStatement(sql);
      } catch (final SQLException e) {
        final Matcher missing = kTableNotFound.matcher(e.getMessage());
        final String details = missing.find()
          ? findDetailsClass(missing.group(1)) : null;

        if (details == null) {
          throw e;
        }
        try {
          register(missing.group(1), Class.forName(details));
        } catch (final ClassNotFoundException notFound) {
          throw e;
        }
      }
    }
  }

  /**
   * Finds the details struct of an entity that has not registered its table:
   * the class named &lt;entity&gt;Dtls on the class path.
   */
  private static synchronized String findDetailsClass(final String table) {

    if (detailsClasses == null) {
      detailsClasses = new HashMap<>();
      try {
        final Enumeration<URL> roots = Thread.currentThread()
          .getContextClassLoader().getResources("norvora");

        while (roots.hasMoreElements()) {
          indexDetailsClasses(roots.nextElement());
        }
      } catch (final IOException | URISyntaxException e) {
        throw new AppRuntimeException(e);
      }
    }
    return detailsClasses.get((table + "Dtls").toUpperCase(Locale.ROOT));
  }

  private static void indexDetailsClasses(final URL root)
    throws IOException, URISyntaxException {

    if ("jar".equals(root.getProtocol())) {
      try (JarFile jar = ((JarURLConnection) root.openConnection())
        .getJarFile()) {
        for (final JarEntry entry : java.util.Collections.list(jar.entries())) {
          indexDetailsClass(entry.getName());
        }
      }
    } else {
      final Path base = Paths.get(root.toURI()).getParent();

      try (Stream<Path> files = Files.walk(base.resolve("norvora"))) {
        files.forEach(file -> indexDetailsClass(base.relativize(file)
          .toString().replace(File.separatorChar, '/')));
      }
    }
  }

  private static void indexDetailsClass(final String path) {

    if (path.endsWith("Dtls.class")) {
      final String name = path.substring(0, path.length() - 6).replace('/',
        '.');

      detailsClasses.putIfAbsent(name.substring(name.lastIndexOf('.') + 1)
        .toUpperCase(Locale.ROOT), name);
    }
  }

  /**
   * Finds the public field of a struct, or of a struct nested in it, that has
   * a name.
   *
   * @param struct the struct class.
   * @param name the name, in any case.
   * @return the field, or null where there is none.
   */
  static Field findField(final Class<?> struct, final String name) {

    for (final Field field : Struct.fieldsOf(struct)) {
      if (field.getName().equalsIgnoreCase(name)) {
        return field;
      }
    }
    return null;
  }

  /**
   * Returns the value of a struct's field, or of the same-named field of a
   * struct nested in it.
   *
   * @param struct the struct.
   * @param name the field's name.
   * @return the value.
   */
  static Object valueOf(final Object struct, final String name) {

    try {
      final Field field = findField(struct.getClass(), name);

      if (field != null) {
        return field.get(struct);
      }
      for (final Field nested : Struct.fieldsOf(struct.getClass())) {
        final Object value = nested.get(struct);

        if (value instanceof Struct && findField(value.getClass(), name) != null) {
          return valueOf(value, name);
        }
      }
    } catch (final IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
    throw new AppRuntimeException(new IllegalArgumentException("No field "
      + name + " in " + struct.getClass().getName()));
  }

  /**
   * Sets the parameters of a statement.
   *
   * @param statement the statement.
   * @param values the values, in order.
   * @throws SQLException where the statement refuses one.
   */
  static void bind(final PreparedStatement statement, final List<Object> values)
    throws SQLException {

    for (int i = 0; i < values.size(); i++) {
      statement.setObject(i + 1, toSQL(values.get(i)));
    }
  }

  private static Object toSQL(final Object value) {

    if (value instanceof Date) {
      return ((Date) value).toLocalDate();
    } else if (value instanceof DateTime) {
      return LocalDateTime.ofInstant(Instant.ofEpochMilli(((DateTime) value)
        .asLong()), ZoneId.systemDefault());
    } else if (value instanceof Money) {
      return ((Money) value).toBigDecimal();
    } else if (value instanceof Blob) {
      return ((Blob) value).copyBytes();
    }
    return value;
  }

  private static Object fromSQL(final ResultSet resultSet, final int column,
    final Class<?> type) throws SQLException {

    if (type == String.class) {
      final String value = resultSet.getString(column);

      return value == null ? "" : value;
    } else if (type == long.class) {
      return resultSet.getLong(column);
    } else if (type == int.class) {
      return resultSet.getInt(column);
    } else if (type == short.class) {
      return resultSet.getShort(column);
    } else if (type == boolean.class) {
      return resultSet.getBoolean(column);
    } else if (type == double.class) {
      return resultSet.getDouble(column);
    } else if (type == float.class) {
      return resultSet.getFloat(column);
    } else if (type == Date.class) {
      final LocalDate value = resultSet.getObject(column, LocalDate.class);

      return value == null ? Date.kZeroDate : Date.fromLocalDate(value);
    } else if (type == DateTime.class) {
      final LocalDateTime value = resultSet.getObject(column,
        LocalDateTime.class);

      return value == null ? DateTime.kZeroDateTime : new DateTime(value
        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    } else if (type == Money.class) {
      final BigDecimal value = resultSet.getBigDecimal(column);

      return new Money(value == null ? BigDecimal.ZERO : value);
    } else if (type == Blob.class) {
      final byte[] value = resultSet.getBytes(column);

      return new Blob(value == null ? new byte[0] : value);
    }
    return resultSet.getObject(column);
  }
}

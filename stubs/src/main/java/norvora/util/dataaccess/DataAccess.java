/*
 * Stand-in for the platform's class norvora.util.dataaccess.DataAccess.
 */
package norvora.util.dataaccess;

import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.MultipleRecordException;
import norvora.util.exception.RecordChangedException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.NotFoundIndicator;
import norvora.util.type.UniqueID;

/**
 * Runs one generated entity operation against the in-memory store.
 */
public class DataAccess {

  /** An operation that returns nothing. */
  public static final Class<?> kNoResultClass = null;

  /** An operation that takes no first argument. */
  public static final Class<?> kNoArg1Class = null;

  /** An operation that takes no second argument. */
  public static final Class<?> kNoArg2Class = null;

  /** A readmulti in no particular order. */
  public static final String kNoOrderClause = "";

  /** A readmulti that matches the key's fields. */
  public static final String kNoWhereClause = "";

  private static final String kVersionNo = "versionNo";

  private final DatabaseMetaData metaData;

  /**
   * Creates the operation and the entity's table, where it has none yet.
   *
   * @param metaData the operation.
   */
  DataAccess(final DatabaseMetaData metaData) {

    this.metaData = metaData;
    final String type = metaData.operationType;

    if (type.endsWith("insert")) {
      InMemoryStore.register(metaData.entityName, metaData.arg1Class);
    } else if (type.endsWith("modify")) {
      InMemoryStore.register(metaData.entityName, metaData.arg2Class);
    } else if (metaData.sql == null) {
      InMemoryStore.register(metaData.entityName, metaData.resultClass);
    }
  }

  /**
   * Runs an operation that takes no argument: an ns query.
   *
   * @param notFound where given, told whether nothing was found.
   * @return the record found.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  public Object execute(final NotFoundIndicator notFound)
    throws AppException, InformationalException {
    return execute(notFound, null, Boolean.FALSE);
  }

  /**
   * Runs an insert, remove or ns query.
   *
   * @param notFound where given, told whether nothing was found.
   * @param arg1 the details or key.
   * @return the record found, for a query.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  public Object execute(final NotFoundIndicator notFound, final Object arg1)
    throws AppException, InformationalException {
    return execute(notFound, arg1, Boolean.FALSE);
  }

  /**
   * Runs an operation on one record.
   *
   * @param notFound where given, told whether nothing was found.
   * @param arg1 the details or key.
   * @param arg2 the details of a modify, or whether a read is for update.
   * @return the record found, for a read or query.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  public Object execute(final NotFoundIndicator notFound, final Object arg1,
    final Object arg2) throws AppException, InformationalException {

    final String type = metaData.operationType;

    if (type.endsWith("insert")) {
      insert(arg1);
      return null;
    } else if (type.endsWith("modify")) {
      modify(arg1, arg2);
      return null;
    } else if ("remove".equals(type)) {
      final Where where = keyCondition(arg1);

      if (InMemoryStore.update("DELETE FROM " + table() + where.sql,
        where.values) == 0) {
        throw new RecordNotFoundException();
      }
      return null;
    }
    final List<Object> rows = new ArrayList<>();

    select(arg1, rows::add, 2);
    if (rows.size() > 1) {
      throw new MultipleRecordException();
    }
    if (notFound != null) {
      notFound.setNotFound(rows.isEmpty());
    }
    if (rows.isEmpty()) {
      if (notFound == null) {
        throw new RecordNotFoundException();
      }
      return null;
    }
    return rows.get(0);
  }

  /**
   * Runs a readmulti, giving each record found to an operation.
   *
   * @param notFound not used.
   * @param key the key, or null where the operation takes none.
   * @param operation what takes the records.
   * @param forUpdate whether the records are read for update.
   * @throws AppException where the operation refuses a record.
   * @throws InformationalException where the operation refuses a record.
   */
  @SuppressWarnings({"unchecked", "rawtypes" })
  public void execute(final NotFoundIndicator notFound, final Object key,
    final ReadmultiOperation operation, final boolean forUpdate)
    throws AppException, InformationalException {

    final List<Object> rows = new ArrayList<>();

    select(key, rows::add, Integer.MAX_VALUE);
    for (final Object row : rows) {
      if (!operation.operation(row)) {
        return;
      }
    }
  }

  /**
   * Prepares a batch of this insert or modify.
   *
   * @param arg1Class the details of an insert, or the key of a modify.
   * @param arg2Class the details of a modify.
   * @return the batch.
   */
  public PreparedStatementStatementLogger constructBatch(
    final Class<?> arg1Class, final Class<?> arg2Class) {

    final Class<?> details = arg2Class == null ? arg1Class : arg2Class;
    final List<String> columns = columnsOf(details);
    final StringBuilder sql = new StringBuilder();

    if (arg2Class == null) {
      sql.append("INSERT INTO ").append(table()).append(" (")
        .append(String.join(", ", quote(columns))).append(") VALUES (")
        .append(String.join(", ", java.util.Collections.nCopies(columns.size(),
          "?"))).append(')');
    } else {
      sql.append("UPDATE ").append(table()).append(" SET ")
        .append(String.join(" = ?, ", quote(columns))).append(" = ?")
        .append(" WHERE ").append(String.join(" = ? AND ",
          quote(columnsOf(arg1Class)))).append(" = ?");
    }
    try {
      return new PreparedStatementStatementLogger(InMemoryStore.connection()
        .prepareStatement(sql.toString()), sql.toString());
    } catch (final SQLException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Adds an insert to a batch.
   *
   * @param details the record.
   * @param batch the batch.
   */
  public void queueBatch(final Object details,
    final PreparedStatementStatementLogger batch) {
    queue(batch, valuesOf(details, columnsOf(details.getClass())));
  }

  /**
   * Adds a modify to a batch.
   *
   * @param key the key of the record.
   * @param details the record.
   * @param batch the batch.
   */
  public void queueBatch(final Object key, final Object details,
    final PreparedStatementStatementLogger batch) {

    final List<Object> values = valuesOf(details, columnsOf(details
      .getClass()));

    values.addAll(valuesOf(key, columnsOf(key.getClass())));
    queue(batch, values);
  }

  private static void queue(final PreparedStatementStatementLogger batch,
    final List<Object> values) {

    try {
      InMemoryStore.bind(batch.getPreparedStatement(), values);
      batch.getPreparedStatement().addBatch();
    } catch (final SQLException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Shows the SQL a batch ran, where tracing asks for it.
   *
   * @param logger the batch's SQL.
   */
  public void showSQL(final Object logger) {
    norvora.util.resources.Trace.kTopLevelLogger.debug(logger);
  }

  private void insert(final Object details) {

    final List<String> columns = columnsOf(details.getClass());

    if (metaData.optimisticLocking && columns.contains(kVersionNo)) {
      setVersionNo(details, 1);
    }
    final Object key = metaData.keyField.isEmpty() ? null
      : InMemoryStore.valueOf(details, metaData.keyField);

    if (key instanceof Number && ((Number) key).longValue() == 0) {
      setField(details, metaData.keyField, metaData.keySet.isEmpty()
        ? UniqueID.nextUniqueID() : UniqueID.nextUniqueID(metaData.keySet));
    }
    final String sql = "INSERT INTO " + table() + " ("
      + String.join(", ", quote(columns)) + ") VALUES ("
      + String.join(", ", java.util.Collections.nCopies(columns.size(), "?"))
      + ")";

    InMemoryStore.update(sql, valuesOf(details, columns));
  }

  private void modify(final Object key, final Object details) {

    final List<String> columns = columnsOf(details.getClass());
    final boolean versioned = metaData.optimisticLocking
      && columns.contains(kVersionNo);
    final Where where = keyCondition(key);
    final List<Object> values = valuesOf(details, columns);
    String sql = "UPDATE " + table() + " SET "
      + String.join(" = ?, ", quote(columns)) + " = ?" + where.sql;

    values.addAll(where.values);
    if (versioned) {
      final int versionNo = ((Number) InMemoryStore.valueOf(details,
        kVersionNo)).intValue();

      values.set(columns.indexOf(kVersionNo), versionNo + 1);
      sql += " AND \"VERSIONNO\" = ?";
      values.add(versionNo);
      if (InMemoryStore.update(sql, values) == 0) {
        if (InMemoryStore.query("SELECT * FROM " + table() + where.sql,
          where.values, details.getClass(), new ArrayList<>(), 1).isEmpty()) {
          throw new RecordNotFoundException();
        }
        throw new RecordChangedException();
      }
      setVersionNo(details, versionNo + 1);
    } else if (InMemoryStore.update(sql, values) == 0) {
      throw new RecordNotFoundException();
    }
  }

  private static void setVersionNo(final Object details, final int versionNo) {
    setField(details, kVersionNo, versionNo);
  }

  private static void setField(final Object details, final String name,
    final long value) {

    try {
      final Field field = InMemoryStore.findField(details.getClass(), name);

      if (field.getType() == long.class) {
        field.setLong(details, value);
      } else {
        field.setInt(details, (int) value);
      }
    } catch (final IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Runs this operation's query for a key and hands on each record found.
   */
  private void select(final Object key,
    final java.util.function.Consumer<Object> rows, final int max) {

    final List<Object> values = new ArrayList<>();
    final String sql;
    final List<String> into;

    if (metaData.sql != null) {
      final InMemoryStore.Query query = new InMemoryStore.Query(metaData.sql);

      for (final String parameter : query.parameters) {
        values.add(InMemoryStore.valueOf(key, parameter));
      }
      sql = query.sql;
      into = query.into;
    } else {
      final StringBuilder text = new StringBuilder("SELECT * FROM ")
        .append(table());

      if (metaData.whereClause != null && !metaData.whereClause.isEmpty()) {
        final InMemoryStore.Query query = new InMemoryStore.Query(
          metaData.whereClause);

        for (final String parameter : query.parameters) {
          values.add(InMemoryStore.valueOf(key, parameter));
        }
        text.append(" WHERE ").append(query.sql);
      } else if (key != null) {
        final Where where = keyCondition(key);

        text.append(where.sql);
        values.addAll(where.values);
      }
      if (metaData.orderClause != null && !metaData.orderClause.isEmpty()) {
        text.append(" ORDER BY ").append(metaData.orderClause);
      }
      sql = text.toString();
      into = new ArrayList<>();
    }
    InMemoryStore.query(sql, values, metaData.resultClass, into, max)
      .forEach(rows);
  }

  /**
   * The condition that matches a key's fields against the same-named columns.
   */
  private Where keyCondition(final Object key) {

    final Where where = new Where();
    final List<String> conditions = new ArrayList<>();

    for (final Field field : InMemoryStore.columnFields(key.getClass())) {
      if (InMemoryStore.hasColumn(metaData.entityName, field.getName())) {
        conditions.add(quote(field.getName()) + " = ?");
        where.values.add(InMemoryStore.valueOf(key, field.getName()));
      }
    }
    where.sql = conditions.isEmpty() ? "" : " WHERE " + String.join(" AND ",
      conditions);
    return where;
  }

  /**
   * A condition in SQL and the values of its parameters.
   */
  private static final class Where {

    private String sql;

    private final List<Object> values = new ArrayList<>();
  }

  private List<String> columnsOf(final Class<?> struct) {

    final List<String> columns = new ArrayList<>();

    for (final Field field : InMemoryStore.columnFields(struct)) {
      columns.add(field.getName());
    }
    return columns;
  }

  private static List<Object> valuesOf(final Object struct,
    final List<String> columns) {

    final List<Object> values = new ArrayList<>();

    for (final String column : columns) {
      values.add(InMemoryStore.valueOf(struct, column));
    }
    return values;
  }

  private static String quote(final String name) {
    return '"' + name.toUpperCase(Locale.ROOT) + '"';
  }

  private static List<String> quote(final List<String> names) {

    final List<String> quoted = new ArrayList<>();

    for (final String name : names) {
      quoted.add(quote(name));
    }
    return quoted;
  }

  private String table() {
    return quote(metaData.entityName);
  }
}

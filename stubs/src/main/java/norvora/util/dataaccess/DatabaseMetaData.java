/*
 * Stand-in for the platform's class norvora.util.dataaccess.DatabaseMetaData.
 */
package norvora.util.dataaccess;

/**
 * What a generated entity operation is: its result and argument structs, its
 * kind (insert, read, modify, remove, readmulti, ns ...), the entity it runs on
 * and, for the non-standard kinds, its SQL.
 */
public final class DatabaseMetaData {

  final Class<?> resultClass;

  final Class<?> arg1Class;

  final Class<?> arg2Class;

  final String operationType;

  final String entityName;

  final String operationName;

  final boolean optimisticLocking;

  final String orderClause;

  final String whereClause;

  final String sql;

  final String keyField;

  final String keySet;

  private DatabaseMetaData(final Class<?> resultClass,
    final Class<?> arg1Class, final Class<?> arg2Class,
    final String operationType, final String entityName,
    final String operationName, final boolean optimisticLocking,
    final String orderClause, final String whereClause, final String sql) {

    this.resultClass = resultClass;
    this.arg1Class = arg1Class;
    this.arg2Class = arg2Class;
    this.operationType = operationType;
    this.entityName = entityName;
    this.operationName = operationName;
    this.optimisticLocking = optimisticLocking;
    this.orderClause = orderClause;
    this.whereClause = whereClause;
    this.sql = sql;
    this.keyField = "";
    this.keySet = "";
  }

  /**
   * An insert.
   *
   * @param resultClass no result.
   * @param arg1Class the details struct.
   * @param arg2Class no second argument.
   * @param operationType insert, nsinsert.
   * @param entityName the entity.
   * @param operationName the operation.
   * @param audit whether the operation is audited.
   * @param auditHelper the audit mappings.
   * @param optimisticLocking whether the records carry a version number.
   * @param keyField the key field, given a new unique ID where it is 0.
   * @param keySet the key set the ID comes from, or "" for the default one.
   * @param largeFields whether the records hold large fields.
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String operationType,
    final String entityName, final String operationName,
    final boolean audit, final Object auditHelper,
    final boolean optimisticLocking, final String keyField,
    final String keySet, final boolean largeFields) {

    this.resultClass = resultClass;
    this.arg1Class = arg1Class;
    this.arg2Class = arg2Class;
    this.operationType = operationType;
    this.entityName = entityName;
    this.operationName = operationName;
    this.optimisticLocking = optimisticLocking;
    this.orderClause = "";
    this.whereClause = "";
    this.sql = null;
    this.keyField = keyField;
    this.keySet = keySet;
  }

  /**
   * A read, nsread or remove.
   *
   * @param resultClass the details struct read; none for a remove.
   * @param arg1Class the key struct.
   * @param arg2Class no second argument.
   * @param operationType read, nsread, remove.
   * @param entityName the entity.
   * @param operationName the operation.
   * @param audit whether the operation is audited.
   * @param auditHelper the audit mappings.
   * @param largeFields whether the records hold large fields.
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String operationType,
    final String entityName, final String operationName,
    final boolean audit, final Object auditHelper,
    final boolean largeFields) {

    this(resultClass, arg1Class, arg2Class, operationType, entityName,
      operationName, false, "", "", null);
  }

  /**
   * A modify, nsinsert, batchinsert or batchmodify.
   *
   * @param resultClass no result.
   * @param arg1Class the key struct, or the details of an insert.
   * @param arg2Class the details struct of a modify.
   * @param operationType modify, nsinsert, batchinsert, batchmodify.
   * @param entityName the entity.
   * @param operationName the operation.
   * @param audit whether the operation is audited.
   * @param auditHelper the audit mappings.
   * @param optimisticLocking whether the records carry a version number.
   * @param largeFields whether the records hold large fields.
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String operationType,
    final String entityName, final String operationName,
    final boolean audit, final Object auditHelper,
    final boolean optimisticLocking, final boolean largeFields) {

    this(resultClass, arg1Class, arg2Class, operationType, entityName,
      operationName, optimisticLocking, "", "", null);
  }

  /**
   * A readmulti or nkreadmulti.
   *
   * @param resultClass the details struct read.
   * @param arg1Class the key struct; none for an nkreadmulti.
   * @param arg2Class no second argument.
   * @param operationType readmulti, nkreadmulti.
   * @param entityName the entity.
   * @param operationName the operation.
   * @param audit whether the operation is audited.
   * @param orderClause the order of the records, or "".
   * @param whereClause the condition in SQL, :field naming a field of the key,
   * or "" to match the key's fields against the same-named columns.
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String operationType,
    final String entityName, final String operationName,
    final boolean audit, final String orderClause, final String whereClause) {

    this(resultClass, arg1Class, arg2Class, operationType, entityName,
      operationName, false, orderClause, whereClause, null);
  }

  /**
   * A non-standard operation, ns or nsmulti, given as SQL in the platform's
   * form.
   *
   * @param resultClass the struct each row is read into.
   * @param arg1Class the key struct, or none.
   * @param arg2Class no second argument.
   * @param operationType ns, nsmulti.
   * @param entityName the entity.
   * @param operationName the operation.
   * @param audit whether the operation is audited.
   * @param sql the SQL.
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String operationType,
    final String entityName, final String operationName,
    final boolean audit, final String sql) {

    this(resultClass, arg1Class, arg2Class, operationType, entityName,
      operationName, false, "", "", sql);
  }
}

/*
 * Stand-in for the platform's class norvora.util.dataaccess.PreparedStatementStatementLogger.
 */
package norvora.util.dataaccess;

import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collection;

/**
 * A batch statement being filled, with its SQL for the trace.
 */
public final class PreparedStatementStatementLogger {

  private final PreparedStatement preparedStatement;

  private final String sql;

  private final Collection<DatabaseWriteCallbackInfo> callbackInfo =
    new ArrayList<>();

  PreparedStatementStatementLogger(final PreparedStatement preparedStatement,
    final String sql) {

    this.preparedStatement = preparedStatement;
    this.sql = sql;
  }

  /**
   * @return the statement.
   */
  public PreparedStatement getPreparedStatement() {
    return preparedStatement;
  }

  /**
   * @return the statement's SQL, for the trace.
   */
  public String getPreparedStatementLogger() {
    return sql;
  }

  /**
   * @return what is told when the batch has run.
   */
  public Collection<DatabaseWriteCallbackInfo> getDatabaseCallbackInfo() {
    return callbackInfo;
  }
}

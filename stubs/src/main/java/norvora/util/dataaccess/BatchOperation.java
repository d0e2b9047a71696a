/*
 * Stand-in for the platform's class norvora.util.dataaccess.BatchOperation.
 */
package norvora.util.dataaccess;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;

import norvora.util.exception.AppRuntimeException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;

/**
 * Runs the batches of batchinsert and batchmodify operations.
 */
public final class BatchOperation {

  private BatchOperation() {
  }

  /**
   * @return the most statements a batch holds unless it is told otherwise.
   */
  public static int getDefaultBatchSize() {
    return Configuration.getIntProperty("norvora.db.batchsize", 1000);
  }

  /**
   * Fails where a batch already holds as many statements as it may.
   *
   * @param count the statements it holds.
   * @param limit the most it may hold.
   * @param operation the operation, for the message.
   */
  public static void checkBatchLimit(final int count, final int limit,
    final String operation) {

    if (count >= limit) {
      throw new AppRuntimeException(INFRASTRUCTURE.ID_BATCH_LIMIT)
        .arg(operation).arg(limit);
    }
  }

  /**
   * Runs a batch.
   *
   * @param statement the batch, or null where nothing was queued.
   * @param entityName the entity it writes.
   * @param callbackInfo what is told once it has run: nothing here.
   * @return the number of records each statement wrote.
   */
  public static int[] runBatch(final PreparedStatement statement,
    final String entityName,
    final Collection<DatabaseWriteCallbackInfo> callbackInfo) {

    if (statement == null) {
      return new int[0];
    }
    try (PreparedStatement closing = statement) {
      return closing.executeBatch();
    } catch (final SQLException e) {
      throw new AppRuntimeException(e);
    }
  }
}

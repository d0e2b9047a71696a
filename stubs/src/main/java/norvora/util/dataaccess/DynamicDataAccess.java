/*
 * Stand-in for the platform's class norvora.util.dataaccess.DynamicDataAccess.
 */
package norvora.util.dataaccess;

import java.util.ArrayList;
import java.util.List;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Runs SQL built at run time against the in-memory store.
 */
public final class DynamicDataAccess {

  private DynamicDataAccess() {
  }

  /**
   * Runs a query in the platform's form, SELECT ... INTO :field ... FROM ...
   * WHERE ... :field, and returns its rows.
   *
   * @param resultClass the struct each row is read into.
   * @param key the struct whose fields the :names of the WHERE clause name.
   * @param forUpdate whether the rows are read for update.
   * @param failWhenMaxReached whether finding more rows than the most a read
   * may return fails the query, rather than ending it.
   * @param sql the query.
   * @param <T> the struct of a row.
   * @return the rows.
   * @throws AppException where the query fails.
   * @throws InformationalException where the query fails.
   */
  public static <T> NorvoraValueList<T> executeNsMulti(
    final Class<T> resultClass, final Object key, final boolean forUpdate,
    final boolean failWhenMaxReached, final String sql)
    throws AppException, InformationalException {

    final InMemoryStore.Query query = new InMemoryStore.Query(sql);
    final List<Object> values = new ArrayList<>();

    for (final String parameter : query.parameters) {
      values.add(InMemoryStore.valueOf(key, parameter));
    }
    final List<T> rows = new ArrayList<>();
    final StandardReadmultiOperation<T> operation =
      new StandardReadmultiOperation<>(
        norvora.util.resources.Configuration.getReadMultiMax(), rows,
        failWhenMaxReached);

    for (final T row : InMemoryStore.query(query.sql, values, resultClass,
      query.into, Integer.MAX_VALUE)) {
      if (!operation.operation(row)) {
        break;
      }
    }
    return new NorvoraValueList<>(rows);
  }
}

/*
 * Stand-in for the platform's class norvora.util.dataaccess.StandardReadmultiOperation.
 */
package norvora.util.dataaccess;

import java.util.List;

import norvora.util.exception.AppRuntimeException;
import norvora.util.message.INFRASTRUCTURE;

/**
 * Adds the records a readmulti finds to a list, up to a most.
 *
 * @param <T> the struct of a record.
 */
public class StandardReadmultiOperation<T> implements ReadmultiOperation<T> {

  private final int max;

  private final List<T> list;

  private final boolean failWhenMaxReached;

  /**
   * Creates the operation.
   *
   * @param max the most records to take.
   * @param list the list to add them to.
   * @param failWhenMaxReached whether finding more records than the most
   * fails the read, rather than ending it.
   */
  public StandardReadmultiOperation(final int max, final List<T> list,
    final boolean failWhenMaxReached) {

    this.max = max;
    this.list = list;
    this.failWhenMaxReached = failWhenMaxReached;
  }

  @Override
  public boolean operation(final T record) {

    if (list.size() >= max) {
      if (failWhenMaxReached) {
        throw new AppRuntimeException(INFRASTRUCTURE.ID_READMULTI_MAX)
          .arg(max);
      }
      return false;
    }
    list.add(record);
    return true;
  }
}

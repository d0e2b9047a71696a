/*
 * Stand-in for the platform's class norvora.util.dataaccess.NorvoraValueList.
 */
package norvora.util.dataaccess;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The records a dynamic SQL query returns.
 *
 * @param <T> the struct of a record.
 */
public class NorvoraValueList<T> extends ArrayList<T> {

  private static final long serialVersionUID = 1L;

  /**
   * Creates the list.
   *
   * @param records the records.
   */
  NorvoraValueList(final Collection<T> records) {
    super(records);
  }
}

/*
 * Stand-in for the platform's interface norvora.util.persistence.StandardDAO.
 */
package norvora.util.persistence;

/**
 * Reads and creates entities known by long IDs.
 *
 * @param <T> the entity.
 */
public interface StandardDAO<T> extends ReaderDAO<Long, T> {

  /**
   * @return a new entity, not yet inserted, with its defaults set.
   */
  T newInstance();
}

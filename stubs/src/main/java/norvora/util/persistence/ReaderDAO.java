/*
 * Stand-in for the platform's interface norvora.util.persistence.ReaderDAO.
 */
package norvora.util.persistence;

/**
 * Reads entities by their keys.
 *
 * @param <K> the key.
 * @param <T> the entity.
 */
public interface ReaderDAO<K, T> {

  /**
   * Reads an entity.
   *
   * @param id its key.
   * @return the entity.
   */
  T get(K id);
}

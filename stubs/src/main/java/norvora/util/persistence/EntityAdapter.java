/*
 * Stand-in for the platform's interface norvora.util.persistence.EntityAdapter.
 */
package norvora.util.persistence;

/**
 * Gives the persistence layer an entity's generated operations on its records.
 *
 * @param <K> the key of a record.
 * @param <D> the details struct of a record.
 */
public interface EntityAdapter<K, D> {

  /**
   * @param dtls a record.
   * @return its version number.
   */
  int getVersionNo(D dtls);

  /**
   * @return the details struct class.
   */
  Class<D> getDtlsClass();

  /**
   * @param dtls a record.
   * @return its key.
   */
  K getKey(D dtls);

  /**
   * @return a new, empty record.
   */
  D newDetails();

  /**
   * Reads a record.
   *
   * @param key its key.
   * @param forUpdate whether it is read for update.
   * @return the record.
   */
  D read(K key, boolean forUpdate);

  /**
   * Inserts a record.
   *
   * @param dtls the record.
   */
  void insert(D dtls);

  /**
   * Modifies a record with no version check.
   *
   * @param dtls the record.
   */
  void modifyNoLock(D dtls);

  /**
   * Modifies a record where its version number is the one given.
   *
   * @param dtls the record.
   * @param versionNo the version number of the record as it was read.
   */
  void modifyWithOptimisticLock(D dtls, int versionNo);

  /**
   * Removes a record.
   *
   * @param key its key.
   */
  void remove(K key);
}

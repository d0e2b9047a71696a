/*
 * Stand-in for the platform's class norvora.util.type.UniqueID.
 */
package norvora.util.type;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out numbers that are unique within the run, one series a key set,
 * each counting from 1.
 */
public final class UniqueID {

  /**
   * The key set of record identifiers.
   */
  public static final String kDefaultKeySet = "DEFAULT";

  private static final Map<String, Long> kNextValues = new HashMap<>();

  private UniqueID() {
  }

  /**
   * @return the next number of the key set of record identifiers.
   */
  public static long nextUniqueID() {
    return nextUniqueID(kDefaultKeySet);
  }

  /**
   * Returns the next number of a key set.
   *
   * @param keySet the key set's code.
   * @return the number.
   */
  public static synchronized long nextUniqueID(final String keySet) {

    final long next = kNextValues.getOrDefault(keySet, 1L);

    kNextValues.put(keySet, next + 1);
    return next;
  }
}

/*
 * Stand-in for the platform's class norvora.util.persistence.helper.RowManager.
 */
package norvora.util.persistence.helper;

import norvora.util.type.struct.Struct;

/**
 * Tells whether an entity's record was changed since it was read or last
 * written.
 */
public final class RowManager {

  private Object saved;

  private Object current;

  /**
   * Records the record as it stands in the store.
   *
   * @param record the record.
   */
  void saved(final Object record) {

    current = record;
    saved = record instanceof Struct ? ((Struct<?>) record).deepClone()
      : record;
  }

  /**
   * @return whether the record was changed since it was read or last written.
   */
  public boolean isDirty() {
    return !current.equals(saved);
  }
}

/*
 * Stand-in for the platform's class norvora.util.cache.internal.admin.CacheConfiguration.
 */
package norvora.util.cache.internal.admin;

import java.io.Serializable;

/**
 * The settings of a cache; a null setting is unset.
 */
public final class CacheConfiguration implements Serializable {

  private static final long serialVersionUID = 1L;

  private final Integer expiration;

  private final Integer maxSlots;

  private final Integer startupPriming;

  private final Integer maxSlotSize;

  private final Boolean useSoftReferences;

  /**
   * Creates the settings.
   *
   * @param expiration seconds a value is kept, or null for no limit.
   * @param maxSlots the most values held, or null for no limit.
   * @param startupPriming how many values are loaded at start.
   * @param maxSlotSize the largest value held, in bytes.
   * @param useSoftReferences whether the garbage collector may drop values;
   * null (unset) counts as true.
   */
  public CacheConfiguration(final Integer expiration, final Integer maxSlots,
    final Integer startupPriming, final Integer maxSlotSize,
    final Boolean useSoftReferences) {

    this.expiration = expiration;
    this.maxSlots = maxSlots;
    this.startupPriming = startupPriming;
    this.maxSlotSize = maxSlotSize;
    this.useSoftReferences = useSoftReferences;
  }

  /**
   * @return seconds a value is kept, or null for no limit.
   */
  public Integer getExpiration() {
    return expiration;
  }

  /**
   * @return the most values held, or null for no limit.
   */
  public Integer getMaxSlots() {
    return maxSlots;
  }

  /**
   * @return whether the garbage collector may drop values, or null where
   * unset.
   */
  public Boolean getUseSoftReferences() {
    return useSoftReferences;
  }

  /**
   * Returns these settings with those set in others put over them.
   *
   * @param update the settings to put over these; its null settings leave
   * these as they are.
   * @return the combined settings.
   */
  public CacheConfiguration cloneAndUpdate(final CacheConfiguration update) {

    return new CacheConfiguration(
      update.expiration == null ? expiration : update.expiration,
      update.maxSlots == null ? maxSlots : update.maxSlots,
      update.startupPriming == null ? startupPriming : update.startupPriming,
      update.maxSlotSize == null ? maxSlotSize : update.maxSlotSize,
      update.useSoftReferences == null ? useSoftReferences
        : update.useSoftReferences);
  }
}

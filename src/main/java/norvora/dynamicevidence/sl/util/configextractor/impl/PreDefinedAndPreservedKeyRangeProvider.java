package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.dynamicevidence.message.DYNAMICEVIDENCECONFIGURATIONEXTRACTOR;
import norvora.util.exception.AppRuntimeException;

import java.util.List;

/**
 * <p>
 * Key Provider Implementation to use a predefined key range with preservation
 * of specified keys.
 * </p>
 *
 */
final class PreDefinedAndPreservedKeyRangeProvider
  implements KeyProviderStrategy {

  private final long lowerKey;

  private final long upperKey;

  /**
   * <p>
   * Holds the next key to use as a substitute for the original key.
   * </p>
   */
  private long currentKey;

  private final List<String> preservedKeyRangeList;

  /**
   * <p>
   * Constructor takes in the range to generate new keys from and the
   * ranges of original keys to preserve.
   * </p>
   *
   * @param lowerKey lowest value to assign as a replacement key
   * @param upperKey highest value of the replacement key range
   * @param preservedList a List containing the String representations
   *          of the key ranges to preserve
   */
  PreDefinedAndPreservedKeyRangeProvider(Long lowerKey, Long upperKey,
    List<String> preservedList) {

    // Both bounds are unboxed, so neither may be null. The counter starts at lowerKey.
    this.lowerKey = lowerKey.longValue();
    this.upperKey = upperKey.longValue();
    this.currentKey = lowerKey.longValue();
    this.preservedKeyRangeList = preservedList;
  }

  /**
   * <p>
   * Returns a new key value to be used instead of the original key.
   * If the original key value is within the key range to preserve then
   * no new replacement key is generated.
   * </p>
   *
   * @param originalKey The original key to be updated
   * @return A replacement key
   */
  @Override
  public long getNewReplacementID(long originalKey) {

    long key = originalKey;

    // A preserved key is returned unchanged and does not advance currentKey. Range keys are
    // consumed only by keys outside the preserved ranges.
    if (!checkOriginalInPreservedList(originalKey)) {
      key = currentKey;
      currentKey = currentKey + 1;
      if (currentKey > upperKey) {
        AppRuntimeException e = new AppRuntimeException(DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_INSUFFICIENT_KEY_RANGE);
        e.getAppException().arg(lowerKey);
        e.getAppException().arg(upperKey);
        throw e;
      }
    }
    return key;
  }

  /**
   * <p>
   * Checks if a given key is in the preserved key range list.
   * </p>
   *
   * @param originalKey original key to be checked
   * @return boolean true if the original key is contained in one of the
   *         specified preserved key ranges
   */
  public boolean checkOriginalInPreservedList(long originalKey) {
    boolean withinRange = false;
    // Every range is parsed again on each call. Each entry is split at its first '-', so "100-250"
    // covers 100 to 250 inclusive. An entry without '-' or with a non-numeric part throws a
    // runtime exception here.
    for (String range : preservedKeyRangeList) {
      long lowerRangeValue = Long
        .parseLong(range.substring(0, range.indexOf("-")));
      long upperRangeValue = Long
        .parseLong(range.substring((range.indexOf("-") + 1), range.length()));

      // Ranges may overlap. The loop keeps going, and any match makes the result true.
      if (originalKey >= lowerRangeValue && originalKey <= upperRangeValue) {
        withinRange = true;
      }
    }
    return withinRange;
  }

}

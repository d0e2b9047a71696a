package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.dynamicevidence.message.DYNAMICEVIDENCECONFIGURATIONEXTRACTOR;
import norvora.util.exception.AppRuntimeException;

/**
 * <p>
 * Key Provider Implementation to use a predefined key range without preserved
 * keys.
 * </p>
 *
 */
final class PreDefinedKeyRangeProvider implements KeyProviderStrategy {

  private final long lowerKey;

  private final long upperKey;

  /**
   * <p>
   * Holds the next key to use as a substitute for the original key.
   * </p>
   */
  private long currentKey;

  /**
   * <p>
   * Constructor takes in the range to generated newly keys from.
   * </p>
   *
   * @param minKey Lowest value to assign to an object.
   * @param maxKey Highest value to assign to an object.
   */
  PreDefinedKeyRangeProvider(Long minKey, Long maxKey) {
    // Both bounds are unboxed, so neither may be null.
    this.lowerKey = minKey.longValue();
    this.upperKey = maxKey.longValue();
    this.currentKey = minKey.longValue();
  }

  /**
   * <p>
   * Returns a new key value to be used instead of the original key.
   * </p>
   *
   * @param originalKey value of the key being updated
   * @return A replacement key
   */
  @Override
  public long getNewReplacementID(long originalKey) {

    // originalKey is ignored. Keys are handed out in call order starting at lowerKey, so the same
    // original key asked for twice gets two different keys.
    long key = currentKey;
    currentKey = currentKey + 1;
    if (currentKey > upperKey) {
      AppRuntimeException e = new AppRuntimeException(DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_INSUFFICIENT_KEY_RANGE);
      e.getAppException().arg(lowerKey);
      e.getAppException().arg(upperKey);
      throw e;
    }
    return key;
  }
}

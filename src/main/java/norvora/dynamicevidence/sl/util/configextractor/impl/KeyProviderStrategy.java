package norvora.dynamicevidence.sl.util.configextractor.impl;

/**
 * <p>
 * Strategy interface to calculate new replacement keys for records in the
 * extracted load.
 * </p>
 *
 */
interface KeyProviderStrategy {

  /**
   * <p>
   * Returns a new key value to be used instead of the original key.
   * </p>
   *
   * @param originalKey value of the key being replaced
   * @return new key value
   */
  public long getNewReplacementID(long originalKey);

}

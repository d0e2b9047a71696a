package norvora.dynamicevidence.sl.util.configextractor.impl;

/**
 * KeyProviderStrategy that preserves the original entity IDs during extraction.
 */
final class PreserveOriginalKeyProvider implements KeyProviderStrategy {

  @Override
  public long getNewReplacementID(final long originalID) {
    // Identity mapping, so extracted rows keep the IDs they have in the source database.
    return originalID;
  }

}

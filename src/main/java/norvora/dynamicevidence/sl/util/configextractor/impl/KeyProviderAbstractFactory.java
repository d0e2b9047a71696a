package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.dynamicevidence.message.DYNAMICEVIDENCECONFIGURATIONEXTRACTOR;

import java.util.List;

/**
 * <p>
 * Abstract factory hiding the process of selecting and
 * instantiating the appropriate strategy required for the user inputs.
 * </p>
 *
 */
final class KeyProviderAbstractFactory {

  /**
   * <p>
   * Prevents instantiation.
   * </p>
   */
  private KeyProviderAbstractFactory() {
  }

  /**
   * <p>
   * Returns the appropriate KeyProviderStrategyFactory implementation
   * depending on the user inputs.
   * </p>
   *
   * @param lowerKey the min key value
   * @param upperKey the max key value
   * @param preservedKeyRangeList a List containing the String representations
   *          of the primary keys that should be preserved in the extracted load
   * @return key factory for generating new reference keys
   */
  static final KeyProviderStrategyFactory getKeyProviderStrategyFactory(
    Long lowerKey, Long upperKey, List<String> preservedKeyRangeList) {

    // Branch order matters. A non-empty preserved list selects the preserving strategy whatever
    // the bounds are. An empty list counts as no list, so the plain range strategy is reached only
    // with at least one bound set.
    if (lowerKey == null && upperKey == null
      && (preservedKeyRangeList == null || preservedKeyRangeList.size() == 0)) {
      // preserve original strategy
      return new PreserveOriginalKeyStrategyFactory();
    } else if (preservedKeyRangeList != null
      && preservedKeyRangeList.size() != 0) {
      // preserved key range strategy
      PredefinedAndPreservedKeyRangeStrategyFactory keyProviderFactory = new PredefinedAndPreservedKeyRangeStrategyFactory();
      // The bounds are copied without checks. They are unboxed later, when a strategy is created
      // or the message is logged.
      keyProviderFactory.lowerKey = lowerKey;
      keyProviderFactory.upperKey = upperKey;
      keyProviderFactory.keyRangeList = preservedKeyRangeList;
      return keyProviderFactory;

    } else {
      // pre-defined key range strategy
      PredefinedKeyRangeStrategyFactory keyProviderFactory = new PredefinedKeyRangeStrategyFactory();
      keyProviderFactory.lowerKey = lowerKey;
      keyProviderFactory.upperKey = upperKey;
      return keyProviderFactory;
    }
  }

  /**
   * <p>
   * Key Provider Implementation to use a predefined key range without preserved
   * keys.
   * </p>
   *
   */
  static class PredefinedKeyRangeStrategyFactory
    implements KeyProviderStrategyFactory {

    Long lowerKey;

    Long upperKey;

    /**
     * Each call returns a new provider whose counter starts again at lowerKey, so two providers
     * from one factory hand out the same keys. Callers that need distinct keys must share one
     * provider.
     */
    @Override
    public KeyProviderStrategy getKeyProviderStrategy() {
      return new PreDefinedKeyRangeProvider(lowerKey, upperKey);
    }

    @Override
    public void logInfoMessage() {
      // toString is called on both bounds, so neither may be null here.
      LoggerUtil.logInfo(
        DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_REPLACING_KEYS_WITH_RANGE,
        lowerKey.toString(), upperKey.toString());

    }
  }

  /**
   * <p>
   * Key Provider Implementation to use existing key values. The key provider
   * simply returns the original key.
   * </p>
   *
   */
  static class PreserveOriginalKeyStrategyFactory
    implements KeyProviderStrategyFactory {

    /**
     * Every call and every factory of this type return this same instance.
     */
    final static KeyProviderStrategy strategy = new PreserveOriginalKeyProvider();

    @Override
    public KeyProviderStrategy getKeyProviderStrategy() {
      return strategy;
    }

    @Override
    public void logInfoMessage() {
      LoggerUtil.logInfo(
        DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_NO_KEY_REPLACEMENT);
    }

  }

  /**
   * <p>
   * Key Provider Implementation to use a predefined key range with
   * preservation of specified keys.
   * </p>
   *
   */
  static class PredefinedAndPreservedKeyRangeStrategyFactory
    implements KeyProviderStrategyFactory {

    Long lowerKey;

    Long upperKey;

    List<String> keyRangeList;

    @Override
    public KeyProviderStrategy getKeyProviderStrategy() {
      return new PreDefinedAndPreservedKeyRangeProvider(lowerKey, upperKey,
        keyRangeList);
    }

    @Override
    public void logInfoMessage() {
      LoggerUtil.logInfo(
        DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_REPLACING_KEYS_WITH_RANGE,
        lowerKey.toString(), upperKey.toString());

    }

  }
}

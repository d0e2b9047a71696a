/*
 * Base for the configuration extractors: it holds the shared mediator and key strategy, declares
 * the loadData and extractData steps each subclass implements, and supplies ID replacement,
 * nullable-key formatting and begin-extraction log helpers.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.dynamicevidence.message.DYNAMICEVIDENCECONFIGURATIONEXTRACTOR;

abstract class ConfigEntityExtractor {

  protected ExtractorMediator   mediator;

  protected static final String kRecordStatusColumn   = "RECORDSTATUS";

  protected static final String kVersionNumber        = "VERSIONNO";

  protected static final String kDefaultTimeStamp     = "SYSTIME";

  protected static final String kInitialVersionNumber = "1";

  private final KeyProviderStrategy keyProviderStrategy;

  protected ConfigEntityExtractor(
    ExtractorMediator mediator, KeyProviderStrategy keyProviderStrategy) {

    this.mediator = mediator;
    this.keyProviderStrategy = keyProviderStrategy;
  }

  abstract void loadData();

  abstract void extractData();

  /**
   * Delegates to the key strategy given at construction.
   */
  protected long getNewReplacementID(long originalID) {

    return this.keyProviderStrategy.getNewReplacementID(originalID);
  }

  /**
   * Zero is written as an empty string and other values as decimal text; for example 0 gives ""
   * and 42 gives "42".
   */
  protected String convertNullableLongKey(long number) {

    if (number == 0) {

      return "";
    }

    return Long.toString(number);
  }

  /**
   * Pairs an original ID with its replacement ID; as an inner class, each instance belongs to an
   * extractor instance.
   */
  class MappingIDHolder extends ReplacementIDHolder {

    long originalD;

    MappingIDHolder(long originalD, long replacementID) {

      this.originalD = originalD;
      this.replacementID = replacementID;
    }
  }

  abstract class ReplacementIDHolder {

    protected long replacementID;
  }

  protected void logBeginEntityExtractionMessage(String entityName) {

    LoggerUtil.logInfo(
      DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_BEGIN_EXTRACTION_OF_ENTITY,
      entityName);
  }

  protected void logBeginCodetableExtractionMessage(String codetableName) {

    LoggerUtil.logInfo(
      DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_BEGIN_EXTRACTION_OF_CODETABLE,
      codetableName);
  }
}

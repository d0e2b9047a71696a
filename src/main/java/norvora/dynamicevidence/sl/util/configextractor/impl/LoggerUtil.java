package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.util.exception.LocalisableString;
import norvora.util.message.CatEntry;
import norvora.util.resources.Trace;

/**
 * <p>
 * Convenience methods for logging during dynamic evidence configuration
 * extraction.
 * </p>
 *
 */
final class LoggerUtil {

  private final static String kExtractorCategory = "Trace.DynamicEvidenceConfigExtractor";

  private LoggerUtil() {
    // Utility class.
  }

  /**
   * <p>
   * Writes the message only if the trace level is at least on.
   * </p>
   *
   * @param catEntry Message identifier
   * @param args Message arguments
   */
  static void logInfoOnTraceOn(CatEntry catEntry, String... args) {

    // The message is built only when tracing is at least on, so disabled tracing costs no
    // formatting.
    if (Trace.atLeast(Trace.kTraceOn)) {
      LocalisableString traceEntry = new LocalisableString(catEntry);
      for (String arg : args) {
        traceEntry.arg(arg);
      }
      Trace.info(kExtractorCategory, traceEntry.getMessage());
    }

  }

  /**
   * <p>
   * Writes the message to the trace file.
   * </p>
   *
   * @param catEntry Message identifier
   * @param args Message arguments.
   */
  static void logInfo(CatEntry catEntry, String... args) {
    // Unlike logInfoOnTraceOn, this method makes no trace level check before building the message.
    LocalisableString traceEntry = new LocalisableString(catEntry);
    // Arguments are applied in the order given.
    for (String arg : args) {
      traceEntry.arg(arg);
    }
    Trace.info(kExtractorCategory, traceEntry.getMessage());
  }

}

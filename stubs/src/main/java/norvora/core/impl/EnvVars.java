/*
 * Stand-in for the platform's class norvora.core.impl.EnvVars.
 */
package norvora.core.impl;

/**
 * Names of the settings the application reads through
 * {@link norvora.util.resources.Configuration}.
 */
public final class EnvVars {

  /** Folder the evidence reports are written to. */
  public static final String kExtractionFilePath =
    "norvora.dynamicevidence.reporting.extractionfilepath";

  /** Number of cases the evidence report batch processes in a chunk. */
  public static final String ENV_DEREPORTING_CHUNK_SIZE =
    "norvora.dynamicevidence.reporting.chunksize";

  /** Milliseconds the evidence report batch waits between chunk reads. */
  public static final String ENV_DEREPORTING_CHUNK_KEY_WAIT_INTERVAL =
    "norvora.dynamicevidence.reporting.chunkkeywaitinterval";

  /**
   * Milliseconds the evidence report batch waits between reads of the chunks
   * left unprocessed.
   */
  public static final String ENV_DEREPORTING_UNPROCESSED_CHUNK_WAIT_INTERVAL =
    "norvora.dynamicevidence.reporting.unprocessedchunkwaitinterval";

  /** Whether the evidence report batch processes the chunks left over. */
  public static final String ENV_DEREPORTING_PROCESS_UNPROCESSED_CHUNKS =
    "norvora.dynamicevidence.reporting.processunprocessedchunks";

  /** Whether the evidence type customisation pages are shown. */
  public static final String ENV_DYNAMIC_EVIDENCE_CUSTOMISATION_ENABLED =
    "norvora.dynamicevidence.customisation.enabled";

  /** Whether the administrator may switch rule propagation on and off. */
  public static final String ENV_DYNAMIC_EVIDENCE_RULEPROPAGATION_SWITCH_ENABLED =
    "norvora.dynamicevidence.rulepropagation.switch.enabled";

  /** Prefix of the codes generated for new dynamic evidence types. */
  public static final String ENV_DYNAMIC_EVIDENCE_TYPE_CODE_PREFIX =
    "norvora.dynamicevidence.evidencetypecodeprefix";

  /** Whether dynamic evidence writes its trace messages. */
  public static final String ENV_DYNAMIC_EVIDENCE_TRACE =
    "norvora.dynamicevidence.trace";

  /** Application sections, comma separated, that get the generated tabs. */
  public static final String
    ENV_DYNAMIC_EVIDENCE_GENERATED_BUSINESS_OBJECT_TABS_SECTIONS =
      "norvora.dynamicevidence.generatedbusinessobjecttabs.sections";

  private EnvVars() {
  }
}

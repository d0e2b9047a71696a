package norvora.dynamicevidence.sl.util.metadataloader.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Contains the evidence classification details to be used for the metadata
 * loader.
 */
public final class MetadataLoaderDetails extends Struct<MetadataLoaderDetails> {

  /** Location used for extraction and loading */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER", mandatory = false, base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER")
  public String location = "";

  /** The evidence type */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER", mandatory = false, base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER")
  public String evidenceType = "";

  /** The date when the evidence is effective. */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER", mandatory = false, base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER")
  public String effectiveDate = "";

  /**
   * All three fields are optional and default to empty strings rather than null. Keep this ID
   * stable, or previously serialized instances will fail to deserialize.
   */
  private static final long serialVersionUID = -226424645L;
}

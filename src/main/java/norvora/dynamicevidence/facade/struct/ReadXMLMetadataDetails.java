package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Facade details structure for reading the evidence type version xml metadata
 * and version no.
 * 
 * 
 */
public final class ReadXMLMetadataDetails
  extends norvora.util.type.struct.Struct<ReadXMLMetadataDetails> {

  /**
   * Keep this fixed so instances serialized earlier still deserialize.
   */
  private static final long serialVersionUID = -480283684L;


  /**
   * version no
   */
  @DomainDefinitionAnnotation(main = "VERSION_NO", mandatory = false, base = "VERSION_NO")
  public int versionNo = 0;

  /**
   * xml meta data
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_XML_METADATA", mandatory = false, base = "DYNAMIC_EVIDENCE_XML_METADATA")
  public String xmlMetadata = "";

  /**
   * Constructs a new empty instance of {@linkplain ReadXMLMetadataDetails}
   * class.
   */
  public ReadXMLMetadataDetails() {
    // A new instance holds version 0 and an empty metadata string rather than null.
    super();
  }
}

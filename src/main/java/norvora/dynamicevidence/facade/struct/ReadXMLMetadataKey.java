package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Facade key struct for reading the evidence type version xml metadata.
 * 
 * 
 */
public final class ReadXMLMetadataKey
  extends norvora.util.type.struct.Struct<ReadXMLMetadataKey> {

  /**
   * This is a per-class identifier, so the same number on other key structs has no bearing here.
   */
  private static final long serialVersionUID = 999795048L;


  /**
   * Evidence type version ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeVersionID = 0L;

  /**
   * Constructs a new empty instance of {@linkplain ReadXMLMetadataKey} class.
   */
  public ReadXMLMetadataKey() {
    // The ID starts at 0.
    super();
  }
}

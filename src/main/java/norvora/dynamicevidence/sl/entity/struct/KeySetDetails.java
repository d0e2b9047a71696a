package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of a KeySet.
 */
public final class KeySetDetails extends
  norvora.util.type.struct.Struct<KeySetDetails> {

  /**
   * The unique key set code.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_KEYSERVER_STRING", mandatory = false, base = "DYNAMIC_EVIDENCE_KEYSERVER_STRING")
  public String keySetCode = "";

  /**
   * The id of a block of unique numbers
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_KEYSERVER_BLOCK_ID", mandatory = false, base = "DYNAMIC_EVIDENCE_KEYSERVER_BLOCK_ID")
  public long nextUniqueIdBlock = 0;

  /**
   * Boolean indicating whether Id should be human readable string or number.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_KEYSERVER_BOOLEAN", mandatory = false, base = "DYNAMIC_EVIDENCE_KEYSERVER_BOOLEAN")
  public boolean humanReadable = false;

  /**
   * The string to prefix numbers with
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_KEYSERVER_STRING", mandatory = false, base = "DYNAMIC_EVIDENCE_KEYSERVER_STRING")
  public String annotation = "";

  /**
   * Strategy for generating unique ID code
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_KEYSERVER_STRING", mandatory = false, base = "DYNAMIC_EVIDENCE_KEYSERVER_STRING")
  public String strategy = "";

  /**
   * For serialization
   */
  private static final long serialVersionUID = 732037502L;

}

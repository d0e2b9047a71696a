package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for reading a key set of the key server.
 */
public final class SearchByKeysetCodeKey extends
  norvora.util.type.struct.Struct<SearchByKeysetCodeKey> {

  /**
   * The key set code.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_KEYSERVER_STRING", mandatory = false, base = "DYNAMIC_EVIDENCE_KEYSERVER_STRING")
  public String keySetCode = "";

  /**
   * For serialization
   */
  private static final long serialVersionUID = -482158576L;

}

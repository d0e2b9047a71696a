package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for searching the links of an evidence type definition.
 */
public final class SearchByEvidenceTypeDefKey extends
  norvora.util.type.struct.Struct<SearchByEvidenceTypeDefKey> {

  /**
   * The evidence type definition.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeDefID = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = 2026085450L;

}

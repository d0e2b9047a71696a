package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * ReadToCopyEvidenceTypeVersionKey structure.
 * 
 * 
 */
public final class ReadToCopyEvidenceTypeVersionKey
  extends
    norvora.util.type.struct.Struct<ReadToCopyEvidenceTypeVersionKey> {

  /**
   * This is checked only against this class, so sharing the number with other key structs links
   * nothing.
   */
  private static final long serialVersionUID = 999795048L;


  /**
   * Evidence type version ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeVersionID = 0L;

  /**
   * Constructs a new empty instance of
   * {@linkplain ReadToCopyEvidenceTypeVersionKey} class.
   */
  public ReadToCopyEvidenceTypeVersionKey() {
    // The ID starts at 0.
    super();
  }
}

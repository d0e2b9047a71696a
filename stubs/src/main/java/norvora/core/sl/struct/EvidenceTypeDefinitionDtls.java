/*
 * Stand-in for the platform's class norvora.core.sl.struct.EvidenceTypeDefinitionDtls.
 */
package norvora.core.sl.struct;

/**
 * Details of the EvidenceTypeDefinitionDtls.
 */
public final class EvidenceTypeDefinitionDtls extends
  norvora.util.type.struct.Struct<EvidenceTypeDefinitionDtls> {

  /**
   * The evidence nature.
   */
  public String evidenceNature = "";

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The evidence type definition ID.
   */
  public long evidenceTypeDefinitionID = 0;

  private static final long serialVersionUID = 97937798L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.struct.EvidenceTypeDefinitionKey.
 */
package norvora.core.sl.struct;

/**
 * Details of the EvidenceTypeDefinitionKey.
 */
public final class EvidenceTypeDefinitionKey extends
  norvora.util.type.struct.Struct<EvidenceTypeDefinitionKey> {

  /**
   * The evidence type definition ID.
   */
  public long evidenceTypeDefinitionID = 0;

  private static final long serialVersionUID = -334731948L;

}

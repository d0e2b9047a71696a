/*
 * Stand-in for the platform's class norvora.core.facade.infrastructure.struct.EvidenceTypeDetails.
 */
package norvora.core.facade.infrastructure.struct;

/**
 * Details of the EvidenceTypeDetails.
 */
public final class EvidenceTypeDetails extends
  norvora.util.type.struct.Struct<EvidenceTypeDetails> {

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  private static final long serialVersionUID = 2096390857L;

}

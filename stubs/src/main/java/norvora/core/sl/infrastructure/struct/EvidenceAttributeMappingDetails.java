/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.EvidenceAttributeMappingDetails.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the EvidenceAttributeMappingDetails.
 */
public final class EvidenceAttributeMappingDetails extends
  norvora.util.type.struct.Struct<EvidenceAttributeMappingDetails> {

  /**
   * The lhs attribute.
   */
  public String lhsAttribute = "";

  /**
   * The lhs evidence type.
   */
  public String lhsEvidenceType = "";

  /**
   * The lhs target attribute ind.
   */
  public boolean lhsTargetAttributeInd = false;

  /**
   * The rhs attribute.
   */
  public String rhsAttribute = "";

  /**
   * The rhs evidence type.
   */
  public String rhsEvidenceType = "";

  private static final long serialVersionUID = 7984841L;

}

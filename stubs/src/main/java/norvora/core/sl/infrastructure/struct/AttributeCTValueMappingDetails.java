/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.AttributeCTValueMappingDetails.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the AttributeCTValueMappingDetails.
 */
public final class AttributeCTValueMappingDetails extends
  norvora.util.type.struct.Struct<AttributeCTValueMappingDetails> {

  /**
   * The lhs code table value.
   */
  public String lhsCodeTableValue = "";

  /**
   * The lhs taget code table value ind.
   */
  public boolean lhsTagetCodeTableValueInd = false;

  /**
   * The rhs code table value.
   */
  public String rhsCodeTableValue = "";

  private static final long serialVersionUID = 1183139580L;

}

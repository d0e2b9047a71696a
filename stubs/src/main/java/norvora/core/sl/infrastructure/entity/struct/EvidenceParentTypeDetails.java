/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvidenceParentTypeDetails.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the EvidenceParentTypeDetails.
 */
public final class EvidenceParentTypeDetails extends
  norvora.util.type.struct.Struct<EvidenceParentTypeDetails> {

  /**
   * The child type.
   */
  public String childType = "";

  /**
   * The parent type.
   */
  public String parentType = "";

  private static final long serialVersionUID = 2124402198L;

}

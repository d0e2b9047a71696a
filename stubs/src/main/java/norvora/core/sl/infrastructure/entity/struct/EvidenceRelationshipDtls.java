/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvidenceRelationshipDtls.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the EvidenceRelationshipDtls.
 */
public final class EvidenceRelationshipDtls extends
  norvora.util.type.struct.Struct<EvidenceRelationshipDtls> {

  /**
   * The evidence relationship ID.
   */
  public long evidenceRelationshipID = 0;

  /**
   * The parent ID.
   */
  public long parentID = 0;

  /**
   * The parent type.
   */
  public String parentType = "";

  /**
   * The child ID.
   */
  public long childID = 0;

  /**
   * The child type.
   */
  public String childType = "";

  private static final long serialVersionUID = 2092452535L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvidenceRelationshipParentChildKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the EvidenceRelationshipParentChildKey.
 */
public final class EvidenceRelationshipParentChildKey extends
  norvora.util.type.struct.Struct<EvidenceRelationshipParentChildKey> {

  /**
   * The child ID.
   */
  public long childID = 0;

  /**
   * The parent ID.
   */
  public long parentID = 0;

  private static final long serialVersionUID = 1750098289L;

}

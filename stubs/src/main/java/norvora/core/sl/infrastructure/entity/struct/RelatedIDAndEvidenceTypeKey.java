/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the RelatedIDAndEvidenceTypeKey.
 */
public final class RelatedIDAndEvidenceTypeKey extends
  norvora.util.type.struct.Struct<RelatedIDAndEvidenceTypeKey> {

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The related ID.
   */
  public long relatedID = 0;

  private static final long serialVersionUID = -34533888L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorIDRelatedIDAndEvidenceType.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the EvidenceDescriptorIDRelatedIDAndEvidenceType.
 */
public final class EvidenceDescriptorIDRelatedIDAndEvidenceType extends
  norvora.util.type.struct.Struct<EvidenceDescriptorIDRelatedIDAndEvidenceType> {

  /**
   * The evidence descriptor ID.
   */
  public long evidenceDescriptorID = 0;

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The related ID.
   */
  public long relatedID = 0;

  private static final long serialVersionUID = 2118286017L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorIDRelatedIDAndEvidenceTypeList.
 */
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.ValueList;

/**
 * Details of the EvidenceDescriptorIDRelatedIDAndEvidenceTypeList.
 */
public final class EvidenceDescriptorIDRelatedIDAndEvidenceTypeList extends
  norvora.util.type.struct.Struct<EvidenceDescriptorIDRelatedIDAndEvidenceTypeList> {

  /**
   * The list items.
   */
  public final ValueList<EvidenceDescriptorIDRelatedIDAndEvidenceType> dtls =
    new ValueList<>(EvidenceDescriptorIDRelatedIDAndEvidenceType.class);

  private static final long serialVersionUID = 111100543L;

}

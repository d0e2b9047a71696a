/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList.
 */
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.ValueList;

/**
 * Details of the EvidenceDescriptorDtlsList.
 */
public final class EvidenceDescriptorDtlsList extends
  norvora.util.type.struct.Struct<EvidenceDescriptorDtlsList> {

  /**
   * The list items.
   */
  public final ValueList<EvidenceDescriptorDtls> dtls =
    new ValueList<>(EvidenceDescriptorDtls.class);

  private static final long serialVersionUID = 2142364852L;

}

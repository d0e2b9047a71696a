/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.EvidenceTypeDtlsList.
 */
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.ValueList;

/**
 * Details of the EvidenceTypeDtlsList.
 */
public final class EvidenceTypeDtlsList extends
  norvora.util.type.struct.Struct<EvidenceTypeDtlsList> {

  /**
   * The list items.
   */
  public final ValueList<EvidenceTypeDtls> dtls =
    new ValueList<>(EvidenceTypeDtls.class);

  private static final long serialVersionUID = 1716765959L;

}

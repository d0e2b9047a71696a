/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvidenceDashboardDetailsList.
 */
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.ValueList;

/**
 * Details of the EvidenceDashboardDetailsList.
 */
public final class EvidenceDashboardDetailsList extends
  norvora.util.type.struct.Struct<EvidenceDashboardDetailsList> {

  /**
   * The list items.
   */
  public final ValueList<EvidenceDashboardDetails> dtls =
    new ValueList<>(EvidenceDashboardDetails.class);

  private static final long serialVersionUID = 775522303L;

}

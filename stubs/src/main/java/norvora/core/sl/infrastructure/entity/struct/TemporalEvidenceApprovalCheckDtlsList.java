/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.TemporalEvidenceApprovalCheckDtlsList.
 */
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.ValueList;

/**
 * Details of the TemporalEvidenceApprovalCheckDtlsList.
 */
public final class TemporalEvidenceApprovalCheckDtlsList extends
  norvora.util.type.struct.Struct<TemporalEvidenceApprovalCheckDtlsList> {

  /**
   * The list items.
   */
  public final ValueList<TemporalEvidenceApprovalCheckDtls> dtls =
    new ValueList<>(TemporalEvidenceApprovalCheckDtls.class);

  private static final long serialVersionUID = 770548174L;

}

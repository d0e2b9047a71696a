/*
 * Stand-in for the platform's class norvora.core.facade.infrastructure.struct.AutoEndDateEvidenceDetails.
 */
package norvora.core.facade.infrastructure.struct;

import norvora.util.type.Date;

/**
 * Details of the AutoEndDateEvidenceDetails.
 */
public final class AutoEndDateEvidenceDetails extends
  norvora.util.type.struct.Struct<AutoEndDateEvidenceDetails> {

  /**
   * The evidence list.
   */
  public final EvidenceMultiSelectList evidenceList =
    new EvidenceMultiSelectList();

  /**
   * The end date.
   */
  public Date endDate = Date.kZeroDate;

  /**
   * The change reason.
   */
  public String changeReason = "";

  private static final long serialVersionUID = -204849276L;

}

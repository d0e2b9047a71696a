/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorInsertDtls.
 */
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.Date;

/**
 * Details of the EvidenceDescriptorInsertDtls.
 */
public final class EvidenceDescriptorInsertDtls extends
  norvora.util.type.struct.Struct<EvidenceDescriptorInsertDtls> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The change reason.
   */
  public String changeReason = "";

  /**
   * The effective from.
   */
  public Date effectiveFrom = Date.kZeroDate;

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The participant ID.
   */
  public long participantID = 0;

  /**
   * The received date.
   */
  public Date receivedDate = Date.kZeroDate;

  private static final long serialVersionUID = -1070983068L;

}

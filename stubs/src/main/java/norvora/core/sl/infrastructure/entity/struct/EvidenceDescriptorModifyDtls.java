/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorModifyDtls.
 */
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.Date;

/**
 * Details of the EvidenceDescriptorModifyDtls.
 */
public final class EvidenceDescriptorModifyDtls extends
  norvora.util.type.struct.Struct<EvidenceDescriptorModifyDtls> {

  /**
   * The received date.
   */
  public Date receivedDate = Date.kZeroDate;

  /**
   * The effective from.
   */
  public Date effectiveFrom = Date.kZeroDate;

  /**
   * The change received date.
   */
  public Date changeReceivedDate = Date.kZeroDate;

  /**
   * The change reason.
   */
  public String changeReason = "";

  /**
   * The version no.
   */
  public int versionNo = 0;

  private static final long serialVersionUID = 263420455L;

}

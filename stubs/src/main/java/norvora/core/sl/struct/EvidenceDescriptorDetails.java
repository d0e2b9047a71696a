/*
 * Stand-in for the platform's class norvora.core.sl.struct.EvidenceDescriptorDetails.
 */
package norvora.core.sl.struct;

import norvora.util.type.Date;
import norvora.util.type.DateTime;

/**
 * Details of the EvidenceDescriptorDetails.
 */
public final class EvidenceDescriptorDetails extends
  norvora.util.type.struct.Struct<EvidenceDescriptorDetails> {

  /**
   * The evidence descriptor ID.
   */
  public long evidenceDescriptorID = 0;

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The related ID.
   */
  public long relatedID = 0;

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The participant ID.
   */
  public long participantID = 0;

  /**
   * The status code.
   */
  public String statusCode = "";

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
   * The succession ID.
   */
  public long successionID = 0;

  /**
   * The shared instance ID.
   */
  public long sharedInstanceID = 0;

  /**
   * The pending removal ind.
   */
  public boolean pendingRemovalInd = false;

  /**
   * The approval request status.
   */
  public String approvalRequestStatus = "";

  /**
   * The updated by.
   */
  public String updatedBy = "";

  /**
   * The updated date time.
   */
  public DateTime updatedDateTime = DateTime.kZeroDateTime;

  /**
   * The version no.
   */
  public int versionNo = 0;

  private static final long serialVersionUID = -907779816L;

}

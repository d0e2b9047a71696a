/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.TemporalEvidenceApprovalCheckDtls.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the TemporalEvidenceApprovalCheckDtls.
 */
public final class TemporalEvidenceApprovalCheckDtls extends
  norvora.util.type.struct.Struct<TemporalEvidenceApprovalCheckDtls> {

  /**
   * The temporal evidence approval check ID.
   */
  public long temporalEvidenceApprovalCheckID = 0;

  /**
   * The product ID.
   */
  public long productID = 0;

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The approval type.
   */
  public String approvalType = "";

  /**
   * The record status.
   */
  public String recordStatus = "";

  private static final long serialVersionUID = -698199238L;

}

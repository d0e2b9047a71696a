package norvora.dynamicevidence.sl.util.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * The input structure for the participant date validation service.
 */
public final class ValidateParticipantDatesIn
  extends Struct<ValidateParticipantDatesIn> {

  /** The case participant role ID. */
  @DomainDefinitionAnnotation(main = "CASE_PARTICIPANT_ROLE_ID", mandatory = false, base = "INTERNAL_ID")
  public long caseParticipantRoleID = 0L;

  /** The participant role ID. */
  @DomainDefinitionAnnotation(main = "PARTICIPANT_ROLE_ID", mandatory = false, base = "INTERNAL_ID")
  public long participantRoleID = 0L;

  /** The input date. */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date inputDate = Date.kZeroDate;

  /**
   * The two IDs come from different domains: a case participant role and a participant role. Both
   * default to 0L, and inputDate defaults to Date.kZeroDate.
   */
  private static final long serialVersionUID = 1433310853L;

}

package norvora.dynamicevidence.sl.util.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * The result from the participant date validation service.
 */
public final class ValidateParticipantDatesOut
  extends Struct<ValidateParticipantDatesOut> {

  /** The input date date before DOB indicator. */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean inputDateBeforeDOBInd = false;

  /** The date of birth. */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date dateOfBirth = Date.kZeroDate;

  /**
   * The indicator defaults to false. dateOfBirth stays at Date.kZeroDate unless the service fills
   * it in.
   */
  private static final long serialVersionUID = 303618666L;

}

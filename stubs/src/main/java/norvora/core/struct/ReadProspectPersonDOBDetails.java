/*
 * Stand-in for the platform's class norvora.core.struct.ReadProspectPersonDOBDetails.
 */
package norvora.core.struct;

import norvora.util.type.Date;

/**
 * Details of the ReadProspectPersonDOBDetails.
 */
public final class ReadProspectPersonDOBDetails extends
  norvora.util.type.struct.Struct<ReadProspectPersonDOBDetails> {

  /**
   * The date of birth.
   */
  public Date dateOfBirth = Date.kZeroDate;

  private static final long serialVersionUID = -243184167L;

}

/*
 * Stand-in for the platform's class norvora.core.struct.ReadDateOfBirthDetails.
 */
package norvora.core.struct;

import norvora.util.type.Date;

/**
 * Details of the ReadDateOfBirthDetails.
 */
public final class ReadDateOfBirthDetails extends
  norvora.util.type.struct.Struct<ReadDateOfBirthDetails> {

  /**
   * The date of birth.
   */
  public Date dateOfBirth = Date.kZeroDate;

  private static final long serialVersionUID = -1508503940L;

}

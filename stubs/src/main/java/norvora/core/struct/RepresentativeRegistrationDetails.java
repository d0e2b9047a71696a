/*
 * Stand-in for the platform's class norvora.core.struct.RepresentativeRegistrationDetails.
 */
package norvora.core.struct;

import norvora.util.type.Date;

/**
 * Details of the RepresentativeRegistrationDetails.
 */
public final class RepresentativeRegistrationDetails extends
  norvora.util.type.struct.Struct<RepresentativeRegistrationDetails> {

  /**
   * The address data.
   */
  public String addressData = "";

  /**
   * The phone area code.
   */
  public String phoneAreaCode = "";

  /**
   * The phone number.
   */
  public String phoneNumber = "";

  /**
   * The registration date.
   */
  public Date registrationDate = Date.kZeroDate;

  private static final long serialVersionUID = -7135506L;

}

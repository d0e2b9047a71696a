/*
 * Stand-in for the platform's class norvora.core.sl.struct.RepresentativeRegistrationDetails.
 */
package norvora.core.sl.struct;

import norvora.core.sl.entity.struct.RepresentativeDtls;

/**
 * Details of the RepresentativeRegistrationDetails.
 */
public final class RepresentativeRegistrationDetails extends
  norvora.util.type.struct.Struct<RepresentativeRegistrationDetails> {

  /**
   * The representative details.
   */
  public final RepresentativeDtls representativeDtls = new RepresentativeDtls();

  /**
   * The representative registration details.
   */
  public final norvora.core.struct.RepresentativeRegistrationDetails representativeRegistrationDetails =
    new norvora.core.struct.RepresentativeRegistrationDetails();

  private static final long serialVersionUID = 790656830L;

}

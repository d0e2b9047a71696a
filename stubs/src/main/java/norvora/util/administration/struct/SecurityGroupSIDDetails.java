/*
 * Stand-in for the platform's class norvora.util.administration.struct.SecurityGroupSIDDetails.
 */
package norvora.util.administration.struct;

/**
 * A security group and the security identifiers it holds.
 */
public final class SecurityGroupSIDDetails extends
  norvora.util.type.struct.Struct<SecurityGroupSIDDetails> {

  private static final long serialVersionUID = -483622045L;

  /**
   * The group.
   */
  public final SecurityGroupDetails securityGroupDetails =
    new SecurityGroupDetails();

  /**
   * The identifiers it holds.
   */
  public final SecurityIdentifierDetailsList securityIdentifierDetailsList =
    new SecurityIdentifierDetailsList();
}

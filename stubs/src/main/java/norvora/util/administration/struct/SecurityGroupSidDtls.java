/*
 * Stand-in for the platform's class norvora.util.administration.struct.SecurityGroupSidDtls.
 */
package norvora.util.administration.struct;

/**
 * A security identifier held by a security group.
 */
public final class SecurityGroupSidDtls extends
  norvora.util.type.struct.Struct<SecurityGroupSidDtls> {

  private static final long serialVersionUID = -2107142170L;

  /**
   * The group's name.
   */
  public String groupName = "";

  /**
   * The identifier's name.
   */
  public String securityIdentifierName = "";
}

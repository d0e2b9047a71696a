/*
 * Stand-in for the platform's class norvora.util.administration.struct.SecurityGroupKey.
 */
package norvora.util.administration.struct;

/**
 * The key of a security group.
 */
public final class SecurityGroupKey extends
  norvora.util.type.struct.Struct<SecurityGroupKey> {

  private static final long serialVersionUID = 1926397881L;

  /**
   * The group's name.
   */
  public String groupName = "";
}

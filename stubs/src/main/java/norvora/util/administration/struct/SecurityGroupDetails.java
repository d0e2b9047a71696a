/*
 * Stand-in for the platform's class norvora.util.administration.struct.SecurityGroupDetails.
 */
package norvora.util.administration.struct;

/**
 * A security group, as it is held.
 */
public final class SecurityGroupDetails extends
  norvora.util.type.struct.Struct<SecurityGroupDetails> {

  private static final long serialVersionUID = -1272048272L;

  /**
   * The group's name.
   */
  public String groupName = "";

  /**
   * Its description.
   */
  public String description = "";

  /**
   * Its version number.
   */
  public int versionNo = 0;
}

/*
 * Stand-in for the platform's class norvora.util.administration.struct.NewSecurityGroupDetails.
 */
package norvora.util.administration.struct;

/**
 * A security group to create.
 */
public final class NewSecurityGroupDetails extends
  norvora.util.type.struct.Struct<NewSecurityGroupDetails> {

  private static final long serialVersionUID = -1171568128L;

  /**
   * The group's name.
   */
  public String groupName = "";

  /**
   * Its description.
   */
  public String description = "";
}

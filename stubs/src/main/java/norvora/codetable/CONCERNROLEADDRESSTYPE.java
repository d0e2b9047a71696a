/*
 * Stand-in for the platform's class norvora.codetable.CONCERNROLEADDRESSTYPE.
 */
package norvora.codetable;

/**
 * Code table ConcernRoleAddressType: the types of a participant's address.
 */
public final class CONCERNROLEADDRESSTYPE {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "ConcernRoleAddressType";

  /**
   * Private.
   */
  public static final String PRIVATE = "AT1";

  private CONCERNROLEADDRESSTYPE() {
  }
}

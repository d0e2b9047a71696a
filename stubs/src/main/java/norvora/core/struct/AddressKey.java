/*
 * Stand-in for the platform's class norvora.core.struct.AddressKey.
 */
package norvora.core.struct;

/**
 * Details of the AddressKey.
 */
public final class AddressKey extends
  norvora.util.type.struct.Struct<AddressKey> {

  /**
   * The address ID.
   */
  public long addressID = 0;

  private static final long serialVersionUID = -913886069L;

}

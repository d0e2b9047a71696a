/*
 * Stand-in for the platform's class norvora.core.struct.AddressDtls.
 */
package norvora.core.struct;

/**
 * Details of the AddressDtls.
 */
public final class AddressDtls extends
  norvora.util.type.struct.Struct<AddressDtls> {

  /**
   * The address ID.
   */
  public long addressID = 0;

  /**
   * The address data.
   */
  public String addressData = "";

  /**
   * The version no.
   */
  public int versionNo = 0;

  private static final long serialVersionUID = 329198994L;

}

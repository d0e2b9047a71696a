/*
 * Stand-in for the platform's class norvora.core.struct.OtherAddressData.
 */
package norvora.core.struct;

/**
 * Details of the OtherAddressData.
 */
public final class OtherAddressData extends
  norvora.util.type.struct.Struct<OtherAddressData> {

  /**
   * The address data.
   */
  public String addressData = "";

  private static final long serialVersionUID = -1585927924L;

}

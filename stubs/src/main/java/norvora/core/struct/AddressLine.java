/*
 * Stand-in for the platform's class norvora.core.struct.AddressLine.
 */
package norvora.core.struct;

/**
 * Details of the AddressLine.
 */
public final class AddressLine extends
  norvora.util.type.struct.Struct<AddressLine> {

  /**
   * The address string.
   */
  public String addressString = "";

  private static final long serialVersionUID = 70771341L;

}

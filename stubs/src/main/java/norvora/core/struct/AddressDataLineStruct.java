/*
 * Stand-in for the platform's class norvora.core.struct.AddressDataLineStruct.
 */
package norvora.core.struct;

/**
 * Details of the AddressDataLineStruct.
 */
public final class AddressDataLineStruct extends
  norvora.util.type.struct.Struct<AddressDataLineStruct> {

  /**
   * The line index.
   */
  public int lineIndex = 0;

  /**
   * The line value.
   */
  public String lineValue = "";

  private static final long serialVersionUID = -1005587400L;

}

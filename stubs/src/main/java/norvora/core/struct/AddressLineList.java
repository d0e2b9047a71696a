/*
 * Stand-in for the platform's class norvora.core.struct.AddressLineList.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;

/**
 * Details of the AddressLineList.
 */
public final class AddressLineList extends
  norvora.util.type.struct.Struct<AddressLineList> {

  /**
   * The list items.
   */
  public final ValueList<AddressLine> dtls = new ValueList<>(AddressLine.class);

  private static final long serialVersionUID = -960145117L;

}

/*
 * Stand-in for the platform's class norvora.core.struct.ProductKeyList.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;

/**
 * Details of the ProductKeyList.
 */
public final class ProductKeyList extends
  norvora.util.type.struct.Struct<ProductKeyList> {

  /**
   * The list items.
   */
  public final ValueList<ProductKey> dtls = new ValueList<>(ProductKey.class);

  private static final long serialVersionUID = 849320915L;

}

/*
 * Stand-in for the platform's class norvora.core.struct.ProductDtlsList.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;

/**
 * Details of the ProductDtlsList.
 */
public final class ProductDtlsList extends
  norvora.util.type.struct.Struct<ProductDtlsList> {

  /**
   * The list items.
   */
  public final ValueList<ProductDtls> dtls = new ValueList<>(ProductDtls.class);

  private static final long serialVersionUID = 998084761L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ProductNameList.
 */
package norvora.core.sl.infrastructure.struct;

import norvora.core.sl.infrastructure.entity.struct.ProductName;
import norvora.util.type.ValueList;

/**
 * Details of the ProductNameList.
 */
public final class ProductNameList extends
  norvora.util.type.struct.Struct<ProductNameList> {

  /**
   * The list.
   */
  public final ValueList<ProductName> list = new ValueList<>(ProductName.class);

  private static final long serialVersionUID = 690079957L;

}

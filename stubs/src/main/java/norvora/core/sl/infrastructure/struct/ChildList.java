/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ChildList.
 */
package norvora.core.sl.infrastructure.struct;

import norvora.core.sl.infrastructure.entity.struct.ChildKeyList;

/**
 * Details of the ChildList.
 */
public final class ChildList extends
  norvora.util.type.struct.Struct<ChildList> {

  /**
   * The list.
   */
  public final ChildKeyList list = new ChildKeyList();

  private static final long serialVersionUID = 1964943697L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ParentList.
 */
package norvora.core.sl.infrastructure.struct;

import norvora.core.sl.infrastructure.entity.struct.ParentKeyList;

/**
 * Details of the ParentList.
 */
public final class ParentList extends
  norvora.util.type.struct.Struct<ParentList> {

  /**
   * The list.
   */
  public final ParentKeyList list = new ParentKeyList();

  private static final long serialVersionUID = -1260978639L;

}

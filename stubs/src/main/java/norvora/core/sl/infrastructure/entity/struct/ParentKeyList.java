/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.ParentKeyList.
 */
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.ValueList;

/**
 * Details of the ParentKeyList.
 */
public final class ParentKeyList extends
  norvora.util.type.struct.Struct<ParentKeyList> {

  /**
   * The list items.
   */
  public final ValueList<ParentKey> dtls = new ValueList<>(ParentKey.class);

  private static final long serialVersionUID = -887954815L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.ChildKeyList.
 */
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.ValueList;

/**
 * Details of the ChildKeyList.
 */
public final class ChildKeyList extends
  norvora.util.type.struct.Struct<ChildKeyList> {

  /**
   * The list items.
   */
  public final ValueList<ChildKey> dtls = new ValueList<>(ChildKey.class);

  private static final long serialVersionUID = -1887796103L;

}

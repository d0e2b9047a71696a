/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvdInstanceObjDtlsList.
 */
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.ValueList;

/**
 * Details of the EvdInstanceObjDtlsList.
 */
public final class EvdInstanceObjDtlsList extends
  norvora.util.type.struct.Struct<EvdInstanceObjDtlsList> {

  /**
   * The list items.
   */
  public final ValueList<EvdInstanceObjDtls> dtls =
    new ValueList<>(EvdInstanceObjDtls.class);

  private static final long serialVersionUID = -2004254495L;

}

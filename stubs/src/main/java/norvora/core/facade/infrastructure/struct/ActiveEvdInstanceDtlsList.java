/*
 * Stand-in for the platform's class norvora.core.facade.infrastructure.struct.ActiveEvdInstanceDtlsList.
 */
package norvora.core.facade.infrastructure.struct;

import norvora.util.type.ValueList;

/**
 * Details of the ActiveEvdInstanceDtlsList.
 */
public final class ActiveEvdInstanceDtlsList extends
  norvora.util.type.struct.Struct<ActiveEvdInstanceDtlsList> {

  /**
   * The list items.
   */
  public final ValueList<ActiveEvdInstanceDtls> dtls =
    new ValueList<>(ActiveEvdInstanceDtls.class);

  private static final long serialVersionUID = -139177548L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ECWarningsDtlsList.
 */
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.ValueList;

/**
 * Details of the ECWarningsDtlsList.
 */
public final class ECWarningsDtlsList extends
  norvora.util.type.struct.Struct<ECWarningsDtlsList> {

  /**
   * The list items.
   */
  public final ValueList<ECWarningsDtls> dtls =
    new ValueList<>(ECWarningsDtls.class);

  private static final long serialVersionUID = 2120269188L;

}

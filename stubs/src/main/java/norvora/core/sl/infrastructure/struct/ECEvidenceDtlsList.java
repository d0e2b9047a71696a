/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ECEvidenceDtlsList.
 */
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.ValueList;

/**
 * Details of the ECEvidenceDtlsList.
 */
public final class ECEvidenceDtlsList extends
  norvora.util.type.struct.Struct<ECEvidenceDtlsList> {

  /**
   * The list items.
   */
  public final ValueList<ECEvidenceDtls> dtls =
    new ValueList<>(ECEvidenceDtls.class);

  private static final long serialVersionUID = 6979979L;

}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ECParentEvidenceDtlsList.
 */
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.ValueList;

/**
 * Details of the ECParentEvidenceDtlsList.
 */
public final class ECParentEvidenceDtlsList extends
  norvora.util.type.struct.Struct<ECParentEvidenceDtlsList> {

  /**
   * The list items.
   */
  public final ValueList<ECParentEvidenceDtls> dtls =
    new ValueList<>(ECParentEvidenceDtls.class);

  private static final long serialVersionUID = -195383035L;

}

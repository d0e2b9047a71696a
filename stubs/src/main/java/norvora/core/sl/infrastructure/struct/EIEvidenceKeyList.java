/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.EIEvidenceKeyList.
 */
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.ValueList;

/**
 * Details of the EIEvidenceKeyList.
 */
public final class EIEvidenceKeyList extends
  norvora.util.type.struct.Struct<EIEvidenceKeyList> {

  /**
   * The list items.
   */
  public final ValueList<EIEvidenceKey> dtls =
    new ValueList<>(EIEvidenceKey.class);

  private static final long serialVersionUID = -1088554017L;

}

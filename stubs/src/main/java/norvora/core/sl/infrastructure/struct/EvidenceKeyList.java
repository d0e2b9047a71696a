/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.EvidenceKeyList.
 */
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.ValueList;

/**
 * Details of the EvidenceKeyList.
 */
public final class EvidenceKeyList extends
  norvora.util.type.struct.Struct<EvidenceKeyList> {

  /**
   * The list items.
   */
  public final ValueList<EvidenceKey> dtls = new ValueList<>(EvidenceKey.class);

  private static final long serialVersionUID = -222938840L;

}

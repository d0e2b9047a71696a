/*
 * Stand-in for the platform's class norvora.core.struct.CaseKeyList.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;

/**
 * Details of the CaseKeyList.
 */
public final class CaseKeyList extends
  norvora.util.type.struct.Struct<CaseKeyList> {

  /**
   * The list items.
   */
  public final ValueList<CaseKey> dtls = new ValueList<>(CaseKey.class);

  private static final long serialVersionUID = -1848872822L;

}

/*
 * Stand-in for the platform's class norvora.core.struct.CaseHeaderDtlsList.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;

/**
 * Details of the CaseHeaderDtlsList.
 */
public final class CaseHeaderDtlsList extends
  norvora.util.type.struct.Struct<CaseHeaderDtlsList> {

  /**
   * The list items.
   */
  public final ValueList<CaseHeaderDtls> dtls =
    new ValueList<>(CaseHeaderDtls.class);

  private static final long serialVersionUID = 1296874207L;

}

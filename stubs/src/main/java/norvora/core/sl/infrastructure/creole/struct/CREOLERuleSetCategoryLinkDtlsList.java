/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.creole.struct.CREOLERuleSetCategoryLinkDtlsList.
 */
package norvora.core.sl.infrastructure.creole.struct;

import norvora.util.type.ValueList;

/**
 * Details of the CREOLERuleSetCategoryLinkDtlsList.
 */
public final class CREOLERuleSetCategoryLinkDtlsList extends
  norvora.util.type.struct.Struct<CREOLERuleSetCategoryLinkDtlsList> {

  /**
   * The list items.
   */
  public final ValueList<CREOLERuleSetCategoryLinkDtls> dtls =
    new ValueList<>(CREOLERuleSetCategoryLinkDtls.class);

  private static final long serialVersionUID = 154147425L;

}

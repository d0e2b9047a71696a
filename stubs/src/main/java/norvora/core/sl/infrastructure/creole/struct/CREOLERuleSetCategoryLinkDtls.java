/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.creole.struct.CREOLERuleSetCategoryLinkDtls.
 */
package norvora.core.sl.infrastructure.creole.struct;

/**
 * Details of the CREOLERuleSetCategoryLinkDtls.
 */
public final class CREOLERuleSetCategoryLinkDtls extends
  norvora.util.type.struct.Struct<CREOLERuleSetCategoryLinkDtls> {

  /**
   * The creole rule set category ID.
   */
  public long creoleRuleSetCategoryID = 0;

  /**
   * The creole rule set category link ID.
   */
  public long creoleRuleSetCategoryLinkID = 0;

  /**
   * The creole rule set ID.
   */
  public long creoleRuleSetID = 0;

  private static final long serialVersionUID = -1822733365L;

}

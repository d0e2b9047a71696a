/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.creole.intf.CREOLERuleSetCategoryLink.
 */
package norvora.core.sl.infrastructure.creole.intf;

import norvora.core.sl.infrastructure.creole.struct.CREOLERuleSetCategoryLinkDtls;
import norvora.core.sl.infrastructure.creole.struct.CREOLERuleSetCategoryLinkDtlsList;
import norvora.core.sl.infrastructure.creole.struct.CREOLERuleSetID;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The links of CER rule sets to rule set categories.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface CREOLERuleSetCategoryLink {

  /**
   * Inserts a link; a link without an ID gets a new one.
   *
   * @param details the link.
   * @throws AppException where the link cannot be stored.
   * @throws InformationalException where the link cannot be stored.
   */
  void insert(CREOLERuleSetCategoryLinkDtls details)
    throws AppException, InformationalException;

  /**
   * Lists the links of a rule set.
   *
   * @param key the rule set.
   * @return the links.
   * @throws AppException where the links cannot be read.
   * @throws InformationalException where the links cannot be read.
   */
  CREOLERuleSetCategoryLinkDtlsList searchByRuleSetID(CREOLERuleSetID key)
    throws AppException, InformationalException;
}

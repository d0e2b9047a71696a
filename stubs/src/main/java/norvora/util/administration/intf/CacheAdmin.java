/*
 * Stand-in for the platform's interface norvora.util.administration.intf.CacheAdmin.
 */
package norvora.util.administration.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Reloads the server's caches after their data changed.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface CacheAdmin {

  /**
   * Drops the cached lists of code-table items.
   *
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void reloadCodetableCache() throws AppException, InformationalException;

  /**
   * Drops the cached tab, navigation, menu and section configurations.
   *
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void reloadConfigCache() throws AppException, InformationalException;

  /**
   * Drops the cached security identifiers of each user.
   *
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void reloadSecurityCache() throws AppException, InformationalException;
}

/*
 * Stand-in for the platform's class norvora.core.facade.fact.SystemFactory.
 */
package norvora.core.facade.fact;

import norvora.util.administration.fact.CacheAdminFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;

/**
 * System administration operations.
 */
public final class SystemFactory implements norvora.core.facade.intf.System {

  private SystemFactory() {
  }

  /**
   * @return the facade: the replacement set for the interface, or this
   * class.
   */
  public static norvora.core.facade.intf.System newInstance() {

    norvora.core.facade.intf.System result = (norvora.core.facade.intf.System)
      ProcessFactory.getInstance(norvora.core.facade.intf.System.class);

    if (result == null) {
      result = (norvora.core.facade.intf.System) ProcessFactory.useInstance(
        new SystemFactory());
    }
    return result;
  }

  @Override
  public void publishSecurityChanges() throws AppException,
    InformationalException {
    CacheAdminFactory.newInstance().reloadSecurityCache();
  }
}

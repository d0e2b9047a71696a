/*
 * Stand-in for the platform's class norvora.util.administration.fact.CacheAdminFactory.
 */
package norvora.util.administration.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Gives instances of the CacheAdmin facade.
 */
public final class CacheAdminFactory extends
  norvora.util.administration.impl.CacheAdmin {

  /**
   * Instances are made by newInstance.
   */
  private CacheAdminFactory() {
  }

  /**
   * Returns the class that replaces the facade's implementation, where a
   * setting names one, else the facade's own implementation.
   *
   * @return a new instance.
   */
  public static norvora.util.administration.intf.CacheAdmin
    newInstance() {

    norvora.util.administration.intf.CacheAdmin result =
      (norvora.util.administration.intf.CacheAdmin) ProcessFactory
        .getInstance(norvora.util.administration.intf.CacheAdmin.class);

    if (result == null) {
      result = (norvora.util.administration.intf.CacheAdmin)
        ProcessFactory.useInstance(new CacheAdminFactory());
    }
    return result;
  }
}

/*
 * Stand-in for the platform's class norvora.util.administration.fact.ResourceAdminFactory.
 */
package norvora.util.administration.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Gives instances of the ResourceAdmin facade.
 */
public final class ResourceAdminFactory extends
  norvora.util.administration.impl.ResourceAdmin {

  /**
   * Instances are made by newInstance.
   */
  private ResourceAdminFactory() {
  }

  /**
   * Returns the class that replaces the facade's implementation, where a
   * setting names one, else the facade's own implementation.
   *
   * @return a new instance.
   */
  public static norvora.util.administration.intf.ResourceAdmin
    newInstance() {

    norvora.util.administration.intf.ResourceAdmin result =
      (norvora.util.administration.intf.ResourceAdmin) ProcessFactory
        .getInstance(norvora.util.administration.intf.ResourceAdmin.class);

    if (result == null) {
      result = (norvora.util.administration.intf.ResourceAdmin)
        ProcessFactory.useInstance(new ResourceAdminFactory());
    }
    return result;
  }
}

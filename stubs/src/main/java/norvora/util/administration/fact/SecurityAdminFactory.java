/*
 * Stand-in for the platform's class norvora.util.administration.fact.SecurityAdminFactory.
 */
package norvora.util.administration.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Gives instances of the SecurityAdmin facade.
 */
public final class SecurityAdminFactory extends
  norvora.util.administration.impl.SecurityAdmin {

  /**
   * Instances are made by newInstance.
   */
  private SecurityAdminFactory() {
  }

  /**
   * Returns the class that replaces the facade's implementation, where a
   * setting names one, else the facade's own implementation.
   *
   * @return a new instance.
   */
  public static norvora.util.administration.intf.SecurityAdmin
    newInstance() {

    norvora.util.administration.intf.SecurityAdmin result =
      (norvora.util.administration.intf.SecurityAdmin) ProcessFactory
        .getInstance(norvora.util.administration.intf.SecurityAdmin.class);

    if (result == null) {
      result = (norvora.util.administration.intf.SecurityAdmin)
        ProcessFactory.useInstance(new SecurityAdminFactory());
    }
    return result;
  }
}

/*
 * Stand-in for the platform's class norvora.util.administration.fact.CodeTableAdminFactory.
 */
package norvora.util.administration.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Gives instances of the CodeTableAdmin facade.
 */
public final class CodeTableAdminFactory extends
  norvora.util.administration.impl.CodeTableAdmin {

  /**
   * Instances are made by newInstance.
   */
  private CodeTableAdminFactory() {
  }

  /**
   * Returns the class that replaces the facade's implementation, where a
   * setting names one, else the facade's own implementation.
   *
   * @return a new instance.
   */
  public static norvora.util.administration.intf.CodeTableAdmin
    newInstance() {

    norvora.util.administration.intf.CodeTableAdmin result =
      (norvora.util.administration.intf.CodeTableAdmin) ProcessFactory
        .getInstance(norvora.util.administration.intf.CodeTableAdmin.class);

    if (result == null) {
      result = (norvora.util.administration.intf.CodeTableAdmin)
        ProcessFactory.useInstance(new CodeTableAdminFactory());
    }
    return result;
  }
}

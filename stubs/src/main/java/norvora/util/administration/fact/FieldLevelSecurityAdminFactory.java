/*
 * Stand-in for the platform's class norvora.util.administration.fact.FieldLevelSecurityAdminFactory.
 */
package norvora.util.administration.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Gives instances of the FieldLevelSecurityAdmin facade.
 */
public final class FieldLevelSecurityAdminFactory extends
  norvora.util.administration.impl.FieldLevelSecurityAdmin {

  /**
   * Instances are made by newInstance.
   */
  private FieldLevelSecurityAdminFactory() {
  }

  /**
   * Returns the class that replaces the facade's implementation, where a
   * setting names one, else the facade's own implementation.
   *
   * @return a new instance.
   */
  public static norvora.util.administration.intf.FieldLevelSecurityAdmin
    newInstance() {

    norvora.util.administration.intf.FieldLevelSecurityAdmin result =
      (norvora.util.administration.intf.FieldLevelSecurityAdmin) ProcessFactory
        .getInstance(norvora.util.administration.intf.FieldLevelSecurityAdmin.class);

    if (result == null) {
      result = (norvora.util.administration.intf.FieldLevelSecurityAdmin)
        ProcessFactory.useInstance(new FieldLevelSecurityAdminFactory());
    }
    return result;
  }
}

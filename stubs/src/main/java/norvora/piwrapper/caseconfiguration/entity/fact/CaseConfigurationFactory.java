/*
 * Stand-in for the platform's class norvora.piwrapper.caseconfiguration.entity.fact.CaseConfigurationFactory.
 */
package norvora.piwrapper.caseconfiguration.entity.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Gives instances of the entity CaseConfiguration: the configurations of the types of case.
 */
public final class CaseConfigurationFactory
  extends norvora.piwrapper.caseconfiguration.entity.impl.CaseConfiguration {

  private CaseConfigurationFactory() {
  }

  /**
   * Creates an instance of the entity: the replacement that the settings
   * name, or this class.
   *
   * @return the instance.
   */
  public static norvora.piwrapper.caseconfiguration.entity.intf.CaseConfiguration
    newInstance() {

    norvora.piwrapper.caseconfiguration.entity.intf.CaseConfiguration result =
      (norvora.piwrapper.caseconfiguration.entity.intf.CaseConfiguration) ProcessFactory
        .getInstance(norvora.piwrapper.caseconfiguration.entity.intf.CaseConfiguration.class);

    if (result == null) {
      result = (norvora.piwrapper.caseconfiguration.entity.intf.CaseConfiguration)
        ProcessFactory.useInstance(new CaseConfigurationFactory());
    }
    return result;
  }
}

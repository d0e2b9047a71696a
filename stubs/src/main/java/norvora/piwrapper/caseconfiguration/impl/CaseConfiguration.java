/*
 * Stand-in for the platform's class norvora.piwrapper.caseconfiguration.impl.CaseConfiguration.
 */
package norvora.piwrapper.caseconfiguration.impl;

import norvora.codetable.impl.CASETYPECODEEntry;

/**
 * The configuration of a type of case.
 */
public interface CaseConfiguration {

  /**
   * @return the configuration's ID.
   */
  Long getID();

  /**
   * @return the type of case configured.
   */
  CASETYPECODEEntry getCaseType();
}

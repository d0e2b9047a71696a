/*
 * Stand-in for the platform's class norvora.piwrapper.caseheader.impl.CaseHeader.
 */
package norvora.piwrapper.caseheader.impl;

/**
 * A case.
 */
public interface CaseHeader {

  /**
   * @return the case's ID.
   */
  Long getID();

  /**
   * @return the ID of the case configuration of the case.
   */
  long getAdminConfigurationID();
}

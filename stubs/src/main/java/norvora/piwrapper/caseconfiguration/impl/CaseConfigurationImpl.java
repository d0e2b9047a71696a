/*
 * Stand-in for the platform's class norvora.piwrapper.caseconfiguration.impl.CaseConfigurationImpl.
 */
package norvora.piwrapper.caseconfiguration.impl;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.piwrapper.caseconfiguration.struct.CaseConfigurationDtls;

/**
 * A case configuration read from the entity CaseConfiguration.
 */
class CaseConfigurationImpl implements CaseConfiguration {

  private final CaseConfigurationDtls dtls;

  CaseConfigurationImpl(final CaseConfigurationDtls dtls) {
    this.dtls = dtls;
  }

  @Override
  public Long getID() {
    return dtls.caseConfigurationID;
  }

  @Override
  public CASETYPECODEEntry getCaseType() {
    return CASETYPECODEEntry.get(dtls.caseType);
  }
}

/*
 * Stand-in for the platform's class norvora.piwrapper.caseheader.impl.CaseHeaderImpl.
 */
package norvora.piwrapper.caseheader.impl;

import norvora.core.struct.CaseHeaderDtls;
import norvora.piwrapper.caseconfiguration.entity.fact.CaseConfigurationFactory;
import norvora.piwrapper.caseconfiguration.struct.CaseConfigurationDtls;
import norvora.piwrapper.caseconfiguration.struct.CaseTypeKey;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

/**
 * A case read from the entity CaseHeader. Its configuration is the one of its
 * case type.
 */
class CaseHeaderImpl implements CaseHeader {

  private final CaseHeaderDtls dtls;

  CaseHeaderImpl(final CaseHeaderDtls dtls) {
    this.dtls = dtls;
  }

  @Override
  public Long getID() {
    return dtls.caseID;
  }

  /**
   * Returns the ID of the configuration of the case's type.
   *
   * @return the ID, or 0 where the case's type has no configuration.
   */
  @Override
  public long getAdminConfigurationID() {

    final CaseTypeKey key = new CaseTypeKey();
    final NotFoundIndicator notFound = new NotFoundIndicator();

    key.caseType = dtls.caseTypeCode;
    try {
      final CaseConfigurationDtls configuration =
        CaseConfigurationFactory.newInstance().readByCaseType(notFound, key);

      return notFound.isNotFound() ? 0 : configuration.caseConfigurationID;
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }
}

/*
 * Stand-in for the platform's class norvora.piwrapper.caseconfiguration.impl.CaseConfigurationDAOImpl.
 */
package norvora.piwrapper.caseconfiguration.impl;

import com.google.inject.Singleton;

import norvora.piwrapper.caseconfiguration.entity.fact.CaseConfigurationFactory;
import norvora.piwrapper.caseconfiguration.struct.CaseConfigurationKey;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

/**
 * Reads case configurations from the entity CaseConfiguration.
 */
@Singleton
public class CaseConfigurationDAOImpl implements CaseConfigurationDAO {

  @Override
  public CaseConfiguration get(final Long id) {

    final CaseConfigurationKey key = new CaseConfigurationKey();

    key.caseConfigurationID = id;
    try {
      return new CaseConfigurationImpl(
        CaseConfigurationFactory.newInstance().read(key));
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }
}

/*
 * Stand-in for the platform's class norvora.piwrapper.caseconfiguration.impl.CaseConfigurationDAO.
 */
package norvora.piwrapper.caseconfiguration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.ReaderDAO;

/**
 * Reads case configurations.
 */
@ImplementedBy(CaseConfigurationDAOImpl.class)
public interface CaseConfigurationDAO
  extends ReaderDAO<Long, CaseConfiguration> {
}

/*
 * Stand-in for the platform's class norvora.piwrapper.caseconfiguration.entity.intf.CaseConfiguration.
 */
package norvora.piwrapper.caseconfiguration.entity.intf;

import norvora.piwrapper.caseconfiguration.struct.CaseConfigurationDtls;
import norvora.piwrapper.caseconfiguration.struct.CaseConfigurationKey;
import norvora.piwrapper.caseconfiguration.struct.CaseTypeKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * The configurations of the types of case.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface CaseConfiguration {

  /**
   * Records a case configuration.
   *
   * @param details the configuration.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(CaseConfigurationDtls details)
    throws AppException, InformationalException;

  /**
   * Reads a case configuration.
   *
   * @param key the configuration's ID.
   * @return the configuration.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  CaseConfigurationDtls read(CaseConfigurationKey key)
    throws AppException, InformationalException;

  /**
   * Reads the configuration of a type of case.
   *
   * @param notFoundIndicator told whether the type has a configuration.
   * @param key the type of case.
   * @return the configuration, or null where the type has none.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  CaseConfigurationDtls readByCaseType(NotFoundIndicator notFoundIndicator,
    CaseTypeKey key) throws AppException, InformationalException;
}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.propagator.intf.RuleObjectPropagatorConfig.
 */
package norvora.core.sl.infrastructure.propagator.intf;

import norvora.core.sl.infrastructure.propagator.struct.RuleObjectPropagatorConfigDtls;
import norvora.core.sl.infrastructure.propagator.struct.RuleObjectPropagatorConfigKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * The published rule object propagator configurations.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface RuleObjectPropagatorConfig {

  /**
   * Inserts a configuration.
   *
   * @param details the configuration.
   * @throws AppException where it cannot be stored.
   * @throws InformationalException where it cannot be stored.
   */
  void insert(RuleObjectPropagatorConfigDtls details)
    throws AppException, InformationalException;

  /**
   * Reads a configuration.
   *
   * @param key the configuration.
   * @return the configuration.
   * @throws AppException where it cannot be read.
   * @throws InformationalException where it cannot be read.
   */
  RuleObjectPropagatorConfigDtls read(RuleObjectPropagatorConfigKey key)
    throws AppException, InformationalException;

  /**
   * Reads a configuration, where there is one.
   *
   * @param notFoundIndicator told whether there is none.
   * @param key the configuration.
   * @return the configuration, or null where there is none.
   * @throws AppException where it cannot be read.
   * @throws InformationalException where it cannot be read.
   */
  RuleObjectPropagatorConfigDtls read(NotFoundIndicator notFoundIndicator,
    RuleObjectPropagatorConfigKey key)
    throws AppException, InformationalException;

  /**
   * Removes a configuration.
   *
   * @param key the configuration.
   * @throws AppException where it cannot be removed.
   * @throws InformationalException where it cannot be removed.
   */
  void remove(RuleObjectPropagatorConfigKey key)
    throws AppException, InformationalException;
}

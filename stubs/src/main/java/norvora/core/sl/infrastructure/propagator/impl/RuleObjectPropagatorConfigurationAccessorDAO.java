/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.propagator.impl.RuleObjectPropagatorConfigurationAccessorDAO.
 */
package norvora.core.sl.infrastructure.propagator.impl;

import com.google.inject.Singleton;

import norvora.core.sl.infrastructure.propagator.fact.RuleObjectPropagatorConfigFactory;
import norvora.core.sl.infrastructure.propagator.struct.RuleObjectPropagatorConfigKey;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

/**
 * Reads the published rule object propagator configurations.
 */
@Singleton
public class RuleObjectPropagatorConfigurationAccessorDAO {

  /**
   * Reads a published configuration.
   *
   * @param id the identifier of the configuration.
   * @return the configuration.
   * @throws norvora.util.exception.RecordNotFoundException where there is no
   * such configuration.
   */
  public RuleObjectPropagatorConfigurationAccessor get(final long id) {

    final RuleObjectPropagatorConfigKey key =
      new RuleObjectPropagatorConfigKey();

    key.ruleObjectPropagatorConfigID = id;
    try {
      return new RuleObjectPropagatorConfigurationAccessor(
        RuleObjectPropagatorConfigFactory.newInstance().read(key));
    } catch (final AppException e) {
      throw new AppRuntimeException(e);
    } catch (final InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }
}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.propagator.impl.RuleObjectPropagatorConfigurationAccessor.
 */
package norvora.core.sl.infrastructure.propagator.impl;

import norvora.core.sl.infrastructure.propagator.struct.RuleObjectPropagatorConfigDtls;
import norvora.util.type.Blob;

/**
 * A published rule object propagator configuration, read only.
 */
public class RuleObjectPropagatorConfigurationAccessor {

  private final RuleObjectPropagatorConfigDtls dtls;

  /**
   * Creates the accessor of a configuration.
   *
   * @param dtls the configuration.
   */
  RuleObjectPropagatorConfigurationAccessor(
    final RuleObjectPropagatorConfigDtls dtls) {
    this.dtls = dtls;
  }

  /**
   * Gives the identifier of the configuration.
   *
   * @return the identifier.
   */
  public Long getID() {
    return dtls.ruleObjectPropagatorConfigID;
  }

  /**
   * Gives the configuration document: the propagator, the evidence it
   * propagates and the rule sets it propagates it to.
   *
   * @return the configuration document.
   */
  public Blob getConfigurationData() {
    return dtls.configData;
  }

  /**
   * Listens to the publication of propagator configurations.
   */
  public interface RuleObjectPropagatorConfigurationEvents {

    /**
     * Runs after a configuration is published.
     *
     * @param configuration the configuration.
     */
    void postInsert(RuleObjectPropagatorConfigurationAccessor configuration);

    /**
     * The base of listeners: a listener extends it and implements the
     * events it listens to.
     */
    abstract class DefaultListener
      implements RuleObjectPropagatorConfigurationEvents {
    }
  }
}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.propagator.fact.RuleObjectPropagatorConfigFactory.
 */
package norvora.core.sl.infrastructure.propagator.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Base class to instantiate a concrete implementation class
 */
public final class RuleObjectPropagatorConfigFactory extends norvora.core.sl.infrastructure.propagator.impl.RuleObjectPropagatorConfig {
  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private RuleObjectPropagatorConfigFactory() {
  }

  /**
   * Creates a new instance of this class utilizing the entity layer class
   * factory method. This will first look for an implementation of this class
   *
   * @return A new instance of this class.
   */
  public static norvora.core.sl.infrastructure.propagator.intf.RuleObjectPropagatorConfig newInstance(
  ) {
    norvora.core.sl.infrastructure.propagator.intf.RuleObjectPropagatorConfig result = (norvora.core.sl.infrastructure.propagator.intf.RuleObjectPropagatorConfig) ProcessFactory.getInstance(
      norvora.core.sl.infrastructure.propagator.intf.RuleObjectPropagatorConfig.class);

    if (result == null) {
      // By default use this concrete implementation class
      result = (norvora.core.sl.infrastructure.propagator.intf.RuleObjectPropagatorConfig) ProcessFactory
          .useInstance(new RuleObjectPropagatorConfigFactory());
    }

    return result;
  }
}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.propagator.struct.RuleObjectPropagatorConfigKey.
 */
package norvora.core.sl.infrastructure.propagator.struct;

/**
 * Details of the RuleObjectPropagatorConfigKey.
 */
public final class RuleObjectPropagatorConfigKey extends
  norvora.util.type.struct.Struct<RuleObjectPropagatorConfigKey> {

  /**
   * The rule object propagator config ID.
   */
  public long ruleObjectPropagatorConfigID = 0;

  private static final long serialVersionUID = 1935341135L;

}

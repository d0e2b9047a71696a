/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.propagator.struct.RuleObjectPropagatorConfigDtls.
 */
package norvora.core.sl.infrastructure.propagator.struct;

import norvora.util.type.Blob;

/**
 * Details of the RuleObjectPropagatorConfigDtls.
 */
public final class RuleObjectPropagatorConfigDtls extends
  norvora.util.type.struct.Struct<RuleObjectPropagatorConfigDtls> {

  /**
   * The rule object propagator config ID.
   */
  public long ruleObjectPropagatorConfigID = 0;

  /**
   * The propagator type.
   */
  public String propagatorType = "";

  /**
   * The name ID.
   */
  public long nameID = 0;

  /**
   * The config data.
   */
  public Blob configData = new Blob(new byte[0]);

  private static final long serialVersionUID = -1892878599L;

}

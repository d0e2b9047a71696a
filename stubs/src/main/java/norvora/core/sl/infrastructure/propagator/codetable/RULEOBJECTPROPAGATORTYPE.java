/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.propagator.codetable.RULEOBJECTPROPAGATORTYPE.
 */
package norvora.core.sl.infrastructure.propagator.codetable;

/**
 * Code table RuleObjectPropagatorType: the kinds of rule object propagator.
 */
public final class RULEOBJECTPROPAGATORTYPE {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "RuleObjectPropagatorType";

  /**
   * Active Succession Set: propagates the active records of each succession
   * of an evidence type.
   */
  public static final String ACTIVESUCCESSIONSET = "RPT1";

  private RULEOBJECTPROPAGATORTYPE() {
  }
}

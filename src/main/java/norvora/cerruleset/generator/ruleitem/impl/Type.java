package norvora.cerruleset.generator.ruleitem.impl;

/**
 * Extension point for <tt>type</tt> items.
 */
public interface Type extends RuleItem {

}

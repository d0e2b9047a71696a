package norvora.cerruleset.generator.ruleitem.impl;

/**
 * Extension point for <tt>expression</tt> items.
 */
public interface Expression extends RuleItem {

}

/*
 * Stand-in for the platform's interface norvora.creole.storage.hybrid.DataStorageChooser.
 */
package norvora.creole.storage.hybrid;

import norvora.creole.ruleitem.RuleClass;

/**
 * Chooses where the rule objects of each rule class are kept.
 */
public interface DataStorageChooser {

  /**
   * Chooses where the rule objects of a rule class are kept.
   *
   * @param ruleClass the rule class.
   * @return the kind of storage.
   */
  DataStorageType chooseDataStorage(RuleClass ruleClass);
}

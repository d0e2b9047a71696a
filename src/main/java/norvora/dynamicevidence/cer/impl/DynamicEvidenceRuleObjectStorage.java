/*
 * Builds the DataStorage used for dynamic evidence rule objects. Each call creates a new
 * interpreted rule object factory and a new hybrid storage that share one static chooser.
 */
package norvora.dynamicevidence.cer.impl;

import norvora.creole.execution.session.InterpretedRuleObjectFactory;
import norvora.creole.execution.session.RuleObjectFactory;
import norvora.creole.storage.DataStorage;
import norvora.creole.storage.hybrid.DataStorageChooser;
import norvora.creole.storage.hybrid.HybridDataStorage;

/**
 * A helper class for creating a RuleObject DataStorage for use in Dynamic
 * Evidence
 * 
 */
public class DynamicEvidenceRuleObjectStorage {

  /**
   * The chooser is built when this class is initialised, so its four rule-set reads happen once,
   * before the first newInstance call.
   */
  private static DataStorageChooser dataStorageChooser =
    new DynamicEvidenceDataStorageChooser();

  public static DataStorage newInstance() {

    RuleObjectFactory ruleObjectFactory = new InterpretedRuleObjectFactory();

    return new HybridDataStorage(ruleObjectFactory, dataStorageChooser);
  }

}

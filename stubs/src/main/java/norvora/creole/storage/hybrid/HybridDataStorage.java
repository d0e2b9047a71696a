/*
 * Stand-in for the platform's class norvora.creole.storage.hybrid.HybridDataStorage.
 */
package norvora.creole.storage.hybrid;

import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.RuleObjectFactory;
import norvora.creole.execution.session.Session;
import norvora.creole.message.CREOLERULESET;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.storage.DataStorage;
import norvora.util.exception.AppRuntimeException;

/**
 * A data storage that keeps the rule objects of some rule classes in the
 * session's memory and those of the others in the database, as a chooser
 * decides. A session creates rule objects only of the rule classes kept in
 * memory.
 */
public final class HybridDataStorage implements DataStorage {

  private final RuleObjectFactory ruleObjectFactory;

  private final DataStorageChooser dataStorageChooser;

  /**
   * Creates the storage.
   *
   * @param ruleObjectFactory makes the rule objects kept in memory.
   * @param dataStorageChooser chooses the storage of each rule class.
   */
  public HybridDataStorage(final RuleObjectFactory ruleObjectFactory,
    final DataStorageChooser dataStorageChooser) {

    this.ruleObjectFactory = ruleObjectFactory;
    this.dataStorageChooser = dataStorageChooser;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public RuleObject createRuleObject(final Session session,
    final RuleClass ruleClass) {

    if (dataStorageChooser.chooseDataStorage(
      ruleClass) == DataStorageType.DATABASE) {
      throw new AppRuntimeException(
        CREOLERULESET.ERR_RULECLASS_STORED_IN_DATABASE).arg(ruleClass.name());
    }
    return ruleObjectFactory.createRuleObject(session, ruleClass);
  }
}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.propagator.impl.CERMetaDataLoadUtility.
 */
package norvora.core.sl.infrastructure.propagator.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.RuleSetManager;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.CatEntry;
import norvora.util.persistence.GuiceWrapper;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Loads the CER rule sets that the published rule object propagators
 * propagate evidence to, so that a batch run reads each once.
 */
public class CERMetaDataLoadUtility {

  /** A propagator names a rule set that is not in force. */
  static final CatEntry ERR_RULESET_NOT_IN_FORCE = new CatEntry(
    "RULEOBJECTPROPAGATOR", "ERR_RULESET_NOT_IN_FORCE",
    "The rule set %1s, which propagator configuration %2s propagates to, is"
      + " not in force.");

  private static final String kRuleSetElement = "ruleset";

  private static final String kNameAttribute = "name";

  /** The rule sets loaded, by name. */
  private static final Map<String, RuleSet> kRuleSets =
    new ConcurrentHashMap<>();

  /**
   * Loads the rule sets of all published propagator configurations.
   *
   * @throws AppException where a configuration names a rule set not in
   * force.
   * @throws InformationalException where a configuration cannot be read.
   */
  public void loadCERRuleSetCache()
    throws AppException, InformationalException {

    final RuleSetManager ruleSetManager =
      GuiceWrapper.getInjector().getInstance(RuleSetManager.class);

    kRuleSets.clear();
    for (final RuleObjectPropagatorConfigurationAccessor configuration
      : GuiceWrapper.getInjector().getInstance(
        RuleObjectPropagatorConfigurationDAO.class).listAll()) {
      final NodeList ruleSets = RuleObjectPropagatorConfigurationDAO.parse(
        configuration.getConfigurationData()).getElementsByTagName(
          kRuleSetElement);

      for (int i = 0; i < ruleSets.getLength(); i++) {
        final String name =
          ((Element) ruleSets.item(i)).getAttribute(kNameAttribute);
        final RuleSet ruleSet = ruleSetManager.readRuleSet(name);

        if (ruleSet == null) {
          throw new AppException(ERR_RULESET_NOT_IN_FORCE).arg(name).arg(
            configuration.getID());
        }
        kRuleSets.put(name, ruleSet);
      }
    }
  }
}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.propagator.impl.RuleObjectPropagatorConfigurationEditAction.
 */
package norvora.core.sl.infrastructure.propagator.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.CatEntry;
import norvora.util.type.Blob;
import norvora.workspaceservices.localization.impl.LocalizableTextHandler;

/**
 * A change to the rule object propagator configurations, to be published:
 * the creation of a new configuration or the removal of one.
 */
public class RuleObjectPropagatorConfigurationEditAction {

  /** A create action without a configuration document. */
  static final CatEntry ERR_NO_CONFIGURATION_DATA = new CatEntry(
    "RULEOBJECTPROPAGATOR", "ERR_NO_CONFIGURATION_DATA",
    "A new propagator configuration needs a configuration document.");

  private final LocalizableTextHandler name;

  private final RuleObjectPropagatorConfigurationAccessor removed;

  private Blob configurationData;

  private long nameID;

  private int versionNo;

  /**
   * Creates an edit action.
   *
   * @param name the name of a new configuration.
   * @param removed the configuration a remove action removes, or null for a
   * create action.
   */
  RuleObjectPropagatorConfigurationEditAction(
    final LocalizableTextHandler name,
    final RuleObjectPropagatorConfigurationAccessor removed) {

    this.name = name;
    this.removed = removed;
  }

  /**
   * Gives the name of the new configuration, to add its text to.
   *
   * @return the name.
   */
  public LocalizableTextHandler getNameLocalizableText() {
    return name;
  }

  /**
   * Sets the configuration document of the new configuration.
   *
   * @param configurationData the document.
   */
  public void setConfigurationData(final Blob configurationData) {
    this.configurationData = configurationData;
  }

  /**
   * Stores the edit action, ready to publish: a create action must carry a
   * valid propagator document, and its name is stored.
   *
   * @throws AppException where the configuration document is not valid.
   * @throws InformationalException where the name cannot be stored.
   */
  public void insert() throws AppException, InformationalException {

    if (removed == null) {
      if (configurationData == null || configurationData.length() == 0) {
        throw new AppException(ERR_NO_CONFIGURATION_DATA);
      }
      RuleObjectPropagatorConfigurationDAO.parse(configurationData);
      nameID = name.store();
    }
    versionNo = 1;
  }

  /**
   * Gives the version of the edit action: 0 until it is stored.
   *
   * @return the version.
   */
  public int getVersionNo() {
    return versionNo;
  }

  /**
   * Publishes the edit action.
   *
   * @param configurations the store of the published configurations.
   * @throws AppException where it cannot be published.
   * @throws InformationalException where it cannot be published.
   */
  void publish(final RuleObjectPropagatorConfigurationDAO configurations)
    throws AppException, InformationalException {

    if (removed == null) {
      configurations.insert(nameID, configurationData);
    } else {
      configurations.remove(removed.getID());
    }
  }
}

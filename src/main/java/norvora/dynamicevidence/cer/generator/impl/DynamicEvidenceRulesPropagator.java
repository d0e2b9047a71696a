/*
 * Creates and withdraws the propagator configuration for an evidence type's generated data rule
 * set, and publishes each change as a one-item publication. Both public methods look up the type's
 * EvidenceRulesetDef and read a nonzero propagator configuration ID as meaning a propagator
 * exists. GeneratedPropagatorEventListener in this package is what writes that ID. Creating builds
 * the configuration XML with DataRuleSetPropagatorConfiguration, stores a create edit action and
 * publishes it. Removing stores a remove edit action for the recorded configuration and publishes
 * that; each edit action is inserted before it is wrapped for publication.
 */
package norvora.dynamicevidence.cer.generator.impl;

import com.google.inject.Inject;

import norvora.core.sl.infrastructure.propagator.impl.EditActionPublicationItem;
import norvora.core.sl.infrastructure.propagator.impl.PropagatorConfigurationPublication;
import norvora.core.sl.infrastructure.propagator.impl.PropagatorConfigurationPublicationDAO;
import norvora.core.sl.infrastructure.propagator.impl.RuleObjectPropagatorConfigurationAccessor;
import norvora.core.sl.infrastructure.propagator.impl.RuleObjectPropagatorConfigurationAccessorDAO;
import norvora.core.sl.infrastructure.propagator.impl.RuleObjectPropagatorConfigurationDAO;
import norvora.core.sl.infrastructure.propagator.impl.RuleObjectPropagatorConfigurationEditAction;
import norvora.core.sl.infrastructure.propagator.impl.RuleObjectPropagatorConfigurationEditActionDAO;
import norvora.dynamicevidence.definition.impl.EvidenceRulesetDef;
import norvora.dynamicevidence.definition.impl.EvidenceRulesetDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEADMINISTRATION;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Blob;

import java.util.Collection;
import java.util.Collections;

public class DynamicEvidenceRulesPropagator {

  @Inject
  private RuleObjectPropagatorConfigurationEditActionDAO propagatorConfigurationEditActionDAO;

  @Inject
  private EvidenceRulesetDefDAO evidenceRuleSetDAO;

  @Inject
  private RuleObjectPropagatorConfigurationAccessorDAO propagatorAccessorDAO;

  @Inject
  private PropagatorConfigurationPublicationDAO propagatorConfigurationPublicationDAO;

  @Inject
  RuleObjectPropagatorConfigurationDAO configurationDAO;

  /**
   * Default constructor.
   */
  protected DynamicEvidenceRulesPropagator() {
    // The fields are filled by member injection rather than by constructor arguments, so they stay
    // null until this call returns.
    GuiceWrapper.getInjector().injectMembers(this);

  }

  /**
   * Propagates the generated data rule set for the given evidence type,
   * unless it has already been propagated.
   *
   * @param evidenceTypeDef
   *          EvidenceTypeDef
   *
   * @throws AppException
   *           application exception
   * @throws InformationalException
   *           informational exception
   */
  public void propogateGeneratedRuleSets(
    final EvidenceTypeDef evidenceTypeDef)
    throws AppException, InformationalException {

    // The rule set name is the logical name plus a fixed suffix: a logical name of Income gives
    // IncomeDataRuleSet, and the propagator below is named from the same string.
    String ruleSetName =
      evidenceTypeDef.getLogicalName() + "DataRuleSet";

    // A type whose ruleset definition already holds a propagator configuration ID is skipped, so a
    // second call does not create a second propagator.
    if (!isAlreadyPropagated(evidenceTypeDef)) {
      try {
        DataRuleSetPropagatorConfiguration propagatorConfiguration =
          new DataRuleSetPropagatorConfiguration(evidenceTypeDef,
            ruleSetName);

        Blob configurationData =
          propagatorConfiguration.getConfigurationData();

        RuleObjectPropagatorConfigurationEditAction newCreateAction =
          propagatorConfigurationEditActionDAO.newCreateAction();

        // The display name is the rule set name, a dash and a suffix localized to the program
        // locale, for example IncomeDataRuleSet followed by " - " and the suffix text.
        String propagatorName = ruleSetName + " - "
          + DYNAMICEVIDENCEADMINISTRATION.INF_GENERATED_PROPAGATOR_SUFFIX
            .getMessageText(TransactionInfo.getProgramLocale());
        newCreateAction.getNameLocalizableText().addValue(propagatorName);
        newCreateAction.setConfigurationData(configurationData);
        // The action is stored before it is published, and its version number is read after this
        // insert to build the publication item.
        newCreateAction.insert();

        EditActionPublicationItem config =
          new EditActionPublicationItem(newCreateAction,
            newCreateAction.getVersionNo());

        Collection<EditActionPublicationItem> publicationItems =
          Collections.singleton(config);

        // The publication carries only this one edit action, and publish() is what applies it.
        PropagatorConfigurationPublication propagatorConfigurationPublication =
          propagatorConfigurationPublicationDAO
            .newStoredInstance(false, publicationItems);
        propagatorConfigurationPublication.publish();
      } catch (InformationalException ex) {
        // Informational errors from any step are rethrown as the unchecked AppRuntimeException, so
        // callers do not get an InformationalException from this path.
        throw new AppRuntimeException(ex);
      }
    }
  }

  /**
   * Removes the propagator configuration of the generated data rule set, if
   * one exists, and publishes the removal.
   *
   * @param evidenceType
   *          EvidenceTypeDef
   *
   * @throws InformationalException
   *           information exception
   * @throws AppException
   *           application exception
   */
  public void deleteAndRepublishGeneratedRuleSets(
    final EvidenceTypeDef evidenceType)
    throws InformationalException, AppException {

    EvidenceRulesetDef rulesetDef = evidenceRuleSetDAO.searchBy(
      evidenceType);

    // Zero means no propagator was recorded for the type; in that case the method returns without
    // storing or publishing anything.
    long propagatorConfigID = rulesetDef.getPropagatorConfigID();

    if (propagatorConfigID != 0L) {

      // Loads the stored configuration by the recorded ID so the remove action can target it.
      RuleObjectPropagatorConfigurationAccessor ruleObjectPropagatorConfigurationAccessor =
        propagatorAccessorDAO.get(propagatorConfigID);

      // remove the propagator and publish the removal
      RuleObjectPropagatorConfigurationEditAction deleteAction =
        propagatorConfigurationEditActionDAO
          .newRemoveAction(ruleObjectPropagatorConfigurationAccessor);
      // Insertion comes first so that the publication item below gets the stored action's version
      // number.
      deleteAction.insert();

      EditActionPublicationItem config = new EditActionPublicationItem(
        deleteAction, deleteAction.getVersionNo());

      Collection<EditActionPublicationItem> publicationItems = Collections
        .singleton(config);

      PropagatorConfigurationPublication propagatorConfigurationPublication =
        propagatorConfigurationPublicationDAO
          .newStoredInstance(false, publicationItems);
      propagatorConfigurationPublication.publish();
    }
  }

  /**
   * checks if the rulesets have already been propagated.
   *
   * @param evidenceTypeDef
   *          EvidenceTypeDef
   * @return boolean
   */
  protected boolean isAlreadyPropagated(
    final EvidenceTypeDef evidenceTypeDef) {
    EvidenceRulesetDef rulesetDef = evidenceRuleSetDAO.searchBy(
      evidenceTypeDef);
    // Returns true once a propagator configuration ID has been recorded, since 0 stands for none.
    return rulesetDef.getPropagatorConfigID() != 0L;
  }
}

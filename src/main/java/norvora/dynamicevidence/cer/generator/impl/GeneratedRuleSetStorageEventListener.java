/*
 * Regenerates an evidence type's rule sets around metadata changes to an evidence type version;
 * every other event does nothing. Before the metadata is modified it asks
 * DynamicEvidenceRuleSetManager for the processing rule sets. After the change it asks for the
 * data and EnE rule sets.
 */
package norvora.dynamicevidence.cer.generator.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.DET_VERSIONSTATUSEntry;
import norvora.creole.storage.database.RuleSetStorage;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public class GeneratedRuleSetStorageEventListener extends RuleSetStorage.RuleSetStorageEvents.DefaultListener implements EvidenceTypeVersionDef.EvidenceTypeVersionConfigurationEvents {

  @Inject
  private DynamicEvidenceRuleSetManager dynamicEvidenceRuleSetManager;

  @Override
  public void postActivatePreparation(final EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException, InformationalException {
    // do nothing
  }

  @Override
  public void postCancel(final EvidenceTypeVersionDef evidenceTypeVersion,
    final DET_VERSIONSTATUSEntry statusBeforeCancel)
    throws AppException, InformationalException {
    // do nothing
  }

  @Override
  public void postInsert(final EvidenceTypeVersionDef evidenceTypeVersion)
    throws AppException, InformationalException {
    // do nothing
  }

  /**
   * Inserts and modifications in rule set storage trigger no generation here.
   */
  public void postInsert(final RuleSetStorage ruleSetStorage) {
    // do nothing
  }

  public void postModify(final RuleSetStorage ruleSetStorage) {
    // do nothing
  }

  @Override
  public void postModifyMetadata(final EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException, InformationalException {
    // Runs in the post-modify callback, after preModifyMetadata has already generated the
    // processing rule sets for the same version.
    dynamicEvidenceRuleSetManager.generateDataAndEnERuleSets(evidenceTypeVersionDef);
  }

  @Override
  public void preModifyMetadata(final EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException, InformationalException {
    dynamicEvidenceRuleSetManager.generateEvidenceProcessingRuleSets(evidenceTypeVersionDef);
  }

}

/*
 * Cancels a dynamic evidence type version, starting from the ID of its work item record. When that
 * record's from-state is active, it first removes the version's localized property resources, its
 * generated UI pages and its tab configuration. It then cancels the definition, clears the
 * relationship cache even when the cancel fails, and cancels the rule sets using the status read
 * before the cancel. After that it reloads the dynamic domains and cancels the work item and every
 * work item found for the version. A cancel event is posted last, carrying the earlier status.
 */
package norvora.dynamicevidence.sl.impl;

import com.google.inject.Inject;

import norvora.codetable.DET_VERSIONSTATUS;
import norvora.codetable.impl.DET_VERSIONSTATUSEntry;
import norvora.dynamicevidence.cer.generator.impl.DynamicEvidenceRuleSetManager;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.LocalizablePropertiesNamingStrategy;
import norvora.dynamicevidence.definition.impl.StandardEvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.WMEvidenceTypeVersion;
import norvora.dynamicevidence.definition.impl.WMEvidenceTypeVersionDAO;
import norvora.dynamicevidence.sl.tab.impl.DynamicEvidenceObjectTabConfigManager;
import norvora.dynamicevidence.ui.domaindefs.impl.DynamicDomainDefinitionGenerator;
import norvora.dynamicevidence.ui.generator.page.util.impl.PageCleanup;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.util.administration.fact.ResourceAdminFactory;
import norvora.util.administration.intf.ResourceAdmin;
import norvora.util.administration.struct.ResourceFullDetails;
import norvora.util.administration.struct.ResourceFullDetailsList;
import norvora.util.administration.struct.ResourceKey;
import norvora.util.administration.struct.ResourceName;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.helper.EventDispatcherFactory;

import java.util.Set;

/**
 * Cancels dynamic evidence type versions.
 */
public class CancelDynamicEvidence extends norvora.dynamicevidence.sl.base.CancelDynamicEvidence {

  /**
   * Supplies the listeners for the postCancel event sent at the end of a cancel.
   */
  @Inject
  private EventDispatcherFactory<EvidenceTypeVersionDef.EvidenceTypeVersionConfigurationEvents> dispatcher;

  @Inject
  private EvidenceTypeVersionDefDAO evidenceTypeVersionDefDAO;

  @Inject
  private DynamicEvidenceRuleSetManager dynamicEvidenceRuleSetManager;

  @Inject
  private WMEvidenceTypeVersionDAO wmEvidenceTypeVersionDAO;

  /**
   * Constructs a new instance of this component.
   */
  public CancelDynamicEvidence() {
    // Field injection: the injected fields stay null until this call.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void cancelEvidenceTypeVersion(long ticketID, long inst_data_id, boolean flag)
    throws AppException , InformationalException {

    // inst_data_id is the ID of the WMEvidenceTypeVersion record; the definition is then loaded
    // through its own DAO by the ID that record refers to.
    final WMEvidenceTypeVersion wmEvidenceTypeVersion = wmEvidenceTypeVersionDAO.get(inst_data_id);
    final EvidenceTypeVersionDef evidenceTypeVersionDef = evidenceTypeVersionDefDAO.get(wmEvidenceTypeVersion.getEvidenceTypeVersionDef().getID());

    // cancel will invalidate the active entity
    // clean up if it's active at this point
    if (wmEvidenceTypeVersion.getFromState().equals(DET_VERSIONSTATUSEntry.get(DET_VERSIONSTATUS.ACTIVE))) {

      // Cleanup of resources, pages and tab config happens only when the work item's from-state is
      // ACTIVE, and before the definition is cancelled.
      deleteLocalizablePropertiesFromResourceStore(evidenceTypeVersionDef);
      PageCleanup.cleanupGeneratedUIResources(evidenceTypeVersionDef);

      new DynamicEvidenceObjectTabConfigManager().
        removeTabConfig(evidenceTypeVersionDef);
    }

    // Read before cancel changes the status; the rule set cancel and the event listeners both get
    // this earlier value.
    final DET_VERSIONSTATUSEntry statusBeforeCancel =
      evidenceTypeVersionDef.getStatus();

    try {
      evidenceTypeVersionDef.cancel(evidenceTypeVersionDef.getVersionNo());

    } finally {
      // must invalidate the relationship cache once the version is cancelled
      EvidenceRelationshipCache.invalidationCache();
    }
    // Reached only when cancel succeeded, because an exception from cancel propagates once the
    // finally block has run.
    cancelRulesets(evidenceTypeVersionDef, statusBeforeCancel);

    // reload the dynamic evidence domains
    DynamicDomainDefinitionGenerator.reloadDynamicEvidenceDomains();

    wmEvidenceTypeVersion.cancel(wmEvidenceTypeVersion.getVersionNo());

    // This cancels every work item linked to the definition, after the one above.
    deleteAllFailures(evidenceTypeVersionDef);

    dispatcher
        .get(EvidenceTypeVersionDef.EvidenceTypeVersionConfigurationEvents.class)
        .postCancel(evidenceTypeVersionDef, statusBeforeCancel);

  }

  /**
   * Cancels each WMEvidenceTypeVersion the DAO finds for the definition; an empty set does
   * nothing.
   */
  private void deleteAllFailures(StandardEvidenceTypeVersionDef<Long> evidenceTypeVersionDef)
      throws AppException, InformationalException {

    final Set<WMEvidenceTypeVersion> wmEvidenceTypeVersions = wmEvidenceTypeVersionDAO
        .searchByEvidenceTypeVersion(evidenceTypeVersionDef);
    for (final WMEvidenceTypeVersion wmEvidenceTypeVersion : wmEvidenceTypeVersions) {
      wmEvidenceTypeVersion.cancel(wmEvidenceTypeVersion.getVersionNo());
    }

  }

  private void cancelRulesets(final EvidenceTypeVersionDef evidenceTypeVersion, final DET_VERSIONSTATUSEntry statusBeforeCancel)
      throws AppException, InformationalException {

    dynamicEvidenceRuleSetManager.cancelRulesets(evidenceTypeVersion, statusBeforeCancel);
  }

  /**
   * Finds every resource stored under the name built from the version and removes each one by its
   * ID. An AppException from the resource store is rethrown as AppRuntimeException.
   */
  private void deleteLocalizablePropertiesFromResourceStore(
    final EvidenceTypeVersionDef evidenceTypeVersion) throws InformationalException {
      ResourceAdmin resourceAdminObj = ResourceAdminFactory.newInstance();

      ResourceName resourceName = new ResourceName();

      resourceName.name = LocalizablePropertiesNamingStrategy.
        getEvidenceTypeVersionPropertiesName(evidenceTypeVersion);

      try {
        ResourceFullDetailsList resources = resourceAdminObj.readResourceByName(resourceName);
        // One key object is reused, with only resourceID changed on each pass.
        ResourceKey resourceKey = new ResourceKey();
        for (ResourceFullDetails resource: resources.dtls.items()) {
          resourceKey.resourceID = resource.resourceID;
          resourceAdminObj.removeResourceByID(resourceKey);
        }

      } catch (AppException e) {
        throw new AppRuntimeException(e);
      }
  }

}

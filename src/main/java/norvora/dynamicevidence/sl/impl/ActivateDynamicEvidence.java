/*
 * Activates an evidence type version from its work-item record. Processing starts from the
 * instance data ID, which loads the WM record and then the version definition it points to. Rule
 * sets are generated and published for that definition, the definition is activated at its current
 * version number, and then the WM record and every WM record found for the definition are
 * cancelled. The three collaborators are filled by Guice member injection in the constructor, so
 * they are usable only once construction has finished.
 */
package norvora.dynamicevidence.sl.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.cer.generator.impl.DynamicEvidenceRuleSetManager;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.StandardEvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.WMEvidenceTypeVersion;
import norvora.dynamicevidence.definition.impl.WMEvidenceTypeVersionDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import java.util.Set;

/**
 * <p>
 * Process layer class to generate and publish CER related objects out of an
 * evidence type version definition and to activate the evidence type version
 * definition.
 * </p>
 *
 */
public abstract class ActivateDynamicEvidence
    extends norvora.dynamicevidence.sl.base.ActivateDynamicEvidence {

  @Inject
  private DynamicEvidenceRuleSetManager dynamicEvidenceRuleSetManager;

  @Inject
  private EvidenceTypeVersionDefDAO evidenceTypeVersionDefDAO;

  @Inject
  private WMEvidenceTypeVersionDAO wmEvidenceTypeVersionDAO;

  public ActivateDynamicEvidence() {

    // The factory creates this class with new, so this call is what fills the injected fields;
    // without it the DAO and manager fields stay null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void activateEvidenceTypeVersion(long ticketID, long inst_data_id,
      boolean flag) throws AppException, InformationalException {

    WMEvidenceTypeVersion wmEvidenceTypeVersion =
        this.wmEvidenceTypeVersionDAO.get(inst_data_id);

    EvidenceTypeVersionDef evidenceTypeVersionDef =
        this.evidenceTypeVersionDefDAO.get(
            wmEvidenceTypeVersion.getEvidenceTypeVersionDef().getID());

    // Publishing comes before activation, so an exception here leaves the definition unactivated
    // and the WM record not cancelled.
    this.dynamicEvidenceRuleSetManager
        .generateAndPublishRulesets(evidenceTypeVersionDef);

    evidenceTypeVersionDef.activate(evidenceTypeVersionDef.getVersionNo());

    wmEvidenceTypeVersion.cancel(wmEvidenceTypeVersion.getVersionNo());

    deleteAllFailures(evidenceTypeVersionDef);
  }

  private void deleteAllFailures(
      StandardEvidenceTypeVersionDef<Long> evidenceTypeVersionDef)
      throws AppException,
        InformationalException {

    // Every WM record linked to the definition is cancelled at its own version number; an empty
    // result does nothing.
    final Set<WMEvidenceTypeVersion> wmEvidenceTypeVersions =
        this.wmEvidenceTypeVersionDAO
            .searchByEvidenceTypeVersion(evidenceTypeVersionDef);

    for (WMEvidenceTypeVersion wmEvidenceTypeVersion : wmEvidenceTypeVersions) {
      wmEvidenceTypeVersion.cancel(wmEvidenceTypeVersion.getVersionNo());
    }
  }
}

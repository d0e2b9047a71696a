/*
 * Stand-in for the platform's class norvora.aes.facade.impl.IncomingEvidence.
 */
package norvora.aes.facade.impl;

import norvora.aes.facade.struct.IncomingModifyWizardStoreDetails;
import norvora.aes.sl.impl.IncomingEvidenceDescriptors;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.guidedchanges.facade.struct.WizardKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.wizardpersistence.impl.WizardPersistentState;

/**
 * The handling of incoming evidence by the caseworker.
 */
public abstract class IncomingEvidence
  implements norvora.aes.facade.intf.IncomingEvidence {

  @Override
  public void dismiss(final EvidenceDescriptorKey key)
    throws AppException, InformationalException {

    IncomingEvidenceDescriptors.close(key.evidenceDescriptorID);
  }

  @Override
  public WizardKey storeIncomingModifyDetails(
    final IncomingModifyWizardStoreDetails details)
    throws AppException, InformationalException {

    final WizardKey key = new WizardKey();

    key.wizardStateID = new WizardPersistentState().create(details);
    return key;
  }
}

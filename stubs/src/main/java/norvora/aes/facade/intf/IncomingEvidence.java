/*
 * Stand-in for the platform's class norvora.aes.facade.intf.IncomingEvidence.
 */
package norvora.aes.facade.intf;

import norvora.aes.facade.struct.IncomingModifyWizardStoreDetails;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.guidedchanges.facade.struct.WizardKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The handling of incoming evidence by the caseworker.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface IncomingEvidence {

  /**
   * Dismisses an incoming evidence record: it is closed without being taken
   * into its case.
   *
   * @param key the incoming record.
   * @throws AppException where the record is closed already.
   * @throws InformationalException Generic Exception Signature.
   */
  void dismiss(EvidenceDescriptorKey key)
    throws AppException, InformationalException;

  /**
   * Starts the wizard that updates an existing record with an incoming one:
   * stores the records and the way chosen, for the evidence type's pages.
   *
   * @param details the incoming and existing records and the way chosen.
   * @return the wizard's stored state.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  WizardKey storeIncomingModifyDetails(
    IncomingModifyWizardStoreDetails details)
    throws AppException, InformationalException;
}

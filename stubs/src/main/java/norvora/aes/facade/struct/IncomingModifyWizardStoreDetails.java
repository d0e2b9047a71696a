/*
 * Stand-in for the platform's class norvora.aes.facade.struct.IncomingModifyWizardStoreDetails.
 */
package norvora.aes.facade.struct;

/**
 * The state of the wizard that updates existing evidence from incoming evidence.
 */
public final class IncomingModifyWizardStoreDetails
  extends norvora.util.type.struct.Struct<IncomingModifyWizardStoreDetails> {

  private static final long serialVersionUID = 2349468014L;

  /**
   * The incoming evidence record.
   */
  public long incomingEvidenceDescriptorID = 0;

  /**
   * The existing evidence record it updates.
   */
  public long existingEvidenceDescriptorID = 0;

  /**
   * How the existing record is updated, of the code table AESIncomingModifyType.
   */
  public String type = "";

  /**
   * Whether the update is a new version of the existing record.
   */
  public boolean newVersion = false;

  /**
   * Whether the update corrects the existing record.
   */
  public boolean correction = false;
}

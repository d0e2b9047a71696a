/*
 * Pairs a DynamicEvidenceData result with a WizardStateID, and both start as new empty instances.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.core.sl.struct.WizardStateID;
import norvora.util.type.struct.Struct;

/**
 * wizardStateID here is separate from the long wizardStateID field inside result.
 */
public final class DynamicEvidenceDataWizardResult extends Struct<DynamicEvidenceDataWizardResult> {

  /** The evidence data */
  public DynamicEvidenceData result = new DynamicEvidenceData();

  /** The wizard state id */
  public WizardStateID wizardStateID = new WizardStateID();

  /** For serialization */
  private static final long serialVersionUID = 652889674L;
}

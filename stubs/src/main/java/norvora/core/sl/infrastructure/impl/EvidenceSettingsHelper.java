/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.EvidenceSettingsHelper.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.util.resources.Configuration;

/**
 * Reads the settings of the evidence framework.
 */
public class EvidenceSettingsHelper {

  /** The setting that switches the evidence call-outs on. */
  public static final String kEvidenceCallOutsSetting =
    "norvora.evidence.callouts.enabled";

  /**
   * Tells whether the evidence controller runs the call-outs of the evidence
   * types (StandardEvidenceCallOuts) when it creates and modifies records.
   *
   * @return whether the call-outs are switched on; off unless set.
   */
  public boolean getEvidenceCallOutsFlag() {
    return Configuration.getBooleanProperty(kEvidenceCallOutsSetting, false);
  }
}

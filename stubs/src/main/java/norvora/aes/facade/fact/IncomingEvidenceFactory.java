/*
 * Stand-in for the platform's class norvora.aes.facade.fact.IncomingEvidenceFactory.
 */
package norvora.aes.facade.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Gives instances of the facade IncomingEvidence.
 */
public final class IncomingEvidenceFactory
  extends norvora.aes.facade.impl.IncomingEvidence {

  private IncomingEvidenceFactory() {
  }

  /**
   * Creates an instance of the facade: the replacement that the settings
   * name, or this class.
   *
   * @return the instance.
   */
  public static norvora.aes.facade.intf.IncomingEvidence newInstance() {

    norvora.aes.facade.intf.IncomingEvidence result =
      (norvora.aes.facade.intf.IncomingEvidence) ProcessFactory
        .getInstance(norvora.aes.facade.intf.IncomingEvidence.class);

    if (result == null) {
      result = (norvora.aes.facade.intf.IncomingEvidence)
        ProcessFactory.useInstance(new IncomingEvidenceFactory());
    }
    return result;
  }
}

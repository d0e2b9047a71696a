/*
 * Stand-in for the platform's class norvora.aes.sl.entity.fact.IncomingEvidenceLinkFactory.
 */
package norvora.aes.sl.entity.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Gives instances of the entity IncomingEvidenceLink: the links between incoming evidence records and the records they were taken into.
 */
public final class IncomingEvidenceLinkFactory
  extends norvora.aes.sl.entity.impl.IncomingEvidenceLink {

  private IncomingEvidenceLinkFactory() {
  }

  /**
   * Creates an instance of the entity: the replacement that the settings
   * name, or this class.
   *
   * @return the instance.
   */
  public static norvora.aes.sl.entity.intf.IncomingEvidenceLink
    newInstance() {

    norvora.aes.sl.entity.intf.IncomingEvidenceLink result =
      (norvora.aes.sl.entity.intf.IncomingEvidenceLink) ProcessFactory
        .getInstance(norvora.aes.sl.entity.intf.IncomingEvidenceLink.class);

    if (result == null) {
      result = (norvora.aes.sl.entity.intf.IncomingEvidenceLink)
        ProcessFactory.useInstance(new IncomingEvidenceLinkFactory());
    }
    return result;
  }
}

/*
 * Stand-in for the platform's class norvora.evidencetypeslink.facade.fact.EvidenceTypesLinkFactory.
 */
package norvora.evidencetypeslink.facade.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Gives instances of the facade EvidenceTypesLink.
 */
public final class EvidenceTypesLinkFactory
  extends norvora.evidencetypeslink.facade.impl.EvidenceTypesLink {

  private EvidenceTypesLinkFactory() {
  }

  /**
   * Creates an instance of the facade: the replacement that the settings
   * name, or this class.
   *
   * @return the instance.
   */
  public static norvora.evidencetypeslink.facade.intf.EvidenceTypesLink
    newInstance() {

    norvora.evidencetypeslink.facade.intf.EvidenceTypesLink result =
      (norvora.evidencetypeslink.facade.intf.EvidenceTypesLink) ProcessFactory
        .getInstance(
          norvora.evidencetypeslink.facade.intf.EvidenceTypesLink.class);

    if (result == null) {
      result = (norvora.evidencetypeslink.facade.intf.EvidenceTypesLink)
        ProcessFactory.useInstance(new EvidenceTypesLinkFactory());
    }
    return result;
  }
}

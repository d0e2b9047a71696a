/*
 * Stand-in for the platform's class norvora.pdc.entity.fact.PDCTypeLinkFactory.
 */
package norvora.pdc.entity.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Gives instances of the entity PDCTypeLink: the codes of the participant data case types.
 */
public final class PDCTypeLinkFactory
  extends norvora.pdc.entity.impl.PDCTypeLink {

  private PDCTypeLinkFactory() {
  }

  /**
   * Creates an instance of the entity: the replacement that the settings
   * name, or this class.
   *
   * @return the instance.
   */
  public static norvora.pdc.entity.intf.PDCTypeLink
    newInstance() {

    norvora.pdc.entity.intf.PDCTypeLink result =
      (norvora.pdc.entity.intf.PDCTypeLink) ProcessFactory
        .getInstance(norvora.pdc.entity.intf.PDCTypeLink.class);

    if (result == null) {
      result = (norvora.pdc.entity.intf.PDCTypeLink)
        ProcessFactory.useInstance(new PDCTypeLinkFactory());
    }
    return result;
  }
}

package norvora.dynamicevidence.sl.entity.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Base class to instantiate a concrete implementation class
 */
public final class PDCEvidenceTypeDefLinkFactory extends norvora.dynamicevidence.sl.entity.base.PDCEvidenceTypeDefLink {
  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private PDCEvidenceTypeDefLinkFactory() {
  }

  /**
   * Creates a new instance of this class utilizing the entity layer class
   * factory method. This will first look for an implementation of this class
   * 
   * @return A new instance of this class.
   */
  public static norvora.dynamicevidence.sl.entity.intf.PDCEvidenceTypeDefLink newInstance(
  ) {
    norvora.dynamicevidence.sl.entity.intf.PDCEvidenceTypeDefLink result = (norvora.dynamicevidence.sl.entity.intf.PDCEvidenceTypeDefLink) ProcessFactory.getInstance(
      norvora.dynamicevidence.sl.entity.intf.PDCEvidenceTypeDefLink.class);

    if (result == null) {
      // By default use this concrete implementation class
      result = (norvora.dynamicevidence.sl.entity.intf.PDCEvidenceTypeDefLink) ProcessFactory
          .useInstance(new PDCEvidenceTypeDefLinkFactory());
    }

    return result;
  }
}

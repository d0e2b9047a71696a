package norvora.dynamicevidence.sl.entity.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Base class to instantiate a concrete implementation class
 */
public final class ProductEvidenceTypeDefLinkFactory extends norvora.dynamicevidence.sl.entity.base.ProductEvidenceTypeDefLink {
  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private ProductEvidenceTypeDefLinkFactory() {
  }

  /**
   * Creates a new instance of this class utilizing the entity layer class
   * factory method. This will first look for an implementation of this class
   * 
   * @return A new instance of this class.
   */
  public static norvora.dynamicevidence.sl.entity.intf.ProductEvidenceTypeDefLink newInstance(
  ) {
    norvora.dynamicevidence.sl.entity.intf.ProductEvidenceTypeDefLink result = (norvora.dynamicevidence.sl.entity.intf.ProductEvidenceTypeDefLink) ProcessFactory.getInstance(
      norvora.dynamicevidence.sl.entity.intf.ProductEvidenceTypeDefLink.class);

    if (result == null) {
      // By default use this concrete implementation class
      result = (norvora.dynamicevidence.sl.entity.intf.ProductEvidenceTypeDefLink) ProcessFactory
          .useInstance(new ProductEvidenceTypeDefLinkFactory());
    }

    return result;
  }
}

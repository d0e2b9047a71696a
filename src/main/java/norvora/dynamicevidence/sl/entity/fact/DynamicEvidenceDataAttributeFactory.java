package norvora.dynamicevidence.sl.entity.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Base class to instantiate a concrete implementation class
 */
public final class DynamicEvidenceDataAttributeFactory extends norvora.dynamicevidence.sl.entity.base.DynamicEvidenceDataAttribute {
  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private DynamicEvidenceDataAttributeFactory() {
  }

  /**
   * Creates a new instance of this class utilizing the entity layer class
   * factory method. This will first look for an implementation of this class
   * 
   * @return A new instance of this class.
   */
  public static norvora.dynamicevidence.sl.entity.intf.DynamicEvidenceDataAttribute newInstance(
  ) {
    norvora.dynamicevidence.sl.entity.intf.DynamicEvidenceDataAttribute result = (norvora.dynamicevidence.sl.entity.intf.DynamicEvidenceDataAttribute) ProcessFactory.getInstance(
      norvora.dynamicevidence.sl.entity.intf.DynamicEvidenceDataAttribute.class);

    if (result == null) {
      // By default use this concrete implementation class
      result = (norvora.dynamicevidence.sl.entity.intf.DynamicEvidenceDataAttribute) ProcessFactory
          .useInstance(new DynamicEvidenceDataAttributeFactory());
    }

    return result;
  }
}

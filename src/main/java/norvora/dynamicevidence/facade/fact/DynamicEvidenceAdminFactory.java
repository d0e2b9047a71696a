package norvora.dynamicevidence.facade.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Base class to instantiate a concrete implementation class
 */
public final class DynamicEvidenceAdminFactory extends norvora.dynamicevidence.facade.impl.DynamicEvidenceAdmin {
  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private DynamicEvidenceAdminFactory() {
  }

  /**
   * Creates a new instance of this class utilizing the process layer class
   * factory method. This will first look for an implementation of this class
   * 
   * @return A new instance of this class.
   */
  public static norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin newInstance(
  ) {
    norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin result = (norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin) ProcessFactory.getInstance(
      norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin.class);

    if (result == null) {
      // By default use this concrete implementation class
      result = (norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin) ProcessFactory
          .useInstance(new DynamicEvidenceAdminFactory());
    }

    return result;
  }
}

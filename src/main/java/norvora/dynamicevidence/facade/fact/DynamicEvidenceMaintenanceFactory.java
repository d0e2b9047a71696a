package norvora.dynamicevidence.facade.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Base class to instantiate a concrete implementation class
 */
public final class DynamicEvidenceMaintenanceFactory extends norvora.dynamicevidence.facade.impl.DynamicEvidenceMaintenance {
  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private DynamicEvidenceMaintenanceFactory() {
  }

  /**
   * Creates a new instance of this class utilizing the process layer class
   * factory method. This will first look for an implementation of this class
   * 
   * @return A new instance of this class.
   */
  public static norvora.dynamicevidence.facade.intf.DynamicEvidenceMaintenance newInstance(
  ) {
    norvora.dynamicevidence.facade.intf.DynamicEvidenceMaintenance result = (norvora.dynamicevidence.facade.intf.DynamicEvidenceMaintenance) ProcessFactory.getInstance(
      norvora.dynamicevidence.facade.intf.DynamicEvidenceMaintenance.class);

    if (result == null) {
      // By default use this concrete implementation class
      result = (norvora.dynamicevidence.facade.intf.DynamicEvidenceMaintenance) ProcessFactory
          .useInstance(new DynamicEvidenceMaintenanceFactory());
    }

    return result;
  }
}

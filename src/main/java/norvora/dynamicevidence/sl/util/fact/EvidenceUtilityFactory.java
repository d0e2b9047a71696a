/*
 * Supplies the EvidenceUtility process instance through ProcessFactory, reusing an already
 * registered instance where one exists.
 */
package norvora.dynamicevidence.sl.util.fact;

import norvora.dynamicevidence.sl.util.impl.EvidenceUtility;
import norvora.util.internal.ProcessFactory;

public final class EvidenceUtilityFactory extends EvidenceUtility {

  private EvidenceUtilityFactory() {
    // empty constructor
  }

  // Returns the instance registered with the ProcessFactory, or registers
  // and returns a new one
  public static norvora.dynamicevidence.sl.util.intf.EvidenceUtility newInstance()
    {
    norvora.dynamicevidence.sl.util.intf.EvidenceUtility objInstance =
      (norvora.dynamicevidence.sl.util.intf.EvidenceUtility) ProcessFactory
        .getInstance(
          norvora.dynamicevidence.sl.util.intf.EvidenceUtility.class);
    // When nothing is registered, a new factory object is handed to useInstance, and the value
    // that call returns is what callers receive.
    if (objInstance == null) {
      objInstance = (norvora.dynamicevidence.sl.util.intf.EvidenceUtility)
        ProcessFactory.useInstance(new EvidenceUtilityFactory());
    }
    return objInstance;
  }
}

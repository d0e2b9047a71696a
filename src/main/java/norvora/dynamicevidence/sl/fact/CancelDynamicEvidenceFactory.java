package norvora.dynamicevidence.sl.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Base class to instantiate a concrete implementation class
 */
public final class CancelDynamicEvidenceFactory extends norvora.dynamicevidence.sl.impl.CancelDynamicEvidence {
  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private CancelDynamicEvidenceFactory() {
  }

  /**
   * Creates a new instance of this class utilizing the process layer class
   * factory method. This will first look for an implementation of this class
   * 
   * @return A new instance of this class.
   */
  public static norvora.dynamicevidence.sl.intf.CancelDynamicEvidence newInstance(
  ) {
    // When ProcessFactory returns no instance for the interface, this class becomes the fallback.
    // Callers receive the value returned by useInstance, not the object created here.
    norvora.dynamicevidence.sl.intf.CancelDynamicEvidence result = (norvora.dynamicevidence.sl.intf.CancelDynamicEvidence) ProcessFactory.getInstance(
      norvora.dynamicevidence.sl.intf.CancelDynamicEvidence.class);

    if (result == null) {
      // By default use this concrete implementation class
      result = (norvora.dynamicevidence.sl.intf.CancelDynamicEvidence) ProcessFactory
          .useInstance(new CancelDynamicEvidenceFactory());
    }

    return result;
  }
}

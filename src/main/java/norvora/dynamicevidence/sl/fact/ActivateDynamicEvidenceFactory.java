package norvora.dynamicevidence.sl.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Base class to instantiate a concrete implementation class
 */
public final class ActivateDynamicEvidenceFactory extends norvora.dynamicevidence.sl.impl.ActivateDynamicEvidence {
  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private ActivateDynamicEvidenceFactory() {
  }

  /**
   * Creates a new instance of this class utilizing the process layer class
   * factory method. This will first look for an implementation of this class
   * 
   * @return A new instance of this class.
   */
  public static norvora.dynamicevidence.sl.intf.ActivateDynamicEvidence newInstance(
  ) {
    // When ProcessFactory returns no instance for the interface, this class is used instead.
    // Callers receive whatever useInstance returns, not the new object itself.
    norvora.dynamicevidence.sl.intf.ActivateDynamicEvidence result = (norvora.dynamicevidence.sl.intf.ActivateDynamicEvidence) ProcessFactory.getInstance(
      norvora.dynamicevidence.sl.intf.ActivateDynamicEvidence.class);

    if (result == null) {
      // By default use this concrete implementation class
      result = (norvora.dynamicevidence.sl.intf.ActivateDynamicEvidence) ProcessFactory
          .useInstance(new ActivateDynamicEvidenceFactory());
    }

    return result;
  }
}

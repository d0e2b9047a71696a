/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.fact.EvidenceControllerFactory.
 */
package norvora.core.sl.infrastructure.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Base class to instantiate a concrete implementation class
 */
public final class EvidenceControllerFactory extends norvora.core.sl.infrastructure.impl.EvidenceController {
  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private EvidenceControllerFactory() {
  }

  /**
   * Creates a new instance of this class utilizing the process layer class
   * factory method. This will first look for an implementation of this class
   *
   * @return A new instance of this class.
   */
  public static norvora.core.sl.infrastructure.intf.EvidenceController newInstance(
  ) {
    norvora.core.sl.infrastructure.intf.EvidenceController result = (norvora.core.sl.infrastructure.intf.EvidenceController) ProcessFactory.getInstance(
      norvora.core.sl.infrastructure.intf.EvidenceController.class);

    if (result == null) {
      // By default use this concrete implementation class
      result = (norvora.core.sl.infrastructure.intf.EvidenceController) ProcessFactory
          .useInstance(new EvidenceControllerFactory());
    }

    return result;
  }
}

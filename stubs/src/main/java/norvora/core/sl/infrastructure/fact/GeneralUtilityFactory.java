/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.fact.GeneralUtilityFactory.
 */
package norvora.core.sl.infrastructure.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Base class to instantiate a concrete implementation class
 */
public final class GeneralUtilityFactory extends norvora.core.sl.infrastructure.impl.GeneralUtility {
  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private GeneralUtilityFactory() {
  }

  /**
   * Creates a new instance of this class utilizing the process layer class
   * factory method. This will first look for an implementation of this class
   *
   * @return A new instance of this class.
   */
  public static norvora.core.sl.infrastructure.intf.GeneralUtility newInstance(
  ) {
    norvora.core.sl.infrastructure.intf.GeneralUtility result = (norvora.core.sl.infrastructure.intf.GeneralUtility) ProcessFactory.getInstance(
      norvora.core.sl.infrastructure.intf.GeneralUtility.class);

    if (result == null) {
      // By default use this concrete implementation class
      result = (norvora.core.sl.infrastructure.intf.GeneralUtility) ProcessFactory
          .useInstance(new GeneralUtilityFactory());
    }

    return result;
  }
}

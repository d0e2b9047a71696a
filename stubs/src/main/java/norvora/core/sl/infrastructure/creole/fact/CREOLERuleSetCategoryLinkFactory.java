/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.creole.fact.CREOLERuleSetCategoryLinkFactory.
 */
package norvora.core.sl.infrastructure.creole.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Base class to instantiate a concrete implementation class
 */
public final class CREOLERuleSetCategoryLinkFactory extends norvora.core.sl.infrastructure.creole.impl.CREOLERuleSetCategoryLink {
  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private CREOLERuleSetCategoryLinkFactory() {
  }

  /**
   * Creates a new instance of this class utilizing the entity layer class
   * factory method. This will first look for an implementation of this class
   *
   * @return A new instance of this class.
   */
  public static norvora.core.sl.infrastructure.creole.intf.CREOLERuleSetCategoryLink newInstance(
  ) {
    norvora.core.sl.infrastructure.creole.intf.CREOLERuleSetCategoryLink result = (norvora.core.sl.infrastructure.creole.intf.CREOLERuleSetCategoryLink) ProcessFactory.getInstance(
      norvora.core.sl.infrastructure.creole.intf.CREOLERuleSetCategoryLink.class);

    if (result == null) {
      // By default use this concrete implementation class
      result = (norvora.core.sl.infrastructure.creole.intf.CREOLERuleSetCategoryLink) ProcessFactory
          .useInstance(new CREOLERuleSetCategoryLinkFactory());
    }

    return result;
  }
}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.fact.EvidenceRelationshipFactory.
 */
package norvora.core.sl.infrastructure.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Base class to instantiate a concrete implementation class
 */
public final class EvidenceRelationshipFactory extends norvora.core.sl.infrastructure.impl.EvidenceRelationship {
  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private EvidenceRelationshipFactory() {
  }

  /**
   * Creates a new instance of this class utilizing the process layer class
   * factory method. This will first look for an implementation of this class
   *
   * @return A new instance of this class.
   */
  public static norvora.core.sl.infrastructure.intf.EvidenceRelationship newInstance(
  ) {
    norvora.core.sl.infrastructure.intf.EvidenceRelationship result = (norvora.core.sl.infrastructure.intf.EvidenceRelationship) ProcessFactory.getInstance(
      norvora.core.sl.infrastructure.intf.EvidenceRelationship.class);

    if (result == null) {
      // By default use this concrete implementation class
      result = (norvora.core.sl.infrastructure.intf.EvidenceRelationship) ProcessFactory
          .useInstance(new EvidenceRelationshipFactory());
    }

    return result;
  }
}

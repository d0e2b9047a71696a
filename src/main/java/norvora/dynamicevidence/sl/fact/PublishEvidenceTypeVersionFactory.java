package norvora.dynamicevidence.sl.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Base class to instantiate a concrete implementation class
 */
public final class PublishEvidenceTypeVersionFactory extends norvora.dynamicevidence.sl.impl.PublishEvidenceTypeVersion {
  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private PublishEvidenceTypeVersionFactory() {
  }

  /**
   * Creates a new instance of this class utilizing the process layer class
   * factory method. This will first look for an implementation of this class
   * 
   * @return A new instance of this class.
   */
  public static norvora.dynamicevidence.sl.intf.PublishEvidenceTypeVersion newInstance(
  ) {
    // When ProcessFactory returns no instance for the interface, this class becomes the fallback.
    // The result of useInstance, not the freshly created object, is what callers get.
    norvora.dynamicevidence.sl.intf.PublishEvidenceTypeVersion result = (norvora.dynamicevidence.sl.intf.PublishEvidenceTypeVersion) ProcessFactory
        .getInstance(
          norvora.dynamicevidence.sl.intf.PublishEvidenceTypeVersion.class);

    if (result == null) {
      // By default use this concrete implementation class
      result = (norvora.dynamicevidence.sl.intf.PublishEvidenceTypeVersion) ProcessFactory
          .useInstance(new PublishEvidenceTypeVersionFactory());
    }

    return result;
  }
}

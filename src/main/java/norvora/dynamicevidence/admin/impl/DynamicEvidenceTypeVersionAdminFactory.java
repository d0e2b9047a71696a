package norvora.dynamicevidence.admin.impl;

import norvora.util.resources.Trace;

/**
 * Factory for creating an instance of the {@link DynamicEvidenceTypeVersionAdmin}
 * interface.
 * 
 */
public class DynamicEvidenceTypeVersionAdminFactory {

  /**
   * Constructor for this class which is private to prevent instantiation of
   * this class.
   */
  private DynamicEvidenceTypeVersionAdminFactory() {
  }

  /**
   * Creates a new instance of {@link DynamicEvidenceTypeVersionAdmin} interface class.
   * 
   * @return The {@link DynamicEvidenceTypeVersionAdmin}
   */
  public static DynamicEvidenceTypeVersionAdmin newInstance() {

    DynamicEvidenceTypeVersionAdmin dynamicEvidenceTypeVersionAdmin = new DynamicEvidenceTypeVersionAdminImpl();
    if (Trace.tracingMethods()) {
      // When method tracing is on, a Trace proxy is returned instead of the implementation object,
      // so use it only through the interface. This factory always builds the implementation with
      // new, so it does not go through the @ImplementedBy binding on the interface.
      dynamicEvidenceTypeVersionAdmin = (DynamicEvidenceTypeVersionAdmin) Trace
          .getProxyObject(dynamicEvidenceTypeVersionAdmin);
    }

    return dynamicEvidenceTypeVersionAdmin;
  }
}

package norvora.dynamicevidence.admin.impl;

import norvora.util.resources.Trace;

/**
 * Factory for creating an instance of the {@link DynamicEvidenceTypeAdmin}
 * interface.
 * 
 */
public class DynamicEvidenceTypeAdminFactory {

  /**
   * Constructor for this class which is private to prevent instantiation of
   * this class.
   */
  private DynamicEvidenceTypeAdminFactory() {
  }

  /**
   * Creates a new instance of {@link DynamicEvidenceTypeAdmin} interface class.
   * 
   * @return The {@link DynamicEvidenceTypeAdmin}
   */
  public static DynamicEvidenceTypeAdmin newInstance() {

    DynamicEvidenceTypeAdmin dynamicEvidenceTypeAdmin = new DynamicEvidenceTypeAdminImpl();
    if (Trace.tracingMethods()) {
      // When method tracing is on, callers receive a Trace proxy instead of the implementation
      // object. Use the result only through the interface; casting it to
      // DynamicEvidenceTypeAdminImpl fails while tracing is enabled. The flag is checked on every
      // call, so it decides the outcome per instance.
      dynamicEvidenceTypeAdmin = (DynamicEvidenceTypeAdmin) Trace
          .getProxyObject(dynamicEvidenceTypeAdmin);
    }

    return dynamicEvidenceTypeAdmin;
  }
}

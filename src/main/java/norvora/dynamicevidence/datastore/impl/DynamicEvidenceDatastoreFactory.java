package norvora.dynamicevidence.datastore.impl;

import norvora.util.resources.Trace;

/**
 * Factory class for {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastore}.
 *
 * Clients that desire to use any of the functionality as described in the
 * {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastore} class
 * should make use of this factory class to obtain an instance of the
 * datastore.
 *
 */
public class DynamicEvidenceDatastoreFactory {

  /**
   * Cannot instantiate this class.
   */
  private DynamicEvidenceDatastoreFactory() {
  }

  /**
   * Creates a new instance of
   * {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastore}.
   *
   * @return A new instance of
   * {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastore}.
   */
  public static DynamicEvidenceDatastore newDatastoreInstance() {
    DynamicEvidenceDatastore result = new DynamicEvidenceDatastoreImpl();
    // The result is wrapped in a proxy only when method tracing is on. Callers must use the
    // interface and never cast to the implementation class.
    if (Trace.tracingMethods()) { // BEGIN DEV ONLY
      result = (DynamicEvidenceDatastore) Trace.getProxyObject(result);
    } // END DEV ONLY
    return result;
  }

}

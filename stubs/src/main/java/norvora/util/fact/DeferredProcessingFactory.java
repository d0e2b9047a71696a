/*
 * Stand-in for the platform's class norvora.util.fact.DeferredProcessingFactory.
 */
package norvora.util.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Gives instances of the deferred processing process.
 */
public final class DeferredProcessingFactory extends
  norvora.util.impl.DeferredProcessing {

  /**
   * Instances are made by newInstance.
   */
  private DeferredProcessingFactory() {
  }

  /**
   * Returns the class that replaces the process's implementation, where a
   * setting names one, else the process's own implementation.
   *
   * @return a new instance.
   */
  public static norvora.util.intf.DeferredProcessing newInstance() {

    norvora.util.intf.DeferredProcessing result =
      (norvora.util.intf.DeferredProcessing) ProcessFactory.getInstance(
        norvora.util.intf.DeferredProcessing.class);

    if (result == null) {
      result = (norvora.util.intf.DeferredProcessing) ProcessFactory
        .useInstance(new DeferredProcessingFactory());
    }
    return result;
  }
}

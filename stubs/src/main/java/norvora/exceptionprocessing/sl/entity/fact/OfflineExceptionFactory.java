/*
 * Stand-in for the platform's class norvora.exceptionprocessing.sl.entity.fact.OfflineExceptionFactory.
 */
package norvora.exceptionprocessing.sl.entity.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Gives instances of the entity OfflineException: the errors met by processing done offline.
 */
public final class OfflineExceptionFactory
  extends norvora.exceptionprocessing.sl.entity.impl.OfflineException {

  private OfflineExceptionFactory() {
  }

  /**
   * Creates an instance of the entity: the replacement that the settings
   * name, or this class.
   *
   * @return the instance.
   */
  public static norvora.exceptionprocessing.sl.entity.intf.OfflineException
    newInstance() {

    norvora.exceptionprocessing.sl.entity.intf.OfflineException result =
      (norvora.exceptionprocessing.sl.entity.intf.OfflineException) ProcessFactory
        .getInstance(norvora.exceptionprocessing.sl.entity.intf.OfflineException.class);

    if (result == null) {
      result = (norvora.exceptionprocessing.sl.entity.intf.OfflineException)
        ProcessFactory.useInstance(new OfflineExceptionFactory());
    }
    return result;
  }
}

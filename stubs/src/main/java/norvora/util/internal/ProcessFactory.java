/*
 * Stand-in for the platform's class norvora.util.internal.ProcessFactory.
 */
package norvora.util.internal;

import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.Configuration;

/**
 * Gives the process, facade and entity factories their instances: the class
 * that the setting norvora.replace.&lt;interface&gt; names, or the factory's
 * own implementation.
 */
public final class ProcessFactory {

  private ProcessFactory() {
  }

  /**
   * Returns an instance of the class that replaces an interface's own
   * implementation.
   *
   * @param type the interface.
   * @return the replacement, or null where none is set.
   */
  public static Object getInstance(final Class<?> type) {

    final String replacement = Configuration.getProperty("norvora.replace."
      + type.getName());

    if (replacement == null) {
      return null;
    }
    try {
      return Class.forName(replacement).getDeclaredConstructor().newInstance();
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Returns the factory's own implementation, to be used as it is.
   *
   * @param instance the implementation.
   * @return the implementation.
   */
  public static Object useInstance(final Object instance) {
    return instance;
  }
}

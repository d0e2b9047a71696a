/*
 * Stand-in for the platform's class norvora.util.resources.Trace.
 */
package norvora.util.resources;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The server's trace: its loggers, its trace level (the setting
 * norvora.trace.level: 0 off, 1 on, 2 verbose, 3 ultra verbose) and the
 * tracing of method calls (the setting norvora.trace.methods).
 */
public final class Trace {

  /**
   * No tracing.
   */
  public static final int kTraceOff = 0;

  /**
   * Tracing on.
   */
  public static final int kTraceOn = 1;

  /**
   * Verbose tracing.
   */
  public static final int kTraceVerbose = 2;

  /**
   * The most tracing.
   */
  public static final int kTraceUltraVerbose = 3;

  /**
   * The server's main logger.
   */
  public static final Logger kTopLevelLogger = LogManager.getLogger("Trace");

  private Trace() {
  }

  /**
   * Returns the logger of a category.
   *
   * @param category the category.
   * @return the logger.
   */
  public static Logger getLogger(final String category) {
    return LogManager.getLogger(category);
  }

  /**
   * @param level a trace level.
   * @return whether the server traces at that level.
   */
  public static boolean atLeast(final int level) {
    return Configuration.getIntProperty("norvora.trace.level", kTraceOff)
      >= level;
  }

  /**
   * Logs a message in a category.
   *
   * @param category the category.
   * @param message the message.
   */
  public static void info(final String category, final String message) {
    getLogger(category).info(message);
  }

  /**
   * @return whether method calls are traced.
   */
  public static boolean tracingMethods() {
    return Configuration.getBooleanProperty("norvora.trace.methods", false);
  }

  /**
   * Wraps an object so that each call to a method of its interfaces is
   * logged with its arguments and result.
   *
   * @param target the object.
   * @return an object implementing the same interfaces.
   */
  public static Object getProxyObject(final Object target) {

    final Set<Class<?>> interfaces = new LinkedHashSet<>();

    for (Class<?> type = target.getClass(); type != null; type = type
      .getSuperclass()) {
      interfaces.addAll(Arrays.asList(type.getInterfaces()));
    }
    final InvocationHandler handler = (proxy, method, args) -> {
      kTopLevelLogger.info("> {}.{}{}", target.getClass().getName(),
        method.getName(), args == null ? "()" : Arrays.toString(
          args));
      try {
        final Object result = method.invoke(target, args);

        kTopLevelLogger.info("< {}.{} = {}", target.getClass().getName(),
          method.getName(), result);
        return result;
      } catch (final InvocationTargetException e) {
        kTopLevelLogger.info("< {}.{} threw {}", target.getClass().getName(),
          method.getName(), e.getCause());
        throw e.getCause();
      }
    };

    return Proxy.newProxyInstance(target.getClass().getClassLoader(),
      interfaces.toArray(new Class<?>[0]), handler);
  }
}

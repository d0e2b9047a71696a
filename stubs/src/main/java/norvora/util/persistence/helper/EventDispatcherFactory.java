/*
 * Stand-in for the platform's class norvora.util.persistence.helper.EventDispatcherFactory.
 */
package norvora.util.persistence.helper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Set;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.util.Types;

/**
 * Gives a dispatcher that tells an event to every listener bound for it.
 *
 * @param <T> the listener interface.
 */
public class EventDispatcherFactory<T> {

  private final Injector injector;

  /**
   * Creates the factory.
   *
   * @param injector the injector that holds the listeners.
   */
  @Inject
  public EventDispatcherFactory(final Injector injector) {
    this.injector = injector;
  }

  /**
   * Returns the dispatcher of a listener interface: calling one of its methods
   * calls it on every listener bound in a set of that interface, in turn.
   *
   * @param listenerInterface the listener interface.
   * @return the dispatcher.
   */
  @SuppressWarnings("unchecked")
  public T get(final Class<T> listenerInterface) {

    final Key<Set<T>> key = (Key<Set<T>>) Key.get(Types.setOf(
      listenerInterface));
    final Set<T> listeners = injector.getExistingBinding(key) == null
      ? Collections.emptySet() : injector.getInstance(key);

    return (T) Proxy.newProxyInstance(listenerInterface.getClassLoader(),
      new Class<?>[] {listenerInterface }, (proxy, method, args) -> {
        for (final T listener : listeners) {
          try {
            method.invoke(listener, args);
          } catch (final InvocationTargetException e) {
            throw e.getCause();
          }
        }
        return null;
      });
  }
}

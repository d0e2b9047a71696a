/*
 * Stand-in for the platform's class norvora.util.persistence.GuiceWrapper.
 */
package norvora.util.persistence;

import java.util.ArrayList;
import java.util.List;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Module;
import com.google.inject.Provider;
import com.google.inject.Scope;
import com.google.inject.multibindings.MapBinder;

import norvora.core.hook.impl.EvidencePeriodHook;

import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;

/**
 * Holds the server's one injector, built from the Guice modules that the
 * setting norvora.guice.modules names.
 */
public final class GuiceWrapper {

  private static Injector injector;

  private GuiceWrapper() {
  }

  /**
   * @return the injector, built on first use.
   */
  public static synchronized Injector getInjector() {

    if (injector == null) {
      final List<Module> modules = new ArrayList<>();

      modules.add(new PlatformModule());
      for (final String name : Configuration.getProperty(
        "norvora.guice.modules", "").split(",")) {
        if (!name.trim().isEmpty()) {
          try {
            modules.add((Module) Class.forName(name.trim())
              .getDeclaredConstructor().newInstance());
          } catch (final ReflectiveOperationException e) {
            throw new AppRuntimeException(e);
          }
        }
      }
      injector = Guice.createInjector(modules);
    }
    return injector;
  }

  /**
   * The platform's own bindings: the transaction scope and the evidence period
   * hooks, by evidence type, that products may add.
   */
  private static final class PlatformModule extends AbstractModule {

    @Override
    protected void configure() {
      MapBinder.newMapBinder(binder(), String.class, EvidencePeriodHook.class);
      bindScope(TransactionScope.class, new Scope() {

        @Override
        public <T> Provider<T> scope(final Key<T> key,
          final Provider<T> unscoped) {

          return () -> {
            @SuppressWarnings("unchecked")
            T instance = (T) TransactionInfo.getFacadeScopeObject(key);

            if (instance == null) {
              instance = unscoped.get();
              TransactionInfo.setFacadeScopeObject(key, instance);
            }
            return instance;
          };
        }
      });
    }
  }
}

/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.ValidationManagerFactory.
 */
package norvora.core.sl.infrastructure.impl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import norvora.util.exception.AppException;
import norvora.util.message.CatEntry;
import norvora.util.resources.Configuration;

/**
 * Gives the validation manager.
 */
public final class ValidationManagerFactory {

  /**
   * The setting that lists the validations switched off, by message, as
   * CATALOGUE.MESSAGE separated by commas.
   */
  public static final String kDisabledValidationsSetting =
    "norvora.validation.disabled";

  private ValidationManagerFactory() {
  }

  /**
   * Gives the validation manager.
   *
   * @return the validation manager.
   */
  public static ValidationManager getManager() {
    return new ConfiguredValidationManager();
  }

  /**
   * A validation manager that reads the validations switched off from the
   * configuration.
   */
  private static final class ConfiguredValidationManager
    implements ValidationManager {

    private final Set<String> disabled = new HashSet<>();

    ConfiguredValidationManager() {

      final String setting = Configuration.getProperty(
        kDisabledValidationsSetting, "");

      for (final String name : Arrays.asList(setting.split(","))) {
        if (!name.trim().isEmpty()) {
          disabled.add(name.trim());
        }
      }
    }

    @Override
    public boolean enabled(final CatEntry message, final String kind,
      final int number) {
      return message == null || !disabled.contains(message.toString());
    }

    @Override
    public void throwWithLookup(final AppException error, final String kind,
      final int number) throws AppException {

      if (enabled(error.getCatEntry(), kind, number)) {
        throw error;
      }
    }

    @Override
    public void throwNoLookup(final AppException error) throws AppException {
      throw error;
    }
  }
}

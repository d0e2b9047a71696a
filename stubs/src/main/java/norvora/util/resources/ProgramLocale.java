/*
 * Stand-in for the platform's class norvora.util.resources.ProgramLocale.
 */
package norvora.util.resources;

import java.util.Locale;

/**
 * The server's locales: its default locale, each user's locale, and the
 * conversion of locale codes such as en_US to Java locales.
 */
public final class ProgramLocale {

  /**
   * The setting that holds the server's default locale.
   */
  public static final String kDefaultLocaleSetting = "norvora.server.locale";

  private ProgramLocale() {
  }

  /**
   * @return the server's default locale code, "en" where none is set.
   */
  public static String getDefaultServerLocale() {
    return Configuration.getProperty(kDefaultLocaleSetting, "en");
  }

  /**
   * Returns a user's locale: the setting norvora.user.&lt;user&gt;.locale,
   * else the server's default locale.
   *
   * @param userName the user.
   * @return the locale code.
   */
  public static String getLocale(final String userName) {
    return Configuration.getProperty("norvora.user." + userName + ".locale",
      getDefaultServerLocale());
  }

  /**
   * Turns a locale code written language[_COUNTRY[_variant]] into a Java
   * locale.
   *
   * @param localeCode the code.
   * @return the locale, or null for an empty code.
   */
  public static Locale parseLocale(final String localeCode) {

    if (localeCode == null || localeCode.trim().isEmpty()) {
      return null;
    }
    final String[] parts = localeCode.trim().split("_", 3);

    if (parts.length == 1) {
      return new Locale(parts[0]);
    } else if (parts.length == 2) {
      return new Locale(parts[0], parts[1]);
    }
    return new Locale(parts[0], parts[1], parts[2]);
  }
}

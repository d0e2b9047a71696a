/*
 * Stand-in for the platform's class norvora.util.resources.Configuration.
 */
package norvora.util.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The server's settings: Java system properties first, then the file
 * norvora.properties on the class path.
 */
public final class Configuration {

  /**
   * The most records a list read returns where its setting says nothing.
   */
  private static final int kDefaultReadMultiMax = 10000;

  private static final Properties kProperties = load();

  private Configuration() {
  }

  private static Properties load() {

    final Properties properties = new Properties();

    try (InputStream in = Configuration.class.getResourceAsStream(
      "/norvora.properties")) {
      if (in != null) {
        properties.load(in);
      }
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }
    return properties;
  }

  /**
   * Returns a setting.
   *
   * @param name the setting's name.
   * @return its value, or null where it is not set.
   */
  public static String getProperty(final String name) {
    return System.getProperty(name, kProperties.getProperty(name));
  }

  /**
   * Returns a setting.
   *
   * @param name the setting's name.
   * @param defaultValue the value where it is not set.
   * @return its value.
   */
  public static String getProperty(final String name,
    final String defaultValue) {

    final String value = getProperty(name);

    return value == null ? defaultValue : value;
  }

  /**
   * Returns a setting that is true or false.
   *
   * @param name the setting's name.
   * @param defaultValue the value where it is not set.
   * @return its value.
   */
  public static boolean getBooleanProperty(final String name,
    final boolean defaultValue) {

    final String value = getProperty(name);

    return value == null ? defaultValue : Boolean.parseBoolean(value.trim())
      || "YES".equalsIgnoreCase(value.trim());
  }

  /**
   * Returns a setting that is true or false.
   *
   * @param name the setting's name.
   * @return its value; false where it is not set.
   */
  public static boolean getBooleanProperty(final String name) {
    return getBooleanProperty(name, false);
  }

  /**
   * Returns a whole-number setting.
   *
   * @param name the setting's name.
   * @param defaultValue the value where it is not set.
   * @return its value.
   */
  public static int getIntProperty(final String name, final int defaultValue) {

    final String value = getProperty(name);

    return value == null ? defaultValue : Integer.parseInt(value.trim());
  }

  /**
   * @return the most records a list read returns.
   */
  public static int getReadMultiMax() {
    return getIntProperty("norvora.db.readmultimax", kDefaultReadMultiMax);
  }
}

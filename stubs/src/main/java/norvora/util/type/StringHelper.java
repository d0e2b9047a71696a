/*
 * Stand-in for the platform's class norvora.util.type.StringHelper.
 */
package norvora.util.type;

/**
 * Helpers for strings that may be null.
 */
public final class StringHelper {

  private StringHelper() {
  }

  /**
   * Trims a string.
   *
   * @param text the string, or null.
   * @return the string without leading and trailing white space; "" for null.
   */
  public static String trim(final String text) {
    return text == null ? "" : text.trim();
  }

  /**
   * Tells whether a string holds nothing but white space.
   *
   * @param text the string, or null.
   * @return whether it is null, empty or white space.
   */
  public static boolean isEmpty(final String text) {
    return text == null || text.trim().isEmpty();
  }
}

/*
 * Stand-in for the platform's class norvora.util.resources.StringUtil.
 */
package norvora.util.resources;

import norvora.util.type.StringList;

/**
 * Splits the texts that the web client sends for multiple selections.
 */
public final class StringUtil {

  private StringUtil() {
  }

  /**
   * Splits a tab-separated text.
   *
   * @param text the text.
   * @return its parts, empty parts left out.
   */
  public static StringList tabText2StringList(final String text) {
    return delimitedText2StringList(text, '\t');
  }

  /**
   * Splits a text at a delimiter.
   *
   * @param text the text.
   * @param delimiter the delimiter.
   * @return its parts, empty parts left out.
   */
  public static StringList delimitedText2StringList(final String text,
    final char delimiter) {

    final StringList result = new StringList();

    if (text == null) {
      return result;
    }
    int start = 0;

    while (start <= text.length()) {
      int end = text.indexOf(delimiter, start);

      if (end < 0) {
        end = text.length();
      }
      if (end > start) {
        result.add(text.substring(start, end));
      }
      start = end + 1;
    }
    return result;
  }
}

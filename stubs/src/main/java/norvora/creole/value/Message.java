/*
 * Stand-in for the platform's interface norvora.creole.value.Message.
 */
package norvora.creole.value;

import java.util.Locale;

/**
 * A text that rules produce, which reads differently in each locale.
 */
public interface Message {

  /**
   * Returns the text in a locale.
   *
   * @param locale the locale.
   * @return the text.
   */
  String toLocale(Locale locale);
}

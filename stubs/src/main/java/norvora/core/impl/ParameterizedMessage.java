/*
 * Stand-in for the platform's class norvora.core.impl.ParameterizedMessage.
 */
package norvora.core.impl;

import java.util.Map;

/**
 * A message template whose placeholders {name} are replaced by the values the
 * parameters give for those names.
 */
public class ParameterizedMessage {

  private final String template;

  private final Map<String, String> parameters;

  /**
   * Creates a message.
   *
   * @param template the text, with a placeholder {name} for each parameter.
   * @param parameters the parameters' values by name.
   */
  public ParameterizedMessage(final String template,
    final Map<String, String> parameters) {

    this.template = template;
    this.parameters = parameters;
  }

  /**
   * Returns the message: the template with each placeholder whose name is a
   * parameter's replaced by that parameter's value.
   *
   * @return the message.
   */
  public String getMessage() {

    final StringBuilder message = new StringBuilder();
    int index = 0;

    while (index < template.length()) {
      final int open = template.indexOf('{', index);
      final int close = open < 0 ? -1 : template.indexOf('}', open);

      if (close < 0) {
        message.append(template, index, template.length());
        break;
      }
      final String name = template.substring(open + 1, close);

      message.append(template, index, open);
      if (parameters.containsKey(name)) {
        final String value = parameters.get(name);

        message.append(value == null ? "" : value);
      } else {
        message.append(template, open, close + 1);
      }
      index = close + 1;
    }
    return message.toString();
  }
}

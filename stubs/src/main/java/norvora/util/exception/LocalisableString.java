/*
 * Stand-in for the platform's class norvora.util.exception.LocalisableString.
 */
package norvora.util.exception;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import norvora.util.message.CatEntry;

/**
 * A catalogue message with its arguments, turned into text when it is shown.
 */
public class LocalisableString implements Serializable {

  private static final long serialVersionUID = 1L;

  private final CatEntry catEntry;

  private final List<Object> args = new ArrayList<>();

  /**
   * Creates the message.
   *
   * @param catEntry the catalogue entry.
   */
  public LocalisableString(final CatEntry catEntry) {
    this.catEntry = catEntry;
  }

  /**
   * Adds the next argument of the message.
   *
   * @param arg the argument: a string, a number, a date, a code-table item or
   * another message.
   * @return this message.
   */
  public LocalisableString arg(final Object arg) {

    args.add(arg);
    return this;
  }

  /**
   * @return the catalogue entry.
   */
  public CatEntry getCatEntry() {
    return catEntry;
  }

  /**
   * @return the arguments given so far.
   */
  public List<Object> getArgs() {
    return args;
  }

  /**
   * Returns the message's text in the server's locale.
   *
   * @return the text.
   */
  public String getMessage() {
    return catEntry == null ? "" : catEntry.format(args);
  }

  /**
   * Returns the message's text in the locale given; the catalogues hold
   * English text only.
   *
   * @param locale the locale.
   * @return the text.
   */
  public String getMessage(final String locale) {
    return getMessage();
  }

  /**
   * Returns the message's text in a locale; the catalogues hold English text
   * only.
   *
   * @param locale the locale.
   * @return the text.
   */
  public String getMessage(final Locale locale) {
    return getMessage();
  }

  /**
   * Returns the message's text in a locale; the catalogues hold English text
   * only.
   *
   * @param locale the locale.
   * @return the text.
   */
  public String toString(final Locale locale) {
    return getMessage();
  }

  /**
   * @return the text as the client shows it.
   */
  public String toClientFormattedText() {
    return getMessage();
  }

  @Override
  public String toString() {
    return getMessage();
  }
}

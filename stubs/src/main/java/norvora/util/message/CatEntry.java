/*
 * Stand-in for the platform's class norvora.util.message.CatEntry.
 */
package norvora.util.message;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * One message of a message catalogue: the catalogue, the message's name and
 * its English text, in which %1s, %2s ... stand for the message's arguments.
 */
public final class CatEntry implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String catalogue;

  private final String entry;

  private final String text;

  /**
   * Creates a catalogue entry.
   *
   * @param catalogue the catalogue's name.
   * @param entry the message's name.
   * @param text the message's English text.
   */
  public CatEntry(final String catalogue, final String entry,
    final String text) {

    this.catalogue = catalogue;
    this.entry = entry;
    this.text = text;
  }

  /**
   * @return the message's name.
   */
  public String getEntry() {
    return entry;
  }

  /**
   * @return the message's text, its placeholders not filled.
   */
  public String getText() {
    return text;
  }

  /**
   * Fills the message's placeholders with the arguments given.
   *
   * @param args the arguments, the first for %1.
   * @return the message's text.
   */
  public String format(final List<?> args) {

    final StringBuilder result = new StringBuilder();
    final String source = text;
    int index = 0;

    while (index < source.length()) {
      final char character = source.charAt(index);

      if (character == '%' && index + 1 < source.length()
        && Character.isDigit(source.charAt(index + 1))) {
        int end = index + 1;

        while (end < source.length() && Character.isDigit(source.charAt(end))) {
          end++;
        }
        final int argument = Integer.parseInt(source.substring(index + 1, end));

        if (end < source.length() && Character.isLetter(source.charAt(end))) {
          end++;
        }
        result.append(argument >= 1 && argument <= args.size()
          ? String.valueOf(args.get(argument - 1)) : "");
        index = end;
      } else {
        result.append(character);
        index++;
      }
    }
    return result.toString();
  }

  /**
   * Returns the message's text in the server's locale, its placeholders left
   * empty.
   *
   * @return the text.
   */
  public String getMessageText() {
    return format(Collections.emptyList());
  }

  /**
   * Returns the message's text in a locale, its placeholders left empty; the
   * catalogues hold English text only.
   *
   * @param locale the locale.
   * @return the text.
   */
  public String getMessageText(final String locale) {
    return format(Collections.emptyList());
  }

  @Override
  public boolean equals(final Object other) {

    return other instanceof CatEntry
      && ((CatEntry) other).catalogue.equals(catalogue)
      && ((CatEntry) other).entry.equals(entry);
  }

  @Override
  public int hashCode() {
    return Objects.hash(catalogue, entry);
  }

  @Override
  public String toString() {
    return catalogue + "." + entry;
  }
}

/*
 * Stand-in for the platform's class norvora.util.rules.StringTokenizer.
 */
package norvora.util.rules;

import java.util.NoSuchElementException;

/**
 * Splits a text at each place a delimiter string stands; unlike
 * java.util.StringTokenizer, the delimiter is a whole string and the empty
 * tokens between delimiters that follow each other are returned.
 */
public class StringTokenizer {

  private final String text;

  private final String delimiter;

  private int position;

  /**
   * Creates the tokenizer.
   *
   * @param text the text; an empty text has no tokens.
   * @param delimiter the delimiter.
   */
  public StringTokenizer(final String text, final String delimiter) {

    this.text = text;
    this.delimiter = delimiter;
    this.position = text.isEmpty() ? -1 : 0;
  }

  /**
   * @return whether a token is left.
   */
  public boolean hasMoreTokens() {
    return position >= 0;
  }

  /**
   * Returns the next token.
   *
   * @return the token.
   * @throws NoSuchElementException where none is left.
   */
  public String nextToken() {

    if (position < 0) {
      throw new NoSuchElementException();
    }
    final int end = text.indexOf(delimiter, position);
    final String token;

    if (end < 0) {
      token = text.substring(position);
      position = -1;
    } else {
      token = text.substring(position, end);
      position = end + delimiter.length();
    }
    return token;
  }
}

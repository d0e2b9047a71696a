/*
 * Stand-in for the platform's class norvora.util.type.StringList.
 */
package norvora.util.type;

import java.util.ArrayList;

/**
 * A list of strings.
 */
public class StringList extends ArrayList<String> {

  private static final long serialVersionUID = 1L;

  /**
   * Returns a string of the list.
   *
   * @param index its position.
   * @return the string.
   */
  public String item(final int index) {
    return get(index);
  }
}

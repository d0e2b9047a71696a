/*
 * Stand-in for the platform's class norvora.util.tab.impl.MenuState.
 */
package norvora.util.tab.impl;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Which items of a menu bar are shown.
 */
public class MenuState {

  private final Map<String, Boolean> visible = new LinkedHashMap<>();

  /**
   * Shows or hides an item.
   *
   * @param isVisible whether it is shown.
   * @param id the item's id.
   */
  public void setVisible(final boolean isVisible, final String id) {
    visible.put(id, isVisible);
  }

  /**
   * @param id an item's id.
   * @return whether it is shown; an item not decided on is shown.
   */
  public boolean isVisible(final String id) {
    return visible.getOrDefault(id, Boolean.TRUE);
  }
}

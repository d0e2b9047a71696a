/*
 * Stand-in for the platform's interface norvora.util.tab.impl.DynamicMenuStateLoader.
 */
package norvora.util.tab.impl;

import java.util.Map;

/**
 * Decides, as a tab opens, which items of its menu bar are shown.
 */
public interface DynamicMenuStateLoader {

  /**
   * Sets which menu items are shown.
   *
   * @param menuState the state of the menu items as configured.
   * @param pageParameters the tab's page parameters.
   * @param idsToUpdate the ids of the items to decide on.
   * @return the state of the menu items.
   */
  MenuState loadMenuState(MenuState menuState,
    Map<String, String> pageParameters, String[] idsToUpdate);
}

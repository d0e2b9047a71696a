/*
 * Stand-in for the platform's class norvora.util.tab.admin.impl.MenuConfigure.
 */
package norvora.util.tab.admin.impl;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import norvora.util.common.tab.ConfigType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Edits the menu bar of a tab: its items, in order. Changes are kept by
 * saveChanges.
 */
public class MenuConfigure {

  private String configId = "";

  private final List<MenuItemDetails> items = new ArrayList<>();

  /**
   * Starts a new menu bar.
   */
  public MenuConfigure() {
  }

  /**
   * Reads a menu bar.
   *
   * @param configId the menu bar's id.
   * @throws AppException ID_TAB_CONFIG_NOT_FOUND where it does not exist.
   * @throws InformationalException where the store cannot be read.
   */
  public MenuConfigure(final String configId) throws AppException,
    InformationalException {

    final Element root = TabConfigureUtil.readExisting(ConfigType.MNU,
      configId);
    final NodeList entries = root.getElementsByTagName("menu-item");

    this.configId = configId;
    for (int i = 0; i < entries.getLength(); i++) {
      final Element entry = (Element) entries.item(i);
      final MenuItemDetails item = new MenuItemDetails();

      item.setId(entry.getAttribute("id"));
      item.setPageId(entry.getAttribute("page-id"));
      item.setTitle(entry.getAttribute("title"));
      item.setTooltip(entry.getAttribute("tooltip"));
      item.setOpenAs(entry.getAttribute("open-as"));
      item.setDynamic(Boolean.parseBoolean(entry.getAttribute("dynamic")));
      items.add(item);
    }
  }

  /**
   * @param newConfigId the menu bar's id.
   */
  public void updateConfigId(final String newConfigId) {
    configId = newConfigId;
  }

  /**
   * Returns an item of the menu bar.
   *
   * @param id the item's id.
   * @return the item, or an item with the id "" where there is none.
   */
  public MenuItemDetails readMenuItem(final String id) {

    final int index = indexOf(id);

    return index < 0 ? new MenuItemDetails() : items.get(index);
  }

  /**
   * @return the items of the menu bar, in order.
   */
  public List<MenuItemDetails> readMenuChildren() {
    return new ArrayList<>(items);
  }

  /**
   * Puts an item in the menu bar, replacing the one of the same id.
   *
   * @param item the item.
   * @param previousId the id of the item to put it after, or null to put it
   * at the end (or in the place of the one it replaces).
   */
  public void updateMenuItem(final MenuItemDetails item,
    final String previousId) {

    final int existing = indexOf(item.getId());

    if (previousId == null && existing >= 0) {
      items.set(existing, item);
      return;
    }
    if (existing >= 0) {
      items.remove(existing);
    }
    final int previous = previousId == null ? -1 : indexOf(previousId);

    if (previous < 0) {
      items.add(item);
    } else {
      items.add(previous + 1, item);
    }
  }

  /**
   * Takes an item out of the menu bar, where it is in it.
   *
   * @param id the item's id.
   */
  public void deleteMenuItem(final String id) {

    final int index = indexOf(id);

    if (index >= 0) {
      items.remove(index);
    }
  }

  /**
   * Writes the menu bar to the resource store.
   *
   * @throws AppException where the store cannot be written.
   * @throws InformationalException where the store cannot be written.
   */
  public void saveChanges() throws AppException, InformationalException {

    final Document document = TabConfigureUtil.newDocument("menu");
    final Element root = document.getDocumentElement();

    root.setAttribute("id", configId);
    for (final MenuItemDetails item : items) {
      final Element entry = document.createElement("menu-item");

      entry.setAttribute("id", item.getId());
      entry.setAttribute("page-id", item.getPageId());
      entry.setAttribute("title", item.getTitle());
      entry.setAttribute("tooltip", item.getTooltip());
      entry.setAttribute("open-as", item.getOpenAs());
      entry.setAttribute("dynamic", String.valueOf(item.isDynamic()));
      root.appendChild(entry);
    }
    TabConfigureUtil.write(ConfigType.MNU, configId, document);
  }

  private int indexOf(final String id) {

    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getId().equals(id)) {
        return i;
      }
    }
    return -1;
  }
}

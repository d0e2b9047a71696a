/*
 * Stand-in for the platform's class norvora.util.tab.admin.impl.NavConfigure.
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
 * Edits the navigation of a tab: the pages listed down its side, in order.
 * Changes are kept by saveChanges.
 */
public class NavConfigure {

  private String configId = "";

  private final List<NavigationPageDetails> pages = new ArrayList<>();

  /**
   * Starts a new navigation.
   */
  public NavConfigure() {
  }

  /**
   * Reads a navigation.
   *
   * @param configId the navigation's id.
   * @throws AppException ID_TAB_CONFIG_NOT_FOUND where it does not exist.
   * @throws InformationalException where the store cannot be read.
   */
  public NavConfigure(final String configId) throws AppException,
    InformationalException {

    final Element root = TabConfigureUtil.readExisting(ConfigType.NAV,
      configId);
    final NodeList entries = root.getElementsByTagName("page");

    this.configId = configId;
    for (int i = 0; i < entries.getLength(); i++) {
      final Element entry = (Element) entries.item(i);
      final NavigationPageDetails page = new NavigationPageDetails();

      page.setId(entry.getAttribute("id"));
      page.setPageId(entry.getAttribute("page-id"));
      page.setTitle(entry.getAttribute("title"));
      page.setVisible(Boolean.parseBoolean(entry.getAttribute("visible")));
      page.setDynamic(Boolean.parseBoolean(entry.getAttribute("dynamic")));
      pages.add(page);
    }
  }

  /**
   * @param newConfigId the navigation's id.
   */
  public void updateConfigId(final String newConfigId) {
    configId = newConfigId;
  }

  /**
   * Returns a page of the navigation.
   *
   * @param id the entry's id.
   * @return the page, or a page with the id "" where there is none.
   */
  public NavigationPageDetails readNavigationPage(final String id) {

    final int index = indexOf(id);

    return index < 0 ? new NavigationPageDetails() : pages.get(index);
  }

  /**
   * Puts a page in the navigation, replacing the one of the same id.
   *
   * @param page the page.
   * @param previousId the id of the page to put it after, or null to put it
   * at the end (or in the place of the one it replaces).
   */
  public void updateNavigationPage(final NavigationPageDetails page,
    final String previousId) {

    final int existing = indexOf(page.getId());

    if (previousId == null && existing >= 0) {
      pages.set(existing, page);
      return;
    }
    if (existing >= 0) {
      pages.remove(existing);
    }
    final int previous = previousId == null ? -1 : indexOf(previousId);

    if (previous < 0) {
      pages.add(page);
    } else {
      pages.add(previous + 1, page);
    }
  }

  /**
   * Takes a page out of the navigation, where it is in it.
   *
   * @param id the entry's id.
   */
  public void deleteNavigationPage(final String id) {

    final int index = indexOf(id);

    if (index >= 0) {
      pages.remove(index);
    }
  }

  /**
   * Writes the navigation to the resource store.
   *
   * @throws AppException where the store cannot be written.
   * @throws InformationalException where the store cannot be written.
   */
  public void saveChanges() throws AppException, InformationalException {

    final Document document = TabConfigureUtil.newDocument("navigation");
    final Element root = document.getDocumentElement();

    root.setAttribute("id", configId);
    for (final NavigationPageDetails page : pages) {
      final Element entry = document.createElement("page");

      entry.setAttribute("id", page.getId());
      entry.setAttribute("page-id", page.getPageId());
      entry.setAttribute("title", page.getTitle());
      entry.setAttribute("visible", String.valueOf(page.isVisible()));
      entry.setAttribute("dynamic", String.valueOf(page.isDynamic()));
      root.appendChild(entry);
    }
    TabConfigureUtil.write(ConfigType.NAV, configId, document);
  }

  private int indexOf(final String id) {

    for (int i = 0; i < pages.size(); i++) {
      if (pages.get(i).getId().equals(id)) {
        return i;
      }
    }
    return -1;
  }
}

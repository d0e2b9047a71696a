/*
 * Stand-in for the platform's class norvora.util.tab.impl.TabLoader, the web client's tab loading.
 */
package norvora.util.tab.impl;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import norvora.util.common.tab.ConfigType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.tab.admin.impl.TabConfigureUtil;

/**
 * Loads tabs as the web client shows them, from the tab configurations in the
 * resource store: the tabs an application section opens, and what a tab
 * shows as it opens (its page parameters, context panel, navigation pages and
 * menu bar items).
 */
public final class TabLoader {

  private TabLoader() {
  }

  /**
   * Lists the tabs an application section opens.
   *
   * @param sectionId the section's id.
   * @return the tabs' ids; none where the section is not configured.
   * @throws AppException where the store cannot be read.
   * @throws InformationalException where the store cannot be read.
   */
  public static List<String> loadSection(final String sectionId)
    throws AppException, InformationalException {

    final List<String> tabs = new ArrayList<>();
    final Element section = TabConfigureUtil.read(ConfigType.SEC, sectionId);

    if (section != null) {
      for (final Element tab : children(section, "tab")) {
        tabs.add(tab.getAttribute("id"));
      }
    }
    return tabs;
  }

  /**
   * Loads a tab as it opens.
   *
   * @param tabId the tab's id.
   * @return a line for each page parameter, the context panel, each page of
   * its navigation and each item of its menu bar.
   * @throws AppException ID_TAB_CONFIG_NOT_FOUND where the tab, its
   * navigation or its menu bar is not configured.
   * @throws InformationalException where the store cannot be read.
   */
  public static List<String> loadTab(final String tabId) throws AppException,
    InformationalException {

    final List<String> lines = new ArrayList<>();
    final Element tab = TabConfigureUtil.readExisting(ConfigType.TAB,
      tabId);

    for (final Element param : children(tab, "page-param")) {
      lines.add("page parameter " + param.getAttribute("name"));
    }
    for (final Element panel : children(tab, "context-panel")) {
      lines.add("context panel " + panel.getAttribute("tab-name") + " \""
        + panel.getAttribute("tab-title") + "\" -> "
        + panel.getAttribute("page-id"));
    }
    if (!tab.getAttribute("navigation").isEmpty()) {
      for (final Element page : children(TabConfigureUtil.readExisting(
        ConfigType.NAV, tab.getAttribute("navigation")), "page")) {
        if (Boolean.parseBoolean(page.getAttribute("visible"))) {
          lines.add("navigation " + page.getAttribute("id") + " \""
            + page.getAttribute("title") + "\" -> "
            + page.getAttribute("page-id"));
        }
      }
    }
    if (!tab.getAttribute("menu-bar").isEmpty()) {
      for (final Element item : children(TabConfigureUtil.readExisting(
        ConfigType.MNU, tab.getAttribute("menu-bar")), "menu-item")) {
        lines.add("menu " + item.getAttribute("id") + " \""
          + item.getAttribute("title") + "\" -> "
          + item.getAttribute("page-id"));
      }
    }
    return lines;
  }

  private static List<Element> children(final Element parent,
    final String name) {

    final List<Element> elements = new ArrayList<>();
    final NodeList nodes = parent.getElementsByTagName(name);

    for (int i = 0; i < nodes.getLength(); i++) {
      elements.add((Element) nodes.item(i));
    }
    return elements;
  }
}

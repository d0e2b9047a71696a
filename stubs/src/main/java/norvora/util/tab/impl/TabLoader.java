/*
 * Stand-in for the platform's class norvora.util.tab.impl.TabLoader, the web client's tab loading.
 */
package norvora.util.tab.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import norvora.util.common.tab.ConfigType;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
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
    return loadTab(tabId, "");
  }

  /**
   * Loads a tab as it opens with the values of its page parameters. The tab
   * of an evidence object (one opened with a successionID) has, beside the
   * items configured for its menu bar, the items the platform gives every
   * evidence object (setting norvora.tab.evidenceobject.menuitems), and the
   * menu state loader named by the setting
   * norvora.tab.evidenceobject.menustateloader decides which of these and of
   * the configured dynamic items are shown.
   *
   * @param tabId the tab's id.
   * @param pageParameters the values of the page parameters,
   * <code>name:value;...</code>.
   * @return a line for each page parameter, the context panel, each page of
   * its navigation and each item of its menu bar, with whether it is shown
   * where the loader decided on it.
   * @throws AppException ID_TAB_CONFIG_NOT_FOUND where the tab, its
   * navigation or its menu bar is not configured.
   * @throws InformationalException where the store cannot be read.
   */
  public static List<String> loadTab(final String tabId,
    final String pageParameters) throws AppException,
    InformationalException {

    final List<String> lines = new ArrayList<>();
    final Element tab = TabConfigureUtil.readExisting(ConfigType.TAB,
      tabId);
    final Map<String, String> values = new LinkedHashMap<>();

    for (final String parameter : pageParameters.split(";")) {
      final int colon = parameter.indexOf(':');

      if (colon > 0) {
        values.put(parameter.substring(0, colon).trim(), parameter.substring(
          colon + 1).trim());
      }
    }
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
    final List<String> dynamicItems = new ArrayList<>();
    final List<String> menuLines = new ArrayList<>();

    if (values.containsKey("successionID")) {
      for (final String id : Configuration.getProperty(
        "norvora.tab.evidenceobject.menuitems", "").split(",")) {
        dynamicItems.add(id.trim());
        menuLines.add("menu " + id.trim());
      }
    }
    if (!tab.getAttribute("menu-bar").isEmpty()) {
      for (final Element item : children(TabConfigureUtil.readExisting(
        ConfigType.MNU, tab.getAttribute("menu-bar")), "menu-item")) {
        if (Boolean.parseBoolean(item.getAttribute("dynamic"))) {
          dynamicItems.add(item.getAttribute("id"));
        }
        menuLines.add("menu " + item.getAttribute("id") + " \""
          + item.getAttribute("title") + "\" -> "
          + item.getAttribute("page-id"));
      }
    }
    if (dynamicItems.isEmpty()) {
      lines.addAll(menuLines);
    } else {
      final MenuState state = loaderOf().loadMenuState(new MenuState(),
        values, dynamicItems.toArray(new String[0]));

      for (final String line : menuLines) {
        final String id = line.split(" ")[1];

        lines.add(line + (dynamicItems.contains(id) ? state.isVisible(id)
          ? " (shown)" : " (hidden)" : ""));
      }
    }
    return lines;
  }

  /**
   * Gives the menu state loader of the evidence object tabs that the
   * settings name.
   */
  private static DynamicMenuStateLoader loaderOf() {

    try {
      return (DynamicMenuStateLoader) GuiceWrapper.getInjector().getInstance(
        Class.forName(Configuration.getProperty(
          "norvora.tab.evidenceobject.menustateloader")));
    } catch (final ClassNotFoundException e) {
      throw new AppRuntimeException(e);
    }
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

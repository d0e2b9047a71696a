/*
 * Stand-in for the platform's class norvora.util.tab.admin.impl.TabConfigure.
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
 * Edits the configuration of a tab: its navigation, menu bar, page
 * parameters and context panel. Changes are kept by saveChanges.
 */
public class TabConfigure {

  private String configId = "";

  private String navigation = "";

  private String menuBar = "";

  private final List<String> pageParams = new ArrayList<>();

  private ContextPanel contextPanel;

  /**
   * Starts a new tab configuration.
   */
  public TabConfigure() {
  }

  /**
   * Reads a tab configuration.
   *
   * @param configId the tab's id.
   * @throws AppException ID_TAB_CONFIG_NOT_FOUND where it does not exist.
   * @throws InformationalException where the store cannot be read.
   */
  public TabConfigure(final String configId) throws AppException,
    InformationalException {

    final Element root = TabConfigureUtil.readExisting(ConfigType.TAB,
      configId);

    this.configId = configId;
    navigation = root.getAttribute("navigation");
    menuBar = root.getAttribute("menu-bar");
    final NodeList params = root.getElementsByTagName("page-param");

    for (int i = 0; i < params.getLength(); i++) {
      pageParams.add(((Element) params.item(i)).getAttribute("name"));
    }
    final NodeList panels = root.getElementsByTagName("context-panel");

    if (panels.getLength() > 0) {
      final Element panel = (Element) panels.item(0);

      contextPanel = new ContextPanel();
      contextPanel.setHeight(panel.getAttribute("height"));
      contextPanel.setPageId(panel.getAttribute("page-id"));
      contextPanel.setTabTitle(panel.getAttribute("tab-title"));
      contextPanel.setTabName(panel.getAttribute("tab-name"));
    }
  }

  /**
   * @param newConfigId the tab's id.
   */
  public void updateConfigId(final String newConfigId) {
    configId = newConfigId;
  }

  /**
   * @param navigationId the id of the tab's navigation.
   */
  public void updateNavigation(final String navigationId) {
    navigation = navigationId;
  }

  /**
   * Adds a page parameter the tab passes to its pages; one it has stays.
   *
   * @param name the parameter's name.
   */
  public void updatePageParam(final String name) {

    if (!pageParams.contains(name)) {
      pageParams.add(name);
    }
  }

  /**
   * @param panel the tab's context panel.
   */
  public void updateContextPanel(final ContextPanel panel) {
    contextPanel = panel;
  }

  /**
   * @param menuBarId the id of the tab's menu bar.
   */
  public void updateMenuBar(final String menuBarId) {
    menuBar = menuBarId;
  }

  /**
   * @return the id of the tab's menu bar, or "" for none.
   */
  public String readMenuBar() {
    return menuBar;
  }

  /**
   * Takes the menu bar off the tab.
   */
  public void deleteMenuBar() {
    menuBar = "";
  }

  /**
   * Writes the configuration to the resource store.
   *
   * @throws AppException where the store cannot be written.
   * @throws InformationalException where the store cannot be written.
   */
  public void saveChanges() throws AppException, InformationalException {

    final Document document = TabConfigureUtil.newDocument("tab");
    final Element root = document.getDocumentElement();

    root.setAttribute("id", configId);
    root.setAttribute("navigation", navigation);
    root.setAttribute("menu-bar", menuBar);
    for (final String name : pageParams) {
      final Element param = document.createElement("page-param");

      param.setAttribute("name", name);
      root.appendChild(param);
    }
    if (contextPanel != null) {
      final Element panel = document.createElement("context-panel");

      panel.setAttribute("height", contextPanel.getHeight());
      panel.setAttribute("page-id", contextPanel.getPageId());
      panel.setAttribute("tab-title", contextPanel.getTabTitle());
      panel.setAttribute("tab-name", contextPanel.getTabName());
      root.appendChild(panel);
    }
    TabConfigureUtil.write(ConfigType.TAB, configId, document);
  }
}

/*
 * Stand-in for the platform's class norvora.util.tab.admin.impl.SectionConfigure.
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
 * Edits an application section: the tabs it can open. The sections are the
 * platform's own, so a section not yet in the resource store starts with no
 * tabs. Changes are kept by saveChanges.
 */
public class SectionConfigure {

  private final String configId;

  private final List<String> tabs = new ArrayList<>();

  /**
   * Reads a section.
   *
   * @param configId the section's id.
   * @throws AppException where the store cannot be read.
   * @throws InformationalException where the store cannot be read.
   */
  public SectionConfigure(final String configId) throws AppException,
    InformationalException {

    this.configId = configId;
    final Element root = TabConfigureUtil.read(ConfigType.SEC, configId);

    if (root != null) {
      final NodeList entries = root.getElementsByTagName("tab");

      for (int i = 0; i < entries.getLength(); i++) {
        tabs.add(((Element) entries.item(i)).getAttribute("id"));
      }
    }
  }

  /**
   * Adds a tab to the section; one it has stays.
   *
   * @param tabId the tab's id.
   */
  public void updateTab(final String tabId) {

    if (!tabs.contains(tabId)) {
      tabs.add(tabId);
    }
  }

  /**
   * Takes a tab out of the section, where it is in it.
   *
   * @param tabId the tab's id.
   */
  public void deleteTab(final String tabId) {
    tabs.remove(tabId);
  }

  /**
   * Writes the section to the resource store.
   *
   * @throws AppException where the store cannot be written.
   * @throws InformationalException where the store cannot be written.
   */
  public void saveChanges() throws AppException, InformationalException {

    final Document document = TabConfigureUtil.newDocument("section");
    final Element root = document.getDocumentElement();

    root.setAttribute("id", configId);
    for (final String tabId : tabs) {
      final Element entry = document.createElement("tab");

      entry.setAttribute("id", tabId);
      root.appendChild(entry);
    }
    TabConfigureUtil.write(ConfigType.SEC, configId, document);
  }
}

/*
 * Stand-in for the platform's class norvora.util.tab.admin.impl.ContextPanel.
 */
package norvora.util.tab.admin.impl;

/**
 * The context panel of a tab: a page shown above the tab's content.
 */
public class ContextPanel {

  private String height = "";

  private String pageId = "";

  private String tabTitle = "";

  private String tabName = "";

  /**
   * @return the panel's height, in pixels.
   */
  public String getHeight() {
    return height;
  }

  /**
   * @param height the panel's height, in pixels.
   */
  public void setHeight(final String height) {
    this.height = height;
  }

  /**
   * @return the page the panel shows.
   */
  public String getPageId() {
    return pageId;
  }

  /**
   * @param pageId the page the panel shows.
   */
  public void setPageId(final String pageId) {
    this.pageId = pageId;
  }

  /**
   * @return the title of the tab.
   */
  public String getTabTitle() {
    return tabTitle;
  }

  /**
   * @param tabTitle the title of the tab.
   */
  public void setTabTitle(final String tabTitle) {
    this.tabTitle = tabTitle;
  }

  /**
   * @return the name of the panel's tab.
   */
  public String getTabName() {
    return tabName;
  }

  /**
   * @param tabName the name of the panel's tab.
   */
  public void setTabName(final String tabName) {
    this.tabName = tabName;
  }
}

/*
 * Stand-in for the platform's class norvora.util.tab.admin.impl.NavigationPageDetails.
 */
package norvora.util.tab.admin.impl;

/**
 * A page of a tab's navigation; one with the id "" stands for no page.
 */
public class NavigationPageDetails {

  private String id = "";

  private String pageId = "";

  private String title = "";

  private boolean visible;

  private boolean dynamic;

  /**
   * @return the entry's id, or "" for no page.
   */
  public String getId() {
    return id;
  }

  /**
   * @param id the entry's id.
   */
  public void setId(final String id) {
    this.id = id;
  }

  /**
   * @return the page shown.
   */
  public String getPageId() {
    return pageId;
  }

  /**
   * @param pageId the page shown.
   */
  public void setPageId(final String pageId) {
    this.pageId = pageId;
  }

  /**
   * @return the entry's title.
   */
  public String getTitle() {
    return title;
  }

  /**
   * @param title the entry's title.
   */
  public void setTitle(final String title) {
    this.title = title;
  }

  /**
   * @return whether the entry is shown.
   */
  public boolean isVisible() {
    return visible;
  }

  /**
   * @param visible whether the entry is shown.
   */
  public void setVisible(final boolean visible) {
    this.visible = visible;
  }

  /**
   * @return whether whether the entry is shown is decided as the tab opens.
   */
  public boolean isDynamic() {
    return dynamic;
  }

  /**
   * @param dynamic whether whether the entry is shown is decided as the tab
   * opens.
   */
  public void setDynamic(final boolean dynamic) {
    this.dynamic = dynamic;
  }
}

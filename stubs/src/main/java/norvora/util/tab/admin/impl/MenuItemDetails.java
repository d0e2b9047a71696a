/*
 * Stand-in for the platform's class norvora.util.tab.admin.impl.MenuItemDetails.
 */
package norvora.util.tab.admin.impl;

/**
 * An item of a tab's menu bar; one with the id "" stands for no item.
 */
public class MenuItemDetails {

  private String id = "";

  private String pageId = "";

  private String title = "";

  private String tooltip = "";

  private String openAs = "";

  private boolean dynamic;

  /**
   * @return the item's id, or "" for no item.
   */
  public String getId() {
    return id;
  }

  /**
   * @param id the item's id.
   */
  public void setId(final String id) {
    this.id = id;
  }

  /**
   * @return the page the item opens.
   */
  public String getPageId() {
    return pageId;
  }

  /**
   * @param pageId the page the item opens.
   */
  public void setPageId(final String pageId) {
    this.pageId = pageId;
  }

  /**
   * @return the item's title.
   */
  public String getTitle() {
    return title;
  }

  /**
   * @param title the item's title.
   */
  public void setTitle(final String title) {
    this.title = title;
  }

  /**
   * @return the item's tooltip.
   */
  public String getTooltip() {
    return tooltip;
  }

  /**
   * @param tooltip the item's tooltip.
   */
  public void setTooltip(final String tooltip) {
    this.tooltip = tooltip;
  }

  /**
   * @return how the page opens, such as "modal".
   */
  public String getOpenAs() {
    return openAs;
  }

  /**
   * @param openAs how the page opens, such as "modal".
   */
  public void setOpenAs(final String openAs) {
    this.openAs = openAs;
  }

  /**
   * @return whether whether the item is shown is decided as the tab opens.
   */
  public boolean isDynamic() {
    return dynamic;
  }

  /**
   * @param dynamic whether whether the item is shown is decided as the tab
   * opens.
   */
  public void setDynamic(final boolean dynamic) {
    this.dynamic = dynamic;
  }
}

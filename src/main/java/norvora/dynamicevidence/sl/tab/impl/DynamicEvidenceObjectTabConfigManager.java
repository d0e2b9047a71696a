/*
 * Builds and removes the tab, navigation, menu and section configuration for one evidence type
 * version. Each resource is keyed by a config id built from the type code and effective date.
 * configureTab stores the version in etv and creates its tab. It then adds navigation with fixed
 * leaves plus related-evidence leaves that link parents and children both ways, adds create-child
 * menu items on related tabs, and registers the tab in each section from getSectionList.
 * removeTabConfig undoes these steps. Many private helpers read the etv field, so one of the two
 * public entry points must set it first.
 */
package norvora.dynamicevidence.sl.tab.impl;

import com.google.inject.Inject;

import norvora.codetable.CASEEVIDENCE;
import norvora.core.impl.EnvVars;
import norvora.dynamicevidence.definition.impl.Child;
import norvora.dynamicevidence.definition.impl.DefaultEvidenceCodeTypeImpl;
import norvora.dynamicevidence.definition.impl.EvidenceCodeType;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.definition.impl.OptionalParent;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.definition.ui.impl.LocalizableTextUtil;
import norvora.dynamicevidence.ui.generator.page.util.impl.PageNamingStrategy;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.dynamicevidence.util.impl.DateUtil;
import norvora.util.common.tab.ConfigType;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.resources.ProgramLocale;
import norvora.util.rules.StringTokenizer;
import norvora.util.tab.admin.impl.ContextPanel;
import norvora.util.tab.admin.impl.MenuConfigure;
import norvora.util.tab.admin.impl.MenuItemDetails;
import norvora.util.tab.admin.impl.NavConfigure;
import norvora.util.tab.admin.impl.NavigationPageDetails;
import norvora.util.tab.admin.impl.SectionConfigure;
import norvora.util.tab.admin.impl.TabConfigure;
import norvora.util.tab.admin.impl.TabConfigureUtil;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

public class DynamicEvidenceObjectTabConfigManager {

  /**
   * Suffix added to a tab id to form the id of that tab's navigation resource.
   */
  public static final String kNav = "Nav";

  /**
   * Suffix added to a tab id to form the id of that tab's menu bar resource.
   */
  public static final String kDynamicEvidenceObjectMenu = "Menu";

  /**
   * Version being processed, shared by the helpers that build leaf ids, page ids and titles; each
   * configureTab or removeTabConfig call overwrites it.
   */
  private EvidenceTypeVersionDef etv;

  /**
   * Localized navigation titles written by addProperties and read by getPropValue; values from an
   * earlier configureTab stay until overwritten.
   */
  Properties props = new Properties();

  @Inject
  EvidenceTypeDefDAO evidenceTypeDAO;

  @Inject
  EvidenceTypeVersionDefDAO evidenceTypeVersionDAO;


  /**
   * Only assigned in configureTab, so addNavigation relies on that call having run first.
   */
  PageNamingStrategy pageNamingStrategy;

  /**
   * Captured once when the object is built, not per call, so every later lookup uses the locale of
   * the constructing transaction.
   */
  final String locale = TransactionInfo.getProgramLocale();

  public DynamicEvidenceObjectTabConfigManager() {
    // Fills the @Inject DAO fields, because instances are created with new and not by the
    // injector.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Order matters: titles are loaded before addNavigation reads them, and the tab is saved before
   * navigation and menus refer to it. Any failure, checked or not, is rethrown as
   * AppRuntimeException.
   */
  public void configureTab(EvidenceTypeVersionDef etv) {
    this.etv = etv;
    String tabId = getTabId(etv);
    String pageNameId = getViewObjectPageName(etv);
    pageNamingStrategy = new PageNamingStrategy(etv);
    addProperties(tabId);
    TabConfigure tabConfigure;
    try {
      tabConfigure = addTab(tabId);
      addNavigation(tabId, pageNameId);
      updateParentMenu(true);
      for (String section : getSectionList()) {
        addToSection(section, tabId);
      }

      // Reopens the saved tab by id and drops the object returned by addTab. Any menu bar that
      // addMenu saved to this tab during updateParentMenu is therefore kept in the final save.
      tabConfigure = new TabConfigure(tabId);

      tabConfigure.saveChanges();
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }

  }

  /**
   * Example: type code "ET1" with date string "D" gives "DynamicEvidenceObjectET1D".
   */
  public String getTabId(EvidenceTypeVersionDef etv) {
    String effectiveDate = DateUtil.date2String(etv.getEffectiveFromDate());
    return getConfigId(
      etv.getEvidenceTypeDef().getEvidenceTypeCode() + effectiveDate);
  }

  /**
   * Steps in order: detach from sections and delete nav, menu and tab resources; remove this
   * type's leaf from each parent's navigation; remove the create-child items from parent menus.
   * The child menu items that configureTab added are not touched here.
   */
  public void removeTabConfig(EvidenceTypeVersionDef etv)
    throws AppException, InformationalException {
    this.etv = etv;
    String eType = etv.getEvidenceTypeDef().getEvidenceTypeCode();
    String effectiveDate = DateUtil.date2String(etv.getEffectiveFromDate());
    String tabId = getConfigId(eType + effectiveDate);
    removeFromTabs(tabId);
    /* Remove related Evidence Leaves to Child tabs */
    removeChildTab(etv);
    updateParentMenu(false);
  }

  /**
   * Sections are detached before the resources are deleted, so no section is left listing a
   * deleted tab. A failure in the deletes is wrapped in AppRuntimeException.
   */
  public void removeFromTabs(String tabId) {

    for (String sectionId : getSectionList()) {
      removeFromSection(sectionId, tabId);
    }
    try {
      TabConfigureUtil.removeTabConfigResource(ConfigType.NAV, tabId + kNav);
      TabConfigureUtil.removeTabConfigResource(ConfigType.MNU,
        tabId + kDynamicEvidenceObjectMenu);
      TabConfigureUtil.removeTabConfigResource(ConfigType.TAB, tabId);
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Both opening and saving the section are wrapped, so callers see only AppRuntimeException.
   */
  private void removeFromSection(String sectionId, String tabId) {
    SectionConfigure secConfigure;
    try {
      secConfigure = new SectionConfigure(sectionId);
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
    secConfigure.deleteTab(tabId);

    try {
      secConfigure.saveChanges();
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Leaf order is Details, ChangeHistory, the related-evidence leaves, Verifications, then Issues.
   * Leaves added to this navigation are saved once at the end.
   */
  private void addNavigation(String tabId, String pageNameId)
    throws Exception, AppException, InformationalException {
    NavConfigure navConfigure = new NavConfigure();
    navConfigure.updateConfigId(tabId + kNav);
    addLeaf(navConfigure, "Details",
      getPropValue("navigation-group.Details.title"), pageNameId);
    addLeaf(navConfigure, "ChangeHistory",
      getPropValue("navigation-group.ChangeHistory.title"),
      pageNamingStrategy.getListChangeHistPageName());
    addRelatedEvidenceLeaves(navConfigure);
    addLeaf(navConfigure, "Verifications",
      getPropValue("navigation-group.Verifications.title"),
      pageNamingStrategy.getListVerificationsPageName());
    addLeaf(navConfigure, "Issues",
      getPropValue("navigation-group.Issues.title"),
      pageNamingStrategy.getListIssuesPageName());
    navConfigure.saveChanges();
  }

  /**
   * Parents come from the argument, but the leaf id and page id come from the etv field, so etv
   * must already name the same version.
   */
  public void removeChildTab(EvidenceTypeVersionDef child)
    throws AppException, InformationalException {
    List<MandatoryParent> mParents = child.listMandatoryParents();

    List<OptionalParent> oParents = child.listOptionalParents();

    for (MandatoryParent parent : mParents) {
      updateRelatedEvidenceLeavesToET(parent, false);
    }

    for (OptionalParent parent : oParents) {
      updateRelatedEvidenceLeavesToET(parent, false);
    }

  }

  /**
   * For each parent type, adds or removes a CreateChild item for etv's type on the parent's tab
   * menus. When adding, each child of etv also gets a CreateChild item on the tabs of etv's own
   * type.
   */
  private void updateParentMenu(boolean add)
    throws AppException, InformationalException {

    List<MandatoryParent> mParents = etv.listMandatoryParents();

    List<OptionalParent> oParents = etv.listOptionalParents();

    Locale jLocale = ProgramLocale.parseLocale(locale);

    for (EvidenceCodeType parent : mParents) {
      updateChildCreateMenuItem(parent, jLocale,
        etv.getEvidenceTypeDef().getEvidenceTypeCode(), add);
    }

    for (EvidenceCodeType parent : oParents) {
      updateChildCreateMenuItem(parent, jLocale,
        etv.getEvidenceTypeDef().getEvidenceTypeCode(), add);
    }

    if (add) {
      List<Child> children = etv.listChildren();
      for (EvidenceCodeType child : children) {
        // Wraps etv's own code as a parent so that updateChildCreateMenuItem targets etv's type
        // versions.
        EvidenceCodeType parent = new DefaultEvidenceCodeTypeImpl(
          etv.getEvidenceTypeDef().getEvidenceTypeCode());
        updateChildCreateMenuItem(parent, jLocale,
          child.getEvidenceTypeCodeAsString(), true);
      }
    }

  }

  /**
   * For each parent and child, adds a leaf to this tab's navigation, which the caller saves, and a
   * leaf pointing back to etv in the related type's navigation, which is saved inside
   * updateRelatedEvidenceLeavesToET.
   */
  private void addRelatedEvidenceLeaves(NavConfigure navConfigure)
    throws Exception, AppException, InformationalException {

    List<MandatoryParent> mParents = etv.listMandatoryParents();

    List<OptionalParent> oParents = etv.listOptionalParents();

    for (EvidenceCodeType parent : mParents) {
      updateEvidenceTab(navConfigure, parent, true);
      updateRelatedEvidenceLeavesToET(parent, true);
    }

    for (EvidenceCodeType parent : oParents) {

      updateEvidenceTab(navConfigure, parent, true);
      updateRelatedEvidenceLeavesToET(parent, true);
    }

    List<Child> children = etv.listChildren();

    for (EvidenceCodeType child : children) {

      updateEvidenceTab(navConfigure, child, true);
      updateRelatedEvidenceLeavesToET(child, true);
    }
  }

  /**
   * The title is the non-localized code table entry, or the type code when that is null or empty.
   * Example: code "P1" gives leaf "RelatedEvidenceP1" and page "DynEvd_viewBoRel_P1_<ISO date of
   * etv>_false_Evidence". With add false nothing happens.
   */
  private void updateEvidenceTab(NavConfigure navConfigure,
    EvidenceCodeType evType, boolean add)
    throws Exception, AppException, InformationalException {

    String evTypeCode = evType.getEvidenceTypeCode().getCode();

    String parentDesc = getRelationshipTabName(evTypeCode);

    String effectiveDate = DateUtil.getISOString(etv.getEffectiveFromDate());

    if (add) {

      if (parentDesc == null || "".equals(parentDesc)) {
        parentDesc = evTypeCode;
      }

      addLeaf(navConfigure, "RelatedEvidence" + evTypeCode, parentDesc,
        "DynEvd_viewBoRel_" + evTypeCode + "_" + effectiveDate + "_"
          + "false" + "_" + "Evidence");

    }
  }

  /**
   * Does nothing when the related type has no active definition. Otherwise it walks the active
   * versions and changes only the first one whose navigation loads; the break stops the loop after
   * it.
   */
  private void updateRelatedEvidenceLeavesToET(EvidenceCodeType evType,
    boolean add) throws AppException, InformationalException {
    NavConfigure navConfigure = null;
    String childType = etv.getEvidenceTypeDef().getEvidenceTypeCode();
    String evTypeCode = evType.getEvidenceTypeCode().getCode();

    EvidenceTypeDef evidenceType =
      evidenceTypeDAO.readActiveEvidenceTypeDefByTypeCode(evTypeCode);

    if (evidenceType != null) {
      Set<EvidenceTypeVersionDef> typeVersions = evidenceTypeVersionDAO
        .getActiveEvidenceTypeVersions(evidenceType);

      for (EvidenceTypeVersionDef typeVersion : typeVersions) {
        navConfigure = getNavConfigure(typeVersion);
        // A version whose navigation cannot be loaded is skipped, and the next version is tried.
        if (navConfigure == null) {
          // no navigation configured for this version
          continue;
        }
        String effectiveDate =
          DateUtil.getISOString(etv.getEffectiveFromDate());
        String pageId = "DynEvd_viewBoRel_" + childType + "_" + effectiveDate
          + "_" + "false" + "_" + "Evidence";

        // The leaf id has no date, so all versions of etv's type share one leaf in the related
        // navigation, while the page id carries etv's ISO date.
        String leafId = "RelatedEvidence" + childType;
        if (add) {

          String desc = getCodeTableLocalizedName(
            etv.getEvidenceTypeDef().getEvidenceTypeCode());
          if (desc == null || "".equals(desc)) {
            desc = etv.getEvidenceTypeDef().getEvidenceTypeCode();
          }

          addLeaf(navConfigure, leafId, desc, pageId);
        } else {
          // if no more version of the evidence type by this code then
          // remove related evidence leaf
          EvidenceTypeDef childEvidenceType =
            evidenceTypeDAO.readActiveEvidenceTypeDefByTypeCode(childType);
          Set<EvidenceTypeVersionDef> childTypeVersions =
            evidenceTypeVersionDAO
              .getActiveEvidenceTypeVersions(childEvidenceType);

          // The shared leaf is removed only when exactly one active version of etv's type exists;
          // with more, the leaf stays for the others.
          if (childTypeVersions.size() == 1) {
            removeLeaf(navConfigure, leafId);
          }
        }
        break;
      }
      // Saves only when a navigation was found; if every version was skipped, navConfigure is
      // still null and nothing is written.
      if (navConfigure != null) {
        navConfigure.saveChanges();
      }
    }
  }

  /**
   * Returns null when the navigation resource cannot be opened; any exception from the constructor
   * counts as not configured.
   */
  private NavConfigure getNavConfigure(EvidenceTypeVersionDef typeVersion)
    throws AppException, InformationalException {
    String eType = typeVersion.getEvidenceTypeDef().getEvidenceTypeCode();
    String effectiveDate =
      DateUtil.date2String(typeVersion.getEffectiveFromDate());
    String tabId = getConfigId(eType + effectiveDate);
    NavConfigure navConfigure = null;
    try {
      navConfigure = new NavConfigure(tabId + kNav);
    } catch (Exception e) {
      return navConfigure;
    }
    return navConfigure;
  }

  /**
   * Has a side effect: addMenu first writes the tab's menu bar link and creates the menu if
   * missing, so the load that follows finds it.
   */
  private MenuConfigure getMenuConfigure(EvidenceTypeVersionDef typeVersion)
    throws AppException, InformationalException {
    String eType = typeVersion.getEvidenceTypeDef().getEvidenceTypeCode();
    String effectiveDate =
      DateUtil.date2String(typeVersion.getEffectiveFromDate());
    String tabId = getConfigId(eType + effectiveDate);
    addMenu(tabId);
    MenuConfigure menuConfigure =
      new MenuConfigure(tabId + kDynamicEvidenceObjectMenu);
    return menuConfigure;
  }

  /**
   * The tab links to its navigation id, takes five page parameters and has one Details context
   * panel of height "0". It is saved at once so later steps can reopen it by id.
   */
  private TabConfigure addTab(String tabId)
    throws Exception, AppException, InformationalException {
    TabConfigure tabConfigure = new TabConfigure();
    tabConfigure.updateConfigId(tabId);
    tabConfigure.updateNavigation(tabId + kNav);

    tabConfigure.updatePageParam("successionID");
    tabConfigure.updatePageParam("evidenceType");
    tabConfigure.updatePageParam("effectiveDate");
    tabConfigure.updatePageParam("evidenceID");
    tabConfigure.updatePageParam("caseID");


    ContextPanel detailsPanel = new ContextPanel();
    detailsPanel.setHeight("0");
    detailsPanel.setPageId("DynamicEvidence_EvidenceObjectTabDetails");
    // The panel title is the localized code table description of etv's type.
    detailsPanel.setTabTitle(getDetailsTabName());
    detailsPanel.setTabName("Details");
    tabConfigure.updateContextPanel(detailsPanel);

    tabConfigure.saveChanges();

    return tabConfigure;
  }

  /**
   * readNavigationPage returns details with an empty id when no leaf exists. A new leaf is built
   * only then, so repeat calls neither duplicate a leaf nor change an existing title or page. The
   * caller must save.
   */
  public void addLeaf(NavConfigure navConfigure, String leafId, String title,
    String pageNameId) {
    NavigationPageDetails npDetails = navConfigure.readNavigationPage(leafId);
    if (npDetails.getId().equals("")) {
      npDetails = new NavigationPageDetails();
      npDetails.setDynamic(true);
      npDetails.setPageId(pageNameId);
      npDetails.setVisible(true);
      npDetails.setTitle(title);
      npDetails.setId(leafId);
      navConfigure.updateNavigationPage(npDetails, null);
    }
  }

  /**
   * The argument is a leaf id and is passed straight to deleteNavigationPage; the caller must
   * save.
   */
  public void removeLeaf(NavConfigure navConfigure, String pageNameId) {
    navConfigure.deleteNavigationPage(pageNameId);
  }

  public String getConfigId(String eType) {
    return "DynamicEvidenceObject" + eType;
  }

  /**
   * Properties rejects null values, so a title key missing from the static properties makes put
   * throw NullPointerException.
   */
  private void addProperties(String tabId) {
    String folderName = DynEvdStaticPropertiesAccessor
      .getProperty("navigation-group.Details.title", locale);
    String changeName = DynEvdStaticPropertiesAccessor
      .getProperty("navigation-group.ChangeHistory.title", locale);
    String verificationsName = DynEvdStaticPropertiesAccessor
      .getProperty("navigation-group.Verifications.title", locale);
    String issuesName = DynEvdStaticPropertiesAccessor
      .getProperty("navigation-group.Issues.title", locale);

    props.put("navigation-group.Details.title", folderName);
    props.put("navigation-group.ChangeHistory.title", changeName);
    props.put("navigation-group.Verifications.title", verificationsName);
    props.put("navigation-group.Issues.title", issuesName);
  }

  private String getPropValue(String key) {
    return props.getProperty(key);
  }

  /**
   * Example: type "ET1" with date string "D" gives "DynEvd_viewObject_ET1_D_false_Evidence".
   */
  private String getViewObjectPageName(EvidenceTypeVersionDef etv) {
    String effectiveDate = DateUtil.date2String(etv.getEffectiveFromDate());
    String eType = etv.getEvidenceTypeDef().getEvidenceTypeCode();
    return "DynEvd_" + "viewObject_" + eType
      + "_" + effectiveDate + "_" + "false" + "_" + "Evidence";
  }

  private String getDetailsTabName() throws AppException, InformationalException{
    return getCodeTableLocalizedName(etv.getEvidenceTypeDef().getEvidenceTypeCode());
  }
  
  /* Get localized values from the codetable */
  private String getCodeTableLocalizedName(String typeCode)
    throws AppException, InformationalException {
    return CodeTable.getOneItemForUserLocale(CASEEVIDENCE.TABLENAME,
      typeCode);
  }

  /* Get non localized values from the codetable */
  private String getRelationshipTabName(String typeCode)
    throws AppException, InformationalException {
    return CodeTable.getOneItem(CASEEVIDENCE.TABLENAME, typeCode);
  }

  /**
   * Adds the tab to one section and saves that section right away, so each section is committed
   * separately.
   */
  private void addToSection(String sectionId, String tabId)
    throws InformationalException, AppException, Exception {
    SectionConfigure secConfig = new SectionConfigure(sectionId);

    secConfig.updateTab(tabId);

    secConfig.saveChanges();
  }

  /**
   * Sets and saves the tab's menu bar first, so the value read back is normally non-empty and the
   * existing menu is opened. If opening fails, a new menu is created, and the config id is set and
   * saved in both cases.
   */
  private void addMenu(String tabId) throws AppException, InformationalException {
    TabConfigure tabConfigure = new TabConfigure(tabId);

    tabConfigure.updateMenuBar(tabId + kDynamicEvidenceObjectMenu);

    tabConfigure.saveChanges();

    String menuId = tabConfigure.readMenuBar();

    MenuConfigure menuConfigure = null;

    if (menuId == null || "".equals(menuId)) {
      menuConfigure = new MenuConfigure();
    } else {
      try {
        menuConfigure = new MenuConfigure(tabId + kDynamicEvidenceObjectMenu);
      } catch (Exception e) {
        // menu does not exist
        menuConfigure = new MenuConfigure();
      }

    }

    menuConfigure.updateConfigId(tabId + kDynamicEvidenceObjectMenu);

    menuConfigure.saveChanges();

  }

  /**
   * Runs for every active version of the parent type, with no early break, unlike the navigation
   * update. The action id embeds etv's ISO date; for example, child "C1" gives
   * "DynEvd_create_C1_<date>_false_Evidence". On removal, the tab's menu bar link is deleted once
   * the menu has no items left.
   */
  private void updateChildCreateMenuItem(EvidenceCodeType parent,
    Locale jLocale, String childType, boolean add)
    throws AppException, InformationalException {
    LocalizableText title;
    LocalizableText tooltip;
    String parentType = parent.getEvidenceTypeCode().getCode();

    EvidenceTypeDef evidenceType =
      evidenceTypeDAO.readActiveEvidenceTypeDefByTypeCode(parentType);

    if (evidenceType != null) {
      Set<EvidenceTypeVersionDef> typeVersions = evidenceTypeVersionDAO
        .getActiveEvidenceTypeVersions(evidenceType);

      String strDateFormatted = DateUtil.getISOString(etv.getEffectiveFromDate());

      String actionName = "DynEvd_"
        + "create_" + childType + "_" + strDateFormatted + "_"
        + "false" + "_" + "Evidence";

      for (EvidenceTypeVersionDef typeVersion : typeVersions) {
        MenuConfigure menuConfigure = getMenuConfigure(typeVersion);
        // Title and tooltip are templates filled with the child's localized code table
        // description.
        String eTypeDesc = getCodeTableLocalizedName(childType);
        title = LocalizableTextUtil.getLocalizibleText(etv,
          "BusObjRel.Menu.CreateChild",
          new String[] { eTypeDesc });
        tooltip = LocalizableTextUtil.getLocalizibleText(etv,
          "BusObjRel.Tooltip.CreateChild",
          new String[] { eTypeDesc });

        if (add) {
          addMenuItem(menuConfigure, jLocale, title, tooltip,
            "CreateChild" + childType, actionName);
        } else {
          removeMenuItem(menuConfigure, "CreateChild" + childType);
          // dont remove menu if other children exist
          if (menuConfigure.readMenuChildren().size() == 0) {
            removeTabMenu(typeVersion);
          }
        }
        if (menuConfigure != null) {
          menuConfigure.saveChanges();
        }
      }

    }
  }

  /**
   * Only adds an item whose id is not already present; an empty id from readMenuItem means absent.
   * The item opens as a modal, and its texts are resolved against etv for the given locale. The
   * caller must save.
   */
  private void addMenuItem(MenuConfigure menuConfigure, Locale jLocale,
    LocalizableText title, LocalizableText tooltip, String id,
    String pageAction) {
    MenuItemDetails menuItem = menuConfigure.readMenuItem(id);
    if (menuItem.getId().equals("")) {
      menuItem = new MenuItemDetails();
      menuItem.setPageId(pageAction);
      menuItem.setDynamic(false);
      menuItem.setId(id);
      menuItem.setTitle(title.getValue(etv, jLocale));
      menuItem.setOpenAs("modal");
      menuItem.setTooltip(tooltip.getValue(etv, jLocale));
      menuConfigure.updateMenuItem(menuItem, null);
    }
  }
  
  private void removeMenuItem(MenuConfigure menuConfigure,
    String id) {
      menuConfigure.deleteMenuItem(id);
  }
  
  /**
   * Clears only the tab's menu bar reference and saves the tab; the menu resource itself is not
   * deleted here.
   */
  private void removeTabMenu(EvidenceTypeVersionDef typeVersion)
    throws AppException, InformationalException {
    String eType = typeVersion.getEvidenceTypeDef().getEvidenceTypeCode();
    String effectiveDate =
      DateUtil.date2String(typeVersion.getEffectiveFromDate());
    String tabId = getConfigId(eType + effectiveDate);
    TabConfigure tabConfigure = new TabConfigure(tabId);
    tabConfigure.deleteMenuBar();
    tabConfigure.saveChanges();
  }

  /**
   * Logic to work out which app sections are available for updating.
   *
   * @return List of Strings representing the app sections
   */

  public List<String> getSectionList() {

    // The environment value is split on commas. For example, "A,B" gives [A, B]. A null or blank
    // value falls back to six default sections.
    ArrayList<String> sectionList = new ArrayList<String>();

    String customApps = Configuration
      .getProperty(EnvVars.ENV_DYNAMIC_EVIDENCE_GENERATED_BUSINESS_OBJECT_TABS_SECTIONS);

    // If no sections are configured, use the default app sections.
    if (customApps == null || customApps.trim().length() == 0) {
      customApps = "DefaultAppSection"
          + ",SUPERAPPSection" + ",AUDITORAPPSection" + ",AUDITCOAPPSection"
          + ",INVESTRAPPSection" + ",FINAPPSection";
    }

    if (customApps != null && customApps.length() > 0) {

      StringTokenizer customAppTok = new StringTokenizer(customApps, ",");

      while (customAppTok.hasMoreTokens()) {
        sectionList.add(customAppTok.nextToken());
      }
    }
    return sectionList;

  }
}

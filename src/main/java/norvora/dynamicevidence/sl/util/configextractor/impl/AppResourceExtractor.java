package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.dynamicevidence.admin.impl.XmlTools;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.LocalizablePropertiesNamingStrategy;
import norvora.dynamicevidence.message.DYNAMICEVIDENCECONFIGURATIONEXTRACTOR;
import norvora.dynamicevidence.sl.tab.impl.DynamicEvidenceObjectTabConfigManager;
import norvora.dynamicevidence.sl.util.configextractor.impl.DMXBuilder.DMXColumnType;
import norvora.dynamicevidence.sl.util.configextractor.impl.DMXBuilder.DMXLobType;
import norvora.dynamicevidence.sl.util.configextractor.impl.DMXBuilder.DMXRowBuilder;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.ieg.codetable.RESOURCESTORECATEGORY;
import norvora.util.administration.fact.ResourceAdminFactory;
import norvora.util.administration.intf.ResourceAdmin;
import norvora.util.administration.struct.ResourceByNameAndLocaleDetails;
import norvora.util.administration.struct.ResourceByNameAndLocaleKey;
import norvora.util.administration.struct.ResourceFullDetails;
import norvora.util.administration.struct.ResourceFullDetailsList;
import norvora.util.administration.struct.ResourceName;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *
 * Extracts App resources and evidence types descriptions/properties into a DMX
 * file. The class is also responsible for extracting and building unique
 * names for Tab and Navigation details.
 */
final class AppResourceExtractor extends ConfigEntityExtractor {

  private static final String kIdColumn = "RESOURCEID";
  private static final String kLocaleIdentifierColumn = "LOCALEIDENTIFIER";
  private static final String kNameColumn = "NAME";
  private static final String kContentTypeColumn = "CONTENTTYPE";
  private static final String kContentDispositionColumn = "CONTENTDISPOSITION";
  private static final String kContentColumn = "CONTENT";
  private static final String kInternalColumn = "INTERNAL";
  private static final String kLastWrittenColumn = "LASTWRITTEN";
  private static final String kCategory = "CATEGORY";
  private static final String kDmxFileName = "APPRESOURCE";
  private static final String kTabBaseConfigName = "norvora.config.";

  private final DynamicEvidenceObjectTabConfigManager tabConfigManager;

  AppResourceExtractor(ExtractorMediator mediator,
    KeyProviderStrategy keyProviderStrategy) {

    super(mediator, keyProviderStrategy);

    tabConfigManager = new DynamicEvidenceObjectTabConfigManager();

    // Registers this extractor with the mediator so other extractors can reach it. The tab config
    // manager is created before registration, so it already exists once this instance is visible
    // through the mediator.
    mediator.registerAppResourceExtractor(this);
  }

  /**
   * All reading happens in extractData, so there is nothing to load up front.
   */
  @Override
  void loadData() {
  }

  @Override
  void extractData() {

    logBeginEntityExtractionMessage(kDmxFileName);

    DMXBuilder dmxBuilder = getNewDmxBuilder();
    ResourceAdmin resourceAdminObj = ResourceAdminFactory.newInstance();
    List<String> tabIds = new ArrayList<String>();

    // Read the evidence type description properties
    // and convert to a list for lookups later
    ResourceFullDetailsList localizedETDescritions = readLocalizableResource(
      LocalizablePropertiesNamingStrategy.getEvidenceTypeDescriptionsPropertiesName(),
      resourceAdminObj);
    // The descriptions are read and parsed once and reused for every evidence type. Entries whose
    // content does not parse as properties are dropped here, so their locale gets no generated
    // properties resource.
    List<EvidenceTypePropertiesHolder> cachedLocalizedETDescritions =
      loadEvidenceTypeProperties(localizedETDescritions);

    // Read and process the properties for each EvidenceTypeDef
    // Note that all languages are processed here
    for (EvidenceTypeDefExtractor.EvidenceTypeDefHolder evidenceTypeDefHolder : mediator
      .getExtractedEvidenceTypeDefs()) {

      extractEvidenceTypeProperties(
        evidenceTypeDefHolder.evidenceTypeDef.getLogicalName(), dmxBuilder,
        resourceAdminObj, cachedLocalizedETDescritions);
    }

    // Read and process the properties for all extracted versions.
    // Note that all languages are processed here
    // Tab and Nav configuration properties are also handled here
    for (EvidenceTypeVersionDefExtractor.EvidenceTypeVersionDefHolder versionHolder : mediator
      .getExtractedActiveEvidenceTypeVersions()) {

      extractETVLocalizableProperties(dmxBuilder, resourceAdminObj,
        versionHolder.evidenceTypeVersionDef);
      extractTabConfigurations(dmxBuilder, resourceAdminObj, tabIds,
        versionHolder.evidenceTypeVersionDef);
    }

    // Generate the section files
    buildSectionFiles(tabIds);

    // Write the DMX file and associated properties
    dmxBuilder.writeDMXFile();
  }

  /**
   * Handles reading and processing of DynamicEvidenceTypeDef properties. If
   * properties resources exist for the evidence type they are extracted as
   * they are. Otherwise a properties resource is built for each entry in
   * loadedETDescritions from the localized description it holds.
   */
  private void extractEvidenceTypeProperties(String logicalName,
    DMXBuilder dmxBuilder, ResourceAdmin resourceAdminObj,
    List<EvidenceTypePropertiesHolder> loadedETDescritions) {

    // Get the full list of localized properties
    // Each entry in the list represents a separate language
    String propertiesResourceName =
      LocalizablePropertiesNamingStrategy
        .getEvidenceTypePropertiesName(logicalName);
    ResourceFullDetailsList localizedETProperties =
      readLocalizableResource(propertiesResourceName, resourceAdminObj);

    // Add a properties file for each listed language
    // If no properties files exist, find the description
    // in the preloaded descriptions list for each language
    // and create new properties files
    if (localizedETProperties.dtls.size() > 0) {
      // Properties exists
      addLocalizedPropertiesToDMX(dmxBuilder, localizedETProperties,
        LocalizablePropertiesNamingStrategy
          .getEvidenceTypePropertiesNameNoExt(logicalName),
        DMXLobType.PROPERTIES);
    } else {

      // Not found - search the cached descriptions
      // and build a new properties file
      ResourceFullDetailsList newETProperties =
        new ResourceFullDetailsList();
      // Builds one properties resource per cached description locale. If no descriptions were
      // loaded, this evidence type gets no properties rows at all.
      for (EvidenceTypePropertiesHolder holder : loadedETDescritions) {
        String description =
          holder.properties.getProperty(logicalName);
        // A type missing from a locale's description file still gets a resource for that locale,
        // holding the description key with an empty value.
        if (description == null) {
          description = "";
        }
        ResourceFullDetails propertiesDetails =
          new ResourceFullDetails();
        Properties newProperties = new Properties();
        String key = LocalizablePropertiesNamingStrategy
          .getEvidenceTypeDescriptionPropertyKey(logicalName);
        newProperties.put(key, description);
        propertiesDetails.locale = holder.details.locale;
        propertiesDetails.name = propertiesResourceName;
        propertiesDetails.contentType = holder.details.contentType;
        propertiesDetails.contentDisposition =
          holder.details.contentDisposition;

        byte[] propertiesContent =
          GeneralUtility.serializeProperties(newProperties);

        propertiesDetails.content = new Blob(propertiesContent);
        propertiesDetails.internal = holder.details.internal;
        // Generated resources are always marked as properties, whatever category the description
        // resource had.
        propertiesDetails.category = RESOURCESTORECATEGORY.RS_PROP;
        newETProperties.dtls.add(propertiesDetails);
      }
      addLocalizedPropertiesToDMX(dmxBuilder, newETProperties,
        LocalizablePropertiesNamingStrategy
          .getEvidenceTypePropertiesNameNoExt(logicalName),
        DMXLobType.PROPERTIES);
    }
  }

  private List<EvidenceTypePropertiesHolder> loadEvidenceTypeProperties(
    ResourceFullDetailsList localizedETDescritions) {

    List<EvidenceTypePropertiesHolder> loadedProperties =
      new ArrayList<EvidenceTypePropertiesHolder>();

    for (ResourceFullDetails details : localizedETDescritions.dtls) {

      Properties properties =
        GeneralUtility.loadProperties(details.content.copyBytes());
      if (properties != null) {
        EvidenceTypePropertiesHolder holder =
          new EvidenceTypePropertiesHolder();
        holder.properties = properties;
        holder.details = details;
        loadedProperties.add(holder);
      }
    }
    return loadedProperties;
  }

  private void extractTabConfigurations(DMXBuilder dmxBuilder,
    ResourceAdmin resourceAdminObj, List<String> tabIds,
    EvidenceTypeVersionDef version) {

    // Extract the Tab definition - for example, norvora.config.tab.oO584117Tab
    String tabId = tabConfigManager.getTabId(version);
    // Only tabs whose resource actually exists are added to tabIds, so section files list only
    // extracted tabs. The Nav and Menu lookups below run even when the tab is missing; missing
    // ones just add no rows.
    String tabResourceName =
      kTabBaseConfigName.concat(DMXLobType.TAB.toString().toLowerCase())
        .concat(".").concat(tabId);
    boolean isResourceExtracted =
      extractConfiguraionResource(dmxBuilder, resourceAdminObj, tabId,
        tabResourceName, DMXLobType.TAB);
    if (isResourceExtracted) {
      // Tab was actually extracted - keep the Tab for later
      tabIds.add(tabId);
    }

    // Extract the associated Nav definition - for example, oO584117TabNav
    String navId = tabId.concat("Nav");
    String navResourceName =
      kTabBaseConfigName.concat(DMXLobType.NAV.toString().toLowerCase())
        .concat(".").concat(navId);
    extractConfiguraionResource(dmxBuilder, resourceAdminObj, navId,
      navResourceName, DMXLobType.NAV);

    // Extract the associated EvidenceTypeMenu definition - for example oO584117TabMenu
    String mnuId = tabId.concat("Menu");
    String mnuResourceName =
      kTabBaseConfigName.concat(DMXLobType.MNU.toString().toLowerCase())
        .concat(".").concat(mnuId);
    extractConfiguraionResource(dmxBuilder, resourceAdminObj, mnuId,
      mnuResourceName, DMXLobType.MNU);
  }

  private void buildSectionFiles(List<String> tabIds) {
    // With no extracted tabs, no section files are written at all.
    if ((tabIds == null) || (tabIds.size() == 0)) {
      // There are no tabs so return
      return;
    }
    List<String> sectionList = tabConfigManager.getSectionList();
    // Every section lists every extracted tab, gathered across all active versions.
    for (String sectionId : sectionList) {
      SectionBuilder sectionBuilder =
        SectionBuilder.getNewSectionBuilder(sectionId, mediator.tabDir);
      for (String tabId : tabIds) {
        sectionBuilder.addTab(tabId);
      }
      sectionBuilder.writeSectionFile();
    }
  }

  /**
   * Extracts a non-localizable configuration resource. If the resource is
   * extracted successfully, then the method also calls a generic helper to look for
   * and extract associated properties resource.
   */
  private boolean extractConfiguraionResource(DMXBuilder dmxBuilder,
    ResourceAdmin resourceAdminObj, String resourceId,
    String resourceName, DMXLobType resourceType) {

    ResourceFullDetails resourceDetails =
      readNonLocalizableResource(resourceName, resourceAdminObj);
    if (resourceDetails != null) {
      addNewDMXRow(dmxBuilder, resourceDetails, resourceId,
        resourceType);

      // Extract the associated properties resource
      String tabPropertiesResourceName =
        resourceId.concat(".").concat(
          DMXLobType.PROPERTIES.toString().toLowerCase());
      ResourceFullDetailsList tabProperties =
        readLocalizableResource(tabPropertiesResourceName,
          resourceAdminObj);
      addLocalizedPropertiesToDMX(dmxBuilder, tabProperties,
        resourceId, DMXLobType.PROPERTIES);

      // True only when the main resource was found; its properties may still have been absent.
      return true;
    }

    return false;
  }

  private void extractETVLocalizableProperties(DMXBuilder dmxBuilder,
    ResourceAdmin resourceAdminObj, EvidenceTypeVersionDef version) {

    ResourceFullDetailsList localizedVersionProperties =
      readLocalizableResource(
        LocalizablePropertiesNamingStrategy
          .getEvidenceTypeVersionPropertiesName(version),
        resourceAdminObj);

    addLocalizedPropertiesToDMX(dmxBuilder, localizedVersionProperties,
      LocalizablePropertiesNamingStrategy
        .getEvidenceTypeVersionPropertiesNameNoExt(version),
      DMXLobType.PROPERTIES);
  }

  /**
   * The column list defines the DMX table. addNewDMXRow must supply a value for each of these
   * columns.
   */
  private DMXBuilder getNewDmxBuilder() {

    DMXBuilder dmxBuilder =
      DMXBuilder.getNewDMXFileBuider(kDmxFileName, mediator.dmxDir);
    dmxBuilder.setBlobDir(mediator.blobDir);
    dmxBuilder.setRelativeBlobPath(mediator.relativeBlobPath);
    dmxBuilder.addColumn(kIdColumn, DMXColumnType.ID);
    dmxBuilder.addColumn(kLocaleIdentifierColumn, DMXColumnType.TEXT);
    dmxBuilder.addColumn(kNameColumn, DMXColumnType.TEXT);
    dmxBuilder.addColumn(kContentTypeColumn, DMXColumnType.TEXT);
    dmxBuilder.addColumn(kContentDispositionColumn, DMXColumnType.TEXT);
    dmxBuilder.addColumn(kContentColumn, DMXColumnType.BLOB);
    dmxBuilder.addColumn(kInternalColumn, DMXColumnType.BOOLEAN);
    dmxBuilder.addColumn(kLastWrittenColumn, DMXColumnType.TIMESTAMP);
    dmxBuilder.addColumn("VERSIONNO",
      DMXColumnType.NUMBER);
    dmxBuilder.addColumn(kCategory, DMXColumnType.TEXT);
    return dmxBuilder;
  }

  private void addLocalizedPropertiesToDMX(DMXBuilder dmxBuilder,
    ResourceFullDetailsList localizedVersionProperties,
    String fileNameNoExt, DMXLobType blobType) {

    for (ResourceFullDetails details : localizedVersionProperties.dtls) {

      // Locale-specific blob file names keep one blob file per language for the same resource.
      String blobFileNameForLocale =
        getLocalizableResourceFileName(fileNameNoExt, details.locale);
      addNewDMXRow(dmxBuilder, details, blobFileNameForLocale, blobType);
    }
  }

  private void addNewDMXRow(DMXBuilder dmxBuilder,
    ResourceFullDetails details, String blobFileNameNoExt,
    DMXLobType blobType) {

    DMXRowBuilder rowBuilder = dmxBuilder.getNewRowBuilder();
    // Rows never keep the stored resource id; each gets a replacement id.
    rowBuilder.addAttribute(kIdColumn,
      Long.toString(getNewReplacementID(details.resourceID)));
    // A locale-less resource is written with an empty locale rather than null.
    rowBuilder.addAttribute(kLocaleIdentifierColumn,
      getDMXLocaleName(details));
    rowBuilder.addAttribute(kNameColumn, details.name);
    rowBuilder.addAttribute(kContentTypeColumn, details.contentType);
    rowBuilder.addAttribute(kContentDispositionColumn,
      details.contentDisposition);
    rowBuilder.addBlobAttribute(kContentColumn, details.content,
      blobFileNameNoExt, blobType);
    rowBuilder.addAttribute(kInternalColumn, details.internal);
    // Written as the literal token SYSTIME, not the resource's own timestamp.
    rowBuilder.addAttribute(kLastWrittenColumn, "SYSTIME");
    // Every extracted row starts at version 1.
    rowBuilder.addAttribute("VERSIONNO",
      "1");
    rowBuilder.addAttribute(kCategory, details.category);
    dmxBuilder.addRow(rowBuilder);
  }

  /**
   * Returns every locale stored under the name, one entry per language, which may be empty.
   * Checked exceptions are rethrown unchecked so callers need not declare them.
   */
  private ResourceFullDetailsList readLocalizableResource(
    String resourceName, ResourceAdmin resourceAdminObj) {

    ResourceName key = new ResourceName();
    key.name = resourceName;
    try {
      return resourceAdminObj.readResourceByName(key);
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  private ResourceFullDetails readNonLocalizableResource(
    String resourceName, ResourceAdmin resourceAdminObj) {

    ResourceByNameAndLocaleKey key = new ResourceByNameAndLocaleKey();
    key.name = resourceName;
    key.localeIdentifier = null;
    // Matches only the locale-less record, since configuration resources are not localized.
    key.localeIsNull = true;
    ResourceByNameAndLocaleDetails details;
    try {
      // A missing record is not an error. It yields null, which callers treat as "nothing to
      // extract".
      details = resourceAdminObj.readResourceByNameAndLocale(key);
    } catch (RecordNotFoundException e) {
      // Not an error
      return null;
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
    if (details == null) {
      return null;
    }
    // Copies the shared fields into a full-details struct so it can go through the same
    // row-building path as localized resources.
    return (ResourceFullDetails) new ResourceFullDetails()
      .assign((Struct) details);
  }

  private String getLocalizableResourceFileName(
    String resourceNameNoExtension, String locale) {

    // A null or empty locale leaves the name unchanged. For example, name X with locale en_US
    // becomes X_en_US.
    if ((locale != null) && (locale.length() > 0)) {
      return resourceNameNoExtension.concat("_").concat(locale);
    }
    return resourceNameNoExtension;
  }

  private String getDMXLocaleName(ResourceFullDetails details) {
    return details.locale == null ? "" : details.locale;
  }

  /**
   * A helper class used to hold onto the evidence properties
   * for the duration of a single extraction so that
   * a properties resource can be generated in the event that
   * one doesn't exist for the language resource.
   */
  class EvidenceTypePropertiesHolder {
    Properties properties;
    ResourceFullDetails details;
  }

  /**
   * A helper class to build very simple section files - for example, oO547239Sec.sec.
   * Each section file lists the tabs that were extracted.
   */
  private static class SectionBuilder {
    public static final String kSecNamespace =
      "http://www.curamsoftware.com/norvora/util/client/section-config";
    private static final String kSectionTag = "section";
    private static final String kPrefix = "sc";
    private static final String kAttributeTag = "id";
    private static final String kTabTag = "tab";
    private static final String kSectionFileExt = "sec";

    private String sectionId;
    private Document sectionDocument;
    private Element root;
    private File tabDir;

    /**
     * @param sectionId the full name of the section - for example, oO547239Sec.
     * @param tabDir the location where the section files will be generated
     * @return the new section builder
     */
    static SectionBuilder getNewSectionBuilder(String sectionId,
      File tabDir) {

      SectionBuilder builder = new SectionBuilder();

      builder.sectionId = sectionId;
      builder.tabDir = tabDir;
      builder.sectionDocument = XmlTools.createNewDocument();

      builder.root = builder.sectionDocument.createElementNS(kSecNamespace,
        kSectionTag);

      // Section elements are namespace-qualified with the sc prefix.
      builder.root.setPrefix(kPrefix);
      builder.root.setAttribute(kAttributeTag, sectionId);
      builder.sectionDocument.appendChild(builder.root);

      return builder;
    }

    void addTab(String tabId) {

      Element tab =
        sectionDocument.createElementNS(kSecNamespace, kTabTag);
      tab.setPrefix(kPrefix);
      tab.setAttribute(kAttributeTag, tabId);
      root.appendChild(tab);
    }

    void writeSectionFile() {

      String sectionText =
        XmlTools.convertDocumentToFormattedText(sectionDocument);
      File sectionFile =
        new File(tabDir, sectionId.concat(".").concat(kSectionFileExt));
      LoggerUtil.logInfoOnTraceOn(
        DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_WRITING_SECTION_FILE,
        sectionFile.getAbsolutePath());
      FileUtils.writeFile(sectionText, sectionFile);
    }
  }
}

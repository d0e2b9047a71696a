/*
 * Writes the EVIDENCETYPEVERSIONDEF DMX file for the versions of each evidence type the mediator
 * has extracted, with XML metadata and properties held in CLOB files. loadData must run before
 * extractData. It fills three sets (active, in edit and cancelled) with holders that pair each
 * version with a new replacement ID and with its evidence type's replacement ID. extractData then
 * adds rows from those sets in that order and writes the file once. The constructor registers with
 * the mediator and then has GuiceWrapper inject the DAO.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.util.impl.DateUtil;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.util.persistence.GuiceWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

final class EvidenceTypeVersionDefExtractor extends ConfigEntityExtractor {

  /**
   * These three sets are filled by loadData and read by extractData. They stay null until loadData
   * has run, so extractData depends on that call order.
   */
  Set<EvidenceTypeVersionDefHolder> activeEvidenceTypeVersions;
  Set<EvidenceTypeVersionDefHolder> ineditEvidenceTypeVersions;
  Set<EvidenceTypeVersionDefHolder> cancelledEvidenceTypeVersions;

  private static final String kIdColumn = "EVIDENCETYPEVERSIONDEFID";
  private static final String kEvidenceTypeDefIdColumn = "EVIDENCETYPEDEFID";
  private static final String kEffectiveFromColumn = "EFFECTIVEFROM";
  private static final String kCustomIndColumn = "CUSTOMIND";
  private static final String kXMLMetadataColumn = "XMLMETADATA";
  private static final String kPropertiesColumn = "PROPERTIES";
  private static final String kValidationEditActionIDColumn = "VALIDATIONEDITACTIONID";
  private static final String kCalculatedAttributesEditActionIDColumn = "CALCATTRIBUTESEDITACTIONID";
  private static final String kSummaryEditActionIDColumn = "SUMMARYEDITACTIONID";
  private static final String kDmxFileName = "EVIDENCETYPEVERSIONDEF";
  private static final String kClobFilePrefix = "Metadata";

  @Inject
  private EvidenceTypeVersionDefDAO evidenceTypeVersionDefDAO;

  EvidenceTypeVersionDefExtractor(ExtractorMediator mediator,
      KeyProviderStrategy keyProviderStrategy) {
    super(mediator, keyProviderStrategy);
    mediator.registerEvidenceTypeVersionDefExtractor(this);
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  void loadData() {
    // Fresh sets are created on each call, so running loadData again replaces the earlier holders
    // rather than adding to them.
    activeEvidenceTypeVersions = new HashSet<>();
    ineditEvidenceTypeVersions = new HashSet<>();
    cancelledEvidenceTypeVersions = new HashSet<>();

    for (EvidenceTypeDefExtractor.EvidenceTypeDefHolder evidenceTypeHolder :
      mediator.getExtractedEvidenceTypeDefs()) {
      // Non-cancelled versions are split by status: active ones go into the first set and in-edit
      // ones into the second.
      List<EvidenceTypeVersionDef> nonCanceledEvidenceTypeVersions =
          evidenceTypeVersionDefDAO.getNonCanceledEvidenceTypeVersions(
              evidenceTypeHolder.evidenceTypeDef);
      for (EvidenceTypeVersionDef evidenceTypeVersion : nonCanceledEvidenceTypeVersions) {
        if (evidenceTypeVersion.isActive()) {
          // The holder links the version's new replacement ID to the replacement ID already
          // assigned to its evidence type. The latter becomes the row's EVIDENCETYPEDEFID, so the
          // version row points at the parent type's new ID.
          activeEvidenceTypeVersions.add(new EvidenceTypeVersionDefHolder(
              evidenceTypeVersion, getNewReplacementID(evidenceTypeVersion.getID()),
              evidenceTypeHolder.replacementID));
        } else if (evidenceTypeVersion.isInEdit()) {
          ineditEvidenceTypeVersions.add(new EvidenceTypeVersionDefHolder(
              evidenceTypeVersion, getNewReplacementID(evidenceTypeVersion.getID()),
              evidenceTypeHolder.replacementID));
        } else {
          // Neither active nor in edit: stop loading
          return;
        }
      }
      // Cancelled versions come from a separate DAO call and go into the third set, with the same
      // pair of replacement IDs.
      Set<EvidenceTypeVersionDef> canceledEvidenceTypeVersions =
          evidenceTypeVersionDefDAO.getCanceledEvidenceTypeVersions(evidenceTypeHolder.evidenceTypeDef);
      for (EvidenceTypeVersionDef evidenceTypeVersion : canceledEvidenceTypeVersions) {
        if (evidenceTypeVersion.isCanceled()) {
          cancelledEvidenceTypeVersions.add(new EvidenceTypeVersionDefHolder(
              evidenceTypeVersion, getNewReplacementID(evidenceTypeVersion.getID()),
              evidenceTypeHolder.replacementID));
        } else {
          // Not cancelled: stop loading
          return;
        }
      }
    }
  }

  @Override
  void extractData() {
    logBeginEntityExtractionMessage(kDmxFileName);
    DMXBuilder dmxBuilder = getNewDmxBuilder();
    // Rows are added in a fixed group order: active, then in edit, then cancelled. Within each
    // group the order follows HashSet iteration and is not fixed.
    for (EvidenceTypeVersionDefHolder etvHolder : activeEvidenceTypeVersions) {
      addNewDMXRow(dmxBuilder, etvHolder);
    }
    for (EvidenceTypeVersionDefHolder etvHolder : ineditEvidenceTypeVersions) {
      addNewDMXRow(dmxBuilder, etvHolder);
    }
    for (EvidenceTypeVersionDefHolder etvHolder : cancelledEvidenceTypeVersions) {
      addNewDMXRow(dmxBuilder, etvHolder);
    }
    dmxBuilder.writeDMXFile();
  }


  private void addNewDMXRow(DMXBuilder dmxBuilder, EvidenceTypeVersionDefHolder evidenceTypeVersionHolder) {
    DMXBuilder.DMXRowBuilder rowBuilder = dmxBuilder.getNewRowBuilder();
    EvidenceTypeVersionDef evidenceTypeVersion = evidenceTypeVersionHolder.evidenceTypeVersionDef;
    // Both ID columns take replacement IDs from the holder, never the version's or the type's
    // stored IDs.
    rowBuilder.addAttribute(kIdColumn, Long.toString(evidenceTypeVersionHolder.replacementID));
    rowBuilder.addAttribute(kEvidenceTypeDefIdColumn,
        Long.toString(evidenceTypeVersionHolder.replacementEvidenceTypeID));
    rowBuilder.addAttribute(kEffectiveFromColumn, evidenceTypeVersion.getEffectiveFromDate());
    rowBuilder.addAttribute(kCustomIndColumn, evidenceTypeVersion.isCustom());
    // RECORDSTATUS and VERSIONNO are written as literals rather than constants. They must match
    // the names declared in getNewDmxBuilder.
    rowBuilder.addAttribute("RECORDSTATUS", evidenceTypeVersion.getStatus().getCode());
    // The XML metadata goes into a CLOB file whose name comes from getClobFileName.
    rowBuilder.addClobAttribute(kXMLMetadataColumn,
        evidenceTypeVersion.getXmlMetadata(),
        getClobFileName(evidenceTypeVersion),
        DMXBuilder.DMXLobType.XML);
    // Active and cancelled versions get an empty PROPERTIES value. Only an in-edit version whose
    // localizable properties are non-null gets a properties CLOB, converted to text by
    // GeneralUtility. An in-edit version with null properties also gets an empty value.
    if (evidenceTypeVersion.isActive() || evidenceTypeVersion.isCanceled()) {
      rowBuilder.addAttribute(kPropertiesColumn, "");
    } else if (evidenceTypeVersion.isInEdit()) {
      Properties properties = evidenceTypeVersion.getLocalizableProperties(null);
      if (properties != null) {
        rowBuilder.addClobAttribute(kPropertiesColumn,
            GeneralUtility.convertPropertiesToString(
                evidenceTypeVersion.getLocalizableProperties(null)),
            getClobFileName(evidenceTypeVersion),
            DMXBuilder.DMXLobType.PROPERTIES);
      } else {
        rowBuilder.addAttribute(kPropertiesColumn, "");
      }
    } else {
      // Neither active, in edit nor cancelled: no row is added
      return;
    }
    rowBuilder.addAttribute(kValidationEditActionIDColumn,
        convertNullableLongKey(evidenceTypeVersionHolder.replacementValisdationRulesetEditActionID));
    rowBuilder.addAttribute(kCalculatedAttributesEditActionIDColumn,
        convertNullableLongKey(evidenceTypeVersionHolder.replacementCalculatedAttributesEditActionID));
    rowBuilder.addAttribute(kSummaryEditActionIDColumn,
        convertNullableLongKey(evidenceTypeVersionHolder.replacementSummatyEditActionID));
    rowBuilder.addAttribute("VERSIONNO", "1");
    dmxBuilder.addRow(rowBuilder);
  }

  /**
   * Joins the prefix, the type's logical name and the ISO string of the effective-from date with
   * underscores. For logical name Income, the result is Metadata_Income_ followed by that date
   * string.
   */
  private String getClobFileName(EvidenceTypeVersionDef version) {
    return kClobFilePrefix.concat("_")
        .concat(version.getEvidenceTypeDef().getLogicalName())
        .concat("_").concat(DateUtil.getISOString(version.getEffectiveFromDate()));
  }

  /**
   * Unlike a plain builder, this one is given the mediator's CLOB directory and relative path,
   * which the CLOB_XML and CLOB_PROPERTIES columns use for their files. The columns declared here
   * must cover every name addNewDMXRow adds.
   */
  private DMXBuilder getNewDmxBuilder() {
    DMXBuilder dmxBuilder = DMXBuilder.getNewDMXFileBuider(kDmxFileName, mediator.dmxDir);
    dmxBuilder.setClobDir(mediator.clobDir);
    dmxBuilder.setRelativeClobPath(mediator.relativeClobPath);
    dmxBuilder.addColumn(kIdColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kEvidenceTypeDefIdColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kEffectiveFromColumn, DMXBuilder.DMXColumnType.DATE);
    dmxBuilder.addColumn(kCustomIndColumn, DMXBuilder.DMXColumnType.BOOLEAN);
    dmxBuilder.addColumn("RECORDSTATUS", DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kXMLMetadataColumn, DMXBuilder.DMXColumnType.CLOB_XML);
    dmxBuilder.addColumn(kPropertiesColumn, DMXBuilder.DMXColumnType.CLOB_PROPERTIES);
    dmxBuilder.addColumn(kValidationEditActionIDColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kCalculatedAttributesEditActionIDColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kSummaryEditActionIDColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn("VERSIONNO", DMXBuilder.DMXColumnType.NUMBER);
    return dmxBuilder;
  }

  /**
   * Carries one version together with the replacement IDs its row needs. replacementID is
   * inherited from ReplacementIDHolder and is set here alongside the parent type's replacement ID.
   */
  class EvidenceTypeVersionDefHolder extends ReplacementIDHolder {
    EvidenceTypeVersionDef evidenceTypeVersionDef;
    long replacementEvidenceTypeID;
    long replacementValisdationRulesetEditActionID;
    long replacementCalculatedAttributesEditActionID;
    long replacementSummatyEditActionID;

    EvidenceTypeVersionDefHolder(EvidenceTypeVersionDef evidenceTypeVersionDef,
        long replacementID, long replacementEvidenceTypeID) {
      this.evidenceTypeVersionDef = evidenceTypeVersionDef;
      this.replacementID = replacementID;
      this.replacementEvidenceTypeID = replacementEvidenceTypeID;
    }

  }
}

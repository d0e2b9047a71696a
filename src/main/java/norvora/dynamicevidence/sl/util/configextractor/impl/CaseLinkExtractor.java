/*
 * Writes the CASECONFIGEVIDENCELINK data file from the evidence types the mediator has already
 * extracted. extractData builds a DMX builder with a fixed column header. For every extracted
 * evidence type definition it loads that type's active links of dynamic evidence nature and adds
 * one row per link. It then writes the file. Each row gets a fresh replacement ID for the link,
 * and its evidence type column takes the replacement ID carried by the type's holder, so the
 * mediator must already hold the extracted definitions when extractData runs.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.evidence.impl.CaseConfigurationEvidenceLink;
import norvora.evidence.impl.CaseConfigurationEvidenceLinkDAO;
import norvora.util.persistence.GuiceWrapper;

import java.util.List;

final class CaseLinkExtractor extends ConfigEntityExtractor {

  private static final String kIdColumn = "CASECONFIGEVIDENCELINKID";

  private static final String kCaseConfigurationID = "CASECONFIGURATIONID";

  private static final String kEvidenceTypeID = "EVIDENCETYPEID";

  private static final String kCategory = "CATEGORY";

  private static final String kCaseType = "CASETYPE";

  private static final String kRecordStatus = "RECORDSTATUS";

  private static final String kSortOrder = "SORTORDER";

  private static final String kShareableInd = "SHAREABLEIND";

  private static final String kQuickLinkInd = "QUICKLINKIND";

  private static final String kEvidenceNature = "EVIDENCENATURE";

  private static final String kVisibleToCitizenInd = "VISIBLETOCITIZENIND";

  private static final String kDmxFileName = "CASECONFIGEVIDENCELINK";

  /**
   * When false, extractData returns before any builder is created, so no file is produced for this
   * entity.
   */
  private final boolean isExtracting;

  /**
   * Filled by the injectMembers call at the end of the constructor rather than by constructor
   * injection, so it stays null until that call has run.
   */
  @Inject
  CaseConfigurationEvidenceLinkDAO casetEvidenceLinkDAO;

  CaseLinkExtractor(
    ExtractorMediator mediator, KeyProviderStrategy keyProviderStrategy,
    boolean isExtracting) {

    super(mediator, keyProviderStrategy);
    mediator.registerCaseLinkExtractor(this);

    this.isExtracting = isExtracting;

    // Must run before extractData, which calls the DAO on the injected field.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Nothing is preloaded; the links are queried per evidence type inside extractData.
   */
  @Override
  void loadData() {

  }

  @Override
  void extractData() {

    if (!isExtracting) {

      return;
    }

    DMXBuilder dmxBuilder = getNewBuilder();

    logBeginEntityExtractionMessage(kDmxFileName);

    // If the mediator holds no evidence type definitions, writeDMXFile is still reached with the
    // header columns and no rows.
    for (EvidenceTypeDefExtractor.EvidenceTypeDefHolder holder : mediator.getExtractedEvidenceTypeDefs()) {

      // Only active links whose evidence nature is DYNAMIC are returned; the definition's ID is
      // cast to Long before it is passed to the DAO.
      List<CaseConfigurationEvidenceLink> caseLinks =
        casetEvidenceLinkDAO.listActiveForEvidenceType(
          (Long) holder.evidenceTypeDef.getID(), EVIDENCENATUREEntry.DYNAMIC);

      for (CaseConfigurationEvidenceLink link : caseLinks) {

        addNewDMXRow(dmxBuilder, link, holder.replacementID);
      }
    }

    dmxBuilder.writeDMXFile();
  }

  /**
   * Fills all twelve header columns for one link, keyed by the same column names used in
   * getNewBuilder.
   */
  private void addNewDMXRow(
    DMXBuilder dmxBuilder, CaseConfigurationEvidenceLink caseLink,
    long evidenceTypeDefReplacementID) {

    DMXBuilder.DMXRowBuilder rowBuilder = dmxBuilder.getNewRowBuilder();

    // Set row data.
    rowBuilder.addAttribute(kIdColumn,
      Long.toString(getNewReplacementID((Long) caseLink.getID())));
    // Only the link's own ID goes through the key provider; the case configuration ID is written
    // as stored, while the evidence type ID comes from the holder's replacement ID passed in.
    rowBuilder.addAttribute(kCaseConfigurationID,
      Long.toString((Long) caseLink.getCaseConfiguration().getID()));
    rowBuilder.addAttribute(kEvidenceTypeID,
      Long.toString(evidenceTypeDefReplacementID));
    // Code-table fields are written as their codes, matching the TEXT columns.
    rowBuilder.addAttribute(kCategory, caseLink.getEvidenceCategory().getCode());
    rowBuilder.addAttribute(kCaseType, caseLink.getCaseType().getCode());
    rowBuilder.addAttribute(kRecordStatus, caseLink.getStatus().getCode());

    rowBuilder.addAttribute(kSortOrder, Long.toString(caseLink.getSortOrder()));
    // The boolean flags are passed as they are, matching the BOOLEAN columns declared for them.
    rowBuilder.addAttribute(kShareableInd, caseLink.isShareable());
    rowBuilder.addAttribute(kQuickLinkInd, caseLink.isAvailableForQuickLink());
    rowBuilder.addAttribute(kEvidenceNature,
      caseLink.getEvidenceNature().getCode());
    rowBuilder.addAttribute(kVisibleToCitizenInd,
      caseLink.getVisibleToCitizen());

    // Set version no.
    rowBuilder.addAttribute(kVersionNumber, kInitialVersionNumber);

    // Add row to builder.
    dmxBuilder.addRow(rowBuilder);
  }

  /**
   * Declares the column names and types once per file; each row added later sets every one of
   * these columns.
   */
  private DMXBuilder getNewBuilder() {

    DMXBuilder dmxBuilder = DMXBuilder.getNewDMXFileBuider(kDmxFileName, mediator.dmxDir);

    // Add dmx file header.
    dmxBuilder.addColumn(kIdColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kCaseConfigurationID, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kEvidenceTypeID, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kCategory, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kCaseType, DMXBuilder.DMXColumnType.TEXT);

    dmxBuilder.addColumn(kRecordStatus, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kSortOrder, DMXBuilder.DMXColumnType.NUMBER);
    dmxBuilder.addColumn(kShareableInd, DMXBuilder.DMXColumnType.BOOLEAN);
    dmxBuilder.addColumn(kQuickLinkInd, DMXBuilder.DMXColumnType.BOOLEAN);

    dmxBuilder.addColumn(kEvidenceNature, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kVisibleToCitizenInd, DMXBuilder.DMXColumnType.BOOLEAN);
    // Inherited version column; each row sets it to the initial version number, "1".
    dmxBuilder.addColumn(kVersionNumber, DMXBuilder.DMXColumnType.NUMBER);

    return dmxBuilder;
  }

}

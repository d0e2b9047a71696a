/*
 * Writes one DMX file that holds the product links of every evidence type definition the mediator
 * lists as already extracted. The constructor registers the extractor with the mediator and then
 * has Guice fill the DAO field. loadData does nothing. extractData reads the links for each
 * extracted type, adds one row per link to a single builder, and writes the file once after all
 * types are done. Each row points at the evidence type's replacement ID from its holder, so the
 * output only covers types that an earlier extraction placed in the mediator.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.ProductEvidenceTypeDefLink;
import norvora.dynamicevidence.definition.impl.ProductEvidenceTypeDefLinkDAO;
import norvora.util.persistence.GuiceWrapper;

import java.util.Set;

/**
 * Supports the extraction of ProductEvidenceTypeDefLink from an extraction
 * dataset.
 *
 */
final class ProductEvidenceTypeDefLinkExtractor
  extends ConfigEntityExtractor {

  // Product Evidence Type Definition Link DMX file columns
  private static final String kIdColumn =
    "PRODUCTEVIDENCETYPEDEFLINKID";

  private static final String kShareableIndColumn = "SHAREABLEIND";

  private static final String kEvidenceTypeDefIdColumn = "EVIDENCETYPEDEFID";

  private static final String kProductIdColumn = "PRODUCTID";

  private static final String kQuickLinkIndColumn = "QUICKLINKIND";

  private static final String kSortOrderColumn = "SORTORDER";

  private static final String kCategoryColumn = "CATEGORY";

  private static final String kCreatedByColumn = "CREATEDBY";

  private static final String kCreatedOnColumn = "CREATEDON";

  private static final String kLastUpdatedByColumn = "LASTUPDATEDBY";

  private static final String kLastUpdatedOnColumn = "LASTUPDATEDON";

  private static final String kDmxFileName =
    "PRODUCTEVIDENCETYPEDEFLINK";

  /**
   * When false, extractData returns before any builder is made, so this extractor writes no file
   * at all.
   */
  private final boolean isExtracting;

  @Inject
  ProductEvidenceTypeDefLinkDAO productEvidenceLinkDAO;

  ProductEvidenceTypeDefLinkExtractor(final ExtractorMediator mediator,
    final KeyProviderStrategy keyProviderStrategy,
    final boolean isExtracting) {

    super(mediator, keyProviderStrategy);
    mediator.registerProductEvidenceTypeDefLinkExtractor(this);
    this.isExtracting = isExtracting;

    // Fills the @Inject field productEvidenceLinkDAO; without this call the field stays null and
    // extractData would throw on the first evidence type.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  void loadData() {
    // Nothing is preloaded; the links are read per extracted evidence type
    // during extraction.
  }

  @Override
  void extractData() {
    if (!isExtracting) {
      return;
    }

    // One builder is shared by all evidence types, so the links of every type land in a single
    // file, and writeDMXFile is called even when no link was found.
    DMXBuilder dmxBuilder = getNewBuilder();

    logBeginEntityExtractionMessage(kDmxFileName);

    for (EvidenceTypeDefExtractor.EvidenceTypeDefHolder holder : mediator
      .getExtractedEvidenceTypeDefs()) {

      Set<ProductEvidenceTypeDefLink> productLinks =
        productEvidenceLinkDAO.readByEvidenceType(holder.evidenceTypeDef);

      for (ProductEvidenceTypeDefLink link : productLinks) {

        // The evidence type column gets the holder's replacement ID, not the type ID stored on the
        // link, so the row refers to the type as it appears in the extract.
        addNewDMXRow(dmxBuilder, link, holder.replacementID);
      }
    }
    dmxBuilder.writeDMXFile();
  }

  private void addNewDMXRow(final DMXBuilder dmxBuilder,
    final ProductEvidenceTypeDefLink productEvidenceLink,
    final long evidenceTypeDefReplacementID) {

    DMXBuilder.DMXRowBuilder rowBuilder = dmxBuilder.getNewRowBuilder();

    // The link's own ID goes through the key provider strategy, while the product ID below is
    // copied unchanged; with PreserveOriginalKeyProvider both keep their stored values.
    rowBuilder.addAttribute(kIdColumn,
      Long.toString(getNewReplacementID(productEvidenceLink.getID())));

    rowBuilder.addAttribute(kShareableIndColumn,productEvidenceLink.isShareable());

    rowBuilder.addAttribute(kEvidenceTypeDefIdColumn,
      Long.toString(evidenceTypeDefReplacementID));

    rowBuilder.addAttribute(kProductIdColumn,
      Long.toString(productEvidenceLink.getProductID()));

    rowBuilder.addAttribute(kQuickLinkIndColumn, productEvidenceLink.getQuickLink());

    rowBuilder.addAttribute(kSortOrderColumn,
      Long.toString(productEvidenceLink.getSortOrder()));

    rowBuilder.addAttribute(kCategoryColumn,productEvidenceLink.getCategory());

    rowBuilder.addAttribute(kCreatedByColumn,productEvidenceLink.getCreatedBy());

    // Both timestamp columns get the literal "SYSTIME" rather than the link's stored times, and
    // VERSIONNO below is fixed at 1 for every row.
    rowBuilder.addAttribute(kCreatedOnColumn,
      "SYSTIME");

    rowBuilder.addAttribute(kLastUpdatedByColumn,productEvidenceLink.getLastUpdatedBy());

    rowBuilder.addAttribute(kLastUpdatedOnColumn,
      "SYSTIME");

    rowBuilder.addAttribute("VERSIONNO", "1");

    dmxBuilder.addRow(rowBuilder);

  }



  /**
   * Every attribute name set in addNewDMXRow is declared here with its column type, so adding or
   * renaming a column needs the same change in both methods.
   */
  private DMXBuilder getNewBuilder() {

    DMXBuilder dmxBuilder =
      DMXBuilder.getNewDMXFileBuider(kDmxFileName, mediator.dmxDir);

    dmxBuilder.addColumn(kIdColumn, DMXBuilder.DMXColumnType.ID);

    dmxBuilder.addColumn(kShareableIndColumn, DMXBuilder.DMXColumnType.BOOLEAN);

    dmxBuilder.addColumn(kEvidenceTypeDefIdColumn, DMXBuilder.DMXColumnType.ID);

    dmxBuilder.addColumn(kProductIdColumn, DMXBuilder.DMXColumnType.ID);

    dmxBuilder.addColumn(kQuickLinkIndColumn, DMXBuilder.DMXColumnType.BOOLEAN);

    dmxBuilder.addColumn(kSortOrderColumn, DMXBuilder.DMXColumnType.NUMBER);

    dmxBuilder.addColumn(kCategoryColumn, DMXBuilder.DMXColumnType.TEXT);

    dmxBuilder.addColumn(kCreatedByColumn, DMXBuilder.DMXColumnType.TEXT);

    dmxBuilder.addColumn(kCreatedOnColumn, DMXBuilder.DMXColumnType.TIMESTAMP);

    dmxBuilder.addColumn(kLastUpdatedByColumn, DMXBuilder.DMXColumnType.TEXT);

    dmxBuilder.addColumn(kLastUpdatedOnColumn, DMXBuilder.DMXColumnType.TIMESTAMP);

    dmxBuilder.addColumn("VERSIONNO", DMXBuilder.DMXColumnType.NUMBER);


    return dmxBuilder;
  }

}

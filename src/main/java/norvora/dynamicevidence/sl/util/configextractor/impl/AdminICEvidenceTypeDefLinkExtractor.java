/*
 * Writes one DMX file of admin integrated case evidence type links for the evidence types that the
 * mediator already holds as extracted. The constructor registers the instance with the shared
 * mediator and injects the DAO through Guice. extractData then walks the mediator's extracted
 * evidence type holders, reads each type's links through the DAO, and turns every link into a row
 * whose ID and evidence type ID are replacement IDs. When isExtracting is false, extractData
 * writes nothing.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.AdminICEvidenceTypeDefLink;
import norvora.dynamicevidence.definition.impl.AdminICEvidenceTypeDefLinkDAO;
import norvora.util.persistence.GuiceWrapper;

import java.util.Set;

/**
 * Handles extraction of Admin Integrated Case Evidence Type Links.
 */
final class AdminICEvidenceTypeDefLinkExtractor extends ConfigEntityExtractor {
  
  private static final String  kIdColumn = "ADMINICEVIDENCETYPEDEFLINKID";

  private static final String  kShareableIndColumn = "SHAREABLEIND";
  
  private static final String kEvidenceTypeDefIdColumn = "EVIDENCETYPEDEFID";

  private static final String kAdminICColumn = "ADMININTEGRATEDCASEID";
  
  private static final String kQuickLinkIndColumn = "QUICKLINKIND";

  private static final String kSortOrderColumn = "SORTORDER";

  private static final String kCategoryColumn = "CATEGORY";

  private static final String kCreatedByColumn = "CREATEDBY";

  private static final String kCreatedOnColumn = "CREATEDON";

  private static final String kLastUpdatedByColumn = "LASTUPDATEDBY";
  
  private static final String kLastUpdatedOnColumn = "LASTUPDATEDON";
  
  private static final String kDmxFileName = "ADMINICEVIDENCETYPEDEFLINK";

  /**
   * Set once in the constructor and only read by extractData.
   */
  private final boolean isExtracting;
  
  /**
   * Filled by injectMembers at the end of the constructor, so it is null until construction
   * finishes.
   */
  @Inject
  AdminICEvidenceTypeDefLinkDAO adminICEvidenceLinkDAO;

  /**
   * 
   * @param mediator 
   *     A shared instance of the ExtractorMediator within which to hold extracted
   *     entities and instances.
   * @param keyProviderStrategy 
   *     A strategy for retrieving key information for entities during extraction.
   * @param isExtracting 
   *     Whether or not data should be extracted.
   */
  AdminICEvidenceTypeDefLinkExtractor(
      ExtractorMediator mediator, 
      KeyProviderStrategy keyProviderStrategy, 
      boolean isExtracting) {

    super(mediator, keyProviderStrategy);
    
    // Register this extractor with the shared mediator.
    mediator.registerAdminICEvidenceTypeDefLinkExtractor(this);

    this.isExtracting = isExtracting;
    
    // Inject members.
    GuiceWrapper.getInjector().injectMembers(this);
  }
        
  @Override
  /**
   * Nothing to do.
   */
  void loadData() {
    
  }

  @Override
  /**
   * Extracts the Admin IC Evidence Type Def link entities.
   */
  void extractData() {
    
    // Returning here skips both builder creation and file writing, so no file results.
    if (!isExtracting) {
      return;
    }
    
    // Columns are declared before any row is added, and addNewDMXRow uses the same column names,
    // so the two methods must stay in step.
    DMXBuilder dmxBuilder = getNewBuilder();

    logBeginEntityExtractionMessage(kDmxFileName);
    
    // For each of the extracted evidence types, get all the ADMINICEVIDENCETYPEDEFLINK
    // for these.
    for (EvidenceTypeDefExtractor.EvidenceTypeDefHolder holder : mediator
        .getExtractedEvidenceTypeDefs()) {

      // The DAO is queried with the original evidence type definition, while each row carries the
      // holder's replacement ID, so the links are re-pointed to the evidence type as exported.
      Set<AdminICEvidenceTypeDefLink> adminICLinks = adminICEvidenceLinkDAO
          .readByEvidenceType(holder.evidenceTypeDef);

      // For each of these, add a DMX row.
      for (AdminICEvidenceTypeDefLink link : adminICLinks) {
        addNewDMXRow(dmxBuilder, link, holder.replacementID);
      }
    }
    
    // Called once after all holders are processed, and still called when no links were found.
    dmxBuilder.writeDMXFile();    
  }
  
  private void addNewDMXRow(
      DMXBuilder dmxBuilder, 
      AdminICEvidenceTypeDefLink adminICEvidenceLink, 
      long evidenceTypeDefReplacementID) {

    DMXBuilder.DMXRowBuilder rowBuilder = dmxBuilder.getNewRowBuilder();

    // The link's own ID is swapped for a replacement ID from the base class rather than exported
    // as stored.
    rowBuilder.addAttribute(
        kIdColumn, 
        Long.toString(getNewReplacementID(adminICEvidenceLink.getID())));
    
    rowBuilder.addAttribute(kShareableIndColumn, adminICEvidenceLink.isShareable());
    
    rowBuilder.addAttribute(
        kEvidenceTypeDefIdColumn, 
        Long.toString(evidenceTypeDefReplacementID));

    // Unlike the two ID columns above, the admin integrated case ID is written as stored, without
    // replacement.
    rowBuilder.addAttribute(
        kAdminICColumn, 
        Long.toString(adminICEvidenceLink.getAdminIntegratedCaseID()));
    
    rowBuilder.addAttribute(kQuickLinkIndColumn, adminICEvidenceLink.getQuickLink());

    rowBuilder.addAttribute(kSortOrderColumn, Long.toString(adminICEvidenceLink.getSortOrder()));
    
    rowBuilder.addAttribute(kCategoryColumn, adminICEvidenceLink.getCategory());
    
    rowBuilder.addAttribute(kCreatedByColumn, adminICEvidenceLink.getCreatedBy());
    
    // Both timestamp columns get the literal SYSTIME rather than the link's stored values.
    rowBuilder.addAttribute(kCreatedOnColumn, "SYSTIME");
    
    rowBuilder.addAttribute(
        kLastUpdatedByColumn, 
        adminICEvidenceLink.getLastUpdatedBy());

    rowBuilder.addAttribute(kLastUpdatedOnColumn, "SYSTIME");

    // We'll just say all the versions are 1.
    rowBuilder.addAttribute("VERSIONNO", "1");
        
    dmxBuilder.addRow(rowBuilder);
  }
    
  private DMXBuilder getNewBuilder() {
    DMXBuilder dmxBuilder = 
        DMXBuilder.getNewDMXFileBuider(kDmxFileName, mediator.dmxDir);

    // Add columns.
    dmxBuilder.addColumn(kIdColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kShareableIndColumn, DMXBuilder.DMXColumnType.BOOLEAN);
    dmxBuilder.addColumn(kEvidenceTypeDefIdColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kAdminICColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kQuickLinkIndColumn, DMXBuilder.DMXColumnType.BOOLEAN);
    dmxBuilder.addColumn(kSortOrderColumn, DMXBuilder.DMXColumnType.NUMBER);
    dmxBuilder.addColumn(kCategoryColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kCreatedByColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kCreatedOnColumn, DMXBuilder.DMXColumnType.TIMESTAMP);
    dmxBuilder.addColumn(kLastUpdatedByColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kLastUpdatedOnColumn, DMXBuilder.DMXColumnType.TIMESTAMP);
    // VERSIONNO has no constant and is spelled out both here and in addNewDMXRow, so a rename must
    // change both places.
    dmxBuilder.addColumn("VERSIONNO", DMXBuilder.DMXColumnType.NUMBER);
    
    return dmxBuilder;
  }
}

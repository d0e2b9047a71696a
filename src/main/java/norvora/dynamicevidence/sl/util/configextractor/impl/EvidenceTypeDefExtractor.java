package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;

import java.util.HashSet;
import java.util.Set;

/**
 * Writes EVIDENCETYPEDEF rows for the types chosen by the extraction strategy. It also records
 * each type with its replacement ID for dependent extractors.
 */
final class EvidenceTypeDefExtractor extends ConfigEntityExtractor{
  
  /**
   * List of all active EvidenceTypeDef extracted. 
   */
  Set<EvidenceTypeDefHolder> activeEvidenceTypes;
  private static final String kIdColumn = "EVIDENCETYPEDEFID";
  private static final String kEvidenceTypeCodeColumn = "EVIDENCETYPECODE";
  private static final String kLogicalNameColumn = "LOGICALNAME";
  private static final String kDescriptionColumn = "DESCRIPTION";
  private static final String kDefinitionColumn = "EVIDENCETYPEDEFINITION";
  private static final String kSecurityGroupNameColumn = "SECURITYGROUPNAME";
  
  private static final String kDmxFileName = "EVIDENCETYPEDEF";

  private final EvidenceTypeExtractionStrategy extractionStrategy;
  
  

  /**
   * Constructor for the EvidenceTypeDef extractor.
   * @param mediator the extraction mediator
   * @param keyProviderStrategy the key provider strategy
   * @param extractionStrategy the EvidenceType extraction strategy
   */
  EvidenceTypeDefExtractor(ExtractorMediator mediator, KeyProviderStrategy keyProviderStrategy,
      EvidenceTypeExtractionStrategy extractionStrategy) {
    super(mediator, keyProviderStrategy);
    mediator.registerEvidenceTypeDefExtractor(this);
    // Created once and never cleared, so repeated extractData calls add to it.
    activeEvidenceTypes = new HashSet<EvidenceTypeDefHolder>();
    this.extractionStrategy = extractionStrategy;
  }

  /**
   * <p>Nothing to do in this data load phase (all logic is in the extractData() data extraction
   * method).
   */
  @Override
  void loadData() {
  }

  /**
   * <p>Write the content of the file for the records of the evidence types using a new
   * DMXBuilder for the EVIDENCETYPEDEF table.
   */
  @Override
  void extractData() {
    DMXBuilder  dmxBuilder = getNewBuilder();
    
    Set<EvidenceTypeDef> evidenceTypes = extractionStrategy.getEvidenceTypesToExtract();
    
    // No types means no file and no log message. activeEvidenceTypes then stays empty, so
    // dependent extractors find nothing to link.
    if (evidenceTypes.size() == 0) {
      return;
    }
    
    logBeginEntityExtractionMessage(kDmxFileName);
    for(EvidenceTypeDef evidenceType : evidenceTypes) {
        addNewDMXRow(dmxBuilder, evidenceType);
      }
    dmxBuilder.writeDMXFile();
  }
    
  /**
   * <p>Add new row to the DMX file.
   * @param dmxBuilder the builder the row is added to
   * @param evidenceType the evidence type to write.
   */
  private void addNewDMXRow(DMXBuilder dmxBuilder, EvidenceTypeDef evidenceType) {

    DMXBuilder.DMXRowBuilder rowBuilder = dmxBuilder.getNewRowBuilder();
    // The same replacement ID goes into the row and into the holder. Dependent rows reference the
    // new key through the holder.
    long replacementID = getNewReplacementID(evidenceType.getID());
    activeEvidenceTypes.add(new EvidenceTypeDefHolder(evidenceType, replacementID));
    rowBuilder.addAttribute(kIdColumn, Long.toString(replacementID));
    rowBuilder.addAttribute(kEvidenceTypeCodeColumn, evidenceType.getEvidenceTypeCode());
    rowBuilder.addAttribute(kLogicalNameColumn, evidenceType.getLogicalName());
    // description is written empty
    rowBuilder.addAttribute(kDescriptionColumn, "");
    rowBuilder.addAttribute(kDefinitionColumn, evidenceType.getDefinition());
    rowBuilder.addAttribute(kSecurityGroupNameColumn, evidenceType.getSecurityGroupName());
    // Assumes the lifecycle state is a RECORDSTATUSEntry. Any other type throws
    // ClassCastException.
    rowBuilder.addAttribute("RECORDSTATUS", ((RECORDSTATUSEntry) evidenceType.getLifecycleState()).getCode());
    
    // fixed value for the VERSIONNO column
    rowBuilder.addAttribute("VERSIONNO", "1");
    dmxBuilder.addRow(rowBuilder);
  }

  /**
   * <p> Create a new DMXBuilder instance for the EVIDENCETYPEDEF table.
   * @return EVIDENCETYPEDEF DMXBuilder instance.
   */
  private DMXBuilder getNewBuilder() {

    DMXBuilder dmxBuilder =
        DMXBuilder.getNewDMXFileBuider(kDmxFileName, mediator.dmxDir);
    
    dmxBuilder.addColumn(kIdColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kEvidenceTypeCodeColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kLogicalNameColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kDescriptionColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kDefinitionColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kSecurityGroupNameColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn("RECORDSTATUS", DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn("VERSIONNO", DMXBuilder.DMXColumnType.NUMBER);
    return dmxBuilder;
  }
  
  /**
   * Class to store a replacement ID and EvidenceTypeDef in a set.
   */
  class EvidenceTypeDefHolder extends ReplacementIDHolder {
    
    // The data entity object corresponding to the data extracted.
    EvidenceTypeDef evidenceTypeDef;
    
    /**
     * replacementID is inherited from ReplacementIDHolder and set directly here.
     */
    EvidenceTypeDefHolder(EvidenceTypeDef evidenceTypeDef, long replacementID) {
      super();
      this.evidenceTypeDef = evidenceTypeDef;
      this.replacementID = replacementID;
    }
  }
}

package norvora.dynamicevidence.sl.util.configextractor.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.EvidenceRulesetDef;
import norvora.dynamicevidence.definition.impl.EvidenceRulesetDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.util.persistence.GuiceWrapper;

import java.util.HashSet;
import java.util.Set;

/**
 * Extract the EvidenceRulesetDef mappings for the EvidenceTypeDefs
 * being extracted.
 * 
 *
 */
final class EvidenceRulesetDefExtractor extends ConfigEntityExtractor{


  /**
   * List of all extracted EvidenceRulesetDefs.
   */
  Set<EvidenceRulesetDefHolder> extractedEvidenceRulesetDefs;
  
  /*
   * Column names for attributes of the EVIDENCERULESETDEF table.
   */
  private static final String kIdColumn = "EVIDENCERULESETDEFID";
  /**
   * Column names must match those declared in getNewBuilder, since rows fill attributes by name.
   */
  private static final String kRulesetEditActionIDColumn = "RULESETEDITACTIONID";
  private static final String kDataRulesetEditActionIDColumn = "DATARULESETEDITACTIONID";
  private static final String kCustomIndColumn = "CUSTOMIND";
  private static final String kEvidenceTypeDefIDColumn = "EVIDENCETYPEDEFID";
  private static final String kDataRulesetIDColumn = "DATARULESETID";
  private static final String kRuleSetIDColumn = "RULESETID";
  private static final String kPropagatorConfigIDColumn = "PROPAGATORCONFIGID";
  
  
  /**
   * Package-visible, unlike the column names.
   */
  static final String kDmxFileName = "EVIDENCERULESETDEF";
  
  // the DAO is used to retrieve the EvidenceRulesetDef belonging to an EvidenceTypeDef.
  @Inject
  EvidenceRulesetDefDAO evidenceRulesetDefDAO;
  
  /**
   * Constructor for evidence ruleset definition extractor
   * @param mediator the extraction mediator
   * @param keyProviderStrategy the key provider strategy
   */
  EvidenceRulesetDefExtractor(ExtractorMediator mediator, KeyProviderStrategy keyProviderStrategy){
    super(mediator, keyProviderStrategy);
    // Registration happens before injection, so the DAO field stays null until the next line runs.
    mediator.registerEvidenceRulesetDefExtractro(this);
    // Member injection fills evidenceRulesetDefDAO. loadData depends on it.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  
  
  @Override
  void loadData() {
    // The set is recreated on every call, so repeated loads do not accumulate.
    extractedEvidenceRulesetDefs = new HashSet<EvidenceRulesetDefHolder>();
    for (EvidenceTypeDefExtractor.EvidenceTypeDefHolder evidenceTypeDefHolder :
        mediator.getExtractedEvidenceTypeDefs()) {
      // retrieve EvidenceRulesetDef corresponding to this EvidenceTypeDef
      EvidenceRulesetDef evidenceRulesetDef =
          evidenceRulesetDefDAO.searchBy(evidenceTypeDefHolder.evidenceTypeDef);
      // make sure one is found!
      if (evidenceRulesetDef != null) {
        // The EvidenceTypeDef's replacement ID is carried across so this row points at the
        // rewritten type key, not the source one. Types with no ruleset def are skipped.
        extractedEvidenceRulesetDefs.add(new EvidenceRulesetDefHolder(
            evidenceRulesetDef, evidenceTypeDefHolder.evidenceTypeDef,
            evidenceTypeDefHolder.replacementID));
      }
    }
  }

  /**
   * <p>Write the content of the file
   */
  @Override
  void extractData(){
    logBeginEntityExtractionMessage(kDmxFileName);
    DMXBuilder  dmxBuilder = getNewBuilder();
    // The holders use identity equality, so the set does not merge holders that wrap the same
    // entity.
    for(EvidenceRulesetDefHolder evidenceRulesetDefHolder : extractedEvidenceRulesetDefs) {
      addNewDMXRow(dmxBuilder, evidenceRulesetDefHolder );
    }
    // The file is written even when no rows were added.
    dmxBuilder.writeDMXFile();
  }
  
  /**
   * Add new row to the DMX file.
   * @param dmxBuilder
   * @param evidenceRulesetDefHolder
   */
  private void addNewDMXRow(DMXBuilder dmxBuilder,
      EvidenceRulesetDefHolder evidenceRulesetDefHolder) {
    
    DMXBuilder.DMXRowBuilder rowBuilder = dmxBuilder.getNewRowBuilder();
    // The row's own key is replaced, never copied from the source ID.
    rowBuilder.addAttribute(kIdColumn, Long.toString(getNewReplacementID(evidenceRulesetDefHolder.evidenceRulesetDef.getID())));
    rowBuilder.addAttribute(kRulesetEditActionIDColumn,
        convertNullableLongKey(evidenceRulesetDefHolder.replacementRulesetEditActonID));
    rowBuilder.addAttribute(kDataRulesetEditActionIDColumn,
        convertNullableLongKey(evidenceRulesetDefHolder.replacementDataRulecetEditActonID));
    rowBuilder.addAttribute(kCustomIndColumn, evidenceRulesetDefHolder.evidenceRulesetDef.isCustom());
    rowBuilder.addAttribute(kEvidenceTypeDefIDColumn, Long.toString(evidenceRulesetDefHolder.replacementEvidenceTypeDefID));
    // DATARULESETID and RULESETID are always written empty, whatever the entity holds.
    rowBuilder.addAttribute(kDataRulesetIDColumn, "");
    rowBuilder.addAttribute(kRuleSetIDColumn, "");
    rowBuilder.addAttribute(kPropagatorConfigIDColumn,
        convertNullableLongKey(evidenceRulesetDefHolder.replacementPropagatorConfigID));
    dmxBuilder.addRow(rowBuilder);
  }

  /**
   * Create a new DMXBuilder instance for the EVIDENCERULESETDEF table.
   * @return EVIDENCERULESETDEF DMXBuilder instance.
   */
  private DMXBuilder getNewBuilder() {
    DMXBuilder dmxBuilder =
        DMXBuilder.getNewDMXFileBuider(kDmxFileName, mediator.dmxDir);
    
    // The column list here and the attributes in addNewDMXRow must stay in step.
    dmxBuilder.addColumn(kIdColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kRulesetEditActionIDColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kDataRulesetEditActionIDColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kCustomIndColumn, DMXBuilder.DMXColumnType.BOOLEAN);
    dmxBuilder.addColumn(kEvidenceTypeDefIDColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kDataRulesetIDColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kRuleSetIDColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kPropagatorConfigIDColumn, DMXBuilder.DMXColumnType.ID);
    return dmxBuilder;
  }
  
  /**
   * Class to store an EvidenceRulesetDef alongside a 
   * corresponding EvidenceTypeDef.
   */
  class EvidenceRulesetDefWrapper {
    EvidenceRulesetDef evidenceRulesetDef;
    EvidenceTypeDef evidenceTypeDef;
  }
  
  /**
   * Class to store a replacement ID and EvidenceRulesetDef in a set.
   */
  class EvidenceRulesetDefHolder {
    
    // The data entity object corresponding to the data extracted.
    EvidenceRulesetDef evidenceRulesetDef;
    EvidenceTypeDef evidenceTypeDef;
    long replacementRulesetEditActonID;
    long replacementDataRulecetEditActonID;
    long replacementEvidenceTypeDefID;
    long replacementPropagatorConfigID;
    
    EvidenceRulesetDefHolder(EvidenceRulesetDef evidenceRulsetDef,
        EvidenceTypeDef evidenceTypeDef, long replacementEvidenceTypeDefID) {
      this.evidenceRulesetDef = evidenceRulsetDef;
      this.evidenceTypeDef = evidenceTypeDef;
      this.replacementEvidenceTypeDefID = replacementEvidenceTypeDefID;
    }
  }
}

/*
 * Writes the EVIDENCETYPEDEFINITION DMX file from the evidence types that the mediator has already
 * extracted. The constructor registers this extractor with the mediator. loadData does nothing, so
 * all the work is in extractData. For each extracted evidence type code, extractData looks up its
 * definitions and adds at most one row, then writes the file once. Each row's ID column holds the
 * replacement ID from getNewReplacementID, not the stored ID.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.core.sl.fact.EvidenceTypeDefinitionFactory;
import norvora.core.sl.intf.EvidenceTypeDefinition;
import norvora.core.sl.struct.EvidenceTypeCode;
import norvora.core.sl.struct.EvidenceTypeDefinitionDtls;
import norvora.core.sl.struct.EvidenceTypeDefinitionDtlsList;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

final class EvidenceTypeDefinitionExtractor extends ConfigEntityExtractor {

  private static final String kIdColumn = "EVIDENCETYPEDEFINITIONID";
  private static final String kEvidenceTypeColumn = "EVIDENCETYPE";
  private static final String kEvidenceNatureColumn = "EVIDENCENATURE";
  private static final String kDmxFileName = "EVIDENCETYPEDEFINITION";

  EvidenceTypeDefinitionExtractor(ExtractorMediator mediator,
      KeyProviderStrategy keyProviderStrategy) {
    super(mediator, keyProviderStrategy);
    mediator.registerEvidenceTypeDefinitionExtractor(this);
  }

  @Override
  void loadData() {
    // Nothing to do
  }

  @Override
  void extractData() {
    logBeginEntityExtractionMessage(kDmxFileName);
    DMXBuilder dmxBuilder = getNewBuilder();
    EvidenceTypeDefinition evidenceTypeDefinitionObj =
        EvidenceTypeDefinitionFactory.newInstance();
    // One key object is reused for every lookup. Its evidenceType is overwritten at the start of
    // each iteration, so no code from a previous type carries into the next search.
    EvidenceTypeCode key = new EvidenceTypeCode();
    for (EvidenceTypeDefExtractor.EvidenceTypeDefHolder evidenceTypeDefHolder : mediator.getExtractedEvidenceTypeDefs()) {
      key.evidenceType = evidenceTypeDefHolder.evidenceTypeDef.getEvidenceTypeCode();
      EvidenceTypeDefinitionDtlsList evidenceTypeDefinitions;
      // Both checked exceptions from the search are wrapped in AppRuntimeException. A failed
      // lookup for any type therefore ends extractData before writeDMXFile is reached.
      try {
        evidenceTypeDefinitions = evidenceTypeDefinitionObj.searchByEvidencetype(key);
      } catch (AppException e) {
        throw new AppRuntimeException(e);
      } catch (InformationalException e) {
        throw new AppRuntimeException(e);
      }
      // A null result or an empty list adds no row for that type. When several definitions match,
      // only the first in the list is written: with two matches, the second is dropped.
      if (evidenceTypeDefinitions != null && evidenceTypeDefinitions.dtls.size() > 0) {
        EvidenceTypeDefinitionDtls dtls = evidenceTypeDefinitions.dtls.get(0);
        addNewDMXRow(dmxBuilder, dtls);
      }
    }
    // The file is written even when no type produced a row.
    dmxBuilder.writeDMXFile();
  }

  private void addNewDMXRow(DMXBuilder dmxBuilder, EvidenceTypeDefinitionDtls dtls) {
    DMXBuilder.DMXRowBuilder rowBuilder = dmxBuilder.getNewRowBuilder();
    // The stored evidenceTypeDefinitionID is not written. The value from getNewReplacementID is
    // written instead, as a decimal string.
    rowBuilder.addAttribute(kIdColumn, String.valueOf(getNewReplacementID(dtls.evidenceTypeDefinitionID)));
    rowBuilder.addAttribute(kEvidenceTypeColumn, dtls.evidenceType);
    rowBuilder.addAttribute(kEvidenceNatureColumn, dtls.evidenceNature);
    dmxBuilder.addRow(rowBuilder);
  }

  /**
   * Declares the three columns that addNewDMXRow fills by name: the ID column is typed ID, and the
   * type and nature columns are TEXT.
   */
  private DMXBuilder getNewBuilder() {
    DMXBuilder dmxBuilder = DMXBuilder.getNewDMXFileBuider(kDmxFileName, mediator.dmxDir);
    dmxBuilder.addColumn(kIdColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kEvidenceTypeColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kEvidenceNatureColumn, DMXBuilder.DMXColumnType.TEXT);
    return dmxBuilder;
  }
}

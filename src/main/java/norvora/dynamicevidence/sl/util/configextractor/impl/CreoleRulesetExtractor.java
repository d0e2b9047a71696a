/*
 * Copies the CREOLE rule sets used by extracted dynamic evidence configuration into a
 * CREOLERULESET DMX file, each row under a replacement ID. extractData first looks up the
 * processing and data rule sets generated for every extracted evidence type. It then looks up the
 * calculated attributes, validation and summary rule sets named by the active evidence type
 * versions. Rule sets are read by name through the injected storage DAO, and names that are blank
 * or not stored are skipped. Each row's original and replacement IDs are recorded in
 * extractedRulesetIDs.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import com.google.inject.Inject;

import norvora.creole.database.struct.CREOLERuleSetDtls;
import norvora.creole.storage.database.RuleSetStorage;
import norvora.creole.storage.database.RuleSetStorageDAO;
import norvora.dynamicevidence.cer.generator.impl.DynamicEvidenceRuleSetGenerator;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;

import java.util.HashSet;
import java.util.Set;

/**
 * The DAO is injected only after the superclass constructor and mediator registration have run, so
 * it is null until the constructor finishes.
 */
final class CreoleRulesetExtractor extends ConfigEntityExtractor {

  /**
   * Original-to-replacement ID pairs for every row written; null until extractData runs, then
   * rebuilt empty on each run.
   */
  Set<MappingIDHolder> extractedRulesetIDs;

  @Inject
  RuleSetStorageDAO rulesetStorageDAO;

  CreoleRulesetExtractor(ExtractorMediator mediator,
    KeyProviderStrategy keyProviderStrategy) {
    super(mediator, keyProviderStrategy);
    mediator.registerCreoleRulesetExtractor(this);
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  void loadData() {
    // do nothing
  }

  @Override
  void extractData() {
    logBeginEntityExtractionMessage("CREOLERULESET");

    final DMXBuilder dmxBuilder = getNewBuilder();

    extractedRulesetIDs = new HashSet<>();

    // The second pass filters repeated names only among the names it sees itself, not against
    // names written by the first pass.
    extractProcessingAndDataRulesets(dmxBuilder);
    extractCustomDefinedRulesets(dmxBuilder);

    dmxBuilder.writeDMXFile();
  }

  private void extractCustomDefinedRulesets(final DMXBuilder dmxBuilder) {
    // Holds set of rulesets that are extracted.
    final Set<String> extractedRulesets = new HashSet<>(
      mediator.getExtractedActiveEvidenceTypeVersions().size());

    for (EvidenceTypeVersionDefExtractor.EvidenceTypeVersionDefHolder activeVersionHolder : mediator
      .getExtractedActiveEvidenceTypeVersions()) {

      final String calculatedAttributesRulesetName =
        activeVersionHolder.evidenceTypeVersionDef
          .getRuleSetNameForCalculatedAttributes();
      final String validationRulesetName =
        activeVersionHolder.evidenceTypeVersionDef.getValidationRulesetName();
      final String summaryInformationRulesetName =
        activeVersionHolder.evidenceTypeVersionDef.getSummaryInformationRulesetName();

      // Roles are checked in the order calculated attributes, validation, summary, so a name
      // reused for two roles is written by the first and skipped by the later ones.
      if (!isRulesetNameBlank(calculatedAttributesRulesetName) && !extractedRulesets
        .contains(calculatedAttributesRulesetName)) {
        // Calculated attributes ruleset name is available.
        final CREOLERuleSetDtls callculatedAttributesRulesetDtls =
          readCreouleRulesetDetails(calculatedAttributesRulesetName);
        if (callculatedAttributesRulesetDtls != null) {
          // Ruleset details were found.
          addNewDMXRow(dmxBuilder, callculatedAttributesRulesetDtls,
            calculatedAttributesRulesetName);
          extractedRulesets.add(calculatedAttributesRulesetName);
        }
      }

      if (!isRulesetNameBlank(validationRulesetName)
        && !extractedRulesets.contains(validationRulesetName)) {
        // Validation ruleset name is available.
        final CREOLERuleSetDtls validationRulesetDtls =
          readCreouleRulesetDetails(validationRulesetName);
        if (validationRulesetDtls != null) {
          // Ruleset details were found.
          addNewDMXRow(dmxBuilder, validationRulesetDtls, validationRulesetName);
          extractedRulesets.add(validationRulesetName);
        }
      }

      if (!isRulesetNameBlank(summaryInformationRulesetName)
        && !extractedRulesets.contains(summaryInformationRulesetName)) {
        // Summary information ruleset name is available.
        final CREOLERuleSetDtls summariInformationRulesetDtls =
          readCreouleRulesetDetails(summaryInformationRulesetName);
        if (summariInformationRulesetDtls != null) {
          // Ruleset details were found.
          addNewDMXRow(dmxBuilder, summariInformationRulesetDtls,
            summaryInformationRulesetName);
          extractedRulesets.add(summaryInformationRulesetName);
        }
      }
    }
  }

  /**
   * Returns true for null or whitespace-only names such as "  "; a name like " X " counts as
   * present and is later looked up untrimmed.
   */
  private boolean isRulesetNameBlank(final String rulesetName) {
    if (rulesetName != null && rulesetName.trim().length() > 0) {
      return false;
    }
    return true;
  }

  private void extractProcessingAndDataRulesets(final DMXBuilder dmxBuilder) {
    for (EvidenceTypeDefExtractor.EvidenceTypeDefHolder evidenceTypeDefHolder : mediator
      .getExtractedEvidenceTypeDefs()) {

      final String processingRulesetName = DynamicEvidenceRuleSetGenerator
        .getProcessingRulesetName(evidenceTypeDefHolder.evidenceTypeDef);
      final String dataRulesetName = DynamicEvidenceRuleSetGenerator
        .getDataRulesetName(evidenceTypeDefHolder.evidenceTypeDef);

      // Both names are looked up unconditionally; a missing rule set returns null and simply
      // writes no row for that name.
      final CREOLERuleSetDtls processingRulsetDtls =
        readCreouleRulesetDetails(processingRulesetName);
      final CREOLERuleSetDtls dataRulesetDtls =
        readCreouleRulesetDetails(dataRulesetName);

      if (processingRulsetDtls != null) {
        addNewDMXRow(dmxBuilder, processingRulsetDtls, processingRulesetName);
      }

      if (dataRulesetDtls != null) {
        addNewDMXRow(dmxBuilder, dataRulesetDtls, dataRulesetName);
      }
    }
  }

  private void addNewDMXRow(final DMXBuilder dmxBuilder,
    final CREOLERuleSetDtls rulesetDtls, final String blobFileName) {

    final DMXBuilder.DMXRowBuilder rowBuilder = dmxBuilder.getNewRowBuilder();
    // The row uses the replacement ID, and the blob file is named after the rule set, e.g. rule
    // set Foo gives Foo.xml in the blob directory.
    final long replacementID = getNewReplacementID(rulesetDtls.creoleRuleSetID);

    rowBuilder.addAttribute("CREOLERULESETID", Long.toString(replacementID));
    rowBuilder.addAttribute("NAME", rulesetDtls.name);
    rowBuilder.addBlobAttribute("RULESETDEFINITION", rulesetDtls.ruleSetDefinition,
      blobFileName, DMXBuilder.DMXLobType.XML);
    rowBuilder.addAttribute("RULESETVERSION", ""); // This is set NULL
    rowBuilder.addAttribute("VERSIONNO", "1");

    extractedRulesetIDs
      .add(new MappingIDHolder(rulesetDtls.creoleRuleSetID, replacementID));
    dmxBuilder.addRow(rowBuilder);
  }

  /**
   * Returns null for a blank name, when the DAO throws RecordNotFoundException, or when it returns
   * null; any other exception propagates and stops the extraction.
   */
  private CREOLERuleSetDtls readCreouleRulesetDetails(
    final String rulesetName) {
    RuleSetStorage rulesetStorage = null;
    if (rulesetName == null || rulesetName.trim().length() == 0) {
      // no valid name provided
      return null;
    }
    try {
      rulesetStorage = rulesetStorageDAO.readBy(rulesetName);
    } catch (RecordNotFoundException e) {
      // ignore
    }
    if (rulesetStorage != null) {
      return rulesetStorage.getDtls();
    }
    return null;
  }

  /**
   * Columns declared here must cover every attribute addNewDMXRow adds; RULESETVERSION is typed
   * number but always written empty.
   */
  private DMXBuilder getNewBuilder() {
    final DMXBuilder dmxBuilder =
      DMXBuilder.getNewDMXFileBuider("CREOLERULESET", mediator.dmxDir);
    dmxBuilder.setBlobDir(mediator.blobDir);
    dmxBuilder.setRelativeBlobPath(mediator.relativeBlobPath);

    dmxBuilder.addColumn("CREOLERULESETID", DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn("NAME", DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn("RULESETDEFINITION", DMXBuilder.DMXColumnType.BLOB);
    dmxBuilder.addColumn("RULESETVERSION", DMXBuilder.DMXColumnType.NUMBER);
    dmxBuilder.addColumn("VERSIONNO", DMXBuilder.DMXColumnType.NUMBER);
    return dmxBuilder;
  }

}

/*
 * Copies the rule set edit action records referenced by already-extracted evidence configuration
 * into a CREOLERULESETEDITACTION DMX file, giving each copied record a replacement ID. extractData
 * walks the mediator's extracted evidence ruleset definitions first, for their processing and data
 * edit actions. It then walks the in-edit evidence type versions, for their validation, calculated
 * attributes and summary edit actions. For each nonzero edit action ID it reads the record, adds a
 * row whose definition goes to a blob file, writes the replacement ID back onto the holder and
 * records the old-to-new pair in extractedRulesetIDs.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.creole.database.fact.CREOLERuleSetEditActionFactory;
import norvora.creole.database.intf.CREOLERuleSetEditAction;
import norvora.creole.database.struct.CREOLERuleSetEditActionDtls;
import norvora.creole.database.struct.CREOLERuleSetEditActionKey;
import norvora.dynamicevidence.cer.generator.impl.DynamicEvidenceRuleSetGenerator;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

import java.util.HashSet;
import java.util.Set;

/**
 * Registers itself with the mediator on construction; loadData reads nothing, so every database
 * read happens during extractData.
 */
final class CreoleRulesetEditActionExtractor extends ConfigEntityExtractor {

  /**
   * Original edit action ID and replacement ID for every row written; null until extractData runs
   * and rebuilt empty on each run.
   */
  Set<MappingIDHolder> extractedRulesetIDs;

  CreoleRulesetEditActionExtractor(ExtractorMediator mediator,
    KeyProviderStrategy keyProviderStrategy) {
    super(mediator, keyProviderStrategy);
    mediator.registerCreoleRulesetEditActionExtractor(this);
  }

  @Override
  void loadData() {
    // do nothing
  }

  @Override
  void extractData() {
    logBeginEntityExtractionMessage("CREOLERULESETEDITACTION");

    // The builder declares all columns before any row is added, and the one entity object is
    // reused for every read in both passes.
    final DMXBuilder dmxBuilder = getNewBuilder();
    final CREOLERuleSetEditAction rulesetEditActionObj =
      CREOLERuleSetEditActionFactory.newInstance();

    extractedRulesetIDs = new HashSet<>();

    // Both passes iterate results the mediator already holds, so those extractions must have run
    // first; writeDMXFile then writes nothing if neither pass added a row.
    extractProcessingAndDataRulesets(dmxBuilder, rulesetEditActionObj);
    extractCustomDefinedRulesets(dmxBuilder, rulesetEditActionObj);

    dmxBuilder.writeDMXFile();
  }

  private void extractCustomDefinedRulesets(final DMXBuilder dmxBuilder,
    final CREOLERuleSetEditAction rulesetEditActionObj) {
    for (EvidenceTypeVersionDefExtractor.EvidenceTypeVersionDefHolder evidenceVersionHolder : mediator
      .getExtractedInEditEvidenceTypeVersions()) {
      final EvidenceTypeVersionDef evidenceTypeVersionDef =
        evidenceVersionHolder.evidenceTypeVersionDef;
      final long validationEditActoinID =
        evidenceTypeVersionDef.getValidationRuleSetEditActionID();
      final long calculatedAttributesRulesetEditActionID =
        evidenceTypeVersionDef.getCalculatedAttributesEditActionID();
      final long summaryInfoRulesetEditActionID =
        evidenceTypeVersionDef.getSummaryRuleSetEditActionID();

      // An ID of 0 means no such edit action, so nothing is read and the holder's replacement
      // field keeps whatever it held.
      if (validationEditActoinID != 0L) {
        // IN_EDIT ruleset names are derived by adding suffix 'InEdit'
        // to what we get from the definitions
        final String blobFileName =
          evidenceTypeVersionDef.getValidationRulesetName().concat("InEdit");
        // The definition goes to the blob directory as this name plus .xml, e.g. a validation rule
        // set named Foo gives FooInEdit.xml.
        final long replacementID = extractRulesetEditActionRecord(
          validationEditActoinID, blobFileName, dmxBuilder, rulesetEditActionObj);
        // The replacement is 0 when no record exists for the ID, so the holder then carries 0
        // rather than the original ID.
        evidenceVersionHolder.replacementValisdationRulesetEditActionID =
          replacementID;
      }

      if (calculatedAttributesRulesetEditActionID != 0L) {
        // IN_EDIT ruleset names are derived by adding suffix 'InEdit'
        // to what we get from the definitions
        final String blobFileName = evidenceTypeVersionDef
          .getRuleSetNameForCalculatedAttributes().concat("InEdit");
        final long replacementID =
          extractRulesetEditActionRecord(calculatedAttributesRulesetEditActionID,
            blobFileName, dmxBuilder, rulesetEditActionObj);
        evidenceVersionHolder.replacementCalculatedAttributesEditActionID =
          replacementID;
      }

      if (summaryInfoRulesetEditActionID != 0L) {
        // IN_EDIT ruleset names are derived by adding suffix 'InEdit'
        // to what we get from the definitions
        final String blobFileName = evidenceTypeVersionDef
          .getSummaryInformationRulesetName().concat("InEdit");
        final long replacementID =
          extractRulesetEditActionRecord(summaryInfoRulesetEditActionID,
            blobFileName, dmxBuilder, rulesetEditActionObj);
        evidenceVersionHolder.replacementSummatyEditActionID = replacementID;
      }
    }
  }

  private void extractProcessingAndDataRulesets(final DMXBuilder dmxBuilder,
    final CREOLERuleSetEditAction rulesetEditActionObj) {
    for (EvidenceRulesetDefExtractor.EvidenceRulesetDefHolder rulesetDefHolder : mediator
      .getExtractedEvidenceRulesetDefs()) {

      final long processingRulesetEditActionID = rulesetDefHolder.evidenceRulesetDef
        .getProcessingRuleSetEditActionID();
      final long dataRulesetEditActionID =
        rulesetDefHolder.evidenceRulesetDef.getDataRuleSetEditActionID();

      // For example, a processing ID of 0 with a data ID of 42 reads only record 42 and sets only
      // the data replacement field.
      if (processingRulesetEditActionID != 0L) {
        final String blobFileName = DynamicEvidenceRuleSetGenerator
          .getProcessingRulesetName(rulesetDefHolder.evidenceTypeDef)
          .concat("InEdit");
        final long replacementID =
          extractRulesetEditActionRecord(processingRulesetEditActionID,
            blobFileName, dmxBuilder, rulesetEditActionObj);
        rulesetDefHolder.replacementRulesetEditActonID = replacementID;
      }

      if (dataRulesetEditActionID != 0L) {
        final String blobFileName = DynamicEvidenceRuleSetGenerator
          .getDataRulesetName(rulesetDefHolder.evidenceTypeDef).concat("InEdit");
        final long replacementID = extractRulesetEditActionRecord(
          dataRulesetEditActionID, blobFileName, dmxBuilder, rulesetEditActionObj);
        rulesetDefHolder.replacementDataRulecetEditActonID = replacementID;
      }
    }
  }

  /**
   * Reads one edit action by key and returns the new ID of the row written for it, or 0 when no
   * record is found; checked read exceptions are rethrown unchecked and stop the whole extraction.
   */
  private long extractRulesetEditActionRecord(final long id,
    final String blobFileName, final DMXBuilder dmxBuilder,
    final CREOLERuleSetEditAction rulesetEditActionObj) {

    final CREOLERuleSetEditActionKey key = new CREOLERuleSetEditActionKey();
    final NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
    key.creoleRuleSetEditActionID = id;

    final CREOLERuleSetEditActionDtls dtls;
    try {
      dtls = rulesetEditActionObj.read(notFoundIndicator, key);
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }

    // A row is added only when details came back and the not-found indicator stayed clear;
    // otherwise the caller gets 0.
    if (dtls != null && !notFoundIndicator.isNotFound()) {
      return addNewDMXRow(dmxBuilder, dtls, blobFileName);
    }
    return 0L;
  }

  private long addNewDMXRow(final DMXBuilder dmxBuilder,
    final CREOLERuleSetEditActionDtls dtls, final String blobFileName) {

    final DMXBuilder.DMXRowBuilder rowBuilder = dmxBuilder.getNewRowBuilder();
    // The written row carries the replacement ID; the stored ID survives only in the mapping added
    // below.
    final long replacementID = getNewReplacementID(dtls.creoleRuleSetEditActionID);

    rowBuilder.addAttribute("CREOLERULESETEDITACTIONID",
      Long.toString(replacementID));
    // The snapshot link is written empty, ACTIONDATETIME is the literal SYSTIME and VERSIONNO is
    // reset to 1, so only action type, user, definition and pending flag come from the stored
    // record.
    rowBuilder.addAttribute("CREOLERULESETSNAPSHOTID", "");
    rowBuilder.addAttribute("ACTIONTYPE", dtls.actionType);
    rowBuilder.addAttribute("USERNAME", dtls.userName);
    rowBuilder.addAttribute("ACTIONDATETIME", "SYSTIME"); // current
                                                          // date
    rowBuilder.addBlobAttribute("RULESETDEFINITION", dtls.ruleSetDefinition,
      blobFileName, DMXBuilder.DMXLobType.XML);

    rowBuilder.addAttribute("PENDINGPUBLICATIONIND",
      dtls.pendingPublicationInd);
    rowBuilder.addAttribute("VERSIONNO", "1");

    extractedRulesetIDs
      .add(new MappingIDHolder(dtls.creoleRuleSetEditActionID, replacementID));
    dmxBuilder.addRow(rowBuilder);
    return replacementID;
  }

  /**
   * Every attribute addNewDMXRow adds must be declared here; blob files are written to the
   * mediator's blob directory and referenced through its relative blob path.
   */
  private DMXBuilder getNewBuilder() {
    final DMXBuilder dmxBuilder =
      DMXBuilder.getNewDMXFileBuider("CREOLERULESETEDITACTION", mediator.dmxDir);
    dmxBuilder.setBlobDir(mediator.blobDir);
    dmxBuilder.setRelativeBlobPath(mediator.relativeBlobPath);
    dmxBuilder.addColumn("CREOLERULESETEDITACTIONID", DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn("CREOLERULESETSNAPSHOTID", DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn("ACTIONTYPE", DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn("USERNAME", DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn("ACTIONDATETIME", DMXBuilder.DMXColumnType.TIMESTAMP);
    dmxBuilder.addColumn("RULESETDEFINITION", DMXBuilder.DMXColumnType.BLOB);
    dmxBuilder.addColumn("PENDINGPUBLICATIONIND", DMXBuilder.DMXColumnType.BOOLEAN);
    dmxBuilder.addColumn("VERSIONNO", DMXBuilder.DMXColumnType.NUMBER);

    return dmxBuilder;
  }

}

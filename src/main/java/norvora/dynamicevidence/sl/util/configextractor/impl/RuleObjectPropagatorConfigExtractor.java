/*
 * Extracts the propagator configuration referenced by each extracted evidence ruleset definition
 * into one DMX file, with each configuration's XML data stored in its own blob file. loadData must
 * run before extractData: it creates and fills extractedPropagatorConfigs and writes each
 * configuration's replacement ID back into its ruleset holder, and extractData only iterates that
 * set. A configuration that cannot be found is skipped, so its ruleset gets no row and its holder
 * keeps whatever replacementPropagatorConfigID it already had. Any other read failure stops the
 * load with an AppRuntimeException.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.core.sl.infrastructure.propagator.fact.RuleObjectPropagatorConfigFactory;
import norvora.core.sl.infrastructure.propagator.intf.RuleObjectPropagatorConfig;
import norvora.core.sl.infrastructure.propagator.struct.RuleObjectPropagatorConfigDtls;
import norvora.core.sl.infrastructure.propagator.struct.RuleObjectPropagatorConfigKey;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

import java.util.HashSet;
import java.util.Set;

/**
 * Class to support the DMX extract of
 * 'RuleObjectPropagatorConfig'
 *
 */
final class RuleObjectPropagatorConfigExtractor
  extends ConfigEntityExtractor {

  /**
   * Stays null until loadData runs, so calling extractData first throws a NullPointerException.
   */
  Set<PropagatorConfigHolder> extractedPropagatorConfigs;

  private static final String kIdColumn =
    "RULEOBJECTPROPAGATORCONFIGID";

  private static final String kPropagatorTypeColumn = "PROPAGATORTYPE";

  private static final String kNameIDColumn = "NAMEID";

  private static final String kConfigDataColumn = "CONFIGDATA";

  private static final String kDmxFileName = "RULEOBJECTPROPAGATORCONFIG";

  /**
   * Appended to the ruleset's evidence type logical name to name the blob file; for example, a
   * logical name "Income" gives "IncomePropagatorConfiguration".
   */
  private static final String kBlobNameSuffix = "PropagatorConfiguration";

  RuleObjectPropagatorConfigExtractor(
    final ExtractorMediator mediator,
    final KeyProviderStrategy keyProviderStrategy) {

    super(mediator, keyProviderStrategy);
    mediator.registerPropagatorConfigExtractor(this);

  }

  @Override
  void loadData() {

    // A fresh set is made on each call, so running loadData again replaces earlier results instead
    // of adding to them.
    extractedPropagatorConfigs = new HashSet<>();
    RuleObjectPropagatorConfig ruleObjectPropagatorConfigObj =
      RuleObjectPropagatorConfigFactory.newInstance();

    /**
     * Loads the propagator config of each extracted evidence ruleset
     * definition.
     */
    for (EvidenceRulesetDefExtractor.EvidenceRulesetDefHolder evidenceRulesetDefHolder : mediator
      .getExtractedEvidenceRulesetDefs()) {

      RuleObjectPropagatorConfigKey key =
        new RuleObjectPropagatorConfigKey();
      key.ruleObjectPropagatorConfigID = evidenceRulesetDefHolder.evidenceRulesetDef
        .getPropagatorConfigID();

      NotFoundIndicator notFoundIndicator = new NotFoundIndicator();

      RuleObjectPropagatorConfigDtls dtls;
      try {
        // The checked exceptions are wrapped because loadData declares none, so a single failed
        // read stops the whole load.
        dtls =
          ruleObjectPropagatorConfigObj.read(notFoundIndicator, key);
      } catch (AppException e) {
        throw new AppRuntimeException(e);
      } catch (InformationalException e) {
        throw new AppRuntimeException(e);
      }

      // A missing record is reported through the indicator rather than an exception, so both
      // checks are needed; in that case the ruleset is skipped and no row is written for it.
      if ((dtls != null) && !notFoundIndicator.isNotFound()) {
        // The replacement ID is computed once and used both in the holder that feeds the DMX ID
        // column and in the ruleset holder below, so the two always carry the same value.
        long replacementID = getNewReplacementID(dtls.ruleObjectPropagatorConfigID);

        extractedPropagatorConfigs.add(new PropagatorConfigHolder(dtls,
          replacementID, evidenceRulesetDefHolder.evidenceTypeDef
            .getLogicalName()));

        // Writing the ID back lets later readers of this ruleset holder refer to the same ID that
        // appears in this file's ID column.
        evidenceRulesetDefHolder.replacementPropagatorConfigID =
          replacementID;
      }
    }
  }

  /**
   * Method will write the dataset for each loaded PropagatorConfig.
   */
  @Override
  void extractData() {

    logBeginEntityExtractionMessage(kDmxFileName);

    DMXBuilder dmxBuilder = getNewBuilder();

    for (PropagatorConfigHolder propagatroConfigHolder : extractedPropagatorConfigs) {

      // Each configuration gets its own blob file name taken from its evidence type's logical
      // name.
      String blobFileName =
        propagatroConfigHolder.logicalName.concat(kBlobNameSuffix);
      addNewDMXRow(dmxBuilder, propagatroConfigHolder, blobFileName);
    }
    dmxBuilder.writeDMXFile();

  }

  private void addNewDMXRow(final DMXBuilder dmxBuilder,
    final PropagatorConfigHolder propagatroConfigHolder,
    final String blobFileName) {

    DMXBuilder.DMXRowBuilder rowBuilder = dmxBuilder.getNewRowBuilder();

    rowBuilder.addAttribute(kIdColumn,
      Long.toString(propagatroConfigHolder.replacementID));

    rowBuilder.addAttribute(kPropagatorTypeColumn,
      propagatroConfigHolder.propagatorConfigDtls.propagatorType);

    rowBuilder.addAttribute(kNameIDColumn,
      Long.toString(propagatroConfigHolder.relacementLocalizableTextID));

    // The configuration data goes to the named XML blob file instead of inline, which relies on
    // the blob directory and relative path set in getNewBuilder.
    rowBuilder.addBlobAttribute(kConfigDataColumn,
      propagatroConfigHolder.propagatorConfigDtls.configData, blobFileName,
      DMXBuilder.DMXLobType.XML);

    rowBuilder.addAttribute("VERSIONNO", "1");

    dmxBuilder.addRow(rowBuilder);
  }

  private DMXBuilder getNewBuilder() {

    DMXBuilder dmxBuilder =
      DMXBuilder.getNewDMXFileBuider(kDmxFileName, mediator.dmxDir);

    // The blob directory and relative path come from the mediator; the blob column declared below
    // needs them so the blob attributes added in addNewDMXRow have somewhere to be written.
    dmxBuilder.setBlobDir(mediator.blobDir);

    dmxBuilder.setRelativeBlobPath(mediator.relativeBlobPath);

    dmxBuilder.addColumn(kIdColumn, DMXBuilder.DMXColumnType.ID);

    dmxBuilder.addColumn(kPropagatorTypeColumn, DMXBuilder.DMXColumnType.TEXT);

    dmxBuilder.addColumn(kNameIDColumn, DMXBuilder.DMXColumnType.ID);

    dmxBuilder.addColumn(kConfigDataColumn, DMXBuilder.DMXColumnType.BLOB);

    dmxBuilder.addColumn("VERSIONNO", DMXBuilder.DMXColumnType.NUMBER);

    return dmxBuilder;
  }

  /**
   * Class to hold each extracted Propagator Config entity.
   */
  class PropagatorConfigHolder
    extends ConfigEntityExtractor.ReplacementIDHolder {

    RuleObjectPropagatorConfigDtls propagatorConfigDtls;

    long relacementLocalizableTextID;

    String logicalName;

    /**
     * Carries the read details, the replacement ID used for the ID column, and the logical name
     * that extractData turns into the blob file name.
     */
    PropagatorConfigHolder(
      final RuleObjectPropagatorConfigDtls propagatorConfigDtls,
      final long replacementID, final String logicalName) {

      super();
      this.propagatorConfigDtls = propagatorConfigDtls;
      this.replacementID = replacementID;
      this.logicalName = logicalName;
    }
  }
}

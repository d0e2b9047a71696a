package norvora.dynamicevidence.sl.util.configextractor.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.sl.entity.struct.KeySetDetails;
import norvora.util.persistence.GuiceWrapper;

/**
 * <p>
 * Writes data for the key server.
 * </p>
 *
 */
final class KeySetExtractor extends ConfigEntityExtractor {

  private final static String kKeySetCodeColumn = "KEYSETCODE";

  private final static String kNextUniqueIdBlockColumn = "NEXTUNIQUEIDBLOCK";

  private final static String kHumanReadableColumn = "HUMANREADABLE";

  private final static String kLastUpdatedColumn = "LASTUPDATED";

  private final static String kAnnotationColumn = "ANNOTATION";

  private final static String kStrategyColumn = "STRATEGY";

  private final static String kLastWrittenColumn = "LASTWRITTEN";

  private final static String kDmxFileName = "KEYSERVER";

  /**
   * This is null until injectMembers runs at the end of the constructor, and extractData relies on
   * it.
   */
  @Inject
  EvidenceTypeDefDAO evidenceTypeDAO;

  /**
   * <p>
   * Constructor to register this object with the mediator and ensure the
   * evidence type definition object can be injected.
   * </p>
   *
   * @param mediator Interface to call to obtain data from other extractors.
   */
  KeySetExtractor(ExtractorMediator mediator) {
    // No particular key provider is expected since the
    // extractor is writing static data. So pass null.
    super(mediator, null);
    mediator.registerKeysetExtractor(this);

    // Make sure all of the @Injected items are put in the Guice container.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  void loadData() {
    // No data to load.
  }

  @Override
  void extractData() {
    // Read the key set details.
    KeySetDetails keyServerDetails = evidenceTypeDAO
      .readDynamicEvidenceCodeKeySetDetails();

    // When no key set details are found, no begin message is logged and no KEYSERVER file is
    // written.
    if (keyServerDetails != null) {
      logBeginEntityExtractionMessage(kDmxFileName);
      DMXBuilder dmxBuilder = getNewBuilder();
      addNewDMXRow(dmxBuilder, keyServerDetails);
      dmxBuilder.writeDMXFile();
    }
  }

  /**
   * Writes out the key server details to the DMX file.
   *
   * @param dmxBuilder DMX builder
   * @param dtls Key server details
   */
  private void addNewDMXRow(DMXBuilder dmxBuilder, KeySetDetails dtls) {
    DMXBuilder.DMXRowBuilder rowBuilder = dmxBuilder.getNewRowBuilder();
    rowBuilder.addAttribute(kKeySetCodeColumn, dtls.keySetCode);
    // The next ID block is copied unchanged. This extractor has no key provider, so no value in
    // this row is remapped.
    rowBuilder.addAttribute(kNextUniqueIdBlockColumn,
      Long.toString(dtls.nextUniqueIdBlock));
    rowBuilder.addAttribute(kHumanReadableColumn, dtls.humanReadable);
    // LASTUPDATED and LASTWRITTEN get the literal SYSTIME rather than the timestamps read from the
    // source.
    rowBuilder.addAttribute(kLastUpdatedColumn, "SYSTIME");
    rowBuilder.addAttribute(kAnnotationColumn, dtls.annotation);
    rowBuilder.addAttribute(kStrategyColumn, dtls.strategy);
    rowBuilder.addAttribute(kLastWrittenColumn, "SYSTIME");
    dmxBuilder.addRow(rowBuilder);
  }

  /**
   * Returns a new DMX builder pointed at the key server file.
   *
   * @return New DMX builder.
   */
  private DMXBuilder getNewBuilder() {
    DMXBuilder dmxBuilder = DMXBuilder.getNewDMXFileBuider(kDmxFileName,
      mediator.dmxDir);
    // Every column declared here is filled by addNewDMXRow under the same constant name.
    dmxBuilder.addColumn(kKeySetCodeColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kNextUniqueIdBlockColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kHumanReadableColumn, DMXBuilder.DMXColumnType.BOOLEAN);
    dmxBuilder.addColumn(kLastUpdatedColumn, DMXBuilder.DMXColumnType.TIMESTAMP);
    dmxBuilder.addColumn(kAnnotationColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kStrategyColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kLastWrittenColumn, DMXBuilder.DMXColumnType.TIMESTAMP);
    return dmxBuilder;
  }

}

package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.localization.fact.LocalizableTextFactory;
import norvora.workspaceservices.localization.intf.LocalizableText;
import norvora.workspaceservices.localization.struct.LocalizableTextDtls;
import norvora.workspaceservices.localization.struct.LocalizableTextKey;

import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * Writes data for the {@code LOCALIZABLETEXT} table.
 * </p>
 *
 */
final class LocalizableTextExtractor extends ConfigEntityExtractor {

  /**
   * <p>
   * Obtained by the mediator for dependency processing.
   * </p>
   */
  Set<MappingIDHolder> extractedLocalizableTextIDs;

  private final static String kIdColumn = "LOCALIZABLETEXTID";

  private final static String kRichTextIndicatorColumn = "RICHTEXTIND";

  private final static String kGroupCodeColumn = "GROUPCODE";

  private final static String kShortTextIndicatorColumn = "SHORTTEXTIND";

  private final static String kDmxFileName = "LOCALIZABLETEXT";

  /**
   * <p>
   * Constructor to register this object with the mediator.
   * </p>
   *
   * @param mediator Interface to call to obtain data from other extractors.
   * @param keyProvider Implementation of the {@link KeyProviderStrategy} which
   *        allows this object to obtain new IDs for the localizable text rows.
   */
  LocalizableTextExtractor(ExtractorMediator mediator,
    KeyProviderStrategy keyProvider) {
    super(mediator, keyProvider);
    mediator.registerLocalizableTextExtractor(this);
  }

  @Override
  void loadData() {
    // Don't load data. Load is performed in the other objects and linked to
    // this one.
  }

  @Override
  void extractData() {
    logBeginEntityExtractionMessage(kDmxFileName);
    DMXBuilder dmxBuilder = getNewBuilder();
    // Each run creates a new set that replaces the previous one. Before the first run the field is
    // null.
    extractedLocalizableTextIDs = new HashSet<MappingIDHolder>();
    LocalizableText localizableTextObj = LocalizableTextFactory.newInstance();

    // Only texts named by the loaded propagator configs are extracted, so the propagator
    // extractor's loadData must already have run. With no configs, the file is still written with
    // no rows.
    for (RuleObjectPropagatorConfigExtractor.PropagatorConfigHolder propagatorHolder : mediator
      .getExtractedPropagatorConfigs()) {

      LocalizableTextKey key = new LocalizableTextKey();
      key.localizableTextID = propagatorHolder.propagatorConfigDtls.nameID;
      NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
      LocalizableTextDtls dtls;
      try {
        // Fetch the localizable text
        dtls = localizableTextObj.read(notFoundIndicator, key);
      } catch (AppException e) {
        // Checked failures from the read are wrapped, so they leave extractData as runtime
        // exceptions.
        throw new AppRuntimeException(e);
      } catch (InformationalException e) {
        throw new AppRuntimeException(e);
      }
      // Skip entries that are not found
      if (dtls == null || notFoundIndicator.isNotFound()) {
        // A text that is not found gets no row and no mapping, and the holder's
        // relacementLocalizableTextID is left as it was.
        continue;
      }

      // Add to the DMX file.
      long replacementID = getNewReplacementID(dtls.localizableTextID);
      // The mapping pairs the source ID with the ID written to the DMX row, for lookups through
      // getExtractedLocalizableTextIDs.
      extractedLocalizableTextIDs
        .add(new MappingIDHolder(dtls.localizableTextID, replacementID));
      addNewDMXRow(dmxBuilder, dtls, replacementID);
      // Stash in the propagator config DTO.
      propagatorHolder.relacementLocalizableTextID = replacementID;
    }
    dmxBuilder.writeDMXFile();
  }

  /**
   * Adds the current row of data to the DMX builder.
   *
   * @param dmxBuilder DMX file builder
   * @param dtls Localizable text read.
   * @param replacementID ID to use in the DMX file.
   */
  private void addNewDMXRow(DMXBuilder dmxBuilder, LocalizableTextDtls dtls,
    long replacementID) {
    DMXBuilder.DMXRowBuilder rowBuilder = dmxBuilder.getNewRowBuilder();
    rowBuilder.addAttribute(kIdColumn, Long.toString(replacementID));
    rowBuilder.addAttribute(kRichTextIndicatorColumn, dtls.richTextInd);
    rowBuilder.addAttribute(kGroupCodeColumn, dtls.groupCode);
    rowBuilder.addAttribute(kShortTextIndicatorColumn, dtls.shortTextInd);
    // Every extracted row is written with version number 1.
    rowBuilder.addAttribute("VERSIONNO", "1");
    dmxBuilder.addRow(rowBuilder);
  }

  /**
   * Returns a new DMX builder pointed at the Localizable text file.
   *
   * @return New DMX builder.
   */
  private DMXBuilder getNewBuilder() {
    DMXBuilder dmxBuilder = DMXBuilder.getNewDMXFileBuider(kDmxFileName,
      mediator.dmxDir);
    dmxBuilder.addColumn(kIdColumn, DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn(kRichTextIndicatorColumn, DMXBuilder.DMXColumnType.BOOLEAN);
    dmxBuilder.addColumn(kGroupCodeColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kShortTextIndicatorColumn, DMXBuilder.DMXColumnType.BOOLEAN);
    dmxBuilder.addColumn("VERSIONNO", DMXBuilder.DMXColumnType.NUMBER);
    return dmxBuilder;
  }
}

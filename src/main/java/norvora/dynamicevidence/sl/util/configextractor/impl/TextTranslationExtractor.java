/*
 * Builds a TEXTTRANSLATION DMX file holding the translations of every localizable text ID that the
 * mediator has recorded as extracted, with each row re-keyed. The constructor registers the
 * extractor with the shared mediator, and loadData prepares nothing. extractData looks up the
 * translations for each recorded text one ID at a time, rewrites their keys and adds one row per
 * translation. Only texts the mediator holds when extractData runs are covered.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.localization.fact.TextTranslationFactory;
import norvora.workspaceservices.localization.intf.TextTranslation;
import norvora.workspaceservices.localization.struct.SearchByLocalizableTextIDKey;
import norvora.workspaceservices.localization.struct.TextTranslationDtls;
import norvora.workspaceservices.localization.struct.TextTranslationDtlsList;

final class TextTranslationExtractor extends ConfigEntityExtractor {

  TextTranslationExtractor(ExtractorMediator mediator,
      KeyProviderStrategy keyProviderStrategy) {
    super(mediator, keyProviderStrategy);
    // Registration happens during construction, so the mediator can reach this extractor as soon
    // as it exists.
    this.mediator.registerTextTranslation(this);
  }

  /**
   * Nothing is preloaded here, because translations are fetched per localizable text inside
   * extractData.
   */
  @Override
  void loadData() {

  }

  /**
   * {@inheritDoc}
   */
  @Override
  void extractData() {
    logBeginEntityExtractionMessage("TEXTTRANSLATION");
    final DMXBuilder dmxBuilder = getNewBuilder();
    final TextTranslation textTranslationObj =
        TextTranslationFactory.newInstance();

    for (final MappingIDHolder localizableTextHolder : this.mediator
        .getExtractedLocalizableTextIDs()) {
      final SearchByLocalizableTextIDKey key =
          new SearchByLocalizableTextIDKey();
      // The search uses the original ID, while the rows written below carry the replacement ID.
      key.localizableTextID = localizableTextHolder.originalD;

      TextTranslationDtlsList translations;
      try {
        translations = textTranslationObj.searchByLocalizableTextID(key);
      } catch (final AppException e) {
        throw new AppRuntimeException(e);
      } catch (final InformationalException e) {
        throw new AppRuntimeException(e);
      }

      // A null result adds no rows for this text.
      if (translations != null) {
        for (final TextTranslationDtls translationDtls : translations.dtls) {
          // Each translation gets its own new key in place of its source key.
          translationDtls.textTranslationID =
              getNewReplacementID(translationDtls.textTranslationID);

          // The row links to the parent's new key, so if text 100 was re-keyed to 5000, each of
          // its translations gets localizableTextID 5000.
          translationDtls.localizableTextID =
              localizableTextHolder.replacementID;

          addNewDMXRow(dmxBuilder, translationDtls);
        }
      }

    }

    // The file is written once, after the rows for all texts have been added.
    dmxBuilder.writeDMXFile();
  }

  /**
   * Adds a new row to the dmx builder based on the provided translation
   * details.
   *
   * @param dmxBuilder
   *          the builder instance.
   * @param translationDtls
   *          the translation details.
   */
  private void addNewDMXRow(DMXBuilder dmxBuilder,
      TextTranslationDtls translationDtls) {

    final DMXBuilder.DMXRowBuilder rowBuilder = dmxBuilder.getNewRowBuilder();

    // Attribute names match the columns declared in getNewBuilder, and the two ID values are
    // written as decimal strings.
    rowBuilder.addAttribute("TEXTTRANSLATIONID",
        Long.toString(translationDtls.textTranslationID));
    rowBuilder.addAttribute("LOCALIZABLETEXTID",
        Long.toString(translationDtls.localizableTextID));
    rowBuilder.addAttribute("LOCALECODE", translationDtls.localeCode);
    rowBuilder.addAttribute("TEXT", translationDtls.text);
    rowBuilder.addAttribute("UPPERSHORTTEXT", translationDtls.upperShortText);
    rowBuilder.addAttribute("SHORTTEXT", translationDtls.shortText);

    dmxBuilder.addRow(rowBuilder);
  }

  /**
   * Declares two ID columns and four text columns under the TEXTTRANSLATION table name, in the DMX
   * directory held by the mediator.
   */
  private DMXBuilder getNewBuilder() {

    final DMXBuilder dmxBuilder = DMXBuilder
        .getNewDMXFileBuider("TEXTTRANSLATION", this.mediator.dmxDir);

    dmxBuilder.addColumn("TEXTTRANSLATIONID", DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn("LOCALIZABLETEXTID", DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn("LOCALECODE", DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn("TEXT", DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn("UPPERSHORTTEXT", DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn("SHORTTEXT", DMXBuilder.DMXColumnType.TEXT);

    return dmxBuilder;
  }
}

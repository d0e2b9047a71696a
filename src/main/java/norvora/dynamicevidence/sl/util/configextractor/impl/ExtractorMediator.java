package norvora.dynamicevidence.sl.util.configextractor.impl;

import java.io.File;
import java.util.Set;

/**
 * <p>
 * Class manages the caching of data from tables and then calling each of the
 * specific entity extractors to write a load file.
 * </p>
 *
 */
final class ExtractorMediator {
  /**
   * Root directory for the DMX files. Extractors read it directly, as KeySetExtractor and
   * LocalizableTextExtractor do when they create their DMX builder.
   */
  final File dmxDir;

  final File clobDir;

  final File blobDir;

  final File tabDir;

  final File codetableDir;

  final String relativeClobPath;

  final String relativeBlobPath;

  /**
   * Each extractor field stays null until its register method is called, which the extractors do
   * from their own constructors. extract() dereferences every one of them, so all must be
   * registered before it runs. A second registration of the same kind replaces the first.
   */
  private EvidenceTypeDefExtractor evidenceTypeDefExtractor;

  private CodetableExtractor codetableExtractor;

  private EvidenceTypeVersionDefExtractor evidenceTypeVersionDefExtractor;

  private AppResourceExtractor appResourceExtractor;

  private EvidenceTypeDefinitionExtractor evidenceTypeDefinitionExtractor;

  private SecurityExtractor securityExtractor;

  private CreoleRulesetExtractor creoleRulesetExtractor;

  private EvidenceRulesetDefExtractor evidenceRulesetDefExtractor;

  private CreoleRulesetEditActionExtractor rulesetEditActionExtractor;

  private RuleObjectPropagatorConfigExtractor propagatorConfigExtractor;

  private CreoleRulesetCategoryLinkExtractor rulesetCategoryLinkExtractor;

  private LocalizableTextExtractor localizableTextExtractor;

  private TextTranslationExtractor textTranslationExtractor;

  private ProductEvidenceTypeDefLinkExtractor productEvidenceLinkExtractor;

  private AdminICEvidenceTypeDefLinkExtractor adminICEvidenceLinkExtractor;

  private KeySetExtractor keySetExtractor;

  private CaseLinkExtractor caseLinkExtractor;

  /**
   * <p>
   * Sets the file locations that the extracted data should be written to. The
   * {@link #extract()} method should be called to run each of the entity
   * extractors to produce the total load.
   * </p>
   *
   * @param dmxDir Root DMX directory for the whole load.
   * @param clobDir Extracted CLOB data directory.
   * @param blobDir Extracted BLOB data directory.
   * @param tabDir Extracted .tab files directory.
   * @param codetableDir Extracted code table files.
   * @param relativeClobPath Relative path to the extracted CLOB files. This
   *        will be put in the DMX.
   * @param relativeBlobPath Relative path to the extracted BLOB files. This
   *        will be put in the DMX.
   */
  ExtractorMediator(File dmxDir, File clobDir, File blobDir, File tabDir,
      File codetableDir, String relativeClobPath, String relativeBlobPath) {
    this.dmxDir = dmxDir;
    this.clobDir = clobDir;
    this.blobDir = blobDir;
    this.tabDir = tabDir;
    this.codetableDir = codetableDir;
    this.relativeClobPath = relativeClobPath;
    this.relativeBlobPath = relativeBlobPath;
  }

  /**
   * Triggers the extraction of the data loading files. The caller can request
   * access to some of the data extracted through the other methods in this
   * class.
   */
  void extract() {
    // This runs first because its activeEvidenceTypes decides whether anything else is extracted
    // at all.
    evidenceTypeDefExtractor.extractData();

    // Stop extracting if there are no evidence types here.
    if (evidenceTypeDefExtractor.activeEvidenceTypes == null
        || evidenceTypeDefExtractor.activeEvidenceTypes.size() == 0) {
      // After this early return no other extractor runs and no other DMX file is written. The
      // other getters then return whatever those extractors already held, for example null from
      // getExtractedLocalizableTextIDs.
      return;
    }

    codetableExtractor.extractData();
    evidenceTypeDefinitionExtractor.extractData();
    productEvidenceLinkExtractor.extractData();
    adminICEvidenceLinkExtractor.extractData();
    caseLinkExtractor.extractData();
    securityExtractor.extractData();
    // The two loadData calls come before rulesetEditActionExtractor.extractData and before their
    // own extractData calls further down. Loading is split from extracting so that data is in
    // place before any extractor reads it through this mediator.
    evidenceTypeVersionDefExtractor.loadData();
    evidenceRulesetDefExtractor.loadData();
    rulesetEditActionExtractor.extractData();
    evidenceTypeVersionDefExtractor.extractData();
    // Propagator configs must be loaded before localizableTextExtractor.extractData, which
    // iterates getExtractedPropagatorConfigs() and sets relacementLocalizableTextID on each
    // holder. The propagator extractData call comes after that, once those IDs have been set.
    propagatorConfigExtractor.loadData();
    evidenceRulesetDefExtractor.extractData();
    // This fills extractedLocalizableTextIDs, and getExtractedLocalizableTextIDs returns null
    // until it has run. Any step that reads that set belongs after this line.
    localizableTextExtractor.extractData();
    propagatorConfigExtractor.extractData();
    textTranslationExtractor.extractData();
    creoleRulesetExtractor.extractData();
    rulesetCategoryLinkExtractor.extractData();
    appResourceExtractor.extractData();
    // The key server file reads only its own DAO, so its position does not depend on the earlier
    // steps.
    keySetExtractor.extractData();
  }

  /**
   * Returns the set of all dynamic evidence type definitions which were
   * extracted for export.
   *
   * @return The set of extracted evidence type definition records with old and
   *         new IDs
   */
  Set<EvidenceTypeDefExtractor.EvidenceTypeDefHolder> getExtractedEvidenceTypeDefs() {
    // This returns the extractor's own set, not a copy. It is null or empty when extract() stopped
    // early.
    return evidenceTypeDefExtractor.activeEvidenceTypes;
  }

  /**
   * Returns the set of active evidence type versions that were extracted for
   * export.
   *
   * @return The set of extracted active evidence type version records with old
   *         and new IDs.
   */
  Set<EvidenceTypeVersionDefExtractor.EvidenceTypeVersionDefHolder> getExtractedActiveEvidenceTypeVersions() {
    // These getters return the extractors' live sets, which hold data only after extract() has
    // reached the matching step.
    return evidenceTypeVersionDefExtractor.activeEvidenceTypeVersions;
  }

  /**
   * Returns the set of evidence type versions that were extracted for export
   * that were in edit at the time when the load was exported.
   *
   * @return the set of extracted evidence type versions that were in edit.
   */
  Set<EvidenceTypeVersionDefExtractor.EvidenceTypeVersionDefHolder> getExtractedInEditEvidenceTypeVersions() {
    return evidenceTypeVersionDefExtractor.ineditEvidenceTypeVersions;
  }

  /**
   * Returns the set of evidence type versions which were cancelled at the time
   * of extraction.
   *
   * @return The set of extracted cancelled evidence type version records.
   */
  Set<EvidenceTypeVersionDefExtractor.EvidenceTypeVersionDefHolder> getExtractedCancelledEvidenceTypeVersions() {
    return evidenceTypeVersionDefExtractor.cancelledEvidenceTypeVersions;
  }

  /**
   * Returns the set of evidence rule set definitions which were extracted for
   * export.
   *
   * @return The set of extracted evidence ruleset definitions with old and new
   *         ID's.
   */
  Set<EvidenceRulesetDefExtractor.EvidenceRulesetDefHolder> getExtractedEvidenceRulesetDefs() {
    return evidenceRulesetDefExtractor.extractedEvidenceRulesetDefs;
  }

  /**
   * Returns the set of Creole rule set ID's which were extracted for export.
   *
   * @return The set of extracted Creole rule set ID's with old and new ID's.
   */
  Set<ConfigEntityExtractor.MappingIDHolder> getExtractedPublishedRulesetIDs() {
    return creoleRulesetExtractor.extractedRulesetIDs;
  }

  /**
   * Returns the set of Creole rule sets which were extracted for export. These
   * were the rulesets that were in editable state in the active system.
   *
   * @return The set of extracted editable rulesets with old and new ID's.
   */
  Set<ConfigEntityExtractor.MappingIDHolder> getExtractedInEditRulesetIDs() {
    return rulesetEditActionExtractor.extractedRulesetIDs;
  }

  /**
   * Returns the set of propagator config records which were extracted to be
   * maintained in the target system.
   *
   * @return The set of extracted propagator records with old and new ID's.
   */
  Set<RuleObjectPropagatorConfigExtractor.PropagatorConfigHolder> getExtractedPropagatorConfigs() {
    return propagatorConfigExtractor.extractedPropagatorConfigs;
  }

  /**
   * Returns the set of localizable text ID's that were extracted when extracing
   * the objects this object depends on.
   *
   * @return The set of extracted localizable text ID's with old and new ID's.
   */
  Set<ConfigEntityExtractor.MappingIDHolder> getExtractedLocalizableTextIDs() {
    return localizableTextExtractor.extractedLocalizableTextIDs;
  }

  /**
   * Register the evidence type definition extractor, so that it can be called
   * when data loading is required.
   *
   * @param extractor Evidence type definition extractor.
   */
  void registerEvidenceTypeDefExtractor(EvidenceTypeDefExtractor extractor) {
    this.evidenceTypeDefExtractor = extractor;
  }

  /**
   * Register the code table extractor, so that it can be called when data
   * loading is required.
   *
   * @param extractor Code table extractor.
   */
  void registerCodeTableExtractor(CodetableExtractor extractor) {
    this.codetableExtractor = extractor;
  }

  /**
   * Register the evidence type version definition extractor, so that it can be
   * called when data loading is required.
   *
   * @param extractor EvidenceTypeVersionDef extractor.
   */
  void registerEvidenceTypeVersionDefExtractor(
      EvidenceTypeVersionDefExtractor extractor) {
    this.evidenceTypeVersionDefExtractor = extractor;
  }

  /**
   * Register the application resource extractor, so that it can be called when
   * data loading is required.
   *
   * @param extractor App resource extractor.
   */
  void registerAppResourceExtractor(AppResourceExtractor extractor) {
    this.appResourceExtractor = extractor;
  }

  /**
   * Register the evidence type definition information extractor.
   *
   * @param extractor Evidence type definition information extractor.
   */
  void registerEvidenceTypeDefinitionExtractor(
      EvidenceTypeDefinitionExtractor extractor) {
    this.evidenceTypeDefinitionExtractor = extractor;
  }

  /**
   * Register the security extractor.
   *
   * @param extractor Security extractor.
   */
  void registerSecurityExtractor(SecurityExtractor extractor) {
    this.securityExtractor = extractor;
  }

  /**
   * Register the creole ruleset extractor.
   *
   * @param extractor Creole ruleset extractor.
   */
  void registerCreoleRulesetExtractor(CreoleRulesetExtractor extractor) {
    this.creoleRulesetExtractor = extractor;
  }

  /**
   * Register the evidence rule set definition extractor.
   *
   * @param extractor Evidence rule set definition extractor.
   */
  void registerEvidenceRulesetDefExtractro(
      EvidenceRulesetDefExtractor extractor) {
    this.evidenceRulesetDefExtractor = extractor;
  }

  /**
   * Register the creole rule set edit action extractor.
   *
   * @param extractor Creole rule set edit action extractor.
   */
  void registerCreoleRulesetEditActionExtractor(
      CreoleRulesetEditActionExtractor extractor) {
    this.rulesetEditActionExtractor = extractor;
  }

  /**
   * Register the rule object propagator config extractor.
   *
   * @param extractor Rule object propagator config extractor.
   */
  void registerPropagatorConfigExtractor(
      RuleObjectPropagatorConfigExtractor extractor) {
    this.propagatorConfigExtractor = extractor;
  }

  /**
   * Register the rule set category link extractor.
   *
   * @param extractor Rule set category link extractor.
   */
  void registerRulestCategoryLinkExtractor(
      CreoleRulesetCategoryLinkExtractor extractor) {
    this.rulesetCategoryLinkExtractor = extractor;
  }

  /**
   * Registers the localizable text extractor.
   *
   * @param extractor Localizable text extractor.
   */
  void registerLocalizableTextExtractor(LocalizableTextExtractor extractor) {
    this.localizableTextExtractor = extractor;
  }

  /**
   * Registers the text translator.
   *
   * @param translator Text translation extractor.
   */
  void registerTextTranslation(TextTranslationExtractor translator) {
    this.textTranslationExtractor = translator;
  }

  /**
   * Registers the product evidence link extractor.
   *
   * @param extractor Product evidence link extractor.
   */
  void registerProductEvidenceTypeDefLinkExtractor(
      ProductEvidenceTypeDefLinkExtractor extractor) {
    this.productEvidenceLinkExtractor = extractor;
  }

  /**
   * Registers the Administering IC evidence link extractor.
   *
   * @param extractor Administering IC evidence link extractor.
   */
  void registerAdminICEvidenceTypeDefLinkExtractor(
      AdminICEvidenceTypeDefLinkExtractor extractor) {
    this.adminICEvidenceLinkExtractor = extractor;
  }

  /**
   * Registers the keyset extractor.
   *
   * @param extractor Keyset extractor.
   */
  void registerKeysetExtractor(KeySetExtractor extractor) {
    this.keySetExtractor = extractor;
  }

  /**
   * Registers the Case EvidenceType link extractor.
   *
   * @param extractor Case EvidenceType link extractor.
   */
  void registerCaseLinkExtractor(CaseLinkExtractor extractor) {
    this.caseLinkExtractor = extractor;
  }

}

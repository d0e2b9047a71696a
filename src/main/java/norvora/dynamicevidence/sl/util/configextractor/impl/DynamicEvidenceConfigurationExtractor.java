package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.dynamicevidence.message.DYNAMICEVIDENCECONFIGURATIONEXTRACTOR;
import norvora.dynamicevidence.sl.util.configextractor.struct.ExctractConfigArtefactsDetails;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.CatEntry;
import norvora.util.transaction.TransactionInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Main command line executable class for Dynamic Evidence configuration
 * artefact extraction
 *
 */
public class DynamicEvidenceConfigurationExtractor
  extends norvora.dynamicevidence.sl.util.configextractor.base.DynamicEvidenceConfigurationExtractor {

  // Directory structure
  private static final String kComponentsDir = "components";
  private static final String clobDirName =
      DMXBuilder.DMXColumnType.CLOB_XML.getTypeName();
  private static final String blobDirName = DMXBuilder.DMXColumnType.BLOB.getTypeName();
  private String dataManagerDirName = "data";
  private String dmxDirName = "initial";
  private String codetableDirName = "codetable";
  private String tabDirName = "tab";

    // directory lookups

  private File dmxDir;
  private File clobDir;
  private File blobDir;
  private File tabDir;
  private File codetableDir;

  private String relativeClobPath;
  private String relativeBlobPath;
  
  // the output directory that the Dynamic Evidence extraction data is written to.
  private static final String kDataExtractPath = "build/data/DEDataExtract";
    
  /**
   * {@inheritDoc}
   */
  @Override
  public void extractConfigArtefacts(
    ExctractConfigArtefactsDetails details)
    throws AppException, InformationalException {
    
    // get the extractionStrategy
    EvidenceTypeExtractionStrategy extractionStrategy = getEvidenceTypeExtractonStratey(details);
    
    // perform validations
    checkMandatoryParameters(details);
    // Blank or missing keys become null, and so does an unparseable one, which also queues
    // ERR_INVALID_KEY_NUMBER.
    Long lowerKey = convertKey(details.lowerKey);
    Long upperKey = convertKey(details.upperKey);
    
    // perform any key range checks relevant for key provider
    List<String> rangeKeyList = convertToRangeKeyList(details.preserveRangeKeys);
    // Checkpoint for the errors queued so far, including a null strategy from an undetermined
    // extraction mode. It sits before checkKeyRange because an invalid key has already turned into
    // null and would otherwise also look like a missing bound.
    TransactionInfo.getInformationalManager().failOperation();
    // checkKeyRange's own errors are only picked up by the next failOperation call, after the data
    // manager directory has been created.
    checkKeyRange(lowerKey, upperKey);
    
    // setup root directory lookups
    File serverDir = getServerDirObject(details);
    // The destination is serverDir/build/data/DEDataExtract/<component>, made with mkdirs.
    File destComponentDir = getDestinationComponentDir(details, serverDir);
    
    // Must run before any directory or LOB path is built, because those read the name fields this
    // call may override.
    initializeOptionalDirNames(details);
    
    // setup directory structure
     File dataManagerDir = geDirectoryObject(destComponentDir,
      dataManagerDirName, DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_CANNOT_CREATE_DATAMANAGER_DIR);
     
     // geDirectoryObject uses mkdir, which creates only the last level. A failed parent would make
     // every child fail as well, so each level is checked before descending.
     TransactionInfo.getInformationalManager().failOperation();
     
    dmxDir = geDirectoryObject(dataManagerDir, dmxDirName,
      DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_CANNOT_CREATE_DMX_DIR);
    TransactionInfo.getInformationalManager().failOperation();
    
    // The CLOB and BLOB directories sit inside the DMX directory, not beside it.
    clobDir = geDirectoryObject(dmxDir, clobDirName,
        DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_CANNOT_CREATE_CLOB_DIR);
    
    blobDir = geDirectoryObject(dmxDir, blobDirName,
        DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_CANNOT_CREATE_BLOB_DIR);
    
    tabDir = geDirectoryObject(destComponentDir,
      tabDirName, DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_CANNOT_CREATE_TAB_DIR);
    
    codetableDir = geDirectoryObject(destComponentDir,
      codetableDirName, DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_CANNOT_CREATE_CTX_DIR);
    
    // One checkpoint covers the CLOB, BLOB, tab and codetable directories.
    TransactionInfo.getInformationalManager().failOperation();
    
    // With default names and component "MyComp" this gives "./MyComp/data/initial/" followed by
    // the CLOB directory name and "/".
    relativeClobPath = getRelativeLobPath(details.component, clobDirName);
    relativeBlobPath = getRelativeLobPath(details.component, blobDirName);
    
    // create extraction mediator
    ExtractorMediator mediator =new ExtractorMediator(dmxDir, clobDir, blobDir, tabDir,
      codetableDir, relativeClobPath, relativeBlobPath);
    
    // The key bounds and preserved ranges are validated above, so the factory only sees values
    // that passed the checkpoints.
    KeyProviderStrategyFactory keyProviderStrategyFactory =
      KeyProviderAbstractFactory.getKeyProviderStrategyFactory(lowerKey, upperKey,
        rangeKeyList);
    keyProviderStrategyFactory.logInfoMessage();
    
    // The extractors are built for their effect on the mediator. The two whose constructors are
    // shown here register themselves, so nothing keeps a reference to them.
    initializeExtractors(mediator, keyProviderStrategyFactory, extractionStrategy, 
        details.extractProductLinks,
        details.extractICLinks,
        details.extractCaseLinks);
    
    // Runs last, after every extractor has been constructed against this mediator.
    mediator.extract();
  }
  
  /**
   * Helper method to initialize extractor classes and register
   * them with the extractor mediator.
   * @param mediator the extractor mediator
   * @param keyProviderStrategyFactory the KeyProvider Strategy Factory
   * @param extractionStrategy the EvidenceType extraction strategy 
   */
  private void initializeExtractors(ExtractorMediator mediator,
      KeyProviderStrategyFactory keyProviderStrategyFactory,
      EvidenceTypeExtractionStrategy extractionStrategy,
      boolean extractProductLinks,
      boolean extractICLinks,
      boolean extractCaseLinks) {

    
    // The holders this extractor records carry the replacement IDs that
    // EvidenceRulesetDefExtractor later writes as EVIDENCETYPEDEFID.
    new EvidenceTypeDefExtractor(mediator,
        keyProviderStrategyFactory.getKeyProviderStrategy(), extractionStrategy);
    
    new CodetableExtractor(mediator,
      keyProviderStrategyFactory.getKeyProviderStrategy());
    
    new EvidenceTypeVersionDefExtractor(mediator,
      keyProviderStrategyFactory.getKeyProviderStrategy());
    
    new AppResourceExtractor(mediator,
    keyProviderStrategyFactory.getKeyProviderStrategy());
    
    new EvidenceTypeDefinitionExtractor(mediator,
      keyProviderStrategyFactory.getKeyProviderStrategy());
    
    new SecurityExtractor(mediator,
    keyProviderStrategyFactory.getKeyProviderStrategy());
    
    new ProductEvidenceTypeDefLinkExtractor(mediator,
    keyProviderStrategyFactory.getKeyProviderStrategy(), extractProductLinks);
    
    new AdminICEvidenceTypeDefLinkExtractor(mediator,
    keyProviderStrategyFactory.getKeyProviderStrategy(), extractICLinks);
    
    new CaseLinkExtractor(mediator,
    keyProviderStrategyFactory.getKeyProviderStrategy(), extractCaseLinks);
    
    // get the same keyrovider strategy instance for all creole ruleset related entities
    KeyProviderStrategy rulesetKeyProviderStrategy = keyProviderStrategyFactory.getKeyProviderStrategy();
    new CreoleRulesetExtractor(mediator,
      rulesetKeyProviderStrategy);
    
    new CreoleRulesetEditActionExtractor(mediator,
      rulesetKeyProviderStrategy);
    
    new EvidenceRulesetDefExtractor(mediator,
      keyProviderStrategyFactory.getKeyProviderStrategy());
    
    new RuleObjectPropagatorConfigExtractor(mediator,
      keyProviderStrategyFactory.getKeyProviderStrategy());
    
    new CreoleRulesetCategoryLinkExtractor(mediator,
      keyProviderStrategyFactory.getKeyProviderStrategy());
   
    new LocalizableTextExtractor(mediator,
      keyProviderStrategyFactory.getKeyProviderStrategy());
    
    new TextTranslationExtractor(mediator,
      keyProviderStrategyFactory.getKeyProviderStrategy());
    
    // The only extractor here created without a key provider strategy.
    new KeySetExtractor(mediator);
  }
  
  /**
   * Determine which evidenceType extraction stragegy has been specified.
   * @param details the parameters that have been passed in to the main method.
   * @return the extraction strategy.
   */
  private EvidenceTypeExtractionStrategy getEvidenceTypeExtractonStratey(
      ExctractConfigArtefactsDetails details) {
    
    // Precedence is extractAll, then the type list, then the code prefix. Blank or whitespace-only
    // values count as absent.
    if (details.extractAll) {
      return new ExtractAllEvidenceTypesStrategyImpl();
    } else if (details.etExtractionList != null && 
        details.etExtractionList.trim().length() > 0) {
      return new ExtractListOfEvidenceTypesStrategyImpl(
          details.etExtractionList);
    } else if (details.etCodePrefix != null &&
        details.etCodePrefix.trim().length() > 0) {
      return new ExtractEvidenceTypesByCodePrefixStrategyImpl(details.etCodePrefix);
      
    } else {
      // No strategy can be chosen. An error is queued and null is returned, so the caller must
      // reach a failOperation checkpoint before using the result.
      ValidationUtil.addInformationalError(
          DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_EXTRACTION_STRATEGY_NOT_DETERMINED);
    }
    return null;
  }

  /**
   * Check a number of mandatory parameters passed in to main method
   * @param details the parameters that have been passed in to the main method.
   * @throws InformationalException
   */
  private void checkMandatoryParameters(ExctractConfigArtefactsDetails details) throws InformationalException {
    
    // Whitespace-only values count as missing, the same as null.
    if (details.serverDir == null ||
        details.serverDir.trim().length() == 0) {
      ValidationUtil.addInformationalError(
          DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_MISSING_MANDATORY_SERVER_DIR);
    }
    if (details.component == null ||
        details.component.trim().length() == 0) {
      ValidationUtil.addInformationalError(
          DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_MISSING_MANDATORY_COMPONENT_NAME);
    }
  }

  /**
   * Verify the input server directory and return a Java File object.
   * @param details the parameters that have been passed in to the main method.
   * @return the Java File object representing the source server directory.
   * @throws InformationalException
   */
  private File getServerDirObject(ExctractConfigArtefactsDetails details) throws InformationalException {
    File serverDir = new File(details.serverDir);
    
    // Only existence is tested. A path that names a plain file passes here.
    if (!serverDir.exists()) {
      ValidationUtil.addInformationalFatalError(DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_NON_EXISTING_SERVER_DIR,
          details.serverDir);
    }
    return serverDir;
  }

  /**
   * Create the destination directory into which extracted data will be placed.
   * @param details the parameters that have been passed in to the main method.
   * @param serverDir the server directory under which the data is written.
   * @return the destination component directory.
   * @throws InformationalException
   */
  private File getDestinationComponentDir(ExctractConfigArtefactsDetails details,
      File serverDir) throws InformationalException {
    // setup the directory structure for extracted data.
    File componentsDir = new File(serverDir, kDataExtractPath);
    if (!componentsDir.exists()) {
      componentsDir.mkdirs();
    }
    
    // create this object in anticipation
    File destComponentDir = new File(componentsDir.getAbsolutePath());
    
    // use a sub-directory named after the component when one is specified
    if (details.component != null && details.component.length() > 0) {
      destComponentDir =
        new File(componentsDir,
          details.component);
    }
    if (!destComponentDir.exists()) {
      destComponentDir.mkdirs();
    }
    return destComponentDir;
  }

  /**
   * Creates a file handle for a sub-directory of the given parent directory,
   * creating the directory if it does not exist.
   *
   * @param parentDir
   *          The directory under which the sub-directory is created.
   * @param dirName
   *          The name of the sub-directory.
   * @param errorMessage
   *          The error reported if the directory cannot be created.
   * @return Handle to the sub-directory.
   */
  private File geDirectoryObject(File parentDir, String dirName, CatEntry errorMessage) {

    File dir = new File(parentDir, dirName);
    // The handle is returned even when mkdir fails. The failure is only queued, so callers rely on
    // a later failOperation.
    if (!dir.exists() && !dir.mkdir()) {
      ValidationUtil.addInformationalError(errorMessage,
          dirName, parentDir.getAbsolutePath());
    }
    return dir;
  }
  
  /**
   * Helper method to convert a string key value to a Long.
   * @param keyString the key as a string
   * @return the key, or null if none was given or it is not a valid number
   */
  private Long convertKey(String keyString) {
    Long key = null;
    
    // The blank test trims but the parse does not. " 5" passes the test, then fails parseLong and
    // is reported as invalid.
    if (keyString != null && keyString.trim().length() > 0){
      try {
        key = Long.parseLong(keyString);
      } catch (NumberFormatException e) {
        ValidationUtil.addInformationalError(DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_INVALID_KEY_NUMBER, keyString);
      }
    }
    return key;
  }
  
  /**
   * Goes though the list of key ranges provided in the PreserveRangeKeys parameter
   * and verifies that each range is valid.
   * @param preserveRangeKeys
   */
  private List<String> convertToRangeKeyList(String preserveRangeKeys) {
    List<String> rangeKeyList = new ArrayList<>();
    // preserveRangeKeys must not be null, because StringTokenizer rejects a null string. An empty
    // string yields an empty list.
    StringTokenizer tokenizer = new StringTokenizer(preserveRangeKeys, ",");
    
    while (tokenizer.hasMoreTokens()) {
      // Tokens are not trimmed. "1-5, 10-20" fails on " 10", because parseLong does not skip
      // spaces.
      String range = tokenizer.nextToken();
      long lowerRangeValue = 0L;
      long upperRangeValue = 0L;
      
      // A token without "-" is reported and left out of the list.
      if (range.indexOf("-") < 0) {
        ValidationUtil.addInformationalError(DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_INVALID_PRESERVE_KEY_RANGE, range);
        continue;
      }
      
      try {
        // The split is at the first "-". "100-200" gives 100 and 200, while "-5-10" gives an empty
        // lower part and a parse error.
        lowerRangeValue = Long.parseLong(range.substring(0, range.indexOf("-")));
        upperRangeValue = Long.parseLong(range.substring(range.indexOf("-")+ 1, range.length()));
      } catch (NumberFormatException e) {
        ValidationUtil.addInformationalError(DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_INVALID_PRESERVE_KEY_RANGE, range);
      }
      // After a parse failure both values stay 0, so no second error is added. Equal bounds such
      // as "7-7" are accepted here.
      if (lowerRangeValue > upperRangeValue) {
        ValidationUtil.addInformationalError(DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_INVALID_PRESERVE_KEY_RANGE, range);
      }
      
      rangeKeyList.add(range);
    }
    return rangeKeyList;
  }
  
  /**
   * Helper method to check key range.
   * @param lowerKey
   * @param upperKey
   */
  private void checkKeyRange(Long lowerKey, Long upperKey) {
    
    // This block checks the upper and lower key range.
    // If neither have been set do nothing
    if (lowerKey == null && upperKey == null) {
      
    // If only one of upper or lower has been set.
    } else if (lowerKey == null ^ upperKey == null) {
      // Both bounds must be given together, or neither.
      ValidationUtil.addInformationalError(DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_ONLY_ONE_KEY_RANGE_PARAMETER);
    
    // if both are set check that lower < upper.
    } else if (lowerKey >= upperKey){
      // Unlike the preserve ranges, equal bounds are rejected here, so lower must be strictly less
      // than upper.
      ValidationUtil.addInformationalError(DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_INVALID_KEY_RANGE,
          lowerKey.toString(), upperKey.toString());
    }
  }
  
  /**
   * Initiailize values of optional directory names used during extraction.
   * @param details
   */
  private void initializeOptionalDirNames(ExctractConfigArtefactsDetails details) {
    
    // setup up root directory structure configuration
    if (details.datamanagerDir != null && details.datamanagerDir.length() > 0) {
      // Only empty is treated as absent. A whitespace-only name replaces the default unchanged.
      dataManagerDirName = details.datamanagerDir;
    }
    if (details.dmxDir != null && details.dmxDir.length() > 0) {
      dmxDirName = details.dmxDir;
    }
    if (details.codetableDir != null && details.codetableDir.length() > 0) {
      codetableDirName = details.codetableDir;
    }
    if (details.tabDir != null && details.tabDir.length() > 0) {
      tabDirName = details.tabDir;
    }
  }
  
  /**
   * Create a runtime relative path to CLOB and BLOB files.
   * @param component the component name
   * @param lobDirName the name of the LOB directory
   * @return the relative path to the LOB directory
   */
  private String getRelativeLobPath(String component, String lobDirName) {
    StringBuilder sb = new StringBuilder();
    
    // The path is built with "/" on every platform, not with File.separator. For example
    // "./MyComp/data/initial/" plus the LOB directory name plus "/".
    sb.append(".");
    sb.append("/");
    sb.append(component);
    sb.append("/");
    sb.append(dataManagerDirName);
    sb.append("/");
    sb.append(dmxDirName);
    sb.append("/");
    sb.append(lobDirName);
    sb.append("/");
    
    return sb.toString();
  }
}

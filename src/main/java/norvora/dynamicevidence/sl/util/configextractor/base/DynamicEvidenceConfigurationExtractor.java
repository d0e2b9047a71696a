package norvora.dynamicevidence.sl.util.configextractor.base;

/**
 * Base class for the extraction of evidence configuration data.
 * 
 * Use DynamicEvidenceConfigurationExtractorFactory.newInstance() to make new
 * instances of this class.
 * 
 */
public abstract
  class DynamicEvidenceConfigurationExtractor
    implements
      norvora.dynamicevidence.sl.util.configextractor.intf.DynamicEvidenceConfigurationExtractor {

  /**
   * Default constructor for objects of class DynamicEvidenceConfigurationExtractor
   */
  public DynamicEvidenceConfigurationExtractor() {
  }

}

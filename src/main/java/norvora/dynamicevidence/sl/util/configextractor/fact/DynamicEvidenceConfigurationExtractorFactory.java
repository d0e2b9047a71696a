/*
 * Supplies the process-wide configuration extractor. newInstance first asks ProcessFactory for an
 * instance already registered under the interface type. Only when none is found does it register a
 * new factory object, which is a subclass of the implementation class, and it returns whatever
 * ProcessFactory hands back.
 */
package norvora.dynamicevidence.sl.util.configextractor.fact;

import norvora.dynamicevidence.sl.util.configextractor.impl.DynamicEvidenceConfigurationExtractor;
import norvora.util.internal.ProcessFactory;

public final class DynamicEvidenceConfigurationExtractorFactory extends
    DynamicEvidenceConfigurationExtractor {

  /**
   * Default constructor for objects of class
   * DynamicEvidenceConfigurationExtractorFactory
   */
  private DynamicEvidenceConfigurationExtractorFactory() {
    super();
  }

  public static
    norvora.dynamicevidence.sl.util.configextractor.intf.DynamicEvidenceConfigurationExtractor
      newInstance() {
    norvora.dynamicevidence.sl.util.configextractor.intf.DynamicEvidenceConfigurationExtractor result = (norvora.dynamicevidence.sl.util.configextractor.intf.DynamicEvidenceConfigurationExtractor) ProcessFactory
        .getInstance(norvora.dynamicevidence.sl.util.configextractor.intf.DynamicEvidenceConfigurationExtractor.class);

    // A null lookup means nothing is registered yet, and the private constructor keeps creation
    // inside this method.
    if (result == null) {
      result = (norvora.dynamicevidence.sl.util.configextractor.intf.DynamicEvidenceConfigurationExtractor) ProcessFactory
          .useInstance(new DynamicEvidenceConfigurationExtractorFactory());
    }

    return result;
  }

}

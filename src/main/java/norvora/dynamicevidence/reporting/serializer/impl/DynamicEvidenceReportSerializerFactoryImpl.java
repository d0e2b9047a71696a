package norvora.dynamicevidence.reporting.serializer.impl;

import com.google.inject.Singleton;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Implementation of the {@link DynamicEvidenceReportSerializerFactory} interface.
 */
@Singleton
@AccessLevel(AccessLevelType.INTERNAL)
public class DynamicEvidenceReportSerializerFactoryImpl
  implements DynamicEvidenceReportSerializerFactory {

  /**
   * 
   * @return an instance of the {@link DynamicEvidenceReportSerializerImpl}
   */
  @Override
  public DynamicEvidenceReportSerializer newInstance() {

    // Always a new object, not the injected singleton, so each report keeps its own report
    // element, criteria and case type.
    return new DynamicEvidenceReportSerializerImpl();
  }

}

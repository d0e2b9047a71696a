/*
 * Interface whose newInstance supplies a DynamicEvidenceReportSerializer; Guice binds it to
 * DynamicEvidenceReportSerializerFactoryImpl by default.
 */
package norvora.dynamicevidence.reporting.serializer.impl;

import com.google.inject.ImplementedBy;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(DynamicEvidenceReportSerializerFactoryImpl.class)
public interface DynamicEvidenceReportSerializerFactory {

  public DynamicEvidenceReportSerializer newInstance();

}

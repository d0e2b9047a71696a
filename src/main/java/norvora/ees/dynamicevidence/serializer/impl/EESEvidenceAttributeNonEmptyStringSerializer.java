package norvora.ees.dynamicevidence.serializer.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;

import org.apache.commons.lang3.StringUtils;

/**
 * Implementation of dynamic evidence serializer.
 *
 * This implementation serializes only non-empty strings.
 *
 */

@Singleton
class EESEvidenceAttributeNonEmptyStringSerializer extends
  EESEvidenceAttributeStringSerializer {

  /**
   * Proceed with serialization only if value is not empty.
   */
  @Override
  protected boolean isSerializable(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails) {

    // This is stricter than the parent class: whitespace-only values are dropped here, while the
    // string serializer would write them out. The module uses this class for integer, money and
    // real.
    return StringUtils.isNotBlank(dynamicEvidenceDataAttributeDetails
      .getValue());
  }
}

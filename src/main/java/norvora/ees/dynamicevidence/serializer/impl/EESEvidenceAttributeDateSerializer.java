package norvora.ees.dynamicevidence.serializer.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.ees.dynamicevidence.impl.EESEvidenceDateUtils;
import norvora.util.type.Date;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Element;

/**
 * DE_DATE attribute serializer. It intends to reformat date value from internal format to
 * external (partner) one.
 *
 */
@Singleton
class EESEvidenceAttributeDateSerializer extends
  AbstractEESEvidenceAttributeSerializer {

  /**
   * Overwrite serialized date value.
   */
  @Override
  protected void serializeAttributeData(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    Element attributeElement, DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails) {

    // The value is never blank here, because isSerializable has already run. Parsing the internal
    // date text is left to Date.getDate.
    Date norvoraDate = Date.getDate(dynamicEvidenceDataAttributeDetails
      .getValue());
    attributeElement.setTextContent(EESEvidenceDateUtils
      .formatSchemaDate(norvoraDate));
  }

  /**
   * Overwrite serialized date only if it is not blank.
   */
  @Override
  protected boolean isSerializable(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails) {

    // isNotBlank rejects null, "" and whitespace-only values. Such values produce no element
    // instead of reaching Date.getDate.
    return StringUtils.isNotBlank(dynamicEvidenceDataAttributeDetails
      .getValue());
  }
}

package norvora.ees.dynamicevidence.serializer.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.ees.dynamicevidence.impl.EESEvidenceDateUtils;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Element;

/**
 * DE_TIME attribute serializer. It intends to reformat date time value from internal format to
 * external (partner) one.
 *
 */
@Singleton
class EESEvidenceAttributeDateTimeSerializer extends
  AbstractEESEvidenceAttributeSerializer {

  /**
   * Overwrite serialized date time value.
   */
  @Override
  protected void serializeAttributeData(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails, Element attributeElement,
    DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails) {

    // The value is read as milliseconds since the epoch; for example, "0" is 1970-01-01T00:00:00Z.
    // Non-numeric or space-padded text throws NumberFormatException, because isSerializable only
    // excludes blank values.
    Long dateTime = Long.parseLong(dynamicEvidenceDataAttributeDetails
      .getValue());
    attributeElement.setTextContent(EESEvidenceDateUtils
      .formatSchemaDateTime(new Date(dateTime)));
  }

  /**
   * Overwrite serialized data only if not blank.
   */
  @Override
  protected boolean isSerializable(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails) {

    // Blank values, including whitespace-only ones, are skipped, so Long.parseLong never sees
    // them.
    return StringUtils.isNotBlank(dynamicEvidenceDataAttributeDetails
      .getValue());
  }
}

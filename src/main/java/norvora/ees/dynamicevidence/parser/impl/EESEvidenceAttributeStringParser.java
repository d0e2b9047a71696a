/*
 * Stores an attribute element's text, with leading and trailing whitespace removed, directly as
 * the attribute's value with no type conversion; the module uses it for booleans, codes, numbers,
 * money and plain strings.
 */
package norvora.ees.dynamicevidence.parser.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import org.w3c.dom.Element;

/**
 * {@link EESEvidenceAttributeParser} implementation for string attribute
 * parsing.
 *
 */
class EESEvidenceAttributeStringParser extends AbstractEESEvidenceAttributeParser {

  @Override
  protected void parseAttributeData(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails,
    Element attributeElement)
    throws InformationalException, AppException {

    // Whitespace-only text becomes an empty value, since trim removes all of it.
    dynamicEvidenceDataAttributeDetails
      .setValue(getTrimmedTextValue(attributeElement));
  }

}

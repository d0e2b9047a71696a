/*
 * Turns the trimmed text of an attribute element into a schema date and stores it on the attribute
 * through a DateWrapper; it is reached only via parseAttribute, so the element is never null here.
 */
package norvora.ees.dynamicevidence.parser.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.type.impl.DateWrapper;
import norvora.ees.dynamicevidence.impl.EESEvidenceDateUtils;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;

import org.w3c.dom.Element;

/**
 * {@link EESEvidenceAttributeParser} implementation for date type attribute
 * parsing.
 *
 */
class EESEvidenceAttributeDateParser extends AbstractEESEvidenceAttributeParser {

  @Override
  protected void parseAttributeData(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails,
    Element attributeElement)
    throws InformationalException, AppException {

    // Trimming first keeps surrounding whitespace in the XML text out of the date parse.
    Date value = EESEvidenceDateUtils
      .parseSchemaDate(getTrimmedTextValue(attributeElement));

    DateWrapper dateWrapper = new DateWrapper(dynamicEvidenceDataAttributeDetails);

    // Whatever parseSchemaDate returns, including null, is passed to the wrapper unchanged; unlike
    // the dateTime parser, no zero value is substituted.
    dateWrapper.set(value);
  }

}

package norvora.ees.dynamicevidence.parser.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Element;

/**
 * Abstract class for implementing
 * {@link EESEvidenceAttributeParser} interface.
 *
 */
abstract class AbstractEESEvidenceAttributeParser
  implements EESEvidenceAttributeParser {

  @Override
  public void parseAttribute(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails,
    Element attributeElement)
    throws InformationalException, AppException {

    // A null element means the attribute is absent from the XML, so the attribute details are left
    // untouched and subclasses never receive null.
    if (attributeElement != null) {
      parseAttributeData(dynamicEvidenceDataDetails,
        dynamicEvidenceDataAttributeDetails, attributeElement);
    }
  }

  /**
   * Parses attribute data.
   *
   * @param dynamicEvidenceDataDetails
   *          Details representing dynamic evidence.
   * @param dynamicEvidenceDataAttributeDetails
   *          Details representing dynamic evidence attribute.
   * @param attributeElement
   *          XML Elements representing attribute data.
   *
   * @throws InformationalException
   *           Informational
   * @throws AppException
   *           Runtime
   */
  protected abstract void parseAttributeData(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails,
    Element attributeElement)
    throws InformationalException, AppException;

  /**
   * Returns trimmed text value.
   *
   * @param element
   *          Element.
   * @return String.
   */
  protected String getTrimmedTextValue(Element element) {

    // An empty element gives an empty string, not null. Surrounding whitespace and control
    // characters are removed, so " Y \n" becomes "Y".
    return StringUtils.trim(element.getTextContent());
  }

}

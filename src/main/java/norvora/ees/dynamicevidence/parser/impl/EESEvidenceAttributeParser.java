package norvora.ees.dynamicevidence.parser.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Element;

/**
 * Interface to parse Dynamic Evidence Data attribute.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
interface EESEvidenceAttributeParser {

  /**
   * Parses attribute.
   *
   * @param dynamicEvidenceDataDetails
   *          Details representing dynamic evidence.
   * @param dynamicEvidenceDataAttributeDetails
   *          Details representing dynamic evidence attribute.
   * @param attributeElement
   *          XML Element for attribute data.
   * @throws InformationalException
   *           Information
   * @throws AppException
   *           Runtime
   */
  void
    parseAttribute(
      DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
      DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails,
      Element attributeElement)
      throws InformationalException, AppException;

}

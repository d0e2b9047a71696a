package norvora.ees.dynamicevidence.parser.impl;

import com.google.inject.ImplementedBy;

import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Element;

/**
 * Interface to parsing evidence.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(EESEvidenceParserImpl.class)
public interface EESEvidenceParser {

  /**
   * Parses evidence.
   *
   * @param dynamicEvidenceDataDetails
   *          Details of dynamic evidence.
   * @param evidenceElement
   *          XML Element for evidence.
   * @throws InformationalException
   *           Informational
   * @throws AppException
   *           Runtime
   */
  public void
    parseEvidenceData(
      DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
      Element evidenceElement)
      throws InformationalException, AppException;

}

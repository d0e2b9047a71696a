package norvora.dynamicevidence.impl;

import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * A hook that calculates the calculated attributes of an evidence type in
 * Java, in place of a rule set. The metadata of the evidence type version
 * names the implementing class, which must have a public no-argument
 * constructor.
 */
public interface CalculatedAttributesHook {

  /**
   * Sets the values of the calculated attributes of stored evidence as it is
   * read.
   *
   * @param evidenceCaseKey The key of the evidence and its case.
   * @param details The evidence data, whose calculated attributes are set.
   *
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   */
  public void populateWithCalculatedAttributes(
    EvidenceCaseKey evidenceCaseKey, DynamicEvidenceDataDetails details)
    throws AppException, InformationalException;

  /**
   * Sets the values of the calculated attributes of evidence that is being
   * created or modified.
   *
   * @param genericDtls The evidence data, whose calculated attributes are set.
   *
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   */
  public void populateWithCalculatedAttributes(
    GenericSLDataDetails genericDtls)
    throws AppException, InformationalException;

}

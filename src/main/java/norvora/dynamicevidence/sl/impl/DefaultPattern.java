package norvora.dynamicevidence.sl.impl;

import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The default service layer behaviour where the only action is to provide
 * the empty evidence structure.
 */
public class DefaultPattern extends EvidenceServiceInterface {

  /**
   * Default Constructor.
   * 
   * @param evTypeVersion the evidence type version definition
   */
  public DefaultPattern(EvidenceTypeVersionDef evTypeVersion) {
    // This is the fallback when a version needs no other pattern.
    super(evTypeVersion);
  }
  

  /**
   * Do nothing.
   */
  @Override
  protected long applyCreatePattern(GenericSLDataDetails genericDtls)
      throws AppException, InformationalException {
    // Returns 0 as the created ID because nothing is stored.
    return 0;
  }

  /**
   * Do nothing.
   */
  @Override
  protected void applyModifyPattern(GenericSLDataDetails genericDtls,
      ReturnEvidenceDetails retDtls) throws AppException,
      InformationalException {
    // do nothing
  }

  /**
   * Returns empty evidence details.
   */
  @Override
  protected ReadEvidenceDetails applyReadPattern(EvidenceCaseKey key,
      ReadEvidenceDetails currDtls) throws AppException, InformationalException {
    // Ignores both key and currDtls and returns a new empty structure on every call.
    return new ReadEvidenceDetails();
  }

}

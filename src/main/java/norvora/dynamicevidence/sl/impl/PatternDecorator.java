package norvora.dynamicevidence.sl.impl;

import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 *
 * Pattern defines interface to decorates with preCreate, postCreate, preRead, postRead, preModify and postModify pattern
 * specification
 *
 *
 */
public abstract class PatternDecorator extends EvidenceServiceInterface {

  /**
   * Hands the evidence type version to the base service, where subclasses reach it as
   * evTypeVersion. Each subclass supplies six hooks, one before and one after each of create, read
   * and modify. The read and modify hooks after the operation also receive the current details.
   */
  public PatternDecorator(EvidenceTypeVersionDef evTypeVersion) {
    super(evTypeVersion);
  }

  /**
   * Contract for {@link PatternDecorator} preCreate pattern
   */
  public abstract void preCreate(GenericSLDataDetails genericDtls)
    throws AppException, InformationalException;

  /**
   * Contract for {@link PatternDecorator} postCreate pattern
   */
  public abstract void postCreate(GenericSLDataDetails genericDtls)
    throws AppException, InformationalException;

  /**
   * Contract for {@link PatternDecorator} preRead pattern
   */
  public abstract void preRead(EvidenceCaseKey key)
    throws AppException, InformationalException;

  /**
   * Contract for {@link PatternDecorator} postRead pattern
   */
  public abstract void postRead(EvidenceCaseKey key, ReadEvidenceDetails currDtls) throws AppException,
    InformationalException;

  /**
   * Contract for {@link PatternDecorator} preModify pattern
   */
  public abstract void preModify(GenericSLDataDetails genericDtls, ReturnEvidenceDetails currDtls)
    throws AppException, InformationalException;

  /**
   * Contract for {@link PatternDecorator} postModify pattern
   */
  public abstract void postModify(GenericSLDataDetails genericDtls, ReturnEvidenceDetails currDtls)
    throws AppException, InformationalException;

}
